/*
 * View that draws one filled, anti-aliased circle in the centre of its bounds, used by
 * PWGroupCourseCalendar as a per-day course dot. The radius is stored in dp and converted to
 * pixels at each draw. Both setters store their value and call invalidate, so the next draw shows
 * the change.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.common.util.ScreenUtils;

public class ViewGroupCourseDateCircle extends View {

    /**
     * Default colour and a 4dp radius, kept until a setter replaces them.
     */
    private int mCircleColor = Constant.BASE_COLOR_1;
    private float mCircleRadius = 4.0f;
    private Paint mPaint;

    public ViewGroupCourseDateCircle(Context context) {
        this(context, null);
    }

    public ViewGroupCourseDateCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseDateCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mPaint = new Paint();

        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.FILL);

        // Software layer type for this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they come, whatever the mode, so the view fills whatever size
        // the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colour is set again on every draw, so a value from setCircleColor always shows.
        mPaint.setColor(mCircleColor);

        // The centre uses integer halves, so a width of 9 pixels puts it at x 4.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, ScreenUtils.dp2px(mCircleRadius), mPaint);
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;

        invalidate();
    }

    public void setRadius(float radius) {
        mCircleRadius = radius;

        invalidate();
    }
}
