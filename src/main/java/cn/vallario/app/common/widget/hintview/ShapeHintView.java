/*
 * Shows a horizontal row with one ImageView per page and moves a focus drawable between them.
 * initView rebuilds the row and asks the subclass for both drawables once, so all unfocused dots
 * share one drawable instance, and dot 0 starts focused. setCurrent then swaps only the previous
 * dot and the new one. setPaddingMiddle updates the dots already present and is kept for dots that
 * initView builds later.
 */
package cn.vallario.app.common.widget.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page, the current one drawn with the focus drawable. Subclasses make the
 * two drawables.
 */
public abstract class ShapeHintView extends LinearLayout implements HintView {
    private ImageView[] mDots = new ImageView[0];
    private int mLength;
    /**
     * Index of the focused dot; initView resets it to 0 because dot 0 is built focused.
     */
    private int mLastPosition;
    private int mPaddingMiddle;
    private Drawable mDotNormal;
    private Drawable mDotFocus;

    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Drawable makeNormalDrawable();

    public abstract Drawable makeFocusDrawable();

    /**
     * Space between two dots, in pixels.
     */
    public void setPaddingMiddle(int paddingMiddle) {
        mPaddingMiddle = paddingMiddle;
        // Starts at 1 because the first dot has no left margin, so the gap falls only between
        // dots.
        for (int i = 1; i < mDots.length; i++) {
            ((LayoutParams) mDots[i].getLayoutParams()).leftMargin = paddingMiddle;
        }
        requestLayout();
    }

    @Override
    public void initView(int length) {
        removeAllViews();
        mLength = length;
        mLastPosition = 0;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (length <= 0) {
            mDots = new ImageView[0];
            return;
        }
        mDotFocus = makeFocusDrawable();
        mDotNormal = makeNormalDrawable();
        mDots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            mDots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                lp.leftMargin = mPaddingMiddle;
            }
            mDots[i].setLayoutParams(lp);
            mDots[i].setImageDrawable(i == 0 ? mDotFocus : mDotNormal);
            addView(mDots[i]);
        }
    }

    /**
     * Index wraps around the length, so -1 is the last dot.
     */
    @Override
    public void setCurrent(int current) {
        if (mLength <= 0) {
            return;
        }
        // The double modulo keeps negative indexes in range: with 5 dots, -1 gives 4 and 7 gives
        // 2.
        current = ((current % mLength) + mLength) % mLength;
        if (mLastPosition < mDots.length) {
            mDots[mLastPosition].setImageDrawable(mDotNormal);
        }
        mDots[current].setImageDrawable(mDotFocus);
        mLastPosition = current;
    }

    @Override
    public int getLength() {
        return mLength;
    }
}
