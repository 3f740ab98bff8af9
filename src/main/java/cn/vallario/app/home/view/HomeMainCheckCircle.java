/*
 * Draws a thin full ring plus a thicker arc whose sweep comes from setArcAngle, both in the theme
 * color. The arc is centered on the bottom of the ring. onMeasure insets the ring by 0.5 dp and
 * the arc by 2 dp from the view bounds. Every invalidate rebuilds both paints before redrawing.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;

public class HomeMainCheckCircle extends View {
    /**
     * The arc sweep in degrees: 0 draws no arc and 360 or more draws a full circle.
     */
    private float arcAngle;

    private final RectF rectCircle, rectAnim;

    private Paint paintCircle, painAnim;


    public HomeMainCheckCircle(Context context) {
        this(context, null);
    }

    public HomeMainCheckCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMainCheckCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rectCircle = new RectF();
        rectAnim = new RectF();

        initPainters();
    }

    protected void initPainters() {
        paintCircle = new Paint();
        paintCircle.setAntiAlias(true);
        paintCircle.setDither(true);
        paintCircle.setColor(getContext().getResources().getColor(R.color.theme_color));
        paintCircle.setStrokeWidth(ScreenUtils.dp2px(1f));
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeCap(Paint.Cap.BUTT);

        painAnim = new Paint();
        painAnim.setAntiAlias(true);
        painAnim.setDither(true);
        painAnim.setColor(getContext().getResources().getColor(R.color.theme_color));
        painAnim.setStrokeWidth(ScreenUtils.dp2px(4f));
        painAnim.setStyle(Paint.Style.STROKE);
        painAnim.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    public void invalidate() {
        // Each redraw request rebuilds both paints, so the theme color is read from resources
        // again every time.
        initPainters();
        super.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each inset is half its stroke width (1 dp and 4 dp), which keeps both strokes inside the
        // view bounds.
        float padding = ScreenUtils.dp2px(0.5f);
        float paddingAnim = ScreenUtils.dp2px(2f);
        rectCircle.set(padding, padding, MeasureSpec.getSize(widthMeasureSpec) - padding,
                MeasureSpec.getSize(heightMeasureSpec) - padding);
        rectAnim.set(paddingAnim, paddingAnim, MeasureSpec.getSize(widthMeasureSpec) - paddingAnim,
                MeasureSpec.getSize(heightMeasureSpec) - paddingAnim);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, a 120° sweep starts at 30° and ends at 150°, centered on 90°, which is the
        // bottom in canvas angles. A 360° sweep starts at the top, at -90°.
        float offsetAngle = 90f - arcAngle / 2.f;

        canvas.drawArc(rectCircle, 0, 360, false, paintCircle);
        canvas.drawArc(rectAnim, offsetAngle, arcAngle, false, painAnim);
    }

    /**
     * Callers pass values from 0 to 360 in plain state, and larger values during the check-in
     * animation.
     */
    public void setArcAngle(float angle) {
        arcAngle = angle;
        invalidate();
    }
}
