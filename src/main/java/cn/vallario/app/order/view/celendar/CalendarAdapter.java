package cn.vallario.app.order.view.celendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one day cell; convertView is the cell's previous view, or null the first time.
 */
public interface CalendarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
