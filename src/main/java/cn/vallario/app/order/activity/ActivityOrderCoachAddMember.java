/*
 * Lets a coach book a class time for one member. The screen shows the member's avatar, name and
 * last course date, with two wheels: a day wheel covering today and the next six days, and a
 * start-hour wheel filled from the schedule's bookable time strings, with the schedule's selected
 * position pre-selected. On confirm, the chosen day's date and hour string are joined into a
 * "yyyy-MM-dd HH:mm:00" string and turned into epoch seconds. That value is posted with the
 * member's identity and flags to the add-schedule endpoint. On a success code the screen sends the
 * member a chat message with the booked time and closes; the server's message is shown as a toast
 * in either case.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.WheelView;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.model.ItemCoachOrderTimeSchedule;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 录入学员的精准报课
 * Activity：教练精准报课
 */

public class ActivityOrderCoachAddMember extends BaseActivity implements View.OnClickListener {


    private static final String INTENT_ITEM_TIME_SCHEDULE = "time_schedule";//代表其中一天之内一小时内的排课信息
    private static final String INTENT_ITEM_ITEM_MEMBER_SEARCH = "memberSearch";//会员
    private View ivBack;
    private ImageView ivMemberAvatar;//会员头像
    private TextView tvMemberName;//会员姓名
    private TextView tvMemberEliminateCourseTime;//上次排课时间
    private TextView tvAddMemberConfirm;
    private WheelView wheelViewOrderDate;//选中哪一天
    private WheelView wheelViewStartTime;//多少点

    private RequestQueue mQueue;
    private List<String> mDayTimeItems;
    private List<String> mHourTimeItems;
    private Activity mActivity;
    private ItemScheduleVipUser mItemVipUser;//参加课程的会员
    private String mSelectedHourTime;//选中某时间开始上课
    private List<Long> mDateTimes;
    private int mDayTimePosition;
    private int mHourTimePosition;
    private Dialog mWaitDialog;

    public static void redirectToActivity(Context context, ItemScheduleVipUser itemVipUser, ItemCoachOrderTimeSchedule timeSchedule) {
        Intent intent = new Intent(context, ActivityOrderCoachAddMember.class);
        // NEW_TASK lets this be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_ITEM_ITEM_MEMBER_SEARCH, itemVipUser);
        intent.putExtra(INTENT_ITEM_TIME_SCHEDULE, timeSchedule);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_coach_add_member);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        mDayTimeItems = new ArrayList<>();
        mDateTimes = new ArrayList<>();
        ItemCoachOrderTimeSchedule itemOrderTimeSchedule = (ItemCoachOrderTimeSchedule) getIntent().getSerializableExtra(INTENT_ITEM_TIME_SCHEDULE);
        mItemVipUser = (ItemScheduleVipUser) getIntent().getSerializableExtra(INTENT_ITEM_ITEM_MEMBER_SEARCH);
        mHourTimeItems = itemOrderTimeSchedule.enableOrderTimeStrList;//选中时间后，多少点
        mHourTimePosition = itemOrderTimeSchedule.selectedPosition;
        // selectedPosition must be a valid index into enableOrderTimeStrList, or get throws. The
        // hour then defaults to the pre-selected item even if the wheel is never touched.
        mSelectedHourTime = mHourTimeItems.get(mHourTimePosition);
        //日期的设置
        long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0; i < 7; i++) {
            // Adds i whole days in milliseconds to the current moment, so each entry keeps today's
            // time of day. Only the date part is used later. The int product stays in range, since
            // 6 days is 518,400,000 ms.
            long tomorrowTimeMillis = currentTimeMillis + i * 24 * 60 * 60 * 1000;
            mDateTimes.add(tomorrowTimeMillis);
            String formatTomorrowDate = DateUtils.formatDate(tomorrowTimeMillis, getString(R.string.time_format_date_MM_dd) + " ")
                    + DateUtils.getWeek(mActivity,tomorrowTimeMillis);
            // The first entry is labelled with the "today" text in place of a weekday; the other
            // six use the date plus their weekday.
            if (i == 0) {
                mDayTimeItems.add(DateUtils.formatDate(tomorrowTimeMillis, getString(R.string.time_format_date_MM_dd) + " ") + getString(R.string.txt_coach_add_student_order_time_today));
            } else {
                mDayTimeItems.add(formatTomorrowDate);
            }

        }
    }

    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        ivMemberAvatar = (ImageView) findViewById(R.id.iv_order_coach_add_member_avatar);
        tvMemberName = (TextView) findViewById(R.id.tv_order_coach_add_member_name);
        tvMemberEliminateCourseTime = (TextView) findViewById(R.id.tv_order_coach_add_member_latest_course);
        tvAddMemberConfirm = (TextView) findViewById(R.id.tv_order_coach_add_member_confirm);
        wheelViewOrderDate = (WheelView) findViewById(R.id.wheel_order_date);
        wheelViewStartTime = (WheelView) findViewById(R.id.wheel_start_time);
        // Both wheels use offset 1, and the day listener subtracts 1 from selectedIndex to turn it
        // back into a position in mDateTimes.
        wheelViewOrderDate.setOffset(1);
        wheelViewOrderDate.setItems(mDayTimeItems);
        wheelViewOrderDate.setSeletion(0);
        wheelViewStartTime.setOffset(1);
        wheelViewStartTime.setItems(mHourTimeItems);
        wheelViewStartTime.setSeletion(mHourTimePosition);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvAddMemberConfirm.setOnClickListener(this);
        wheelViewOrderDate.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Until the day wheel fires, mDayTimePosition keeps its default 0, which is today.
                mDayTimePosition = selectedIndex - 1;
            }
        });
        wheelViewStartTime.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mSelectedHourTime = item;
            }
        });
    }

    private void bindData() {
        ImageUtils.loadImage(mActivity, mItemVipUser.avatar, ivMemberAvatar, R.drawable.default_avatar);
        tvMemberName.setText(mItemVipUser.realName);
        // A recentlyCourseTime of 0 means the member has no previous course, so a fixed text is
        // shown in place of a date.
        if (mItemVipUser.recentlyCourseTime == 0) {
            tvMemberEliminateCourseTime.setText(R.string.txt_coach_add_student_no_latest_course_time);
        } else {
            tvMemberEliminateCourseTime.setText(DateUtils.formatDate(mItemVipUser.recentlyCourseTime, getString(R.string.time_format_date)));
        }
    }

    //提交报课信息
    private void addCoachOrderTime(final long dayFromTime) {
        // Created on first submit and reused for later submits.
        if (mWaitDialog == null) {
            mWaitDialog = DialogUtils.createWaitProgressDialog(mActivity, null);
        }
        mWaitDialog.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("realname", mItemVipUser.realName);
        params.put("vipUserId", "" + mItemVipUser.vipUserId);
        params.put("dayFromTime", "" + dayFromTime);
        // Boolean flags are sent as "1" or "0".
        params.put("vip", mItemVipUser.isVip ? "1" : "0");
        params.put("isPotential", mItemVipUser.isPotential ? "1" : "0");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/coache/add-schedule", params, new VolleyUtils.OnResponseListener() {

            @Override
            public void onSuccess(String json) {
                mWaitDialog.dismiss();
                try {
                    ItemResponseBase parse = ItemResponseBase.parse(json);
                    // A cn of 0 means success. Only then are the message sent and the screen
                    // closed; the toast below shows the server message in both cases.
                    if (parse.cn == 0) {
                        // dayFromTime is in seconds, so it is multiplied back to milliseconds for
                        // formatting.
                        String orderTime = DateUtils.formatDate(dayFromTime * 1000, "yyyy-MM-dd HH:mm");
                        String orderContent = String.format(getString(R.string.txt_order_coach_add_member_prompt), orderTime);
                        // The chat message goes to the member's id, not to the vipUserId sent in
                        // the request.
                        IMSendMsgUtils.sendOrderMessage(mItemVipUser.id + "", orderContent);
                        mActivity.finish();
                    }
                    ToastUtils.show(parse.message);
                } catch (JSONException e) {
                    // A parse failure is only logged, and the screen stays open; the dialog has
                    // already been dismissed.
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error only closes the wait dialog, so the user can tap confirm again.
                mWaitDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvAddMemberConfirm) {
            //确定报课
            long currentDate = mDateTimes.get(mDayTimePosition);//当前哪一天，毫秒值
            String dayOrder = DateUtils.formatDate(currentDate, "yyyy-MM-dd");//约课日期
            String orderDate = String.format("%s %s:00", dayOrder, mSelectedHourTime);
            long dayFromTime = DateUtils.stringIntoTimestamp(orderDate) / 1000;
            addCoachOrderTime(dayFromTime);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue before super.onDestroy means a booking response still in flight is
        // never delivered to this closed screen.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
}
