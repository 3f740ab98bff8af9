// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): maps values to pixels and back.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private final XAxis mXAxis;
    private final YAxis mYAxis;

    public Transformer(ViewPortHandler viewPortHandler, XAxis xAxis, YAxis yAxis) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mYAxis = yAxis;
    }

    public float pixelX(float x) {
        float range = mXAxis.mAxisRange == 0 ? 1f : mXAxis.mAxisRange;
        return mViewPortHandler.contentLeft()
                + (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    /**
     * Vertical zoom, vertical scroll and axis inversion are ignored here, while the library's
     * matrix mapping applies them.
     */
    public float pixelY(float y) {
        float range = mYAxis.mAxisRange == 0 ? 1f : mYAxis.mAxisRange;
        return mViewPortHandler.contentBottom() - (y - mYAxis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    public float valueX(float px) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        if (width == 0) {
            return mXAxis.mAxisMinimum;
        }
        return (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / width * mXAxis.mAxisRange + mXAxis.mAxisMinimum;
    }

    public float valueY(float py) {
        float height = mViewPortHandler.contentHeight();
        if (height == 0) {
            return mYAxis.mAxisMinimum;
        }
        return (mViewPortHandler.contentBottom() - py) / height * mYAxis.mAxisRange + mYAxis.mAxisMinimum;
    }
}
