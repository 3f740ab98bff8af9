/*
 * Shows the current week as a row of seven day cells and opens a month-picker popup to jump to
 * another day. A tap in the row and a pick in the popup both move the adapter to the new day
 * first, then end in the same onDayChanged callback. initCalendarDialog must run before
 * showCalendarDialog, because only it creates the popup.
 */
package cn.vallario.app.common.view.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.App;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCalendarTopWeekBinding;

/**
 * 月历顶部展示当前周7天的View
 */
public class ViewCalendarTopWeek extends BaseBindingLinearLayout<ViewCalendarTopWeekBinding> {
    private final AdapterCalendarTopWeek mAdapter;
    private DialogCalendar dialogCalendar;
    private OnDayChangedListener mListener;

    public ViewCalendarTopWeek(Context context) {
        this(context, null);
    }

    public ViewCalendarTopWeek(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCalendarTopWeek(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView recyclerView = b.getRoot();
        mAdapter = new AdapterCalendarTopWeek(mContext);
        recyclerView.setAdapter(mAdapter);

        // A tap in the row has already updated the adapter's day, so listeners can read
        // getCurrentDay at once.
        mAdapter.setListener(() -> {
            if (mListener != null) {
                mListener.onDayChanged();
            }
        });
    }

    public void setListener(OnDayChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * 初始化日历选择弹框
     */
    public void initCalendarDialog(int topMargin) {
        dialogCalendar = new DialogCalendar(mContext).setTopMargin(topMargin);
        dialogCalendar.setListener(time -> {
            // The picked day becomes current and its week replaces the row before listeners hear
            // of it.
            mAdapter.setCurrentDay(time);
            if (mListener != null) {
                mListener.onDayChanged();
            }
        });
    }

    /**
     * 展示日历选择弹框
     */
    public void showCalendarDialog() {
        // Returns early when App.isFastClick() reports true, so rapid taps do not reopen the
        // popup.
        if (App.isFastClick()) {
            return;
        }
        // The popup opens on the month of the row's current day, with that day selected.
        dialogCalendar.setData(mAdapter.getCurrentDay()).show();
    }

    public long getCurrentDay() {
        return mAdapter.getCurrentDay();
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.getRoot(), 53);
    }

    public interface OnDayChangedListener {
        void onDayChanged();
    }
}
