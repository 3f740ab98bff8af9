// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): a vertical axis.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isInverted() {
        // Fixed false here, where the library returns what setInverted stored.
        return false;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        float range = Math.abs(max - min);
        // Padding is fixed at 10 percent here, where the library uses the settable bottom and top
        // space.
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - (range / 100f) * 10f;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + (range / 100f) * 10f;
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }

    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        return Utils.calcTextWidth(p, getLongestLabel()) + getXOffset() * 2f;
    }
}
