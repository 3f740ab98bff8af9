// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): the chart's content area, its horizontal zoom and scroll.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    private float mScaleX = 1f;
    private float mTransX = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale();
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    public boolean isFullyZoomedOutX() {
        return mScaleX <= mMinScaleX && mScaleX <= 1f;
    }

    public boolean isInBoundsX(float x) {
        return mContentRect.left <= x + 1 && mContentRect.right >= x - 1;
    }

    public boolean isInBoundsY(float y) {
        return mContentRect.top <= y && mContentRect.bottom >= y;
    }

    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        if (minScaleX < 1f) {
            minScaleX = 1f;
        }
        if (maxScaleX == 0f) {
            maxScaleX = Float.MAX_VALUE;
        }
        mMinScaleX = minScaleX;
        mMaxScaleX = maxScaleX;
        limitTransAndScale();
    }

    public void setMinMaxScaleY(float minScaleY, float maxScaleY) {
        if (minScaleY < 1f) {
            minScaleY = 1f;
        }
        if (maxScaleY == 0f) {
            maxScaleY = Float.MAX_VALUE;
        }
        mMinScaleY = minScaleY;
        // The Y limits are only stored here and nothing scales vertically, while the library
        // clamps its vertical zoom with them.
        mMaxScaleY = maxScaleY;
    }

    /**
     * Scales by the factor around x, a pixel position relative to the content's left edge.
     */
    public void zoom(float scaleX, float x) {
        float target = Math.min(Math.max(mScaleX * scaleX, mMinScaleX), mMaxScaleX);
        float factor = target / mScaleX;
        mTransX = factor * (mTransX - x) + x;
        mScaleX = target;
        limitTransAndScale();
    }

    public void resetZoom() {
        mScaleX = 1f;
        mTransX = 0f;
        limitTransAndScale();
    }

    public void translateX(float dx) {
        mTransX += dx;
        limitTransAndScale();
    }

    /**
     * Scrolls so that the pixel position x becomes the content's left edge.
     */
    public void centerViewPortX(float x) {
        mTransX -= x - mContentRect.left;
        limitTransAndScale();
    }

    /**
     * Only the horizontal zoom and scroll are clamped here, while the library also limits vertical
     * zoom and scroll and allows extra drag offsets.
     */
    private void limitTransAndScale() {
        mScaleX = Math.min(Math.max(mScaleX, mMinScaleX), mMaxScaleX);
        float maxTransX = -contentWidth() * (mScaleX - 1f);
        mTransX = Math.min(Math.max(mTransX, Math.min(maxTransX, 0f)), 0f);
    }
}
