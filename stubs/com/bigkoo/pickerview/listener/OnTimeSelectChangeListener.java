// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): told each time the time wheels move.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
