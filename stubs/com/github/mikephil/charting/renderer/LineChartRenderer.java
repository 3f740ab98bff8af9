// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): draws the lines, fills, circles and values of a line chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    private final LineChart mChart;
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Every entry is mapped and only Y is scaled by the animation phase here, while the library
     * also limits the drawn entries to the visible range and applies the X animation phase.
     */
    private float[] points(ILineDataSet set) {
        Transformer trans = mChart.getTransformer();
        float phaseY = mAnimator.getPhaseY();
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = trans.pixelX(e.getX());
            pts[i * 2 + 1] = trans.pixelY(e.getY() * phaseY);
        }
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = points(set);
        int count = pts.length / 2;
        mLinePath.reset();
        mLinePath.moveTo(pts[0], pts[1]);
        if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER && count > 1) {
            float intensity = set.getCubicIntensity();
            for (int j = 1; j < count; j++) {
                int prevPrev = Math.max(j - 2, 0);
                int prev = j - 1;
                int next = Math.min(j + 1, count - 1);
                float prevDx = (pts[j * 2] - pts[prevPrev * 2]) * intensity;
                float prevDy = (pts[j * 2 + 1] - pts[prevPrev * 2 + 1]) * intensity;
                float curDx = (pts[next * 2] - pts[prev * 2]) * intensity;
                float curDy = (pts[next * 2 + 1] - pts[prev * 2 + 1]) * intensity;
                mLinePath.cubicTo(pts[prev * 2] + prevDx, pts[prev * 2 + 1] + prevDy,
                        pts[j * 2] - curDx, pts[j * 2 + 1] - curDy, pts[j * 2], pts[j * 2 + 1]);
            }
        } else {
            for (int j = 1; j < count; j++) {
                mLinePath.lineTo(pts[j * 2], pts[j * 2 + 1]);
            }
        }

        if (set.isDrawFilledEnabled() && count > 1) {
            // The fill always reaches down to the left axis minimum here, unlike the library,
            // which takes the fill line position from the data set's fill formatter.
            float fillY = mChart.getTransformer().pixelY(mChart.getAxisLeft().getAxisMinimum());
            mFillPath.set(mLinePath);
            mFillPath.lineTo(pts[(count - 1) * 2], fillY);
            mFillPath.lineTo(pts[0], fillY);
            mFillPath.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(mFillPath);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                c.drawPath(mFillPath, mRenderPaint);
            }
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(mLinePath, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // The limit is fixed at 100 entries times the horizontal zoom here, while the library uses
        // the chart's maximum visible count, which defaults to 100.
        if (data == null || data.getEntryCount() >= 100 * mViewPortHandler.getScaleX()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getValueTextColor());
            // Without circles the offset here is half the radius, whereas the library halves its
            // rounded 1.75-radius offset, giving about 0.875 of the radius.
            float offset = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f : set.getCircleRadius() / 2f;
            float[] pts = points(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float x = pts[j * 2];
                float y = pts[j * 2 + 1];
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                c.drawText(set.getValueFormatter().getPointLabel(set.getEntryForIndex(j)), x, y - offset, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = points(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float x = pts[j * 2];
                float y = pts[j * 2 + 1];
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(x, y, set.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        Transformer trans = mChart.getTransformer();
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = trans.pixelX(high.getX());
            float y = trans.pixelY(high.getY() * mAnimator.getPhaseY());
            high.setDraw(x, y);
            // One switch draws both highlight lines here, while the library checks the set's
            // vertical and horizontal indicator settings separately.
            if (set.isDrawHighlightIndicatorsEnabled()) {
                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
            }
        }
    }
}
