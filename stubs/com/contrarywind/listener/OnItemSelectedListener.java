// Stand-in for the Android-PickerView wheel (com.contrarywind): told when a wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
