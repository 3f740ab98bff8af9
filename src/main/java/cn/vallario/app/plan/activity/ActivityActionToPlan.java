/*
 * Shows a form for adding one action to a plan or editing one already in a plan: the action,
 * repeat, number, rest time, unit and description. Create mode starts from a passed ItemAction
 * with defaults of 1 repeat, number 1 and 30 rest time. Edit mode loads an existing
 * ItemMakePlanAction. Tapping the action field opens ActivityPlanActionList for a result, and the
 * chosen ItemAction is copied into the plan entry when saving. A valid save returns the
 * ItemMakePlanAction as "intent_item" with RESULT_OK.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.plan.adapter.AdapterActionUnitSpinner;
import cn.vallario.app.plan.model.ItemAction;
import cn.vallario.app.plan.model.ItemMakePlanAction;

/**
 * description: 动作添加还是编辑到计划中的Activity
 */
public class ActivityActionToPlan extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * A missing extra reads as 0, which is TYPE_CREATE.
     */
    private final static String INTENT_TYPE = "intent_type";

    private final static int TYPE_CREATE = 0;
    private final static int TYPE_EDIT = 1;

    private Activity mActivity;
    private int mType;

    private TitleView layTitle;

    /**
     * header布局
     */
    private View layBack, layDone;

    private View layAction;
    private EditText etAction;
    private EditText etRepeat;
    private EditText etNumber;
    private EditText etRestTime;
    private EditText etDescription;

    private Spinner spUnit;

    /**
     * The action to copy into mPlanAction on save. In edit mode it stays null until the user picks
     * a different action.
     */
    private ItemAction mAction;
    private ItemMakePlanAction mPlanAction;

    private final static int REQUEST_CODE_CHOOSE_ACTION = 3001;

    /**
     * The result comes back to the caller's onActivityResult under the given requestCode, with the
     * entry in "intent_item".
     */
    public static void redirectToActivityCreate(Activity from, ItemAction item, int requestCode) {
        Intent intent = new Intent(from, ActivityActionToPlan.class);
        intent.putExtra(INTENT_TYPE, TYPE_CREATE);
        intent.putExtra("intent_item", item);
        from.startActivityForResult(intent, requestCode);
    }

    public static void redirectToActivityEdit(Activity from, ItemMakePlanAction item, int requestCode) {
        Intent intent = new Intent(from, ActivityActionToPlan.class);
        intent.putExtra(INTENT_TYPE, TYPE_EDIT);
        intent.putExtra("intent_item", item);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen action replaces mAction, and its name and description are shown in the fields
        // right away.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_ACTION:
                    ItemAction item = (ItemAction) data.getSerializableExtra("intent_item");
                    if (item != null) {
                        mAction = item;
                        etAction.setText(mAction.name);
                        etDescription.setText(mAction.description);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Backing out of the action picker in create mode also closes this screen. In edit
            // mode the form stays open.
            if (mType == TYPE_CREATE) {
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE_ACTION:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_to_plan);

        initVariable();
        initView();
        initListener();
        // bindData reads the fields set by initVariable and writes into the views found by
        // initView, so it must run last.
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        if (mType == TYPE_CREATE) {
            mAction = (ItemAction) getIntent().getSerializableExtra("intent_item");
            mPlanAction = new ItemMakePlanAction();
            // Create-mode defaults, which bindData then shows in the number, repeat and rest time
            // fields.
            mPlanAction.number = 1;
            mPlanAction.repeat = 1;
            mPlanAction.restTime = 30;
        } else if (mType == TYPE_EDIT) {
            mPlanAction = (ItemMakePlanAction) getIntent().getSerializableExtra("intent_item");
        }
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        layDone = layTitle.addTextButton(false, getString(R.string.txt_action_to_plan_confirm));

        layAction = findViewById(R.id.lay_action_to_plan_action);
        etAction = findViewById(R.id.et_action_to_plan_action);
        etRepeat = findViewById(R.id.et_action_to_plan_repeat);
        etNumber = findViewById(R.id.et_action_to_plan_number);
        etRestTime = findViewById(R.id.et_action_to_plan_rest_time);
        etDescription = findViewById(R.id.et_action_to_plan_description);
        spUnit = findViewById(R.id.sp_action_to_plan_unit);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layDone.setOnClickListener(this);

        layAction.setOnClickListener(this);
        etAction.setOnClickListener(this);
        spUnit.setOnItemSelectedListener(this);
        // The new adapter is given the spinner and is not stored in a field.
        new AdapterActionUnitSpinner(mActivity, spUnit);
    }

    private void bindData() {
        etAction.setText(mPlanAction.name);
        etDescription.setText(mPlanAction.description);
        // The unit is used directly as a spinner position, and onItemSelected writes the position
        // back into it.
        spUnit.setSelection(mPlanAction.unit);
        etNumber.setText(String.valueOf(mPlanAction.number));
        etRepeat.setText(String.valueOf(mPlanAction.repeat));
        etRestTime.setText(String.valueOf(mPlanAction.restTime));

        if (mType == TYPE_CREATE) {
            layTitle.setTitle(R.string.txt_action_to_plan_title_create);
            // In create mode the passed action's name and description replace the values bound
            // from the new, empty entry.
            etAction.setText(mAction.name);
            etDescription.setText(mAction.description);
        } else if (mType == TYPE_EDIT) {
            layTitle.setTitle(R.string.txt_action_to_plan_title_edit);
        }
    }

    private void saveAction() {
        if (mAction == null) {
            // With no new action picked, an id of 0 counts as no action chosen, and the save stops
            // with a toast.
            if (mPlanAction.id == 0) {
                ToastUtils.show(R.string.toast_action_to_plan_no_action);
                return;
            }
        } else {
            mPlanAction.name = mAction.name;
            mPlanAction.id = mAction.id;
            mPlanAction.description = mAction.description;
            mPlanAction.difficulty = mAction.difficulty;
            mPlanAction.icon = mAction.icon;
            mPlanAction.type = mAction.type;
        }
        try {
            // An empty field falls back to 1, and values below 1 are raised to 1, so "0" or "-3"
            // both save as 1.
            if (etNumber.getText().toString().isEmpty()) {
                mPlanAction.number = 1;
            } else {
                // parseInt throws NumberFormatException for text that is not an int, for example a
                // value above 2147483647. The screen then stays open with the entered values.
                int number = Integer.parseInt(etNumber.getText().toString());
                if (number < 1) {
                    number = 1;
                }
                mPlanAction.number = number;
            }
            if (etRepeat.getText().toString().isEmpty()) {
                mPlanAction.repeat = 1;
            } else {
                int repeat = Integer.parseInt(etRepeat.getText().toString());
                if (repeat < 1) {
                    repeat = 1;
                }
                mPlanAction.repeat = repeat;
            }
            if (etRestTime.getText().toString().isEmpty()) {
                // Unlike number and repeat, an empty rest time becomes 0, and a parsed rest time
                // is stored without any lower bound.
                mPlanAction.restTime = 0;
            } else {
                mPlanAction.restTime = Integer.parseInt(etRestTime.getText().toString());
            }
        } catch (NumberFormatException e) {
            return;
        }
        // The field text replaces any description copied from mAction above, so user edits win.
        mPlanAction.description = etDescription.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("intent_item", mPlanAction);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == layDone) {
            saveAction();
        } else if (v == layAction || v == etAction) {
            // Opens the action list as a picker, and its result arrives in onActivityResult under
            // REQUEST_CODE_CHOOSE_ACTION.
            ActivityPlanActionList.redirectToActivityEdit(mActivity, REQUEST_CODE_CHOOSE_ACTION);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the spinner's selected position as the unit, matching the setSelection call in
        // bindData.
        mPlanAction.unit = spUnit.getSelectedItemPosition();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
