/*
 * Draws a segmented ring chart on a square area whose side is the width passed to drawCircle.
 * drawCircle computes both ring rectangles from that width and drops zero values. It turns the
 * remaining values into sweep angles with 2-degree gaps, builds one stroke paint per segment and
 * requests a redraw. onDraw paints a full background ring, then the segments clockwise from the
 * top. Nothing is drawn until drawCircle has run.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.common.util.ScreenUtils;

import java.util.ArrayList;

public class ViewDirectorChartPie extends View {
    /**
     * Background ring paint; drawCircle replaces its 1 dp stroke width with one scaled to the
     * view.
     */
    private Paint mPaintBg;
    private Paint[] mPains;
    private RectF mRectBg;
    private RectF mRectCircle;

    /**
     * Sweep angles in degrees, index-aligned with mPains.
     */
    private ArrayList<Float> mDegrees;

    public ViewDirectorChartPie(Context context) {
        this(context, null);
    }

    public ViewDirectorChartPie(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewDirectorChartPie(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPainter();
    }

    private void initPainter() {
        mPaintBg = new Paint();
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setColor(Color.parseColor("#CEF6EA"));
        mPaintBg.setStrokeWidth(ScreenUtils.dp2px(1.0f));
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * color must have an entry at each index where provideData is nonzero; viewWidth is used as
     * both width and height, e.g. 158 gives a stroke of 25 and an outer rectangle from 12.5 to
     * 145.5.
     */
    public void drawCircle(double[] provideData, int[] color, int viewWidth) {
        // 以 158 宽的设计稿为基准：外圈取 50、内圈取 36，描边宽度各取一半
        // 注意 RectF 参数依次是左上右下坐标
        float strokeWidth = 50.0f * viewWidth / 158.0f / 2;

        mPaintBg.setStrokeWidth(strokeWidth);
        float halfStroke = strokeWidth / 2;
        mRectBg = new RectF(halfStroke, halfStroke, viewWidth - halfStroke, viewWidth - halfStroke); //设置矩形

        //内圆
        float circleSize = 36.0f * viewWidth / 158.0f / 2;
        // For width 158, circleSize is 18 and circleLineWidth 7, so the inner rectangle spans 16
        // to 142. Its 18-wide band reaches from 54 to 72 units from the centre, sharing its inner
        // edge with the background band (54 to 79).
        float circleLineWidth = strokeWidth - circleSize;
        mRectCircle = new RectF(circleLineWidth + circleSize / 2, circleLineWidth + circleSize / 2, viewWidth - circleLineWidth - circleSize / 2, viewWidth - circleLineWidth - circleSize / 2);

        ArrayList<Double> showData = new ArrayList<>(); //数组数据
        ArrayList<Integer> showColor = new ArrayList<>();
        double all = 0.0;
        int fullRotation = 360, space = 2;
        // Zero values get neither a slice nor a gap, and the colors list stays aligned with the
        // kept values.
        for (int i = 0; i < provideData.length; i++) {
            if (provideData[i] != 0) {
                all += provideData[i];
                showData.add(provideData[i]);
                showColor.add(color[i]);
            }
        }

        // 多于一段时，每段之间留出空隙
        if (showData.size() > 1) fullRotation -= showData.size() * space;

        mDegrees = new ArrayList<>();
        mPains = new Paint[showData.size()];

        for (int i = 0; i < showData.size(); i++) {
            // Values 3 and 1 leave 356 degrees to share, giving 267 and 89. When every value is
            // zero this loop never runs, so all is never a divisor.
            mDegrees.add((float) (fullRotation * showData.get(i) / all));

            //内圈 的paint
            mPains[i] = new Paint();
            mPains[i].setAntiAlias(true);
            mPains[i].setDither(true);
            mPains[i].setColor(showColor.get(i));
            mPains[i].setStrokeWidth(circleSize);//粗细
            mPains[i].setStyle(Paint.Style.STROKE);
            mPains[i].setStrokeCap(Paint.Cap.BUTT);
        }
        // Requests onDraw with the new geometry.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //背景最外边框
        if (mRectBg != null) {
            // mRectBg is only set by drawCircle, which also fills mDegrees and mPains, so this
            // check covers them too.
            canvas.drawArc(mRectBg, 0, 360, false, mPaintBg);

            // -90 degrees is the top of the circle, and positive sweeps run clockwise; with 2
            // slices, each is followed by a 2-degree gap, so slices plus gaps total 360.
            float startAngle = -90; //开始位置
            for (int i = 0; i < mDegrees.size(); i++) {
                canvas.drawArc(mRectCircle, startAngle, mDegrees.get(i), false, mPains[i]);

                // 每段之后留 2 度空隙
                startAngle = startAngle + (mDegrees.get(i) + 2);
            }
        }
    }
}
