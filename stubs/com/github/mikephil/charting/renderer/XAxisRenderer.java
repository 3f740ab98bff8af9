// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): draws the horizontal axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected final XAxis mXAxis;
    private final Path mPath = new Path();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutX()) {
            min = mTrans.valueX(mViewPortHandler.contentLeft());
            max = mTrans.valueX(mViewPortHandler.contentRight());
        }
        computeAxisValues(min, max);
        setupLabelPaint();
        // Only the label height is measured here, from one sample text, while the library measures
        // the longest label to set its width and height, rotated sizes included.
        mXAxis.mLabelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
    }

    private boolean drawsAtBottom() {
        return mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private boolean drawsAtTop() {
        return mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        float yOffset = mXAxis.getYOffset();
        if (drawsAtTop()) {
            drawLabels(c, mViewPortHandler.contentTop() - yOffset);
        }
        if (drawsAtBottom()) {
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset + mXAxis.mLabelHeight);
        }
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            drawLabels(c, mViewPortHandler.contentTop() + yOffset + mXAxis.mLabelHeight);
        }
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            drawLabels(c, mViewPortHandler.contentBottom() - yOffset);
        }
    }

    private void drawLabels(Canvas c, float baseline) {
        float chartWidth = mViewPortHandler.getChartWidth();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mTrans.pixelX(mXAxis.mEntries[i]);
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                if (i == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1 && x + half > chartWidth) {
                    x = chartWidth - half;
                } else if (i == 0 && x - half < 0) {
                    x = half;
                }
            }
            // Labels are drawn unrotated here, while the library applies the axis label rotation
            // angle.
            c.drawText(label, x, baseline, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        setupLinePaints();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mTrans.pixelX(mXAxis.mEntries[i]);
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            mPath.reset();
            mPath.moveTo(x, mViewPortHandler.contentBottom());
            mPath.lineTo(x, mViewPortHandler.contentTop());
            c.drawPath(mPath, mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        setupLinePaints();
        if (drawsAtTop() || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            drawHorizontal(c, mViewPortHandler.contentTop());
        }
        if (drawsAtBottom() || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            drawHorizontal(c, mViewPortHandler.contentBottom());
        }
    }

    private void drawHorizontal(Canvas c, float y) {
        mPath.reset();
        mPath.moveTo(mViewPortHandler.contentLeft(), y);
        mPath.lineTo(mViewPortHandler.contentRight(), y);
        c.drawPath(mPath, mAxisLinePaint);
    }
}
