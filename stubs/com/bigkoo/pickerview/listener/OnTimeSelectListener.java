// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): told the time chosen on submit.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
