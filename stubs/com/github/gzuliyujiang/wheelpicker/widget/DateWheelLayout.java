// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker): year, month and day wheels with their labels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    public static final int MODE_YEAR_MONTH_DAY = 0;
    public static final int MODE_YEAR_MONTH = 1;
    public static final int MODE_MONTH_DAY = 2;

    private final NumberPicker yearWheelView;
    private final NumberPicker monthWheelView;
    private final NumberPicker dayWheelView;
    private final TextView yearLabelView;
    private final TextView monthLabelView;
    private final TextView dayLabelView;

    private DateEntity startValue;
    private DateEntity endValue;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheelView = addWheel(context);
        yearLabelView = addLabel(context, "\u5e74");
        monthWheelView = addWheel(context);
        monthLabelView = addLabel(context, "\u6708");
        dayWheelView = addWheel(context);
        dayLabelView = addLabel(context, "\u65e5");

        yearWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            changeMonth();
            changeDay();
            notifySelected();
        });
        monthWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            changeDay();
            notifySelected();
        });
        dayWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());

        Calendar future = Calendar.getInstance();
        future.add(Calendar.YEAR, 30);
        DateEntity today = DateEntity.today();
        setRange(today, DateEntity.target(future));
        setDefaultValue(today);
        setDateMode(readDateMode(context, attrs));
    }

    private int readDateMode(Context context, AttributeSet attrs) {
        int id = context.getResources().getIdentifier("wheel_dateMode", "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return MODE_YEAR_MONTH_DAY;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int mode = a.getInt(0, MODE_YEAR_MONTH_DAY);
        a.recycle();
        return mode;
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private TextView addLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    private void setDateMode(int dateMode) {
        boolean year = dateMode != MODE_MONTH_DAY;
        boolean day = dateMode != MODE_YEAR_MONTH;
        yearWheelView.setVisibility(year ? View.VISIBLE : View.GONE);
        yearLabelView.setVisibility(year ? View.VISIBLE : View.GONE);
        dayWheelView.setVisibility(day ? View.VISIBLE : View.GONE);
        dayLabelView.setVisibility(day ? View.VISIBLE : View.GONE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setBounds(yearWheelView, startValue.getYear(), endValue.getYear());
        changeMonth();
        changeDay();
    }

    public void setDefaultValue(DateEntity defaultValue) {
        yearWheelView.setValue(defaultValue.getYear());
        changeMonth();
        monthWheelView.setValue(defaultValue.getMonth());
        changeDay();
        dayWheelView.setValue(defaultValue.getDay());
    }

    private static void setBounds(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(false);
    }

    private void changeMonth() {
        int year = yearWheelView.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        setBounds(monthWheelView, min, max);
    }

    private void changeDay() {
        int year = yearWheelView.getValue();
        int month = monthWheelView.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = year == endValue.getYear() && month == endValue.getMonth()
                ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setBounds(dayWheelView, min, max);
    }

    private void notifySelected() {
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(yearWheelView.getValue(), monthWheelView.getValue(), dayWheelView.getValue());
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setTextSize(float textSize) {
        yearWheelView.setTextSize(textSize);
        monthWheelView.setTextSize(textSize);
        dayWheelView.setTextSize(textSize);
    }

    public void setSelectedTextSize(float selectedTextSize) {
        // This stub applies the size to every item on all three wheels, unlike the library, where
        // the selected text size affects only the selected item.
        setTextSize(selectedTextSize);
    }

    public TextView getYearLabelView() {
        return yearLabelView;
    }

    public TextView getMonthLabelView() {
        return monthLabelView;
    }

    public TextView getDayLabelView() {
        return dayLabelView;
    }
}
