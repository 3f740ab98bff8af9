// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): draws a vertical axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    protected final YAxis mYAxis;
    private final Path mPath = new Path();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        float x;
        // Labels always sit outside the content here, while the library also places them inside
        // when the axis label position asks for it.
        if (isLeft()) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = mViewPortHandler.offsetLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        // Half the text height is used here, where the library divides the height by 2.5.
        float half = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = mTrans.pixelY(mYAxis.mEntries[i]);
            c.drawText(mYAxis.getFormattedLabel(i), x, y + half + mYAxis.getYOffset(), mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupLinePaints();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = mTrans.pixelY(mYAxis.mEntries[i]);
            mPath.reset();
            mPath.moveTo(mViewPortHandler.contentLeft(), y);
            mPath.lineTo(mViewPortHandler.contentRight(), y);
            c.drawPath(mPath, mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        setupLinePaints();
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        mPath.reset();
        mPath.moveTo(x, mViewPortHandler.contentTop());
        mPath.lineTo(x, mViewPortHandler.contentBottom());
        c.drawPath(mPath, mAxisLinePaint);
    }
}
