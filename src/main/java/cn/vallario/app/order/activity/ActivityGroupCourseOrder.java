/*
 * Booking screen for one course. It receives a serialized ItemGroupCourseOrderDetail through its
 * intent, fills a fixed header (type icon, avatar, name, duration, coach and labels), and hosts
 * one of four fragments in a shared container. showFragmentPay creates each fragment on first use
 * and shows exactly one at a time, starting with payment for members and the non-member page
 * otherwise. The alternate-booking flag and deadline are kept from the intent and exposed through
 * getters, along with the request queue. reloadDataFromServer refetches the course, starts a fresh
 * copy of this screen with the new data and finishes this one.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderNotMember;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPay;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPayResultFail;
import cn.vallario.app.order.fragment.FragmentGroupCourseOrderPayResultSuccess;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseLabel;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;
import cn.vallario.app.order.view.ViewGroupCourseLabel;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityGroupCourseOrder extends BaseActivity implements View.OnClickListener {
    private Activity mActivity;
    private RequestQueue mQueue;
    private ItemGroupCourseOrderDetail mItemCourseDetail;
    /**
     * One slot per showFragmentPay code: 0 payment, 1 pay success, 2 pay failure, 3 non-member.
     * Each slot is filled once and then reused.
     */
    private Fragment[] mFragments;
    private FragmentManager mFragmentManager;

    private static final String INTENT_ALTERNATE = "intent_alternate";
    private static final String INTENT_ALTERNATE_DEAD_LINE = "intent_alternate_deadline";
    private boolean mIsAlternate;//代约课程
    /**
     * Stored exactly as passed to startAlternate; getAlternateDeadline divides it by 1000.
     */
    private long mAlternateDeadline;// 最晚可代约时间

    /**
     * 查看详情页面跳转
     */
    public static void start(Context context, ItemGroupCourseOrderDetail item) {
        // A plain detail view, with alternate off and deadline 0.
        start(context, item, false, 0);
    }

    /**
     * 代约的详情页面跳转
     */
    public static void startAlternate(Context context, ItemGroupCourseOrderDetail item, long jobAlternateDeadline) {
        start(context, item, true, jobAlternateDeadline);
    }

    /**
     * The item travels as a Serializable extra, and initVariable casts it back under the same
     * "intent_item" key.
     */
    private static void start(Context context, ItemGroupCourseOrderDetail item, boolean isAlternate, long jobAlternateDeadline) {
        Intent intent = new Intent(context, ActivityGroupCourseOrder.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_ALTERNATE, isAlternate);
        intent.putExtra(INTENT_ALTERNATE_DEAD_LINE, jobAlternateDeadline);
        context.startActivity(intent);
    }

    private View ivBack;
    private ImageView ivCoachAvatar;
    private ImageView ivCourseType;
    private TextView tvCourseName;
    private TextView tvCourseTimeLength;
    private TextView tvCoachName;
    private FlowLayout layCourseLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_course_order);

        initVariable();
        initView();
        initListener();

        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mFragments = new Fragment[4];
        mFragmentManager = getSupportFragmentManager();
        mIsAlternate = getIntent().getBooleanExtra(INTENT_ALTERNATE, false);
        mAlternateDeadline = getIntent().getLongExtra(INTENT_ALTERNATE_DEAD_LINE, 0);
        // The cast matches the Serializable extra written by start.
        mItemCourseDetail = (ItemGroupCourseOrderDetail) getIntent().getSerializableExtra("intent_item");

        // 如果是代约，则取消显示剩余座位
        if (mIsAlternate) {
            // This edits the item before bindData builds the fragments, so the pay fragment
            // created from it already has seat numbers hidden.
            mItemCourseDetail.isShowSeatNumbers = false;
        }
    }

    private void initView() {
        TitleView title = (TitleView) findViewById(R.id.lay_title);
        ivBack = title.getBackButton();

        ivCoachAvatar = (ImageView) findViewById(R.id.iv_group_course_order_coach_avatar);
        ivCourseType = (ImageView) findViewById(R.id.iv_group_course_order_course_type);
        tvCourseName = (TextView) findViewById(R.id.tv_group_course_order_course_name);
        tvCourseTimeLength = (TextView) findViewById(R.id.tv_group_course_order_course_time_length);
        tvCoachName = (TextView) findViewById(R.id.tv_group_course_order_coach_name);
        layCourseLabels = (FlowLayout) findViewById(R.id.fl_group_course_order_course_labels);
        // The title depends only on the alternate flag from the intent.
        if(mIsAlternate){
            title.setTitle(R.string.txt_group_course_order_pay_title_a);
        }else{
            title.setTitle(R.string.txt_group_course_order_pay_title);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
    }

    private void bindData() {
        ItemGroupCourse.CourseType courseType = mItemCourseDetail.courseType;
        if (courseType == ItemGroupCourse.CourseType.GroupCourse) {
            // 团课
            ivCourseType.setImageResource(R.drawable.ic_group_course_type_group);
        } else if (courseType == ItemGroupCourse.CourseType.NormalCourse) {
            // 约课
            ivCourseType.setImageResource(R.drawable.ic_group_course_type_normal);
        } else if (courseType == ItemGroupCourse.CourseType.CampCourse) {
            // 营地课
            ivCourseType.setImageResource(R.drawable.ic_group_course_type_camp);
        }

        ImageUtils.loadImage(mActivity,mItemCourseDetail.coachAvatar,ivCoachAvatar, R.drawable.default_coach);
        tvCourseName.setText(mItemCourseDetail.name);
        tvCourseTimeLength.setText(mItemCourseDetail.duration);
        tvCoachName.setText(mItemCourseDetail.coachName);

        layCourseLabels.removeAllViews();
        List<ItemGroupCourseLabel> labels = mItemCourseDetail.labels;
        if (labels == null || labels.isEmpty()) {
            layCourseLabels.setVisibility(View.GONE);
        } else {
            layCourseLabels.setVisibility(View.VISIBLE);

            // 添加标签
            for (int i = 0; i < labels.size(); i++) {
                ViewGroupCourseLabel label = new ViewGroupCourseLabel(mActivity);
                layCourseLabels.addView(label);
                label.setLabelContent(labels.get(i).name);
            }
        }

        // Members start on the payment page (code 0); everyone else gets the non-member page (code
        // 3).
        if (mItemCourseDetail.isMember) {
            showFragmentPay(0);
        } else {
            showFragmentPay(3);
        }
    }

    /**
     * A missing fragment is created and added to the content container; calling code 0 again
     * instead refreshes the card list of the existing pay fragment. All created fragments are then
     * hidden and the requested one shown. A code outside 0–3 matches no case and then fails on the
     * array access at the end.
     */
    public void showFragmentPay(int fragmentPay) {
        switch (fragmentPay) {
            case 0:
                // 支付界面
                if (mFragments[0] == null) {
                    mFragments[0] = FragmentGroupCourseOrderPay.getFragment(mItemCourseDetail);
                    mFragmentManager.beginTransaction().add(R.id.lay_group_course_order_content, mFragments[0]).commitAllowingStateLoss();
                } else {
                    // 刷新会员卡支付列表
                    FragmentGroupCourseOrderPay fragment = (FragmentGroupCourseOrderPay) mFragments[0];
                    fragment.updateCardList();
                }
                break;
            case 1:
                // 支付结果成功
                if (mFragments[1] == null) {
                    mFragments[1] = FragmentGroupCourseOrderPayResultSuccess.getFragment();
                    mFragmentManager.beginTransaction().add(R.id.lay_group_course_order_content, mFragments[1]).commitAllowingStateLoss();
                }
                break;
            case 2:
                // 支付结果失败
                if (mFragments[2] == null) {
                    mFragments[2] = FragmentGroupCourseOrderPayResultFail.getFragment();
                    mFragmentManager.beginTransaction().add(R.id.lay_group_course_order_content, mFragments[2]).commitAllowingStateLoss();
                }
                break;
            case 3:
                // 非会员
                if (mFragments[3] == null) {
                    mFragments[3] = FragmentGroupCourseOrderNotMember.getFragment(mItemCourseDetail);
                    mFragmentManager.beginTransaction().add(R.id.lay_group_course_order_content, mFragments[3]).commitAllowingStateLoss();
                }
                break;
        }

        // Each hide and the final show are separate transactions. commitAllowingStateLoss lets
        // them commit even after the activity's state has been saved.
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        mFragmentManager.beginTransaction().show(mFragments[fragmentPay]).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check keeps onDestroy from failing if the queue was never created.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    // =============================================================================================
    // public
    // =============================================================================================

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    /**
     * 是否代约课程
     */
    public boolean isAlternate(){
        return mIsAlternate;
    }

    /**
     * 获得代约课程最晚可代约时间
     */
    public long getAlternateDeadline(){
        // Returns the stored deadline divided by 1000 with integer division: 90500 gives 90.
        return mAlternateDeadline / 1000;
    }

    /**
     * Shows the wait dialog, then requests the course by its syllabus id. On success the screen is
     * rebuilt rather than refreshed in place; on error the dialog is dismissed and a toast is
     * shown.
     */
    public void reloadDataFromServer() {
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mItemCourseDetail.id);
        RxHttpUtils.post("app/club/syllabuses/getSyllabusGroupInfo", params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase info, String resultMessage) throws JSONException {
                dismissWaitDialog();

                // 刷新界面
                mItemCourseDetail = ItemGroupCourseOrderDetail.parseItem(info.data, mActivity);
                // The raw mAlternateDeadline is passed on, not the divided value, so the new
                // screen divides it only once. This activity then finishes, leaving only the new
                // copy.
                ActivityGroupCourseOrder.start(mActivity, mItemCourseDetail, mIsAlternate, mAlternateDeadline);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_data_load_get_data_fail_please_try_again);
            }
        });
    }
}
