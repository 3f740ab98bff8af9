/*
 * Draws an hourly count line chart on MPAndroidChart's LineChart. Every constructor ends in the
 * three-argument one, which sets up interaction and axes. setData stores the (timestamp, count)
 * list, sizes both axes to it and installs one filled cubic-curve data set. HourValueFormatter
 * reads that same stored list to turn x positions into hour labels. onDraw draws in the chart's
 * usual order, but clips data to a taller rectangle. onTouchEvent reports short taps to an
 * OnChartClickListener and still forwards every event to the chart.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViewDirectorChart3LineChart extends LineChart {

    public ViewDirectorChart3LineChart(Context context) {
        this(context, null);
    }

    public ViewDirectorChart3LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewDirectorChart3LineChart(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initView();
        initAxis();
    }

    /**
     * Scale factor multiplied into offsets and text sizes. Field initialisers run before the
     * constructor body, so it is set by the time initView uses it.
     */
    protected final float mRatio = App.getInstance().viewRatio();

    private final RectF mDrawLineRect = new RectF();

    /**
     * One (epoch-millisecond timestamp, count) pair per point, in x order. It is null until
     * setData runs.
     */
    private List<Pair<Long, Integer>> mHourData;

    private void initView() {
        // Extra offsets are in dp, so the scaled 5 px bottom gap is converted with px2dp.
        setExtraOffsets(0, 0, -500f * mRatio, ScreenUtils.px2dp(5f * mRatio));

        getDescription().setEnabled(false);

        getLegend().setEnabled(false);

        setNoDataText("");

        setDragEnabled(true);

        setPinchZoom(false);

        setDoubleTapToZoomEnabled(false);

        // Pinning both scale ranges at 1 rules out any zoom and leaves dragging as the only
        // gesture.
        getViewPortHandler().setMinMaxScaleX(1, 1);
        getViewPortHandler().setMinMaxScaleY(1, 1);
    }

    private void initAxis() {
        getAxisRight().setEnabled(false);

        YAxis yAxis = getAxisLeft();
        yAxis.setEnabled(false);
        // 0 to 50 is only a starting range; setData replaces the maximum with getYMaxValue.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(50);
        yAxis.setGranularity(10f);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的位置
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // One label step per whole x value, matching entries placed at x equal to the list index.
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new HourValueFormatter());
        xAxis.setTextColor(Color.parseColor("#B2B2B2"));
        xAxis.setTextSize(ScreenUtils.px2dp(11 * mRatio));


    }


    public void setData(List<Pair<Long, Integer>> data) {
        mHourData = data;

        int dataSize = mHourData.size();
        // One label per point and a visible range equal to the point count keep the whole list on
        // screen. For example, 24 points give 24 label slots across the width.
        getXAxis().setLabelCount(dataSize);

        setVisibleXRange(dataSize, dataSize);

        getAxisLeft().setAxisMaximum(getYMaxValue());

        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i < mHourData.size(); i++) {
            Pair<Long, Integer> item = mHourData.get(i);
            // x is the list position, not the timestamp; the formatter maps the position back to
            // the pair's timestamp. The position is also stored as the entry's data.
            list.add(new Entry((float) i, item.second, null, i));
        }

        ArrayList<ILineDataSet> newdataSets = new ArrayList<>();
        LineDataSet lineDataSet1 = new LineDataSet(list, "");
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setColor(Color.parseColor("#49DAA2"));
        lineDataSet1.setLineWidth(1.5f);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setValueTextSize(9);
        lineDataSet1.setValueTextColor(Color.parseColor("#76a700"));
        lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_director_chart3_fill));
        // Highlighting is off, so a tap draws no marker and is only seen by the click check in
        // onTouchEvent.
        lineDataSet1.setHighlightEnabled(false);
        newdataSets.add(lineDataSet1);

        setData(new LineData(newdataSets));
        // Every setData call replays a 600 ms vertical animation.
        animateY(600);
    }

    /**
     * Returns the y-axis top: 10 if the largest count is under 10, otherwise the largest count
     * plus 10 percent, truncated. A max of 37 gives 40.7 and then 40, and a max of 6 gives 10. An
     * empty list keeps max at 0 and so also gives 10.
     */
    private float getYMaxValue() {
        int max = 0;
        int itemCount = mHourData.size();
        for (int i = 0; i < itemCount; i++) {
            max = Math.max(max, mHourData.get(i).second);
        }
        if (max < 10) {
            return 10f;
        } else {
            return (float) (int) (max * 1.1f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data yet, the base drawing handles the empty state, and the no-data text was set
        // to blank.
        if (mData == null) {
            super.onDraw(canvas);
            return;
        }
        drawGridBackground(canvas);
        if (mAutoScaleMinMaxEnabled) {
            autoScale();
        }
        if (mAxisLeft.isEnabled())
            mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        if (mAxisRight.isEnabled())
            mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        if (mXAxis.isEnabled())
            mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (mXAxis.isDrawGridLinesBehindDataEnabled())
            mXAxisRenderer.renderGridLines(canvas);
        if (mAxisLeft.isDrawGridLinesBehindDataEnabled())
            mAxisRendererLeft.renderGridLines(canvas);
        if (mAxisRight.isDrawGridLinesBehindDataEnabled())
            mAxisRendererRight.renderGridLines(canvas);
        if (mXAxis.isEnabled() && mXAxis.isDrawLimitLinesBehindDataEnabled())
            mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererRight.renderLimitLines(canvas);

        // Data, in-front grid lines and highlights are clipped to the content rect stretched 100
        // px downward. This lets the curve and its fill run below the content area instead of
        // being cut at its bottom edge.
        int nClipRestoreCount = canvas.save();
        mDrawLineRect.set(mViewPortHandler.getContentRect());
        mDrawLineRect.bottom += 100f;
        canvas.clipRect(mDrawLineRect);
        mRenderer.drawData(canvas);
        if (!mXAxis.isDrawGridLinesBehindDataEnabled())
            mXAxisRenderer.renderGridLines(canvas);
        if (!mAxisLeft.isDrawGridLinesBehindDataEnabled())
            mAxisRendererLeft.renderGridLines(canvas);
        if (!mAxisRight.isDrawGridLinesBehindDataEnabled())
            mAxisRendererRight.renderGridLines(canvas);
        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(nClipRestoreCount);
        mRenderer.drawExtras(canvas);
        if (mXAxis.isEnabled() && !mXAxis.isDrawLimitLinesBehindDataEnabled())
            mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isEnabled() && !mAxisLeft.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isEnabled() && !mAxisRight.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererRight.renderLimitLines(canvas);
        // Axis labels are drawn after the data, so they sit on top of the fill.
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (isClipValuesToContentEnabled()) {
            nClipRestoreCount = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawValues(canvas);
            canvas.restoreToCount(nClipRestoreCount);
        } else {
            mRenderer.drawValues(canvas);
        }
        mLegendRenderer.renderLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private OnChartClickListener mClickListener;

    public void setOnChartClickListener(OnChartClickListener listener) {
        mClickListener = listener;
    }

    public interface OnChartClickListener {

        void onChartClick();
    }

    long mStartTouchTimeMillis;
    PointF downPoint = new PointF();

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartTouchTimeMillis = System.currentTimeMillis();
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 处理点击事件， 点击时间小于150ms， 且触摸点移动小于20px则认为时点击事件 ：）
                long currentTime = System.currentTimeMillis();
                // A tap is an up event less than 150 ms after the down event that moved less than
                // 20 px on each axis. Down at (100, 50) and up 120 ms later at (110, 62) counts as
                // a tap. A 200 ms press or a 25 px horizontal move does not.
                if (mStartTouchTimeMillis + 150 > currentTime
                        && Math.abs(event.getX() - downPoint.x) < 20
                        && Math.abs(event.getY() - downPoint.y) < 20) {
                    if (mClickListener != null) {
                        mClickListener.onChartClick();
                    }
                }
                break;
        }
        // Every event still reaches the chart, so dragging works whether or not a tap was
        // reported.
        return super.onTouchEvent(event);
    }

    /**
     * Declared as an inner class rather than static because it reads the enclosing chart's
     * mHourData.
     */
    public class HourValueFormatter extends ValueFormatter {

        /**
         * Pattern "H" gives the hour of day, 0 to 23 without padding, in the default time zone.
         */
        private final SimpleDateFormat mFormat = new SimpleDateFormat("H", Locale.getDefault());

        HourValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value) {
            int intValue = (int) value;
            // Axis values past the last point get no label.
            if (intValue >= mHourData.size()) {
                return "";
            } else {
                // With more than 12 points, only even positions get labels. For example, 24 points
                // are labelled at positions 0, 2 and so on up to 22.
                if (mHourData.size() > 12) {
                    if (value % 2 != 0) {
                        return "";
                    }
                }
                return mFormat.format(new Date(mHourData.get(intValue).first));
            }
        }
    }
}
