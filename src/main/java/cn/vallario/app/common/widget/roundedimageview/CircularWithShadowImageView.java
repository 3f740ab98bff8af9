/*
 * Makes a RoundedImageView that is always oval, with a 2dp border, and paints a coloured shadow
 * behind the circle. Setting the shadow radius or colour sets equal padding on every side, which
 * shrinks the clipped oval and leaves room for the shadow. onDraw paints a filled circle with a
 * shadow layer in that padded space before the image draws over it.
 */
package cn.vallario.app.common.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Round image with a border and a soft coloured shadow around it. The shadow takes room inside the
 * view: the circle shrinks by the shadow radius.
 */
public class CircularWithShadowImageView extends RoundedImageView {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mShadowRadius;
    private int mShadowColor = Color.TRANSPARENT;

    public CircularWithShadowImageView(Context context) {
        this(context, null);
    }

    public CircularWithShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
        // Shadow layers on shapes draw only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.WHITE);
        setBorderWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        updatePadding();
        invalidate();
    }

    public void setShadowRadius(float radius) {
        mShadowRadius = Math.max(0, radius);
        updatePadding();
        invalidate();
    }

    private void updatePadding() {
        // Rounded up so the padding covers the whole blur: a radius of 7.3 gives 8 pixels on each
        // side, replacing any padding set before.
        int inset = (int) Math.ceil(mShadowRadius);
        setPadding(inset, inset, inset, inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skipped when the radius is zero or the colour is fully transparent, since no shadow
        // would show.
        if (mShadowRadius > 0 && Color.alpha(mShadowColor) != 0) {
            float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            if (radius > 0) {
                mShadowPaint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
                // The circle lies inside the oval that the superclass clips to next, so the shadow
                // spreads into the padding around it.
                canvas.drawCircle(cx, cy, radius, mShadowPaint);
            }
        }
        super.onDraw(canvas);
    }
}
