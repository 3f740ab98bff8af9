// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): told each time the option wheels move.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
