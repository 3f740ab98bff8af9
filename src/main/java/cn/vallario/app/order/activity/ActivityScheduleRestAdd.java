/*
 * Lets the user pick one or more days on a calendar pager and either mark them as whole rest days
 * or give a rest window within each day, then posts the choice to the server. initData builds the
 * half-hour hour and minute options that both time pickers share. onListener wires the all-day
 * switch, month arrows, time rows and confirm button, and bindData starts in all-day mode. The
 * picker callbacks keep the start before the end by comparing option indexes, and commitToServer
 * turns those indexes back into millisecond offsets, sending every value in seconds.
 */
package cn.vallario.app.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomMultiPicker;
import cn.vallario.app.databinding.ActivityScheduleRestAddBinding;
import cn.vallario.app.order.ScheduleConstant;
import cn.vallario.app.order.adapter.AdapterScheduleRestAddCalendarMonths;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ActivityScheduleRestAdd extends BaseBindingActivity<ActivityScheduleRestAddBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityScheduleRestAdd.class));
    }

    private boolean mIsAllDay;//是否全天
    /**
     * Hour labels for the picker; mMinuteOptions holds the minute labels for the hour at the same
     * index, so both lists are always indexed together.
     */
    private final List<String> mHourOptions = new ArrayList<>();
    private final List<List<String>> mMinuteOptions = new ArrayList<>();
    /**
     * Index pairs into mHourOptions and the matching mMinuteOptions row. They stay 0 until a
     * choice is accepted, so the value texts, not these indexes, show whether a time was chosen.
     */
    private int mStartHourIndex;//时间选择器-开始
    private int mStartMinuteIndex;
    private int mEndHourIndex;//时间选择器-结束
    private int mEndMinuteIndex;
    private Calendar mDefaultMonth;//默认选中月份
    private Calendar mMonth;//当前月份
    private AdapterScheduleRestAddCalendarMonths mAdapter;
    /**
     * Start and end of the bookable day as millisecond offsets from ScheduleConstant;
     * initTimePicker fills them and derives every picker option from them.
     */
    private long mStartOpenTime, mEndOpenTime;

    @Override
    protected void initData() {
        // First day of the current month at the start of the day; onPageSelected derives each
        // page's month by adding the page position to this.
        mDefaultMonth = Calendar.getInstance();
        mDefaultMonth.setTimeInMillis(DateUtils.getDayStartTimeMillis(System.currentTimeMillis()));
        mDefaultMonth.set(Calendar.DAY_OF_MONTH, 1);

        mAdapter = new AdapterScheduleRestAddCalendarMonths(mActivity);
        b.vpCalendar.setAdapter(mAdapter);

        // Options are built once here and reused by both the start and end pickers, so they exist
        // before any picker can be opened.
        initTimePicker();
    }

    @Override
    protected void initView() {
        resizeHeight(b.layAllDay, 58f);
        resizePadding(b.layAllDay, 17f, 0, 20f, 0);
        resizeText(b.tvAllDay, 14f);
        resizeView(b.ivAllDay, 38f, 21f);
        resizeHeight(b.layAllDayDivider, 0.5f);

        resizeHeight(b.layFromTime, 58f);
        resizePadding(b.layFromTime, 17f, 0, 20f, 0);
        resizeText(b.tvStartTime, 14f);
        resizeText(b.tvStartTimeValue, 14f);
        resizeMargin(b.tvStartTimeValue, 0, 0, 7f, 0);
        resizeView(b.ivStartTimeArrow, 4f, 8f);
        resizeHeight(b.layStartTimeDivider, 0.5f);

        resizeHeight(b.layEndTime, 58f);
        resizePadding(b.layEndTime, 17f, 0, 20f, 0);
        resizeText(b.tvEndTime, 14f);
        resizeText(b.tvEndTimeValue, 14f);
        resizeMargin(b.tvEndTimeValue, 0, 0, 7f, 0);
        resizeView(b.ivEndTimeArrow, 4f, 8f);
        resizeHeight(b.layEndTimeDivider, 0.5f);

        resizeHeight(b.layTop, 53f);
        resizePadding(b.layTop, 2f, 0, 11f, 0);
        resizeWidth(b.ivLastMonth, 24f);
        resizePadding(b.ivLastMonth, 9f, 0, 9f, 0);
        resizeWidth(b.ivNextMonth, 24f);
        resizePadding(b.ivNextMonth, 9f, 0, 9f, 0);
        resizeText(b.tvMonth, 14f);
        b.tvMonth.setMinWidth(realPx(80));
        resizeView(b.vpCalendar, 360f, 250f);
        resizeMargin(b.vpCalendar, 0, 0, 0, 24f);
        //取消viewPager2的OverScroll
        View child = b.vpCalendar.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        //设置箭头颜色
        b.ivLastMonth.setImageDrawable(ImageUtils.getImageStatesDrawable(mActivity, R.drawable.ic_dialog_calendar_left_triangle,
                Color.parseColor("#666666"), Color.parseColor("#EDEDED"),
                Color.parseColor("#EDEDED"), Color.parseColor("#EDEDED")));
        b.ivNextMonth.setImageDrawable(ImageUtils.getImageStatesDrawable(mActivity, R.drawable.ic_dialog_calendar_right_triangle,
                Color.parseColor("#666666"), Color.parseColor("#EDEDED"),
                Color.parseColor("#EDEDED"), Color.parseColor("#EDEDED")));
    }

    @Override
    protected void onListener() {
        b.ivAllDay.setOnClickListener(view -> setAllDay(!mIsAllDay));
        // The arrows reach only pages 0 and 1; onPageSelected enables each arrow only on the page
        // it can leave.
        b.ivLastMonth.setOnClickListener(view -> b.vpCalendar.setCurrentItem(0));
        b.ivNextMonth.setOnClickListener(view -> b.vpCalendar.setCurrentItem(1));
        b.layFromTime.setOnClickListener(view -> {
            if (!App.isFastClick()) {
                showTimePickerDialog(true);
            }
        });
        b.layEndTime.setOnClickListener(view -> {
            if (!App.isFastClick()) {
                showTimePickerDialog(false);
            }
        });
        b.vpCalendar.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                b.ivLastMonth.setEnabled(position == 1);
                b.ivNextMonth.setEnabled(position == 0);

                // mMonth is rebuilt from mDefaultMonth rather than shifted, so position 1 always
                // means the month after the current one, whatever page came before.
                mMonth = Calendar.getInstance();
                mMonth.setTimeInMillis(mDefaultMonth.getTimeInMillis());
                mMonth.add(Calendar.MONTH, position);
                b.tvMonth.setText(DateUtils.formatDate(mMonth.getTimeInMillis(), getString(R.string.time_format_date_yyyy_MM)));
            }
        });
        b.btnConfirm.setOnClickListener(view -> {
            if (!App.isFastClick()) {
                commitToServer();
            }
        });
    }

    @Override
    protected void bindData() {
        // Starting in all-day mode hides both time rows, so a fresh screen needs only selected
        // days to submit.
        setAllDay(true);
    }

    /**
     * 按半小时间隔生成时间选择器的小时和分钟选项
     */
    private void initTimePicker() {
        // Offsets are read as milliseconds since midnight: dividing by 3600000 gives the hour
        // label.
        mStartOpenTime = ScheduleConstant.getDayStartTime();
        mEndOpenTime = ScheduleConstant.getDayEndTime();
        // Walks in 30-minute steps up to and including the end. A full-hour step opens a new hour
        // row. A half-hour step adds nothing, because the previous row already holds its 30,
        // except at the first step, which gets a row holding only 30. Example: 9:30 to 18:00 gives
        // 9[30], 10[00,30] … 17[00,30], 18[00].
        for (long start = mStartOpenTime; start <= mEndOpenTime; start += 1800000L) {
            if (start == mStartOpenTime && start % 3600000L != 0) {
                mHourOptions.add(String.valueOf(start / 3600000L));
                List<String> list = new ArrayList<>();
                list.add("30");
                mMinuteOptions.add(list);
            } else if (start % 3600000L == 0) {
                mHourOptions.add(String.valueOf(start / 3600000L));
                List<String> list = new ArrayList<>();
                list.add("00");
                // 30 is added only when the end lies past this full hour, so the last hour row can
                // hold just 00.
                if (mEndOpenTime > start) {
                    list.add("30");
                }
                mMinuteOptions.add(list);
            }
        }
    }

    /**
     * 设置是否全天
     */
    private void setAllDay(boolean isAllDay) {
        mIsAllDay = isAllDay;
        b.ivAllDay.setImageResource(mIsAllDay ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        b.layFromTime.setVisibility(mIsAllDay ? View.GONE : View.VISIBLE);
        b.layEndTime.setVisibility(mIsAllDay ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示时间选择器
     *
     * @param isStart 是否为开始时间
     */
    private void showTimePickerDialog(boolean isStart) {
        // Pre-selects the last accepted indexes for this side; before any choice they are 0, the
        // first slot.
        new DialogBottomMultiPicker(mActivity)
                .setTitle(isStart
                        ? R.string.txt_schedule_rest_add_start_time
                        : R.string.txt_schedule_rest_add_end_time)
                .setOptions(mHourOptions, mMinuteOptions, null)
                .setSelectedIndex(isStart ? mStartHourIndex : mEndHourIndex,
                        isStart ? mStartMinuteIndex : mEndMinuteIndex)
                .show((indexes, texts) -> {
                    if (isStart) {
                        // Indexes follow clock order, so comparing the hour index and then the
                        // minute index compares times. A start at or after an already chosen end
                        // is refused, and so is the very last slot, because no later slot would be
                        // left for the end.
                        if (b.tvEndTimeValue.getText().length() > 0
                                && (indexes[0] > mEndHourIndex || (indexes[0] == mEndHourIndex && indexes[1] >= mEndMinuteIndex))) {
                            ToastUtils.show(R.string.toast_schedule_rest_add_start_time);
                        } else if (indexes[0] == mHourOptions.size() - 1 && indexes[1] == mMinuteOptions.get(indexes[0]).size() - 1) {
                            ToastUtils.show(R.string.toast_schedule_rest_add_start_time);
                        } else {
                            // Only an accepted choice updates the indexes and text; a refused one
                            // keeps the previous values and just shows the toast.
                            mStartHourIndex = indexes[0];
                            mStartMinuteIndex = indexes[1];
                            b.tvStartTimeValue.setText(String.format("%s:%s", texts[0], texts[1]));
                        }
                    } else {
                        // An end at or before an already chosen start is refused, and so is the
                        // first slot (0, 0), because no earlier slot could serve as the start.
                        if (b.tvStartTimeValue.getText().length() > 0
                                && (indexes[0] < mStartHourIndex || (indexes[0] == mStartHourIndex && indexes[1] <= mStartMinuteIndex))) {
                            ToastUtils.show(R.string.toast_schedule_rest_add_end_time);
                        } else if (indexes[0] == 0 && indexes[1] == 0) {
                            ToastUtils.show(R.string.toast_schedule_rest_add_end_time);
                        } else {
                            mEndHourIndex = indexes[0];
                            mEndMinuteIndex = indexes[1];
                            b.tvEndTimeValue.setText(String.format("%s:%s", texts[0], texts[1]));
                        }
                    }
                });
    }

    /**
     * 提交到服务器
     */
    private void commitToServer() {
        // Nothing is sent without at least one day; the time texts are checked only in timed mode,
        // since all-day mode ignores them.
        List<Long> selectedDays = mAdapter.getSelectedDays();
        if (selectedDays.isEmpty()) {
            ToastUtils.show(R.string.toast_schedule_rest_add_day_empty);
            return;
        }

        String url;
        if (!mIsAllDay) {
            if (b.tvStartTimeValue.getText().length() == 0) {
                ToastUtils.show(R.string.toast_schedule_rest_add_start_time_empty);
                return;
            } else if (b.tvEndTimeValue.getText().length() == 0) {
                ToastUtils.show(R.string.toast_schedule_rest_add_end_time_empty);
                return;
            }
            url = "app/club/coache/add-rest";
        } else {
            url = "app/club/coache/add-all-day-rest";
        }

        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        List<String> list = new ArrayList<>();
        if (!mIsAllDay) {
            // The start offset in ms is added to each selected day value and the sum is sent in
            // seconds. The duration is sent once, also in seconds, so every selected day gets the
            // same window. Example: start 9:30 gives 34200000 ms, and end 12:00 gives a duration
            // of 9000000 ms, sent as 9000.
            long startTimeStamp = calStartTime();//开始时间戳
            long durationTime = calDurationTime() / 1000;
            for (Long selectedDay : selectedDays) {
                list.add(String.valueOf((startTimeStamp + selectedDay) / 1000));
            }
            params.put("durationTime", durationTime);
        } else {
            // All-day requests send only the day values, converted from milliseconds to seconds.
            for (Long selectedDay : selectedDays) {
                list.add(String.valueOf(selectedDay / 1000));
            }
        }
        // Both modes send the days as one comma-separated string, in the order the adapter returns
        // them.
        params.put("dayFromTime", TextUtils.join(",", list));

        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String successTip) {
                // On success the screen closes; ActivityScheduleRestManage reloads its list in
                // onResume, so the new entries show there.
                dismissWaitDialog();
                ToastUtils.show(successTip);
                finish();
            }

            @Override
            public void onError(int httpCode, String errorTip) {
                dismissWaitDialog();
                ToastUtils.show(errorTip, R.string.toast_network_error);
            }
        });
    }

    /**
     * 计算开始时间戳
     *
     * @return 开始时间戳
     */
    private long calStartTime() {
        // Turns the start indexes back into a millisecond offset by parsing the hour and minute
        // labels, e.g. "9" and "30" give 9*3600000 + 30*60000 = 34200000.
        return Integer.parseInt(mHourOptions.get(mStartHourIndex)) * 3600000L
                + Integer.parseInt(mMinuteOptions.get(mStartHourIndex).get(mStartMinuteIndex)) * 60000L;
    }

    /**
     * 计算休息时长
     *
     * @return 休息时长
     */
    private long calDurationTime() {
        // End offset minus start offset in ms. The picker checks keep this positive once both
        // times are chosen, and commitToServer requires both before calling it.
        return Integer.parseInt(mHourOptions.get(mEndHourIndex)) * 3600000L
                + Integer.parseInt(mMinuteOptions.get(mEndHourIndex).get(mEndMinuteIndex)) * 60000L
                - calStartTime();
    }
}
