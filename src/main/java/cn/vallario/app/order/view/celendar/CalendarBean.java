package cn.vallario.app.order.view.celendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One cell of a month page. moth runs 1–12; mothFlag is -1 for a day of the month before, 0 for
 * the page's own month and 1 for the month after.
 */
public class CalendarBean {

    public static final int CELL_COUNT = 42;

    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day, int mothFlag) {
        this.year = year;
        this.moth = moth;
        this.day = day;
        this.mothFlag = mothFlag;
    }

    public boolean isSameDay(Calendar calendar) {
        return year == calendar.get(Calendar.YEAR) && moth == calendar.get(Calendar.MONTH) + 1
                && day == calendar.get(Calendar.DAY_OF_MONTH);
    }

    public long getDayStartTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, moth - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * Six weeks from the Monday on or before the first day of the month.
     */
    public static List<CalendarBean> getMonthBeans(int year, int moth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, moth - 1, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);

        List<CalendarBean> beans = new ArrayList<>(CELL_COUNT);
        for (int i = 0; i < CELL_COUNT; i++) {
            int beanYear = calendar.get(Calendar.YEAR);
            int beanMoth = calendar.get(Calendar.MONTH) + 1;
            int flag = 0;
            if (beanYear * 12 + beanMoth < year * 12 + moth) {
                flag = -1;
            } else if (beanYear * 12 + beanMoth > year * 12 + moth) {
                flag = 1;
            }
            beans.add(new CalendarBean(beanYear, beanMoth, calendar.get(Calendar.DAY_OF_MONTH), flag));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return beans;
    }
}
