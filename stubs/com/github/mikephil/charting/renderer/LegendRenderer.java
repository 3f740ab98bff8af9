// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): draws the legend.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LegendRenderer {

    private final ViewPortHandler mViewPortHandler;
    private final Legend mLegend;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData<?> mData;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mViewPortHandler = viewPortHandler;
        mLegend = legend;
    }

    public void computeLegend(ChartData<?> data) {
        mData = data;
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled() || mData == null) {
            return;
        }
        mPaint.setTextSize(mLegend.getTextSize());
        float formSize = Utils.convertDpToPixel(8f);
        // Every entry goes in one row from the left content edge along the bottom, ignoring the
        // alignment, orientation and form settings that the library's legend honors.
        float x = mViewPortHandler.offsetLeft();
        float baseline = mViewPortHandler.getChartHeight() - mLegend.getYOffset();
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            c.drawRect(x, baseline - formSize, x + formSize, baseline, mPaint);
            x += formSize + mLegend.getXOffset();
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            c.drawText(label, x, baseline, mPaint);
            x += mPaint.measureText(label) + mLegend.getXOffset() * 2;
        }
    }
}
