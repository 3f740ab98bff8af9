/*
 * Draws a ring arc that spins while no progress is known and becomes a fixed progress arc after
 * the first setProgress. A ValueAnimator, started from the attach and visibility callbacks, feeds
 * an angle to onDraw. setProgress clears the indeterminate flag for good, which stops the animator
 * and keeps updateSpin from starting it again. The animator is also cancelled on detach, so it
 * does not keep invalidating a removed view.
 */
package cn.vallario.app.common.widget.circularprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.vallario.app.Constant;

/**
 * Round progress ring. It spins (indeterminate) until setProgress is called; from then on it
 * shows the progress out of 100 as an arc starting at the top.
 */
public class CircularProgressView extends View {
    /**
     * The sweep is 360 times progress over this value, so a progress of 25 draws a quarter ring.
     */
    private static final float MAX_PROGRESS = 100f;
    private static final float SPIN_SWEEP = 90f;
    private static final long SPIN_DURATION = 1000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    /**
     * Starts true, and only setProgress changes it, always to false, so the view never spins again
     * once progress has been given.
     */
    private boolean mIndeterminate = true;
    private float mProgress;
    private float mSpinAngle;
    private ValueAnimator mSpinAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Constant.BASE_COLOR_1);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows this much of 100; values outside 0..100 are clamped. Stops the spinning.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        if (mIndeterminate) {
            mIndeterminate = false;
            stopSpin();
        }
        invalidate();
    }

    /**
     * Width of the ring in pixels.
     */
    public void setThickness(int thickness) {
        mPaint.setStrokeWidth(thickness);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth() / 2f;
        // The ring uses a square of the smaller content side, centred in the padded area: a 100 by
        // 60 view without padding gives size 60 at left 20, top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // The bounds are inset by half the stroke width because the stroke is centred on the arc;
        // a 6px stroke puts the arc 3px inside the square.
        mBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        if (mIndeterminate) {
            // Angle -90 is the top. The 90 degree spinning arc starts there and moves clockwise as
            // the animator takes mSpinAngle from 0 to 360 each second.
            canvas.drawArc(mBounds, mSpinAngle - 90, SPIN_SWEEP, false, mPaint);
        } else {
            canvas.drawArc(mBounds, -90, 360 * mProgress / MAX_PROGRESS, false, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpin();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateSpin();
    }

    private void updateSpin() {
        // Spins only while indeterminate, attached and shown; every other case cancels any running
        // animator.
        if (mIndeterminate && isAttachedToWindow() && isShown()) {
            startSpin();
        } else {
            stopSpin();
        }
    }

    private void startSpin() {
        // Returns at once if an animator is already running, so repeated attach or visibility
        // callbacks do not stack animators.
        if (mSpinAnimator != null) {
            return;
        }
        mSpinAnimator = ValueAnimator.ofFloat(0f, 360f);
        mSpinAnimator.setDuration(SPIN_DURATION);
        mSpinAnimator.setInterpolator(new LinearInterpolator());
        mSpinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mSpinAnimator.addUpdateListener(animation -> {
            mSpinAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mSpinAnimator.start();
    }

    private void stopSpin() {
        if (mSpinAnimator != null) {
            mSpinAnimator.cancel();
            mSpinAnimator = null;
        }
    }
}
