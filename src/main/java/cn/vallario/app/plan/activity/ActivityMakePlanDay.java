/*
 * Edits one training day: it takes an ItemMakePlanDay from the "intent_item" extra, flattens its
 * stages and actions into typed rows under an inflated header, and returns the edited item under
 * the same key when finish runs. Changes arrive through two DialogEditOne dialogs (stage name and
 * access code), the adapter's delete callbacks, and the action screens started with
 * REQUEST_CODE_CHOOSE_ACTION. Each path changes mItem and then calls refreshList, which rebuilds
 * mRows and posts a message so the adapter redraws afterwards. mTempRow and mTempStageIndex
 * remember which row or stage a dialog or child screen is working on until its callback runs.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.KVUtils;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.plan.adapter.AdapterMakePlanDay;
import cn.vallario.app.plan.model.ItemMakePlanAction;
import cn.vallario.app.plan.model.ItemMakePlanDay;
import cn.vallario.app.plan.model.ItemMakePlanDayRow;
import cn.vallario.app.plan.model.ItemMakePlanStage;

import java.util.ArrayList;
import java.util.List;

/**
 * 制定训练计划的界面
 */
public class ActivityMakePlanDay extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterMakePlanDay.IMakePlanDayDeleteRow {

    /**
     * Key-value flag read with a default of true, so the tips appear on the first entry only and
     * the flag is then stored as false.
     */
    public final String SP_FIRST_HERE = "make_plan_day_first_in";
    private DialogEditOne dialogChangePassword;//修改访问密码弹框
    private DialogEditOne dialogEditStage;//新增修改阶段名的弹框

    private View layBack, layHelp;//返回按钮，帮助按钮
    private ImageView ivLock;//锁定按钮
    private View layLockOff, layLockOn;//锁定的条
    private TextView tvIndex, tvPassword;//序号、密码
    private EditText etTitle, etDescription;//标题、描述

    private ImageView ivTips;//操作提示
    /**
     * Cycles 0 to 3: steps 0 to 2 show a tip image and step 3 hides it. See showTips.
     */
    private int mTipsStep;//当前第几步
    private ListView lvMakePlan;//阶段、动作列表
    private View viewHeader;//列表的头部

    private Activity mActivity;
    private ItemMakePlanDay mItem;//当前操作的天数item
    private List<ItemMakePlanDayRow> mRows;//列表数据
    private AdapterMakePlanDay mAdapter;

    /**
     * Set in onItemClick and read in onActivityResult to decide whether the returned action
     * replaces an existing one or is appended.
     */
    private ItemMakePlanDayRow mTempRow;//暂时记录数据
    /**
     * -1 means the stage dialog creates a new stage. Any other value is the index of the stage
     * being renamed.
     */
    private int mTempStageIndex;//暂时记录阶段位置
    private static final int REQUEST_CODE_CHOOSE_ACTION = 3001;

    private static final int MSG_REFRESH_LIST = 1001;

    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that builds the
     * activity. The list redraw therefore runs after the current callback returns.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_LIST:
                    mAdapter.notifyDataSetChanged(mRows);
                    break;
            }
        }
    };

    /**
     * The item must be Serializable because it travels as an extra. The edited copy comes back in
     * onActivityResult of the caller under the same "intent_item" key.
     */
    public static void redirectToActivity(Activity activity, int requestCode, ItemMakePlanDay item) {
        Intent intent = new Intent(activity, ActivityMakePlanDay.class);
        intent.putExtra("intent_item", item);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing, and mTempRow keeps its last value.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_ACTION:
                //选择完动作，回调结果
                ItemMakePlanAction actionItem = (ItemMakePlanAction) data.getSerializableExtra("intent_item");
                if (actionItem != null && mTempRow != null) {
                    // An add-action row for a stage with 3 actions carries actionIndex 3, which
                    // equals the size, so the chosen action is appended. An action row with
                    // actionIndex 1 replaces the second action instead.
                    if (mTempRow.actionIndex < mItem.stages.get(mTempRow.stageIndex).actions.size()) {
                        mItem.stages.get(mTempRow.stageIndex).actions.set(mTempRow.actionIndex, actionItem);
                    } else {
                        mItem.stages.get(mTempRow.stageIndex).actions.add(actionItem);
                    }
                    refreshList();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_plan_day);
        // Order matters: initView builds dialogs with mActivity from initVariable and with
        // mItem.password, which it reads first, and bindData needs the views and listeners in
        // place.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mRows = new ArrayList<>();
        mAdapter = new AdapterMakePlanDay(this, mRows, this);
    }

    private void initView() {
        TitleView titleView = findViewById(R.id.lay_title);
        layBack = titleView.getBackButton();
        layHelp = titleView.addImageButton(false, R.drawable.ic_title_help, 8.0F);
        ivTips = findViewById(R.id.iv_make_plan_day_tips);
        lvMakePlan = findViewById(R.id.lv_make_plan_day);
        mItem = (ItemMakePlanDay) getIntent().getSerializableExtra("intent_item");

        // The access code dialog starts filled with the current code and accepts digits only.
        dialogChangePassword = DialogEditOne.build(mActivity)
                .setData(getString(R.string.txt_make_plan_day_lock_dialog_title),
                        getString(R.string.txt_make_plan_day_lock_dialog_des),
                        getString(R.string.hint_make_plan_day_lock_dialog), mItem.password,
                        12)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setOnClickListener(new OnChangePasswordDialogBtnClickListener());

        dialogEditStage = DialogEditOne.build(mActivity)
                .setData(getString(R.string.txt_make_plan_day_add_stage_dialog_title),
                        "",
                        getString(R.string.hint_make_plan_day_add_stage_dialog), "",
                        10)
                .setOnClickListener(new OnEditStageDialogBtnClickListener());

        initListViewHeader();
    }

    private void initListViewHeader() {
        // The header is inflated on its own and added to the ListView in bindData, which shifts
        // every list position by one (see onItemClick).
        viewHeader = View.inflate(this, R.layout.view_make_plan_day_top, null);
        tvIndex = viewHeader.findViewById(R.id.tv_make_plan_day_top_index);
        etTitle = viewHeader.findViewById(R.id.et_make_plan_day_top_title);
        etDescription = viewHeader.findViewById(R.id.et_make_plan_day_top_description);
        ivLock = viewHeader.findViewById(R.id.iv_make_plan_day_lock);
        layLockOff = viewHeader.findViewById(R.id.lay_make_plan_day_lock_off);
        layLockOn = viewHeader.findViewById(R.id.lay_make_plan_day_lock_on);
        tvPassword = viewHeader.findViewById(R.id.tv_make_plan_day_password);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layHelp.setOnClickListener(this);
        ivTips.setOnClickListener(this);
        lvMakePlan.setOnItemClickListener(this);
        ivLock.setOnClickListener(this);
        layLockOn.setOnClickListener(this);

    }

    private void bindData() {
        // The header is added before the adapter is set, the order that older ListView versions
        // require.
        lvMakePlan.addHeaderView(viewHeader);
        lvMakePlan.setAdapter(mAdapter);

        refreshHeader();
        refreshList();

        // On the first visit showTips runs at step 0, showing the first tip image and advancing
        // the step to 1.
        if (KVUtils.getBoolean(SP_FIRST_HERE, true)) {
            //第一次进入，显示操作帮助
            showTips();
            KVUtils.putBoolean(SP_FIRST_HERE, false);
        }
    }

    private void refreshHeader() {
        // dayIndex is zero-based and shown one-based, so day 0 displays "1".
        tvIndex.setText(String.valueOf(mItem.dayIndex + 1));
        etTitle.setText(mItem.title);
        etDescription.setText(mItem.description);

        // An item stored as locked with an empty code makes changeLockStatus open the code dialog
        // as soon as the screen is built.
        changeLockStatus(mItem.isLocked == 1, mItem.password);
    }

    private void refreshList() {
        // Each stage yields one TYPE_STAGE row, one TYPE_ACTION row per action and one
        // TYPE_ADD_ACTION row, followed by a single TYPE_ADD_STAGE row. Stages with 2 and 0
        // actions give 4 + 2 + 1 = 7 rows.
        mRows.clear();

        //各阶段
        for (int i = 0; i < mItem.stages.size(); i++) {
            ItemMakePlanStage stage = mItem.stages.get(i);

            //阶段标题
            ItemMakePlanDayRow stageRow = new ItemMakePlanDayRow(ItemMakePlanDayRow.TYPE_STAGE);
            stageRow.stageIndex = i;
            stageRow.stageTitle = stage.title;
            mRows.add(stageRow);

            //动作
            for (int j = 0; j < stage.actions.size(); j++) {
                ItemMakePlanDayRow actionRow = new ItemMakePlanDayRow(ItemMakePlanDayRow.TYPE_ACTION);
                ItemMakePlanAction action = stage.actions.get(j);
                actionRow.stageIndex = i;
                actionRow.stageTitle = stage.title;
                actionRow.actionIndex = j;
                actionRow.actionName = action.name;
                actionRow.actionIcon = action.icon;
                actionRow.difficulty = action.difficulty;
                actionRow.repeat = action.repeat;
                actionRow.number = action.number;
                actionRow.unit = action.unit;
                actionRow.restTime = action.restTime;
                mRows.add(actionRow);
            }

            //bottom
            ItemMakePlanDayRow addActionRow = new ItemMakePlanDayRow(ItemMakePlanDayRow.TYPE_ADD_ACTION);
            addActionRow.stageIndex = i;
            addActionRow.stageTitle = stage.title;
            // Using the action count as the index makes onActivityResult append rather than
            // replace when this row started the child screen.
            addActionRow.actionIndex = stage.actions.size();
            mRows.add(addActionRow);
        }

        //底部
        ItemMakePlanDayRow addStageRow = new ItemMakePlanDayRow(ItemMakePlanDayRow.TYPE_ADD_STAGE);
        mRows.add(addStageRow);

        mHandler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    /**
     * 改变锁定状态
     *
     * @param isLock  是否锁定
     * @param newCode 锁定的口令
     */
    private void changeLockStatus(boolean isLock, String newCode) {
        // Locking with an empty code only opens the dialog and changes no state. The dialog's
        // confirm or cancel settles it.
        if (isLock) {
            if (newCode.isEmpty()) {
                dialogChangePassword.show();
            } else {
                layLockOn.setVisibility(View.VISIBLE);
                layLockOff.setVisibility(View.GONE);
                ivLock.setImageResource(R.drawable.ic_switch_on);
                mItem.isLocked = 1;
                mItem.password = newCode;
                tvPassword.setText(newCode);
            }
        } else {
            layLockOn.setVisibility(View.GONE);
            layLockOff.setVisibility(View.VISIBLE);
            ivLock.setImageResource(R.drawable.ic_switch_off);
            // The code is kept when unlocking, so locking again with the switch reuses it and
            // skips the dialog.
            mItem.isLocked = 0;
        }
    }

    /**
     * 显示编辑阶段名称的弹框
     *
     * @param isCreate   true-新建；false-编辑
     * @param item       当前阶段数据对象
     * @param stageIndex 当前阶段索引
     */
    private void showEditStageDialog(boolean isCreate, ItemMakePlanStage item, int stageIndex) {
        if (isCreate) {
            // Creating a stage ignores item and stageIndex. The -1 tells onConfirm to append.
            mTempStageIndex = -1;
            dialogEditStage.setTitleRes(R.string.txt_make_plan_day_add_stage_dialog_title)
                    .setContent(R.string.txt_make_plan_day_add_stage_default_name);
        } else {
            mTempStageIndex = stageIndex;
            dialogEditStage.setTitleRes(R.string.txt_make_plan_day_add_stage_dialog_edit_title)
                    .setContent(item.title);
        }
        dialogEditStage.show();
    }

    private void showTips() {
        switch (mTipsStep) {
            case 0:
                ivTips.setVisibility(View.VISIBLE);
                ivTips.setImageResource(R.drawable.tips_make_plan_day_0);
                break;
            case 1:
                ivTips.setImageResource(R.drawable.tips_make_plan_day_1);
                break;
            case 2:
                ivTips.setImageResource(R.drawable.tips_make_plan_day_2);
                break;
            case 3:
                ivTips.setVisibility(View.GONE);
                ivTips.setImageResource(0);
                break;
        }
        // Increments and wraps with % 4. After step 3 hides the image, the step returns to 0, so
        // the next tap starts the tips again.
        mTipsStep = ++mTipsStep % 4;
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();

        } else if (v == layHelp || v == ivTips) {
            showTips();

        } else if (v == ivLock) {
            // Passes the opposite of the current state, so each tap toggles the lock.
            changeLockStatus(mItem.isLocked == 0, mItem.password);

        } else if (v == layLockOn) {
            // Tapping the lock bar while locked reopens the dialog to change the code.
            dialogChangePassword.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so row indices are one lower: tapping position 1 selects row
        // 0, and tapping the header gives -1, which is skipped.
        int index = position - 1;
        if (index >= 0 && index < mAdapter.getCount() + 1) {
            // Kept so that onActivityResult knows the target stage and action index.
            mTempRow = mAdapter.getItem(index);
            switch (mTempRow.type) {
                case ItemMakePlanDayRow.TYPE_STAGE:
                    //修改阶段名
                    showEditStageDialog(false, mItem.stages.get(mTempRow.stageIndex), mTempRow.stageIndex);
                    break;
                case ItemMakePlanDayRow.TYPE_ACTION:
                    //修改动作
                    ActivityActionToPlan.redirectToActivityEdit(mActivity,
                            mItem.stages.get(mTempRow.stageIndex).actions.get(mTempRow.actionIndex),
                            REQUEST_CODE_CHOOSE_ACTION);
                    break;
                // The row's stageIndex and actionIndex (equal to the action count) stay in
                // mTempRow, so the chosen action is appended to that stage.
                case ItemMakePlanDayRow.TYPE_ADD_ACTION:
                    //添加动作
                    ActivityPlanActionList.redirectToActivityCreate(mActivity, REQUEST_CODE_CHOOSE_ACTION);
                    break;
                case ItemMakePlanDayRow.TYPE_ADD_STAGE:
                    //添加阶段
                    showEditStageDialog(true, null, 0);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // The title and description fields are not written into mItem while typing, so they are
        // copied here. Every exit through finish, including the back button, returns RESULT_OK
        // with the item.
        mItem.title = etTitle.getText().toString();
        mItem.description = etDescription.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("intent_item", mItem);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void deleteStage(int position) {
        // position is a stage index in mItem.stages. The rebuild then renumbers every row's
        // indices.
        mItem.stages.remove(position);
        refreshList();
    }

    @Override
    public void deleteAction(int stagePosition, int actionPosition) {
        // Both indices address mItem directly, and refreshList shifts the remaining rows'
        // actionIndex values down.
        mItem.stages.get(stagePosition).actions.remove(actionPosition);
        refreshList();
    }

    private class OnEditStageDialogBtnClickListener implements DialogEditOne.OnDialogButtonClickListener {

        @Override
        public boolean onConfirm(String title) {
            // A stage dialog opened from the add-stage row appends a new stage. One opened from a
            // stage row renames the stage it remembered.
            if (mTempStageIndex == -1) {
                ItemMakePlanStage item = new ItemMakePlanStage();
                item.title = title;
                mItem.stages.add(item);
            } else {
                mItem.stages.get(mTempStageIndex).title = title;
            }
            refreshList();
            return false;
        }

        @Override
        public void onCancel() {

        }
    }

    private class OnChangePasswordDialogBtnClickListener implements DialogEditOne.OnDialogButtonClickListener {

        @Override
        public boolean onConfirm(String s) {
            if (TextUtils.isEmpty(s)) {
                // Confirming an empty code unlocks the day. A non-empty code locks it with that
                // code.
                changeLockStatus(false, "");
            } else {
                changeLockStatus(true, s);
            }
            return false;
        }

        @Override
        public void onCancel() {
            // Only the loaded item can be in this state, because changeLockStatus sets isLocked to
            // 1 only together with a non-empty code. Cancelling from the lock switch leaves the
            // day unlocked.
            if (TextUtils.isEmpty(mItem.password) && mItem.isLocked == 1) {
                //没有口令被锁定，是不成立的，置为未锁定
                changeLockStatus(false, "");
            }
        }
    }
}
