// Stand-in for the Android-PickerView wheel (com.contrarywind): a wheel of items scrolled vertically, the centre one selected.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

/**
 * Draws the adapter's items as flat rows, with the centre row in the darker paint and the label
 * beside it. A drag moves the rows. Releasing the wheel, or tapping a row, snaps to the nearest
 * item. Items can wrap around unless cyclic mode is turned off. The stub has no 3D drum curve and
 * no fling or inertial scrolling, both of which the library's WheelView has.
 */
public class WheelView extends View {

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;

    private final Paint mPaintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mSelectedItem;
    private float mTotalScrollY;
    private boolean mCyclic = true;
    private int mItemsVisible = 11;
    private float mLineSpacingMultiplier = 1.6f;
    private String mLabel;

    private float mItemHeight;
    private int mMaxTextHeight;

    private float mDownY;
    private float mLastY;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaintOuterText.setColor(0xFFa8a8a8);
        mPaintCenterText.setColor(0xFF2a2a2a);
        mPaintIndicator.setColor(0xFFd5d5d5);
        mPaintIndicator.setStrokeWidth(Math.max(1f, density));
        mPaintOuterText.setTextAlign(Paint.Align.CENTER);
        mPaintCenterText.setTextAlign(Paint.Align.CENTER);
        setTextSizePx(20 * getResources().getDisplayMetrics().scaledDensity);
        mPaintOuterText.setTypeface(Typeface.MONOSPACE);
        mPaintCenterText.setTypeface(Typeface.MONOSPACE);
    }

    private void setTextSizePx(float px) {
        mPaintOuterText.setTextSize(px);
        mPaintCenterText.setTextSize(px);
        remeasure();
    }

    private void remeasure() {
        Rect rect = new Rect();
        mPaintCenterText.getTextBounds("\u661f\u671f", 0, 2, rect);
        mMaxTextHeight = rect.height();
        mItemHeight = mLineSpacingMultiplier * mMaxTextHeight;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float size) {
        if (size > 0f) {
            setTextSizePx((int) (getResources().getDisplayMetrics().density * size));
        }
    }

    public void setTypeface(Typeface font) {
        mPaintOuterText.setTypeface(font);
        mPaintCenterText.setTypeface(font);
        remeasure();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            mLineSpacingMultiplier = Math.max(1.0f, Math.min(lineSpacingMultiplier, 4.0f));
            remeasure();
        }
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        mItemsVisible = visibleCount + 2;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setTextColorCenter(int color) {
        mPaintCenterText.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mPaintOuterText.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mPaintIndicator.setColor(color);
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mTotalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        mSelectedItem = currentItem;
        mTotalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        if (mAdapter == null) {
            return 0;
        }
        return Math.max(0, Math.min(mSelectedItem, mAdapter.getItemsCount() - 1));
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /**
     * Items that implement IPickerViewData get no special treatment here and are shown with
     * toString(). The library shows them with their getPickerViewText().
     */
    protected String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (int) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int halfCircumference = (int) (mItemHeight * (mItemsVisible - 1));
        int height = (int) (halfCircumference * 2 / Math.PI);
        float textWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            textWidth = Math.max(textWidth, mPaintCenterText.measureText(getContentText(mAdapter.getItem(i))));
        }
        if (mLabel != null) {
            textWidth += mPaintCenterText.measureText(mLabel) * 2;
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        float centerY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mPaintIndicator);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mPaintIndicator);
        if (count == 0) {
            return;
        }
        int selected = getCurrentItem();
        int steps = (int) (mTotalScrollY / mItemHeight);
        float remainder = mTotalScrollY - steps * mItemHeight;
        int range = (int) Math.ceil(centerY / mItemHeight) + 1;
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = -range; i <= range; i++) {
            int index = selected + steps + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * mItemHeight - remainder;
            boolean center = Math.abs(y - centerY) < half;
            String text = getContentText(mAdapter.getItem(index));
            float baseline = y + mMaxTextHeight / 2f;
            canvas.drawText(text, centerX, baseline, center ? mPaintCenterText : mPaintOuterText);
            if (center && mLabel != null) {
                float x = centerX + mPaintCenterText.measureText(text) / 2f;
                mPaintCenterText.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mLabel, x, baseline, mPaintCenterText);
                mPaintCenterText.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0 || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                }
                mTotalScrollY += mLastY - event.getY();
                mLastY = event.getY();
                if (!mCyclic) {
                    int selected = getCurrentItem();
                    float top = -selected * mItemHeight;
                    float bottom = (count - 1 - selected) * mItemHeight;
                    mTotalScrollY = Math.max(top, Math.min(bottom, mTotalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps;
                if (mMoved) {
                    steps = Math.round(mTotalScrollY / mItemHeight);
                } else {
                    steps = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                }
                // The wheel jumps straight to the item on release. The library animates the scroll
                // into place and continues a fling with inertia.
                settle(getCurrentItem() + steps);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    private void settle(int index) {
        int count = itemCount();
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        boolean changed = index != mSelectedItem;
        mSelectedItem = index;
        mTotalScrollY = 0;
        invalidate();
        if (changed && mListener != null) {
            // The listener is called at once, and only when the index has changed. The library
            // posts the call and makes it after a short delay, once scrolling has stopped.
            mListener.onItemSelected(index);
        }
    }
}
