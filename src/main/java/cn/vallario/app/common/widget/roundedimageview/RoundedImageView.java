/*
 * Clips the image to an oval or a rounded rectangle inside the padding by wrapping the
 * superclass's draw in a path clip. It then strokes a border along the same outline after the clip
 * is removed. The setters clamp a negative radius or width to 0 and only invalidate, and onDraw
 * rebuilds the rectangle and path on each pass. With oval on, the corner radius is not used.
 */
package cn.vallario.app.common.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rounded rectangle (or an oval) inside its padding, with
 * an optional border drawn along the same outline.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCornerRadius;
    private float mBorderWidth;
    private int mBorderColor = Color.BLACK;
    private boolean mOval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = Math.max(0, radius);
        invalidate();
    }

    public void setBorderWidth(float width) {
        mBorderWidth = Math.max(0, width);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setOval(boolean oval) {
        mOval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // An empty content area draws nothing at all, not even the image.
        if (mRect.width() <= 0 || mRect.height() <= 0) {
            return;
        }
        mClipPath.reset();
        if (mOval) {
            mClipPath.addOval(mRect, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        // The saved count lets restoreToCount drop exactly this clip before the border is stroked.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (mBorderWidth > 0 && Color.alpha(mBorderColor) != 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep
            // the border inside the clipped area.
            float half = mBorderWidth / 2f;
            // This changes mRect, which works because onDraw sets it again at the start of each
            // pass.
            mRect.inset(half, half);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            if (mOval) {
                canvas.drawOval(mRect, mBorderPaint);
            } else {
                // The border path is inset by half the width, so its corner radius shrinks by the
                // same amount to stay parallel to the clip: a radius of 10 with a 4px border gives
                // 8, and it never goes below 0.
                float radius = Math.max(0, mCornerRadius - half);
                canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
            }
        }
    }
}
