/*
 * Bottom dialog for moving one schedule row to a new start time, picked on three wheels: date,
 * hour and minute. initData fills the wheels and preselects the row's current time, and the
 * selection listeners keep only the chosen wheel indexes. Confirm turns those indexes back into
 * epoch milliseconds and posts the change. On success the updated row goes to the student as an IM
 * message and to the caller's listener, and the dialog closes. On error it stays open for another
 * try.
 */
package cn.vallario.app.order.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogScheduleDetailTimePickerBinding;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.model.ItemScheduleRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class DialogScheduleTimePicker extends BaseBindingDialog<DialogScheduleDetailTimePickerBinding> {

    /**
     * The same object as mContext, cast once; the wait dialog is shown on it during the update
     * request.
     */
    private final BaseActivity mActivity;

    private ItemScheduleRow mItem;
    /**
     * Opening time as milliseconds from the start of the day, since the code divides it by
     * 3_600_000 to get an hour. It gives the first hour entry and the base for the hour offset.
     */
    private final long mStartOpenTime;
    private final long mEndOpenTime;

    private final OnTimePickedListener mListener;

    /**
     * Start of the day shown as entry 0 on the date wheel.
     */
    private long mFirstDayStartTime;
    /**
     * These hold wheel indexes, not values; the confirm handler turns them back into times.
     */
    private int mDayOffset;
    private int mHourOffset;
    private int mMinuteOffset;

    public DialogScheduleTimePicker(Context context, ItemScheduleRow item, long startOpenTime, long endOpenTime, OnTimePickedListener listener) {
        super(context);
        mActivity = (BaseActivity) mContext;
        mItem = item;
        mStartOpenTime = startOpenTime;
        mEndOpenTime = endOpenTime;
        mListener = listener;

        initData();
        initListener();
    }

    @Override
    protected void resizeView() {
        b.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);
        resizeHeight(b.tvCancel, 52);
        resizePadding(b.tvCancel, 20, 0, 20, 0);
        resizeText(b.tvCancel, 14);
        resizeHeight(b.tvTitle, 52);
        resizeText(b.tvTitle, 16);
        resizeHeight(b.tvConfirm, 28);
        resizeMargin(b.tvConfirm, 17, 12, 17, 12);
        resizePadding(b.tvConfirm, 10, 0, 10, 0);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeHeight(b.layWheels, 180);
        b.wvDate.setItemsVisibleCount(5);
        b.wvDate.offsetTopAndBottom(2);
        b.wvHour.setItemsVisibleCount(5);
        b.wvHour.offsetTopAndBottom(2);
        b.wvMinute.setItemsVisibleCount(5);
        b.wvMinute.offsetTopAndBottom(2);
    }

    private void initData() {
        // Date wheel covers ten days before and after the scheduled day
        mFirstDayStartTime = DateUtils.getDayStartTimeMillis(mItem.startTime) - 10 * 86_400_000L;

        List<String> dateList = new ArrayList<>();
        // 21 entries are 10 days before, the row's own day and 10 days after, so index 10 is the
        // row's day.
        for (int i = 0; i < 21; i++) {
            dateList.add(formatDay(mFirstDayStartTime + i * 86_400_000L));
        }
        b.wvDate.setItems(dateList);

        // Opening hours; an end time on the full hour excludes that hour
        List<String> hourList = new ArrayList<>();
        // With opening 08:00 to 22:00 the list runs 08 to 21; with an end of 22:30 it runs 08 to
        // 22.
        for (int i = (int) (mStartOpenTime / 3_600_000L); i <= (int) (mEndOpenTime / 3_600_000L) - (mEndOpenTime % 3_600_000L == 0 ? 1 : 0); i++) {
            String str = String.valueOf(i);
            hourList.add((str.length() == 1 ? "0" : "") + str);
        }
        b.wvHour.setItems(hourList);

        List<String> minuteList = new ArrayList<>();
        // With a gap of 15 the entries would be 00, 15, 30 and 45; the index times the gap gives
        // the minute back.
        for (int i = 0; i < 60; i += ActivitySchedule.GAP_MINUTES) {
            String str = String.valueOf(i);
            minuteList.add((str.length() == 1 ? "0" : "") + str);
        }
        b.wvMinute.setItems(minuteList);

        // Wheels are preselected by label, so these strings must be built exactly like the list
        // entries, which is why formatDay is shared.
        b.wvDate.setCurrentItem(formatDay(mItem.startTime));
        b.wvHour.setCurrentItem(DateUtils.formatDate(mItem.startTime, "HH"));
        b.wvMinute.setCurrentItem(DateUtils.formatDate(mItem.startTime, "mm"));

        // The indexes are read back here so that confirming without scrolling keeps the row's
        // current time.
        mDayOffset = b.wvDate.getCurrentItem();
        mHourOffset = b.wvHour.getCurrentItem();
        mMinuteOffset = b.wvMinute.getCurrentItem();
    }

    private void initListener() {
        b.tvCancel.setOnClickListener(view -> dismiss());
        // Adds the chosen day's start, the opening time rounded down to the hour, the hour index
        // in hours and the minute index times the gap. Example: opening at 08:30, hour index 2 and
        // minute index 1 with a gap of 30 give 08:00 + 2h + 30min = 10:30 on the chosen day.
        b.tvConfirm.setOnClickListener(view -> updateScheduleToServer(mFirstDayStartTime + mDayOffset * 86_400_000L + mStartOpenTime - mStartOpenTime % 3_600_000L + mHourOffset * 3_600_000L + mMinuteOffset * ActivitySchedule.GAP_MINUTES * 60_000L));
        b.wvDate.setOnItemSelectedListener(index -> mDayOffset = index);
        b.wvHour.setOnItemSelectedListener(index -> mHourOffset = index);
        b.wvMinute.setOnItemSelectedListener(index -> mMinuteOffset = index);
    }

    private String formatDay(long startTime) {
        // Month-day from a resource pattern, then the weekday name.
        return DateUtils.formatDate(startTime, mContext.getString(R.string.time_format_date_MM_dd)) + " " + DateUtils.getWeek(mContext, startTime);
    }

    private void updateScheduleToServer(long startTime) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("scheduleId", mItem.id);
        // The server takes the start as seconds, so the milliseconds are divided by 1000.
        params.put("dayFromTime", startTime / 1000);
        RxHttpUtils.post("app/club/coache/coach-update-schedule", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                mActivity.dismissWaitDialog();
                // The new row is built with the picked start and an end exactly one hour later.
                mItem = ItemScheduleRow.parseRow(response.data, startTime, startTime + 3_600_000L);
                IMSendMsgUtils.sendOrderMessage(mItem.student.id + "", mContext.getString(R.string.txt_schedule_edit_send_update_msg, DateUtils.formatDate(mItem.startTime, "yyyy-MM-dd HH:mm")));
                // The listener gets the updated row before the dialog closes.
                mListener.onTimePicked(mItem);
                dismiss();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(errorMsg, R.string.toast_network_error);
            }
        });
    }

    public interface OnTimePickedListener {
        void onTimePicked(ItemScheduleRow item);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }
}
