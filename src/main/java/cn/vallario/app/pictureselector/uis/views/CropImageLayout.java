/*
 * Lays an ImageView under a dimmed mask with a clear frame and positions the bitmap through a
 * single Matrix that every gesture edits. setImage and size changes call reset, which fits the
 * frame to the ratio and zooms the picture to cover it. Pinch and drag post scale or translation
 * to the matrix; applyMatrix then pushes the picture back over any uncovered edge and hands the
 * matrix to the ImageView. getCropRect maps the frame through the inverse matrix into bitmap
 * pixels, and crop draws that region into a new bitmap.
 */
package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a picture under a frame of a given aspect ratio, with the rest dimmed. The picture can be
 * moved and zoomed but always covers the frame; crop returns what the frame holds.
 */
public class CropImageLayout extends FrameLayout {

    /**
     * Zoom stops at four times the cover scale, e.g. a cover scale of 0.5 allows up to 2.0.
     */
    private static final float MAX_ZOOM = 4f;
    /**
     * Converted to pixels in reset, e.g. 16 dp at density 3 is 48 px per side.
     */
    private static final int FRAME_MARGIN_DP = 16;

    private final ImageView mImageView;
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch array that getScale reuses, so reading the scale allocates nothing during a gesture.
     */
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    private Bitmap mBitmap;
    private int mRatioWidth = 1;
    private int mRatioHeight = 1;
    /**
     * Scale at which the picture just covers the frame, and the lower bound for pinching; it stays
     * 1 until reset sees a bitmap and a size.
     */
    private float mMinScale = 1f;

    public CropImageLayout(Context context) {
        this(context, null);
    }

    public CropImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        // MATRIX scale type makes the ImageView draw with mMatrix exactly as set.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);

        // Black at alpha 160 of 255 dims the area outside the frame to about 63%.
        mMaskPaint.setColor(Color.argb(160, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(getResources().getDisplayMetrics().density);

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the target, then scales by target / current. At mMinScale 0.5, a scale of
                // 1.8 and a factor of 1.2 give 2.16, which is cut to 2.0, so the matrix is scaled
                // by 2.0 / 1.8.
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                // getScale reads only MSCALE_X, which is valid because the matrix is only ever
                // scaled uniformly and translated.
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the detector go on to report the scroll
                // that follows.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the new one, so they are negated
                // to move the picture with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Shows the picture to crop with a frame of ratioWidth:ratioHeight, the picture zoomed to just
     * cover it and centred.
     */
    public void setImage(Bitmap bitmap, int ratioWidth, int ratioHeight) {
        mBitmap = bitmap;
        // Ratios below 1 become 1, so a ratio of 0 cannot divide by zero in reset.
        mRatioWidth = Math.max(1, ratioWidth);
        mRatioHeight = Math.max(1, ratioHeight);
        mImageView.setImageBitmap(bitmap);
        // reset does nothing until the view has a size; onSizeChanged calls it again once there is
        // one.
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /**
     * The frame is as wide as the view less its margins, or as high where the ratio asks for more
     * height than there is: 16:9 in a 360x600 view (16 margins) is 328x184.5 at (16, 207.75).
     */
    private void reset() {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no size to fit the frame to.
        if (width == 0 || height == 0) {
            return;
        }
        float margin = FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
        float frameWidth = width - 2 * margin;
        float frameHeight = frameWidth * mRatioHeight / mRatioWidth;
        // With 9:16 in the same view, 328 * 16 / 9 ≈ 583.1 exceeds 568, so the height becomes 568
        // and the width 568 * 9 / 16 = 319.5.
        if (frameHeight > height - 2 * margin) {
            frameHeight = height - 2 * margin;
            frameWidth = frameHeight * mRatioWidth / mRatioHeight;
        }
        float left = (width - frameWidth) / 2;
        float top = (height - frameHeight) / 2;
        mFrame.set(left, top, left + frameWidth, top + frameHeight);

        mMatrix.reset();
        if (mBitmap != null) {
            // The larger ratio makes both sides cover the frame: a 1000x500 bitmap in a 328x184.5
            // frame gives max(0.328, 0.369) = 0.369.
            mMinScale = Math.max(frameWidth / mBitmap.getWidth(), frameHeight / mBitmap.getHeight());
            mMatrix.setScale(mMinScale, mMinScale);
            // Moves the scaled picture so that its centre lands on the frame's centre.
            mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * mMinScale / 2,
                    mFrame.centerY() - mBitmap.getHeight() * mMinScale / 2);
        }
        applyMatrix();
        // The frame may have moved, so the mask is redrawn.
        invalidate();
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back over any part of the frame it has left uncovered.
     */
    private void applyMatrix() {
        if (mBitmap != null) {
            RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            // The whole bitmap's bounds, mapped into view coordinates.
            mMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // After reset, the picture is at least as large as the frame on each axis, so at most
            // one side per axis can be uncovered. For example, a left edge at 30 with the frame's
            // left at 16 shifts the picture by -14.
            if (rect.left > mFrame.left) {
                dx = mFrame.left - rect.left;
            } else if (rect.right < mFrame.right) {
                dx = mFrame.right - rect.right;
            }
            if (rect.top > mFrame.top) {
                dy = mFrame.top - rect.top;
            } else if (rect.bottom < mFrame.bottom) {
                dy = mFrame.bottom - rect.bottom;
            }
            mMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(mMatrix);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The frame is empty until reset has run with a size, and then there is nothing to mask.
        if (mFrame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Four rectangles around the frame (above, below, left and right) leave the frame itself
        // undimmed.
        canvas.drawRect(0, 0, width, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        // The scale detector sees every event. Drags are fed to the gesture detector only while no
        // pinch runs, so a pinch's moving focus is not also taken as a scroll.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * The part of the picture inside the frame, in the picture's pixels; empty before a picture
     * and a size are there.
     */
    public Rect getCropRect() {
        Rect rect = new Rect();
        Matrix inverse = new Matrix();
        // invert fails only for a singular matrix, such as one with zero scale.
        if (mBitmap == null || mFrame.isEmpty() || !mMatrix.invert(inverse)) {
            return rect;
        }
        RectF source = new RectF(mFrame);
        inverse.mapRect(source);
        // Rounding to whole pixels can step past the bitmap's edge, and intersect clips the result
        // back to the bitmap's bounds.
        source.round(rect);
        if (!rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            rect.setEmpty();
        }
        return rect;
    }

    /**
     * What the frame holds, drawn at width x height. Null before there is anything to crop.
     */
    public Bitmap crop(int width, int height) {
        Rect source = getCropRect();
        if (source.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // The region is stretched to the requested size, e.g. a 300x300 region drawn into 600x300
        // comes out twice as wide.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // FILTER_BITMAP_FLAG smooths the picture while it is scaled into the new bitmap.
        canvas.drawBitmap(mBitmap, source, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
