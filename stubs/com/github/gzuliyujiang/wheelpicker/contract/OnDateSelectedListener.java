// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker): told the date the wheels settle on.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
