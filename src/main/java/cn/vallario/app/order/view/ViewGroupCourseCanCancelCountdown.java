/*
 * Shows, for a booking that can still be cancelled, the time until which cancelling stays open. It
 * calls endCountdown when that moment arrives. The deadline is the course start minus
 * courseSelfCancelMins minutes. The view hides when the deadline has passed or the status is not
 * EnableCancelOrder. The deadline travels as one delayed Handler message: cancel removes it, and
 * another showCountdownView call schedules it again.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;

/**
 * 预订团课 (教练约课课程) 自主限制退课时间
 */

public class ViewGroupCourseCanCancelCountdown extends LinearLayout {

    /**
     * The single message code, sent with a delay equal to the time left before the deadline.
     */
    private static final int MSG_END_TIME = 100;

    private Context mContext;

    private ItemGroupCourseOrderDetail mItem;

    private CountdownListener mCountdownListener;

    private TextView tvRemainTime;

    public ViewGroupCourseCanCancelCountdown(Context context) {
        this(context,null);
    }

    public ViewGroupCourseCanCancelCountdown(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ViewGroupCourseCanCancelCountdown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);

        // The inflated layout becomes this view's only child, and the remaining-time text is
        // looked up in it.
        View view = View.inflate(mContext, R.layout.view_group_course_order_detail_can_cancel_countdown, null);
        addView(view);

        tvRemainTime = (TextView) view.findViewById(R.id.tv_group_course_order_detail_can_cancel_course_time);
    }

    public void showCountdownView(ItemGroupCourseOrderDetail item) {
        mItem = item;

        if (mItem.status == ItemGroupCourseOrderDetail.CourseStatus.EnableCancelOrder) {
            long currentTimeMillis = System.currentTimeMillis();
            // A course starting at 18:00 with 30 self-cancel minutes has a deadline of 17:30.
            long endTime = mItem.courseStartTimeDate - mItem.courseSelfCancelMins * 60 * 1000;
            // A deadline equal to now still counts as open, and the message is then sent with zero
            // delay.
            if (currentTimeMillis <= endTime) {
                setVisibility(VISIBLE);
                tvRemainTime.setText(String.format(mContext.getString(R.string.txt_group_course_order_detail_disable_cancel), formatDate(endTime, currentTimeMillis)));

                // Any pending deadline message is removed first, so only one stays queued
                // while the booking is cancellable.
                mHandler.removeMessages(MSG_END_TIME);
                mHandler.sendEmptyMessageDelayed(MSG_END_TIME, endTime - currentTimeMillis);
            } else {
                setVisibility(GONE);
            }

        } else {
            // Other statuses drop any pending deadline message so that endCountdown does not fire.
            mHandler.removeMessages(MSG_END_TIME);

            setVisibility(GONE);
        }
    }

    public void setCountdownListener(CountdownListener listener) {
        mCountdownListener = listener;
    }

    /**
     * Only showCountdownView queues messages, and it sets mItem first, so with no item there is
     * nothing to remove.
     */
    public void cancel() {
        if (mItem == null)
            return;

        mHandler.removeMessages(MSG_END_TIME);
    }

    /**
     * Runs on the looper of the thread that built the view. setCountdownListener must have been
     * called before the deadline arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_END_TIME) {

                mCountdownListener.endCountdown();
            }
        }
    };

    /**
     * Gives the "today" label for offset 0, the "tomorrow" label for offset 1, and the MM_dd date
     * otherwise, each followed by HH:mm. A deadline of 17:30 tomorrow reads as the tomorrow label
     * plus " 17:30".
     */
    public String formatDate(long startTime,long currentTime) {
        int offsetDay = DateUtils.getOffsetDay(startTime, currentTime);
        return (offsetDay == 0 ? mContext.getString(R.string.time_today) : (offsetDay == 1 ? mContext.getString(R.string.time_tomorrow) : DateUtils.formatDate(startTime, mContext.getString(R.string.time_format_date_MM_dd)))) + " " + DateUtils.formatDate(startTime, "HH:mm");
    }


    public interface CountdownListener {
        void endCountdown();
    }
}
