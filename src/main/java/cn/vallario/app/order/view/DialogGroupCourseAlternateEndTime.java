/*
 * Dialog that lets the user pick a day and a half-hour slot that falls between now and a given
 * limit. show rebuilds the day labels, from today through the limit's day, and 48 time labels,
 * binds them to the two wheels and opens the dialog. If the limit is not later than now, show
 * skips the dialog and calls onTimeOverdue instead. On confirm, the chosen day start plus the slot
 * offset is checked against now and the limit, and only a value inside that range reaches
 * onTimeChosen.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.graphics.Typeface;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogGroupCourseAlternateEndTimeBinding;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogGroupCourseAlternateEndTime extends BaseBindingDialog<DialogGroupCourseAlternateEndTimeBinding> {


    /**
     * Upper bound in milliseconds, stored by show and checked again on confirm.
     */
    private long mMaxTime;
    /**
     * Midnight timestamp of each day, kept index for index with mDayStrings, so the date wheel's
     * position selects the day start directly.
     */
    private List<Long> mDayStartTimes;
    private List<String> mDayStrings;
    /**
     * Entry i stands for i * 30 minutes after the day start, so index 19 is shown as "9:30".
     */
    private List<String> mTimeStrings;

    private AlternateEndTimeListener mListener;

    public DialogGroupCourseAlternateEndTime(Context context) {
        super(context);
    }

    public void show(long maxTime, AlternateEndTimeListener listener) {
        mMaxTime = maxTime;
        mListener = listener;

        // Each show call builds new lists, so labels from an earlier call never carry over.
        long todayStartTimeMillis = DateUtils.getTodayStartTimeMillis();
        {
            mDayStartTimes = new ArrayList<>();
            mDayStrings = new ArrayList<>();
            mTimeStrings = new ArrayList<>();

            // A limit at or before the current time opens nothing.
            if (maxTime > System.currentTimeMillis()) {
                //处理 "日期"
                {
                    // The loop includes day number days itself, so a result of 2 yields three
                    // entries: today and the next two days.
                    int days = DateUtils.daysFromToday(maxTime);
                    for (int i = 0; i <= days; i++) {
                        // Each entry adds whole 24-hour steps to today's start, and the trailing
                        // 1000L makes the product a long.
                        long dayTimeLong = todayStartTimeMillis + i * 24 * 3600 * 1000L;
                        mDayStartTimes.add(dayTimeLong);
                        if (i == 0) {
                            // The first entry uses the "today" string; later ones use the
                            // formatted date plus the weekday.
                            mDayStrings.add(mContext.getString(R.string.time_today));
                        } else {
                            mDayStrings.add(DateUtils.formatDate(dayTimeLong, mContext.getString(R.string.time_format_date)) + " " + DateUtils.getWeek(mContext, dayTimeLong));
                        }
                    }
                }

                //处理 "时间"
                {
                    for (int i = 0; i < 48; i++) {
                        mTimeStrings.add(i / 2 + ":" + ((i % 2 == 1) ? "30" : "00"));
                    }
                }

                // Adapters are bound and the click handler is set before super.show, so the wheels
                // are filled when the dialog appears.
                initData();
                b.btnConfirm.setOnClickListener(view -> onConfirm());
                super.show();
            } else {
                mListener.onTimeOverdue();
            }
        }
    }

    private void onConfirm() {
        //点击确认按钮
        int daysTag = b.wvDate.getCurrentItem();
        // The wheel index times 30 minutes gives the offset, so day start plus item 19 means 9
        // hours 30 minutes after midnight.
        long timeChosen = mDayStartTimes.get(daysTag) + b.wvTime.getCurrentItem() * 30 * 60 * 1000L;

        // A rejected value shows a toast and leaves the dialog open for another choice.
        if (timeChosen < System.currentTimeMillis()) {
            ToastUtils.show(R.string.toast_group_course_order_detail_alternate_dialog_too_small);
        } else if (timeChosen > mMaxTime) {
            ToastUtils.show(R.string.toast_group_course_order_detail_alternate_dialog_too_late);
        } else {
            mListener.onTimeChosen(timeChosen);
            dismiss();
        }
    }

    private void initData() {
        b.wvDate.setAdapter(new ArrayWheelAdapter<>(mDayStrings));
        b.wvTime.setAdapter(new ArrayWheelAdapter<>(mTimeStrings));
    }

    @Override
    protected void resizeView() {
        // Only the top two corners get a 5-unit radius, and the bottom corners stay square.
        b.layDialog.getShapeDrawableBuilder().setRadius(realPx(5), realPx(5), 0, 0).intoBackground();

        resizeMargin(b.tvTitle, 0, 13.0f, 0, 4.0f);
        resizeText(b.tvTitle, 13.0f);
        resizeMargin(b.tvTitle2, 0, 0, 0, 20.0f);
        resizeText(b.tvTitle2, 10.0f);


        resizeWidth(b.wvDate, 220.0f);
        resizeMargin(b.layDivider, 0, 20.0f, 0, 20.0f);

        // Both wheels share these settings and are non-cyclic, so scrolling stops at the first and
        // last entries.
        b.wvDate.setLineSpacingMultiplier(3.2f);
        b.wvDate.setCyclic(false);
        b.wvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.wvDate.setTextSize(17.0f);
        b.wvDate.setItemsVisibleCount(5);

        b.wvTime.setLineSpacingMultiplier(3.2f);
        b.wvTime.setCyclic(false);
        b.wvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.wvTime.setTextSize(17.0f);
        b.wvTime.setItemsVisibleCount(5);

        resizeView(b.btnConfirm, 242, 39);
        resizeText(b.btnConfirm, 14.0f);
        resizeMargin(b.btnConfirm, 0, 8.0f, 0, 8.0f);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    public interface AlternateEndTimeListener {
        void onTimeOverdue();

        void onTimeChosen(long time);
    }
}
