// Stand-in for the ShadowLayout library (com.lihang): a FrameLayout with a rounded background and a shadow around it.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

public class ShadowLayout extends FrameLayout {

    private static final String[] ATTRS = {
            "hl_cornerRadius", "hl_cornerRadius_leftTop", "hl_cornerRadius_rightTop",
            "hl_cornerRadius_leftBottom", "hl_cornerRadius_rightBottom",
            "hl_shadowColor", "hl_shadowLimit", "hl_shadowOffsetX", "hl_shadowOffsetY",
            "hl_shadowHidden", "hl_layoutBackground", "hl_strokeColor", "hl_strokeWith"};

    private float mCornerLeftTop;
    private float mCornerRightTop;
    private float mCornerLeftBottom;
    private float mCornerRightBottom;
    private int mShadowColor = Color.parseColor("#2a000000");
    private float mShadowLimit;
    private float mDx;
    private float mDy;
    private boolean mShadowHidden;
    private int mLayoutBackground = Color.WHITE;
    private int mStrokeColor;
    private float mStrokeWidth;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mPath = new Path();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        readAttributes(context, attrs);
        applyPadding();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Here each hl_ attribute is found by name in the app's resources at run time, so one the
        // app does not declare keeps its field default. The library reads them through its own
        // declared styleable.
        int[] index = new int[ATTRS.length];
        Arrays.fill(index, -1);
        long[] pairs = new long[ATTRS.length];
        int count = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                pairs[count++] = ((long) id << 32) | i;
            }
        }
        if (count == 0) {
            return;
        }
        Arrays.sort(pairs, 0, count);
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = (int) (pairs[i] >>> 32);
            index[(int) (pairs[i] & 0xffffffffL)] = i;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        float radius = index[0] >= 0 ? a.getDimension(index[0], 0) : 0;
        mCornerLeftTop = index[1] >= 0 ? a.getDimension(index[1], radius) : radius;
        mCornerRightTop = index[2] >= 0 ? a.getDimension(index[2], radius) : radius;
        mCornerLeftBottom = index[3] >= 0 ? a.getDimension(index[3], radius) : radius;
        mCornerRightBottom = index[4] >= 0 ? a.getDimension(index[4], radius) : radius;
        if (index[5] >= 0) mShadowColor = a.getColor(index[5], mShadowColor);
        if (index[6] >= 0) mShadowLimit = a.getDimension(index[6], 0);
        if (index[7] >= 0) mDx = a.getDimension(index[7], 0);
        if (index[8] >= 0) mDy = a.getDimension(index[8], 0);
        if (index[9] >= 0) mShadowHidden = a.getBoolean(index[9], false);
        if (index[10] >= 0) mLayoutBackground = a.getColor(index[10], mLayoutBackground);
        if (index[11] >= 0) mStrokeColor = a.getColor(index[11], 0);
        if (index[12] >= 0) mStrokeWidth = a.getDimension(index[12], 0);
        a.recycle();
    }

    private void applyPadding() {
        if (!mShadowHidden && mShadowLimit > 0) {
            int xPadding = (int) (mShadowLimit + Math.abs(mDx));
            int yPadding = (int) (mShadowLimit + Math.abs(mDy));
            setPadding(xPadding, yPadding, xPadding, yPadding);
        }
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerLeftTop = cornerRadius;
        mCornerRightTop = cornerRadius;
        mCornerLeftBottom = cornerRadius;
        mCornerRightBottom = cornerRadius;
        invalidate();
    }

    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mCornerLeftTop = leftTop;
        mCornerRightTop = rightTop;
        mCornerLeftBottom = leftBottom;
        mCornerRightBottom = rightBottom;
        invalidate();
    }

    public void setShadowLimit(int shadowLimit) {
        mShadowLimit = shadowLimit;
        applyPadding();
        invalidate();
    }

    public void setShadowOffsetY(float dy) {
        mDy = dy;
        applyPadding();
        invalidate();
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    public void setLayoutBackground(int color) {
        mLayoutBackground = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(0, 0, getWidth(), getHeight());
        if (!mShadowHidden && mShadowLimit > 0) {
            mRect.set(mShadowLimit + Math.abs(mDx), mShadowLimit + Math.abs(mDy),
                    getWidth() - mShadowLimit - Math.abs(mDx), getHeight() - mShadowLimit - Math.abs(mDy));
        }
        if (mRect.width() <= 0 || mRect.height() <= 0) {
            return;
        }
        mPath.reset();
        mPath.addRoundRect(mRect, new float[]{
                mCornerLeftTop, mCornerLeftTop, mCornerRightTop, mCornerRightTop,
                mCornerRightBottom, mCornerRightBottom, mCornerLeftBottom, mCornerLeftBottom}, Path.Direction.CW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLayoutBackground);
        if (!mShadowHidden && mShadowLimit > 0) {
            mPaint.setShadowLayer(mShadowLimit / 2f, mDx, mDy, mShadowColor);
        } else {
            mPaint.clearShadowLayer();
        }
        canvas.drawPath(mPath, mPaint);
        mPaint.clearShadowLayer();
        if (mStrokeWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setColor(mStrokeColor);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
