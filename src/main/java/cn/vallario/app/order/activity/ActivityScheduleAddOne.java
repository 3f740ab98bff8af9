/*
 * Creates one booking for a chosen student at a time picked from three wheels. The wheels offer a
 * day within ten days either side of the requested start, an hour inside opening hours, and a
 * minute in GAP_MINUTES steps. The wheel listeners only store selected indices. On confirm, the
 * start time is rebuilt from those indices and posted to the add-schedule endpoint; on success it
 * is announced to the student by instant message and the page closes. Confirm stays disabled until
 * a student with a non-zero vipUserId is set, either from the launch extra or from the picker
 * result.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityScheduleAddBinding;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.ScheduleConstant;
import cn.vallario.app.order.model.ItemScheduleRow;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityScheduleAddOne extends BaseBindingActivity<ActivityScheduleAddBinding> {

    private static final String INTENT_START_TIME = "intent_start_time";
    private static final String INTENT_STUDENT = "intent_student";
    /**
     * Request code that ties the student picker's result to onActivityResult.
     */
    private final int REQUEST_CODE_PICK_STUDENT = 123;

    private ItemScheduleRow mItem;
    /**
     * Indices selected on the date, hour and minute wheels; addScheduleToServer turns them back
     * into a time.
     */
    private int mDayOffset, mHourOffset, mMinuteOffset;
    private long mFirstDayStartTime, mStartOpenTime, mEndOpenTime;

    public static void start(Context mContext, long startTime) {
        start(mContext, startTime, null);
    }

    public static void start(Context mContext, long startTime, ItemScheduleVipUser student) {
        Intent intent = new Intent(mContext, ActivityScheduleAddOne.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_START_TIME, startTime);
        intent.putExtra(INTENT_STUDENT, student);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_STUDENT) {
            // The picker returns the student under intent_item; a missing student leaves the
            // current choice unchanged.
            ItemScheduleVipUser student = (ItemScheduleVipUser) data.getSerializableExtra("intent_item");
            if (student != null) {
                mItem.student = student;
                refreshStudentData();
            }
        }
    }

    @Override
    protected void initData() {
        mStartOpenTime = ScheduleConstant.getDayStartTime();
        mEndOpenTime = ScheduleConstant.getDayEndTime();

        // New booking with id 0 and an end one hour after the start; only the start time and
        // student fields are sent.
        mItem = new ItemScheduleRow();
        mItem.id = 0;
        mItem.startTime = getIntent().getLongExtra(INTENT_START_TIME, 0);
        mItem.endTime = mItem.startTime + 60 * 60 * 1000L;
        if (getIntent().getSerializableExtra(INTENT_STUDENT) != null) {
            mItem.student = (ItemScheduleVipUser) getIntent().getSerializableExtra(INTENT_STUDENT);
        }
    }

    @Override
    protected void initView() {
        // Confirm starts disabled; refreshStudentData enables it once a usable student is present.
        b.tvConfirm.setEnabled(false);

        resizeWidth(b.wvDate, 140);
        resizeWidth(b.wvHour, 40);
        resizeWidth(b.wvMinute, 40);

        b.wvDate.setItemsVisibleCount(5);
        b.wvHour.setItemsVisibleCount(5);
        b.wvMinute.setItemsVisibleCount(5);
    }

    @Override
    protected void onListener() {
        b.layStudent.setOnClickListener(view -> ActivityScheduleChooseUser.startForResult(mActivity, REQUEST_CODE_PICK_STUDENT));
        b.tvConfirm.setOnClickListener(view -> addScheduleToServer());

        b.wvDate.setOnItemSelectedListener(selectedIndex -> mDayOffset = selectedIndex);
        b.wvHour.setOnItemSelectedListener(selectedIndex -> mHourOffset = selectedIndex);
        b.wvMinute.setOnItemSelectedListener(selectedIndex -> mMinuteOffset = selectedIndex);
    }

    @Override
    protected void bindData() {
        // The date wheel holds 21 days starting ten days before the requested day, so the
        // requested day sits at index 10.
        mFirstDayStartTime = DateUtils.getDayStartTimeMillis(mItem.startTime) - 10 * 24 * 60 * 60 * 1000L;
        List<String> listDate = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            listDate.add(formatDay(mFirstDayStartTime + i * 24 * 60 * 60 * 1000L));
        }
        b.wvDate.offsetTopAndBottom(2);
        b.wvDate.setItems(listDate);

        // Hours from opening to closing; a closing time on the full hour excludes that hour
        List<String> listHour = new ArrayList<>();
        // With opening at 08:00 and closing at 22:00 the wheel lists 08 to 21; a closing time of
        // 22:30 adds 22. Hours below ten are padded to two digits.
        for (int i = (int) (mStartOpenTime / (60 * 60 * 1000L)); i <= (int) ((mEndOpenTime / (60 * 60 * 1000L)) - (mEndOpenTime % (60 * 60 * 1000L) == 0 ? 1 : 0)); i++) {
            String text = String.valueOf(i);
            listHour.add((text.length() == 1 ? "0" : "") + text);
        }
        b.wvHour.offsetTopAndBottom(2);
        b.wvHour.setItems(listHour);

        List<String> listMinute = new ArrayList<>();
        // Minute choices step by GAP_MINUTES, giving 00 and 30 for a 30-minute gap.
        for (int i = 0; i < 60; i += ActivitySchedule.GAP_MINUTES) {
            String text = String.valueOf(i);
            listMinute.add((text.length() == 1 ? "0" : "") + text);
        }
        b.wvMinute.offsetTopAndBottom(2);
        b.wvMinute.setItems(listMinute);

        // Preselects each wheel by label from the requested start, then reads the indices back, so
        // confirming without scrolling books that start.
        b.wvDate.setCurrentItem(formatDay(mItem.startTime));
        b.wvHour.setCurrentItem(DateUtils.formatDate(mItem.startTime, "HH"));
        b.wvMinute.setCurrentItem(DateUtils.formatDate(mItem.startTime, "mm"));
        mDayOffset = b.wvDate.getCurrentItem();
        mHourOffset = b.wvHour.getCurrentItem();
        mMinuteOffset = b.wvMinute.getCurrentItem();

        refreshStudentData();
    }

    /**
     * Day label is the month-day date followed by the weekday, the same text the date wheel is
     * matched against in setCurrentItem.
     */
    private String formatDay(long startTime) {
        return DateUtils.formatDate(startTime, getString(R.string.time_format_date_MM_dd)) + " " + DateUtils.getWeek(mActivity, startTime);
    }

    /**
     * Confirm is enabled only for a student with a non-zero vipUserId; the shown name prefers
     * realName, then nickname, else blank.
     */
    private void refreshStudentData() {
        if (mItem.student == null || mItem.student.vipUserId == 0) {
            b.tvConfirm.setEnabled(false);
            return;
        }
        if (!TextUtils.isEmpty(mItem.student.realName)) {
            b.tvStudent.setText(mItem.student.realName);
        } else if (!TextUtils.isEmpty(mItem.student.nickname)) {
            b.tvStudent.setText(mItem.student.nickname);
        } else {
            b.tvStudent.setText("");
        }
        b.tvConfirm.setEnabled(true);
    }

    private void addScheduleToServer() {
        showWaitDialog();
        // Disabling confirm blocks a second submission while the request runs; onError turns it
        // back on.
        b.tvConfirm.setEnabled(false);

        // Selected day + full opening hour + hour and minute offsets from the wheels
        mItem.startTime = mFirstDayStartTime + mDayOffset * 24 * 60 * 60 * 1000L + mStartOpenTime - mStartOpenTime % (60 * 60 * 1000L) + mHourOffset * 60 * 60 * 1000L + mMinuteOffset * ActivitySchedule.GAP_MINUTES * 60 * 1000L;

        // With opening at 08:30, date index 10, hour index 2 and minute index 1, the start is the
        // requested day + 08:00 + 2 h + 30 min = 10:30. The time is sent in seconds, and the vip
        // and potential flags as 1 or 0.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserId", mItem.student.vipUserId);
        params.put("dayFromTime", mItem.startTime / 1000);
        params.put("vip", mItem.student.isVip ? 1 : 0);
        params.put("isPotential", mItem.student.isPotential ? 1 : 0);

        RxHttpUtils.post("app/club/coache/add-schedule", params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(response.message);

                // The notice goes to the student's id rather than vipUserId, with the start
                // formatted to the minute.
                IMSendMsgUtils.sendOrderMessage("" + mItem.student.id, getString(R.string.txt_schedule_add_send_msg, DateUtils.formatDate(mItem.startTime, "yyyy-MM-dd HH:mm")));

                finish();
            }

            @Override
            public void onError(int errorType, String message) {
                dismissWaitDialog();
                b.tvConfirm.setEnabled(true);

                ToastUtils.show(message, R.string.toast_network_error);
            }

        });
    }

}
