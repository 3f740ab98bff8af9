/*
 * Lets the user add a rest period in one of two modes: a whole day picked from the next 30 days,
 * or a timed block picked by day, half-hour start and duration. bindData fills the four wheels and
 * starts in whole-day mode. The wheels' selection listeners store positions in offset fields, and
 * the confirm button turns those positions into epoch seconds for one of two POST endpoints.
 * mTodayStartTime is set in bindData and is the base every offset is added to, so confirming
 * relies on bindData having run. On success the server message is shown and the screen closes.
 */
package cn.vallario.app.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityScheduleAddRestBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ActivityScheduleAddRest extends BaseBindingActivity<ActivityScheduleAddRestBinding> {

    /**
     * Takes no extras, so all of the screen's state comes from bindData and from what the user
     * picks.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityScheduleAddRest.class));
    }

    @Override
    protected void initView() {
        resizeWidth(b.wvDate, 120);
        resizeWidth(b.wvTime, 60);
        resizeWidth(b.wvDuration, 60);
        b.wvAllDay.setItemsVisibleCount(5);
        b.wvAllDay.offsetTopAndBottom(2);
        b.wvDate.setItemsVisibleCount(5);
        b.wvDate.offsetTopAndBottom(2);
        b.wvTime.setItemsVisibleCount(5);
        b.wvTime.offsetTopAndBottom(2);
        b.wvDuration.setItemsVisibleCount(5);
        b.wvDuration.offsetTopAndBottom(2);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListener() {
        // The left button discards everything. The right one chooses the upload by the current
        // mode, so the values sent are whatever the visible wheels last reported.
        b.layTitle.addTextButton(true, getString(R.string.cancel)).setOnClickListener(v -> finish());
        b.layTitle.addTextButton(false, getString(R.string.txt_schedule_add_rest_confirm)).setOnClickListener(v -> {
            if (mIsDayOn) {
                addDayOnDataToServer();
            } else {
                addDayOffDataToServer();
            }
        });
        // Each tap flips between whole-day and timed modes; positions already stored for the
        // hidden wheels are kept, not reset.
        b.ivDaySwitch.setOnClickListener(v -> switchDay(!mIsDayOn));
        // Listeners record only indices, which are mapped to times at confirm. The fields stay 0
        // until a wheel reports, and 0 is the first entry of each list: today, 00:00 and the
        // shortest duration.
        b.wvAllDay.setOnItemSelectedListener(position -> mDayOffSet = position);
        b.wvDate.setOnItemSelectedListener(position -> mDateOffSet = position);
        b.wvTime.setOnItemSelectedListener(position -> mHalfHour = position);
        b.wvDuration.setOnItemSelectedListener(position -> mDurationPosition = position);
    }

    @Override
    protected void bindData() {
        // Whole-day mode is the initial state.
        switchDay(true);
        mTodayStartTime = DateUtils.getTodayStartTimeMillis();
        List<String> days = new ArrayList<>();
        // Builds one label per day starting today; index i is today's midnight plus i × 86,400,000
        // ms, so the wheel position equals the day offset that both uploads use.
        for (int i = 0; i < 30; i++) {
            String dy = formatDay(mTodayStartTime + i * 86400000L);
            days.add(dy);
        }
        b.wvAllDay.setItems(days);
        b.wvDate.setItems(days);
        List<String> lsHalfHour = new ArrayList<>();
        // 48 half-hour labels from 00:00 to 23:30; label index i is i × 1,800,000 ms past
        // midnight, so index 19 reads 09:30.
        for (int i = 0; i < 48; i++) {
            long time = mTodayStartTime + i * 1800000L;
            String label = DateUtils.formatDate(time, "HH:mm");
            lsHalfHour.add(label);
        }
        b.wvTime.setItems(lsHalfHour);

        ArrayList<String> lsDuration = new ArrayList<>();
        // Five labels for 0.5, 1, 2, 3 and 4 hours, in this order; the switch in
        // addDayOffDataToServer depends on the same order.
        Collections.addAll(lsDuration, getString(R.string.txt_schedule_add_rest_last_time, "0.5"),
                getString(R.string.txt_schedule_add_rest_last_time, "1"),
                getString(R.string.txt_schedule_add_rest_last_time, "2"),
                getString(R.string.txt_schedule_add_rest_last_time, "3"),
                getString(R.string.txt_schedule_add_rest_last_time, "4"));
        b.wvDuration.setItems(lsDuration);
    }

    private String formatDay(long millis) {
        return DateUtils.formatDate(millis, getString(R.string.time_format_date_MM_dd));
    }

    private boolean mIsDayOn;

    /**
     * Keeps mIsDayOn, the switch icon and the visible picker block in step; the confirm handler
     * reads only mIsDayOn.
     */
    private void switchDay(boolean isDay) {
        mIsDayOn = isDay;
        b.ivDaySwitch.setImageResource(isDay ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        b.layAllDay.setVisibility(isDay ? View.VISIBLE : View.GONE);
        b.layNotAllDay.setVisibility(isDay ? View.GONE : View.VISIBLE);
    }

    private void addDayOnDataToServer() {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Sends only the start of the chosen day, in seconds; offset 3 is today's midnight plus
        // 259,200,000 ms, then divided by 1000.
        params.put("dayFromTime", (mTodayStartTime + mDayOffSet * 86400000L) / 1000);
        RxHttpUtils.post("app/club/coache/add-all-day-rest", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(resultMessage);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // Only the dialog is closed on error, so the screen stays open with its selections
                // and the user can confirm again.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private long mTodayStartTime;
    private int mDayOffSet;
    private int mDateOffSet;
    private int mHalfHour;
    private int mDurationPosition;

    private void addDayOffDataToServer() {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // With day offset 2 and half-hour 19, the start is today's midnight plus 2 days plus 9.5
        // hours, which is 09:30 two days ahead; it is then sent in seconds.
        long startTimeMillis = mTodayStartTime + mDateOffSet * 86400000L + mHalfHour * 1800000L;
        params.put("dayFromTime", startTimeMillis / 1000);
        long durationMillis;
        // Maps the duration wheel index to milliseconds in label order; position 2 gives 7,200,000
        // ms, sent as 7200. An index outside 0–4 falls through to 0 and is sent as a zero
        // duration.
        switch (mDurationPosition) {
            case 0:
                durationMillis = 1800000L;
                break;
            case 1:
                durationMillis = 3600000L;
                break;
            case 2:
                durationMillis = 7200000L;
                break;
            case 3:
                durationMillis = 10800000L;
                break;
            case 4:
                durationMillis = 14400000L;
                break;
            default:
                durationMillis = 0L;
                break;
        }
        params.put("durationTime", durationMillis / 1000);
        RxHttpUtils.post("app/club/coache/add-rest", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(resultMessage);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
