/*
 * Popup month calendar that returns the chosen day to its caller when it closes. A tap on a day,
 * or on "back to today", sets mSelectedDate and then dismisses. The dismiss listener hides the
 * backdrop view and passes that date on. An item click with a null view does not close the popup:
 * it records the month and asks the server which days have courses. The answer comes back through
 * mHandler to setCourseRemind. Callers use create, then setCalendarUseType and
 * setCalendarListener, then showWindow.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.order.view.celendar.CalendarAdapter;
import cn.vallario.app.order.view.celendar.CalendarBean;
import cn.vallario.app.order.view.celendar.CalendarDateView;
import cn.vallario.app.order.view.celendar.CalendarView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 团课 - 日历 pop
 */

public class PWGroupCourseCalendar extends PopupWindow implements View.OnClickListener {

    /**
     * The only message code mHandler handles; it applies mDayHasCourseList to the calendar.
     */
    private static final int MSG_GROUP_COURSE_REMIND = 100;

    private Context mContext;
    private RequestQueue mQueue;

    private TextView tvCurrentMonth;
    private TextView tvBackToday;
    private View viewOneWeekBg;

    private CalendarDateView calendarDateView;
    /**
     * Per-day course flags from the last successful server reply; each new reply replaces the
     * list.
     */
    public List<Boolean> mDayHasCourseList;
    /**
     * Order skips the server request entirely, and Manage together with the Director role adds
     * type=charge.
     */
    private ItemGroupCourseDay.GroupCoursePageType mPageType;

    /**
     * Midnight timestamp in milliseconds of the last chosen day; the value handed to the listener
     * on dismiss.
     */
    private long mSelectedDate;

    private CalendarDateClickListener mCalendarDateClickListener;
    /**
     * Month number, stored 1-based by setCurrentDate (Calendar.MONTH + 1), used to reset the
     * calendar page before the popup closes.
     */
    private int mSelectedLastMonth;

    public PWGroupCourseCalendar(Context context, RequestQueue queue) {
        super(context);

        mContext = context;
        mQueue = queue;

        initPopWindow();
    }

    private void initPopWindow() {
        View view = View.inflate(mContext, R.layout.popwindow_group_course_calendar, null);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null background together with focusable lets a back press or an outside tap
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setContentView(view);

        tvCurrentMonth = (TextView) view.findViewById(R.id.tv_group_course_calendar_current_date);
        tvBackToday = (TextView) view.findViewById(R.id.tv_group_course_calendar_back_today);
        viewOneWeekBg = view.findViewById(R.id.view_group_course_calendar_one_week_frame);

        calendarDateView = (CalendarDateView) view.findViewById(R.id.view_group_course_calendar);
        calendarDateView.setAdapter(new CalendarAdapter() {

            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                View view = convertView;
                // Cells are reused when possible, and new ones get a fixed 37dp height, the same
                // row height used for the week frame offset.
                if (convertView == null) {
                    view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_group_course_calendar_text, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(37)));
                }

                TextView tv = (TextView) view.findViewById(R.id.tv_group_course_calendar_item_content);
                ViewGroupCourseDateCircle dateRemind = (ViewGroupCourseDateCircle) view.findViewById(R.id.lay_group_course_calendar_text_remind);

                dateRemind.setRadius(2.0f);
                // The course dot starts hidden in every cell, including reused ones, and is only
                // sized to 2dp here.
                dateRemind.setVisibility(View.INVISIBLE);
                tv.setText(String.valueOf(bean.day));

                // A non-zero mothFlag marks a day from a neighbouring month, which is drawn in
                // grey.
                if (bean.mothFlag != 0) {
                    tv.setTextColor(Color.parseColor("#b2b2b2"));
                } else {
                    tv.setTextColor(Color.parseColor("#000000"));
                }

                return view;
            }
        });
        calendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int onHeightCellPosition, CalendarBean bean) {

                // Zero-padding builds a parseable string, so moth 3 and day 7 give "-03-07
                // 00:00:00", and the result is that day's start.
                mSelectedDate = DateUtils.stringIntoTimestamp(String.format("%d-%s-%s 00:00:00", bean.year, getFormatString(bean.moth), getFormatString(bean.day)));
                tvCurrentMonth.setText(DateUtils.formatDate(mSelectedDate, mContext.getString(R.string.time_format_date_yyyy_MM)));

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewOneWeekBg.getLayoutParams();
                // The row is the cell position divided by 7. Position 15 is row 2, so the frame
                // moves 2 × 37dp down.
                lp.topMargin = (onHeightCellPosition / 7) * ScreenUtils.dp2px(37);

                if (view != null) {
                    // A tap closes the popup after a 300 ms pause, after the page is reset to the
                    // remembered month.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            calendarDateView.resetSelectedPageIndex(mSelectedLastMonth);
                            dismiss();
                        }
                    }, 300);
                } else {

                    // Without a view, the popup stays open and only refreshes the course flags for
                    // the newly reported day.
                    mSelectedLastMonth = bean.moth;
                    loadGroupCourseRemindDataFromServer();
                }
            }
        });

        tvBackToday.setOnClickListener(this);
    }

    /**
     * Pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    private String getFormatString(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Server results reach the calendar through this Handler, which runs on the looper of the
     * thread that built the popup.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_GROUP_COURSE_REMIND:
                    calendarDateView.setCourseRemind(mDayHasCourseList);
                    break;
            }
        }
    };;

    /**
     * 根据选中日期的时间戳 获取日历上各天是否有课的数据
     */
    private void loadGroupCourseRemindDataFromServer() {

        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order)
            return;

        HashMap<String, String> params = VolleyUtils.getBaseParams();

        //周时间 server 时间是秒
        params.put("weekdayTime", String.valueOf(mSelectedDate / 1000));

        //增加参数type= charge 为获取负责班级的课程时间
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Manage&& GlobalModels.getCurrentRole() == RoleType.Director) {
            params.put("type", "charge");
        }

        // Only a reply whose cn is 0 updates the flags. Parse errors are logged, and network
        // errors are ignored, so the previous flags stay.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/coache/getNewSyllabusGroupList", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {

                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn == 0) {

                        ItemGroupCourseDay data = ItemGroupCourseDay.parseList(itemResponseBase.data, mContext);

                        mDayHasCourseList = data.dayHasCourseList;

                        mHandler.sendEmptyMessage(MSG_GROUP_COURSE_REMIND);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Moves the calendar to the page that holds selectedDate, shows its year and month in the
     * header, and records the 1-based month.
     */
    public void setCurrentDate(long selectedDate) {
        Calendar calDate = Calendar.getInstance();
        calDate.setTimeInMillis(selectedDate );

        calendarDateView.setSelectedDayPageData(selectedDate);
        tvCurrentMonth.setText(DateUtils.formatDate(selectedDate, mContext.getString(R.string.time_format_date_yyyy_MM)));

        mSelectedLastMonth = calDate.get(Calendar.MONTH) + 1;
    }

    /**
     * Static factory; the setters below return this so the calls can be chained.
     */
    public static PWGroupCourseCalendar create(Context context, RequestQueue queue) {
        return new PWGroupCourseCalendar(context, queue);
    }

    public PWGroupCourseCalendar setCalendarUseType(ItemGroupCourseDay.GroupCoursePageType groupCourseType) {
        mPageType = groupCourseType;

        return this;
    }

    public PWGroupCourseCalendar setCalendarListener(CalendarDateClickListener listener) {

        mCalendarDateClickListener = listener;

        return this;
    }

    public void showWindow(View anchor, final View windowBgView, final long selectedDate) {

        // Drops below the anchor, shifted left by a full screen width and up by 1dp.
        showAsDropDown(anchor, -ScreenUtils.getScreenWidth(), -ScreenUtils.dp2px(1));
        // The backdrop view stays visible until the dismiss listener hides it again.
        windowBgView.setVisibility(View.VISIBLE);

        // Every dismiss, including back press or outside tap, reports mSelectedDate. setCurrentDate
        // sets it through the calendar's report of the shown day, and the listener must be set
        // before showing.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                windowBgView.setVisibility(View.GONE);

                mCalendarDateClickListener.OnClickDay(mSelectedDate);
            }
        });

        // The current date is applied 300 ms after showing, once the calendar view is on screen.
        calendarDateView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrentDate(selectedDate);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        if (v == tvBackToday) {

            // The jump to today's page is posted to the calendar view. mSelectedDate is set to
            // today's start before dismiss, so the listener receives today.
            calendarDateView.post(new Runnable() {
                @Override
                public void run() {
                    calendarDateView.toBackTodayPageItem();
                }
            });

            mSelectedDate = DateUtils.getTodayStartTimeMillis();
            dismiss();
        }
    }

    public interface CalendarDateClickListener {
        void OnClickDay(long date);
    }
}
