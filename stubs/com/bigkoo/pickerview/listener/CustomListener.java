// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): given the container holding a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
