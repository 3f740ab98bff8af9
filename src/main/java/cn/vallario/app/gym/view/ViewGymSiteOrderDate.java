/*
 * Shows a horizontally scrolling strip of day tabs, with the selection held in mSelectedDayIndex.
 * setDays inflates one tab per day in list order and marks the selected one. onClick moves the
 * selection, restyles every tab and reports the index to the listener. A tab shows as selected
 * when its two text views are in the selected state and its cursor is visible. setDays appends
 * tabs without removing existing ones, and the listener must be set before any tab is tapped.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.gym.model.ItemGymProjectDay;

import java.util.List;

public class ViewGymSiteOrderDate extends HorizontalScrollView implements View.OnClickListener {
    private Context mContext;
    private LinearLayout layContainer;
    private List<ItemGymProjectDay> mDays;
    private int mSelectedDayIndex;
    private OnDateSelectListener mOnDateSelectListener;

    public ViewGymSiteOrderDate(Context context) {
        this(context, null);
    }

    public ViewGymSiteOrderDate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGymSiteOrderDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // The container is added before its layout params are read, so getLayoutParams returns the
        // params set by addView. Width wraps the tabs so the strip can scroll, and height is fixed
        // at 51dp.
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.gym_court_order_title_bg));

        layContainer = new LinearLayout(context);
        addView(layContainer);
        layContainer.setOrientation(LinearLayout.HORIZONTAL);
        layContainer.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        layContainer.getLayoutParams().height = ScreenUtils.dp2px(51);
    }

    /**
     * Inflates one tab showing the weekday and the MM-dd date for millis, and marks it selected
     * when index equals mSelectedDayIndex, so that field must be set first, as setDays does. The
     * index is stored as the tag for onClick.
     */
    private void addItemDateView(long millis, int index) {
        View view = View.inflate(mContext, R.layout.item_gym_court_order_top_date, null);
        layContainer.addView(view);

        TextView weekTv = view.findViewById(R.id.tv_site_order_week);
        // With this colour state list, setSelected alone switches the text between the selected
        // and normal colours.
        weekTv.setTextColor(createColorStateList());
        weekTv.setText(DateUtils.getWeek(mContext, millis));
        weekTv.setSelected(index == mSelectedDayIndex);

        TextView dayTv = view.findViewById(R.id.tv_site_order_day);
        dayTv.setTextColor(createColorStateList());
        dayTv.setText(DateUtils.formatDate(millis, "MM-dd"));
        dayTv.setSelected(index == mSelectedDayIndex);

        View cursorView = view.findViewById(R.id.lay_site_order_date_cursor);
        cursorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gym_court_order_cursor));
        cursorView.setVisibility(index == mSelectedDayIndex ? VISIBLE : INVISIBLE);

        // For today's date the weekday label is replaced by the "today" string, and the date line
        // is kept.
        if (DateUtils.daysFromToday(millis) == 0) {
            weekTv.setText(R.string.txt_gym_court_order_date_today);
        }

        view.setTag(index);
        view.setOnClickListener(this);
    }

    private ColorStateList createColorStateList() {
        // The selected state set comes first because ColorStateList uses the first matching entry;
        // the empty set matches any state and acts as the fallback.
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
        int[] colors = new int[]{
                ContextCompat.getColor(mContext, R.color.gym_court_order_tab_text_selected),
                ContextCompat.getColor(mContext, R.color.gym_court_order_tab_text_normal)
        };
        return new ColorStateList(states, colors);
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab's list position, which equals its child index because tabs are added
        // in list order.
        mSelectedDayIndex = (int) v.getTag();

        // 更新颜色
        for (int i = 0; i < layContainer.getChildCount(); i++) {
            // This loop reaches the weekday text, day text and cursor by fixed child positions 1,
            // 3 and 5 rather than by the ids used in addItemDateView, so it depends on the item
            // layout's child order.
            LinearLayout child = (LinearLayout) layContainer.getChildAt(i);
            child.getChildAt(1).setSelected(i == mSelectedDayIndex);
            child.getChildAt(3).setSelected(i == mSelectedDayIndex);
            child.getChildAt(5).setVisibility(i == mSelectedDayIndex ? VISIBLE : INVISIBLE);
        }

        mOnDateSelectListener.onDay(mSelectedDayIndex);
    }

    public void setDays(List<ItemGymProjectDay> days, int selectedIndex) {
        mDays = days;
        mSelectedDayIndex = selectedIndex;
        for (int i = 0; i < days.size(); i++) {
            addItemDateView(days.get(i).time, i);
        }

        // From index 4 on, after a 500 ms delay, the strip scrolls by the total tab width minus
        // the screen width, taking each tab as 82dp. Example at 1px per dp: 7 days on a 360px
        // screen gives 574 - 360 = 214. smoothScrollTo clamps to the scroll range, so a negative
        // result stays at the start.
        if (selectedIndex >= 4) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int distance = days.size() * ScreenUtils.dp2px(82) - ScreenUtils.getScreenWidth();
                    smoothScrollTo(distance, 0);
                }
            }, 500);
        }
    }

    /**
     * Measuring with UNSPECIFIED in both directions returns the view's natural height without any
     * parent constraint; this strip's state is not touched.
     */
    public static int getViewMeasureHeight(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public interface OnDateSelectListener {
        void onDay(int dayIndex);
    }

    public void setDateSelectedListener(OnDateSelectListener listener) {
        mOnDateSelectListener = listener;
    }
}
