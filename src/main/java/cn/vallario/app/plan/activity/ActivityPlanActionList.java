/*
 * Lets the user pick an exercise action for a plan, either from three swipeable category pages,
 * from a search screen, or by creating a new action. The launch type read from the intent decides
 * the outcome of a pick: in create mode the action is forwarded to the add-to-plan screen and that
 * screen's result is returned, while in edit mode the picked action is returned straight away. The
 * pager and the radio group stay in step through the shared mCurrentIndex. A three-step tips
 * overlay is shown automatically only on the first visit, tracked by a stored flag.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.KVUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.PagerIndicatorTransformer;
import cn.vallario.app.plan.adapter.AdapterPlanActionList;
import cn.vallario.app.plan.adapter.AdapterPlanActionPager;
import cn.vallario.app.plan.model.ItemAction;
import cn.vallario.app.plan.model.ItemMakePlanAction;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ActivityPlanActionList extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, AdapterPlanActionList.OnAddButtonClickListener {
    /**
     * Intent extra key holding the launch mode; only the two TYPE_ values below are handled by the
     * switches in this class.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final int TYPE_CREATE = 0;
    private static final int TYPE_EDIT = 1;
    private static final int REQUEST_CODE_SEARCH_ACTION = 4001;
    private static final int REQUEST_CODE_CREATE_PLAN_ACTION = 4002;
    public static final int REQUEST_CODE_CREATE_ACTION = 4003;
    /**
     * Stored-boolean key; it reads true until bindData has run once and written false.
     */
    private final String SP_FIRST_HERE = "plan_action_list_first_in";

    private int mType;
    private Activity mActivity;

    //变量

    private RequestQueue mQueue;

    //变量-视图
    private View layBack, layTitleHelp, layAdd;

    private View laySearch, indicator;
    private ImageView ivTips;
    /**
     * Position in the tips cycle, always 0, 1 or 2 after showTips has run.
     */
    private int mTipsStep;
    private RadioGroup rgAction;
    private RadioButton rbNoEquipment, rbEquipment, rbMine;
    private ViewPager vpAction;
    private AdapterPlanActionPager mAdapter;
    /**
     * Index of the page both the pager and the radio group should show; the two change listeners
     * compare against it so one control updating the other does not loop back.
     */
    private int mCurrentIndex;

    //Static Method

    public static void redirectToActivityCreate(Activity activity, int requestCode) {
        // Launched for a result so the picked action comes back through the caller's
        // onActivityResult.
        Intent intent = new Intent(activity, ActivityPlanActionList.class);
        intent.putExtra(INTENT_TYPE, TYPE_CREATE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void redirectToActivityEdit(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActivityPlanActionList.class);
        intent.putExtra(INTENT_TYPE, TYPE_EDIT);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Routes results from the three screens this activity opens; any other result code is ignored.
     * A plain RESULT_OK from search means an action was picked, and the search screen's own
     * RESULT_MAKE_ACTION means the user asked to make a custom action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH_ACTION) {//包括点击自己创建的动作
                /**从搜索页选中动作后：创建时进入加入计划页面，编辑时直接返回结果**/
                switch (mType) {
                    case TYPE_CREATE:
                        // In create mode the picked action is not returned yet; it goes to the
                        // add-to-plan screen, whose reply arrives under
                        // REQUEST_CODE_CREATE_PLAN_ACTION.
                        ItemAction itemAction = (ItemAction) data.getSerializableExtra("intent_item");
                        ActivityActionToPlan.redirectToActivityCreate(mActivity, itemAction, REQUEST_CODE_CREATE_PLAN_ACTION);
                        break;
                    case TYPE_EDIT:
                        // Edit mode forwards the search screen's intent unchanged, so the caller
                        // gets the same "intent_item" extra.
                        setResult(RESULT_OK, data);
                        finish();
                        break;
                }
            } else if (requestCode == REQUEST_CODE_CREATE_PLAN_ACTION) {
                ItemMakePlanAction itemMakePlanAction = (ItemMakePlanAction) data.getSerializableExtra("intent_item");
                // The activity finishes only when a plan action actually came back; otherwise the
                // list stays open.
                if (itemMakePlanAction != null) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_item", itemMakePlanAction);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (requestCode == REQUEST_CODE_CREATE_ACTION) {
                /**
                 * 1.点击添加动作按钮，创建动作
                 * 2.创建动作之后自动返回动作
                 *  1.Create->添加到计划
                 *  2.Edit->不替换，只返回动作
                 * */
                ItemAction itemAction = (ItemAction) data.getSerializableExtra("intent_item");
                // Handled the same way as a pick from search or from a page: create mode adds the
                // new action to the plan, while edit mode only returns it.
                switch (mType) {
                    case TYPE_CREATE:
                        ActivityActionToPlan.redirectToActivityCreate(mActivity, itemAction, REQUEST_CODE_CREATE_PLAN_ACTION);
                        break;
                    case TYPE_EDIT:
                        Intent intent = new Intent();
                        intent.putExtra("intent_item", itemAction);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        } else if (resultCode == ActivityPlanActionSearch.RESULT_MAKE_ACTION) {
            //在动作库页面点击添加自定义动作
            ActivityMakeAction.redirectToActivity(mActivity, REQUEST_CODE_CREATE_ACTION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plan_action_list);

        // Order matters: the views must exist before listeners are attached, and the adapter built
        // in initVariable is set on the pager in bindData.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // mQueue is always built in initVariable, so it is never null here.
        mQueue.stop();
        super.onDestroy();
    }


    private void initVariable() {
        // A missing extra defaults to 0, which is TYPE_CREATE.
        mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        mCurrentIndex = 0;
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterPlanActionPager(getSupportFragmentManager());
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        layTitleHelp = layTitle.addImageButton(false, R.drawable.ic_title_help, 8);
        layAdd = layTitle.addImageButton(false, R.drawable.selector_plan_title_add, 8);
        ivTips = findViewById(R.id.iv_action_list_tips);
        laySearch = findViewById(R.id.lay_action_list_search);
        indicator = findViewById(R.id.lay_action_list_indicator);
        // One third of the screen width, so the indicator covers one of the three tabs; the page
        // transformer below is given the same width to slide it.
        indicator.getLayoutParams().width = ScreenUtils.getScreenWidth() / 3;
        rgAction = findViewById(R.id.rg_action_list);
        rbNoEquipment = findViewById(R.id.rb_action_list_without_equipment);
        rbEquipment = findViewById(R.id.rb_action_list_equipment);
        rbMine = findViewById(R.id.rb_action_list_mine);
        vpAction = findViewById(R.id.vp_action_list);
        // A limit this large keeps every page alive, so switching tabs does not rebuild pages that
        // are already loaded.
        vpAction.setOffscreenPageLimit(999);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layAdd.setOnClickListener(this);
        layTitleHelp.setOnClickListener(this);
        ivTips.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        rgAction.setOnCheckedChangeListener(this);
        vpAction.setPageTransformer(true, new PagerIndicatorTransformer(indicator, ScreenUtils.getScreenWidth() / 3, R.id.lv_action_pager));
        vpAction.addOnPageChangeListener(this);
    }

    private void bindData() {
        vpAction.setAdapter(mAdapter);
        // Defaults to true, so the tips appear only on the first visit and the flag is then
        // cleared.
        if (KVUtils.getBoolean(SP_FIRST_HERE, true)) {
            showTips();
            KVUtils.putBoolean(SP_FIRST_HERE, false);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Checking the matching button fires onCheckedChanged, which finds mCurrentIndex already equal
     * and skips setCurrentItem, so there is no loop.
     */
    @Override
    public void onPageSelected(int position) {
        if (mCurrentIndex != position) {
            mCurrentIndex = position;
            switch (position) {
                case 0:
                    rbNoEquipment.setChecked(true);
                    break;
                case 1:
                    rbEquipment.setChecked(true);
                    break;
                case 2:
                    rbMine.setChecked(true);
                    break;
            }
        }
    }

    /**
     * A checked id that matches none of the three buttons maps to page 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int selectedIndex = 0;
        if (checkedId == R.id.rb_action_list_without_equipment) {
            selectedIndex = 0;
        } else if (checkedId == R.id.rb_action_list_equipment) {
            selectedIndex = 1;
        } else if (checkedId == R.id.rb_action_list_mine) {
            selectedIndex = 2;
        }
        if (mCurrentIndex != selectedIndex) {
            mCurrentIndex = selectedIndex;
            vpAction.setCurrentItem(selectedIndex, true);
        }
    }

    /**
     * Each call moves the overlay one step: 0 shows the first image, 1 swaps to the second, 2
     * hides it. For example, after the first-visit call mTipsStep is 1, so a tap on the overlay
     * shows image 1, and the next tap hides it and wraps the step back to 0.
     */
    private void showTips() {
        switch (mTipsStep) {
            case 0:
                ivTips.setVisibility(View.VISIBLE);
                ivTips.setImageResource(R.drawable.tips_action_list_0);
                break;
            case 1:
                ivTips.setImageResource(R.drawable.tips_action_list_1);
                break;
            case 2:
                ivTips.setVisibility(View.GONE);
                ivTips.setImageResource(0);
                break;
        }
        mTipsStep++;
        // Wraps the step to stay in 0..2; after a hide, the help button starts the cycle again.
        mTipsStep %= 3;
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == layAdd) {
            /**
             * 直接进入创建动作页面，创建成功后返回并加入计划
             * */
            ActivityMakeAction.redirectToActivity(mActivity, REQUEST_CODE_CREATE_ACTION);
        } else if (v == layTitleHelp || v == ivTips) {
            // The help button and a tap on the overlay both advance the same cycle.
            showTips();
        } else if (v == laySearch) {
            ActivityPlanActionSearch.redirectToActivity(mActivity, REQUEST_CODE_SEARCH_ACTION);
        }
    }

    /**
     * Called when an action is picked from a page list, and handled like a pick returned from
     * search.
     */
    @Override
    public void onClick(ItemAction itemAction) {
        switch (mType) {
            case TYPE_CREATE:
                ActivityActionToPlan.redirectToActivityCreate(mActivity, itemAction, REQUEST_CODE_CREATE_PLAN_ACTION);
                break;
            case TYPE_EDIT:
                Intent intent = new Intent();
                intent.putExtra("intent_item", itemAction);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Gives other code access to this activity's request queue, which is stopped in onDestroy.
     */
    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    /**
     * Returns this activity, so any list that uses the listener sends its picks to
     * onClick(ItemAction).
     */
    public AdapterPlanActionList.OnAddButtonClickListener getOnAddButtonClickListener() {
        return this;
    }
}
