// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): the description text in the chart's corner.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {

    private String mText = "Description Label";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return mText;
    }
}
