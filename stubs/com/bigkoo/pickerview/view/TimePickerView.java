// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a picker of year, month, day, hour, minute and second wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds the six date and time wheels and clamps the shown date between the start and end dates.
 * When the year or month wheel moves, the wheels below it are re-limited to that year and month.
 * Each change is passed to the change listener, and the confirmed time goes to the select
 * listener. Unlike the library's picker, the stub offers no lunar calendar, so only the Gregorian
 * date is shown.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2"};

    private final WheelView[] mWheels = new WheelView[6];

    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;

    private int mMonth;
    private int mDay;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        if (mPickerOptions.customListener == null) {
            WheelView[] wheels = addDefaultLayout(6);
            System.arraycopy(wheels, 0, mWheels, 0, 6);
        } else {
            inflateCustomLayout();
            for (int i = 0; i < 6; i++) {
                mWheels[i] = findWheel(WHEELS[i]);
            }
        }
        for (int i = 0; i < 6; i++) {
            setUpWheel(mWheels[i]);
            // The labels are fixed here and the builder's labels are ignored. In the library,
            // values passed to the builder's setLabel replace the default year, month, day, hour,
            // minute and second labels.
            mWheels[i].setLabel(LABELS[i]);
            mWheels[i].setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        if (mPickerOptions.startDate != null) {
            startYear = mPickerOptions.startDate.get(Calendar.YEAR);
            startMonth = mPickerOptions.startDate.get(Calendar.MONTH) + 1;
            startDay = mPickerOptions.startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (mPickerOptions.endDate != null) {
            endYear = mPickerOptions.endDate.get(Calendar.YEAR);
            endMonth = mPickerOptions.endDate.get(Calendar.MONTH) + 1;
            endDay = mPickerOptions.endDate.get(Calendar.DAY_OF_MONTH);
        }
        mWheels[0].setOnItemSelectedListener(index -> {
            refreshMonths(mMonth);
            refreshDays(mDay);
            notifyChanged();
        });
        mWheels[1].setOnItemSelectedListener(index -> {
            mMonth = selectedMonth();
            refreshDays(mDay);
            notifyChanged();
        });
        mWheels[2].setOnItemSelectedListener(index -> {
            mDay = selectedDay();
            notifyChanged();
        });
        for (int i = 3; i < 6; i++) {
            mWheels[i].setOnItemSelectedListener(index -> notifyChanged());
        }
        setTime();
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setTime();
    }

    private void setTime() {
        Calendar calendar = mPickerOptions.date == null ? Calendar.getInstance() : mPickerOptions.date;
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        mWheels[0].setAdapter(new ArrayWheelAdapter<>(range(startYear, endYear)));
        mWheels[0].setCurrentItem(year - startYear);
        refreshMonths(calendar.get(Calendar.MONTH) + 1);
        refreshDays(calendar.get(Calendar.DAY_OF_MONTH));
        setNumbers(mWheels[3], 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setNumbers(mWheels[4], 0, 59, calendar.get(Calendar.MINUTE));
        setNumbers(mWheels[5], 0, 59, calendar.get(Calendar.SECOND));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static void setNumbers(WheelView wheel, int from, int to, int value) {
        wheel.setAdapter(new ArrayWheelAdapter<>(range(from, to)));
        wheel.setCurrentItem(Math.max(from, Math.min(to, value)) - from);
    }

    private int selectedYear() {
        return startYear + mWheels[0].getCurrentItem();
    }

    private int firstMonth() {
        return selectedYear() == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear() == endYear ? endMonth : 12;
    }

    private int selectedMonth() {
        return firstMonth() + mWheels[1].getCurrentItem();
    }

    private int firstDay() {
        return selectedYear() == startYear && selectedMonth() == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear(), selectedMonth() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return selectedYear() == endYear && selectedMonth() == endMonth ? Math.min(endDay, max) : max;
    }

    private int selectedDay() {
        return firstDay() + mWheels[2].getCurrentItem();
    }

    private void refreshMonths(int month) {
        setNumbers(mWheels[1], firstMonth(), lastMonth(), month);
        mMonth = selectedMonth();
    }

    private void refreshDays(int day) {
        setNumbers(mWheels[2], firstDay(), lastDay(), day);
        mDay = selectedDay();
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear(), selectedMonth() - 1, selectedDay(),
                mWheels[3].getCurrentItem(), mWheels[4].getCurrentItem(), mWheels[5].getCurrentItem());
        return calendar.getTime();
    }

    private void notifyChanged() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
