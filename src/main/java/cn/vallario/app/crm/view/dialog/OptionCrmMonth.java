/*
 * Builds a newest-first list of month timestamps between a start month and an end month, and shows
 * them as year-month labels in a bottom picker, optionally headed by an all-time row. The list is
 * regenerated whenever either bound is set; a missing start defaults to a fixed January and a
 * missing end to the current month. The listener receives the chosen month's timestamp with its
 * label, or 0 for the all-time row.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OptionCrmMonth {
    //数据
    private Calendar mStartMonth;
    private Calendar mEndMonth;
    /**
     * Newest first, so index 0 is the end month; each value is the first day of its month at 01:00
     * local time.
     */
    private final List<Long> mMonths = new ArrayList<>();
    private final Context mContext;
    private final boolean mShowAll;

    public OptionCrmMonth(Context context, boolean showAll) {
        this.mContext = context;
        mShowAll = showAll;
        // The constructor builds the list with default bounds, and each setter rebuilds it.
        initMonths();
    }

    /**
     * Clearing first is required because initMonths only inserts and never empties the list.
     */
    public OptionCrmMonth setStartMonth(Calendar calendar){
        mStartMonth = calendar;
        //重新生成月份列表
        mMonths.clear();
        initMonths();
        return this;
    }

    public OptionCrmMonth setEndMonth(Calendar calendar){
        mEndMonth = calendar;
        //重新生成月份列表
        mMonths.clear();
        initMonths();
        return this;
    }

    private ChooseListener mListener = null;
    private long mChosenMonth;

    public interface ChooseListener {
        void getSuccess(long month, String text);
    }

    /**
     * A month of 0 means no preselection; otherwise the row whose formatted label matches the
     * month is selected.
     */
    public void showChooseDialog(long month, ChooseListener listener) {
        mListener = listener;
        mChosenMonth = month;
        showOptionsDialog();
    }

    /**
     * 获取月份时间戳
     */
    private void initMonths() {
        if (mStartMonth == null){
            mStartMonth = Calendar.getInstance();
            mStartMonth.set(2016, Calendar.JANUARY,1);
        }
        int startYear = mStartMonth.get(Calendar.YEAR);
        int startMonth = mStartMonth.get(Calendar.MONTH);
        if (mEndMonth == null){
            mEndMonth = Calendar.getInstance();
        }
        int endYear = mEndMonth.get(Calendar.YEAR);
        int endMonth = mEndMonth.get(Calendar.MONTH);
        Calendar calendar = Calendar.getInstance();
        // Each month is inserted at the front; for a start in November and an end in the following
        // January the result is [January, December, November]. A start after the end leaves the
        // list empty.
        while (startYear < endYear || startYear == endYear && startMonth <= endMonth) {
            calendar.set(startYear, startMonth, 1, 1, 0);
            mMonths.add(0, calendar.getTimeInMillis());
            // The month wraps from 11 to 0 and the year advances.
            if (++startMonth == 12) {
                startMonth = 0;
                startYear++;
            }
        }
    }

    /**
     * 获取月份字符串
     */
    private List<String> getMonthStrings() {
        List<String> res = new ArrayList<>();
        for (int i = 0; i < mMonths.size(); i++) {
            res.add(formatMonth(mMonths.get(i)));
        }
        return res;
    }

    /**
     * 格式化月份字符串
     */
    private String formatMonth(long timestamp) {
        return DateUtils.formatDate(timestamp, mContext.getString(R.string.time_format_date_yyyy_MM));
    }

    /**
     * 显示数据选项对话框
     */
    private void showOptionsDialog() {
        List<String> resP = new ArrayList<>();
        //显示全部时间选项
        if (mShowAll) {
            resP.add(mContext.getString(R.string.txt_sales_record_month_picker_all_time));
        }
        //显示月份
        resP.addAll(getMonthStrings());
        new DialogBottomPicker(mContext)
                .setOptions(resP)
                .setSelected(mChosenMonth == 0 ? null : formatMonth(mChosenMonth))
                .setTitle(R.string.txt_crm_course_record_filter_month_title)
                .show((position, text) ->{
                    // The all-time row shifts positions by one, so position 3 maps to mMonths[2]
                    // and position 0 reports 0.
                    if (mShowAll){
                        mListener.getSuccess(position == 0 ? 0 : mMonths.get(position-1),text);
                    }else {
                        mListener.getSuccess(mMonths.get(position),text);
                    }
                });
    }
}
