/*
 * Shows a list of strings as a scrolling column whose height is fixed to 2 * offset + 1 rows, with
 * the middle row highlighted and framed by two lines. setItems pads the list and builds the rows.
 * setItems and setSeletion then flag a pending scroll, which onLayout applies once rows have a
 * height. While scrolling, onScrollChanged keeps the highlighted index current. After the finger
 * lifts, a polling runnable waits for the scroll to settle, then snaps to a row and notifies the
 * listener; every index is a position in the padded list.
 */
package cn.vallario.app.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel of strings. offset blank rows pad each end, so 2 * offset + 1 rows show
 * and the middle one is selected. Indexes it reports count those leading blanks: with an offset
 * of 1, the first item is index 1.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");
    /**
     * Milliseconds between scroll-position polls; a scroll counts as stopped when two polls this
     * far apart read the same offset.
     */
    private static final long SCROLL_CHECK_DELAY = 50;

    private final LinearLayout mItemsLayout;
    /**
     * The caller's items with offset blanks at each end.
     */
    private final List<String> mItems = new ArrayList<>();
    /**
     * Defaults of 1 give a three-row wheel with the first real item selected. Set the offset
     * before setItems, since setItems uses it for the padding.
     */
    private int mOffset = 1;
    private int mSelectedIndex = 1;
    /**
     * Height of one row, taken from the first row ever created and reused for measuring, scroll
     * maths and drawing; 0 until then.
     */
    private int mItemHeight;
    private int mLastScrollY;
    /**
     * Set when a scroll to mSelectedIndex has to wait for the next layout.
     */
    private boolean mScrollPending;
    private OnWheelViewListener mListener;

    private final Runnable mScrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            // A changed offset means the fling is still running, so the check is reposted until
            // the position holds still.
            if (scrollY != mLastScrollY) {
                mLastScrollY = scrollY;
                postDelayed(this, SCROLL_CHECK_DELAY);
                return;
            }
            snapToItem(scrollY);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mItemsLayout);
        setBackground(new SelectionLinesDrawable());
    }

    public void setOffset(int offset) {
        // Only clamps negatives to 0; rows already built keep the old padding until setItems runs
        // again.
        mOffset = Math.max(0, offset);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        for (int i = 0; i < mOffset; i++) {
            mItems.add("");
        }
        if (items != null) {
            mItems.addAll(items);
        }
        for (int i = 0; i < mOffset; i++) {
            mItems.add("");
        }
        mItemsLayout.removeAllViews();
        for (String item : mItems) {
            mItemsLayout.addView(createItemView(item));
        }
        // A previous selection that would land on a padding row, or past the new items, falls back
        // to the first real item. Example: offset 1 and 3 items give 5 entries, so valid indexes
        // are 1 to 3.
        if (mSelectedIndex < mOffset || mSelectedIndex >= mItems.size() - mOffset) {
            mSelectedIndex = mOffset;
        }
        refreshItemColors();
        scrollToSelected();
    }

    /**
     * Selects the item at this position of the caller's list, without telling the listener.
     */
    public void setSeletion(int position) {
        // Adds the offset to turn a position in the caller's list into a padded index.
        mSelectedIndex = position + mOffset;
        refreshItemColors();
        scrollToSelected();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    /**
     * Scrolls to the selected row at the next layout, once the rows have their sizes.
     */
    private void scrollToSelected() {
        mScrollPending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollPending) {
            mScrollPending = false;
            // scrollTo fires onScrollChanged, which recomputes mSelectedIndex by rounding the
            // offset, so the intended index is saved and restored around it.
            int selectedIndex = mSelectedIndex;
            // Item k of the caller's list sits at scroll offset k * mItemHeight, because the
            // padding rows above it fill exactly the space above the middle slot.
            scrollTo(0, (selectedIndex - mOffset) * mItemHeight);
            mSelectedIndex = selectedIndex;
            refreshItemColors();
        }
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int padding = dp2px(12);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row is measured, so every row is assumed to be as tall as it, with the
        // same single line, text size and padding.
        if (mItemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight > 0) {
            // Once the row height is known, the view is made exactly 2 * offset + 1 rows tall;
            // with offset 1 and 48 px rows, that is 144 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mItemHeight > 0) {
            // Example: a row height of 48 and a scroll of 70 round to row 1, so with offset 1 the
            // highlighted index becomes 2.
            mSelectedIndex = Math.round((float) t / mItemHeight) + mOffset;
            refreshItemColors();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On lift or cancel, the current offset is recorded and any earlier check is dropped
        // before a new one is posted, so only one poll runs at a time.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollStopCheck);
            postDelayed(mScrollStopCheck, SCROLL_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Once scrolling stops, settles on the nearest item and tells the listener.
     */
    private void snapToItem(int scrollY) {
        // There is nothing to snap to before rows have a height, or when no real items lie between
        // the padding.
        if (mItemHeight == 0 || mItems.size() <= mOffset * 2) {
            return;
        }
        int position = Math.round((float) scrollY / mItemHeight);
        // Clamped to the first and last real item; with 3 items and offset 1, the position stays
        // within 0 to 2.
        position = Math.max(0, Math.min(position, mItems.size() - mOffset * 2 - 1));
        mSelectedIndex = position + mOffset;
        // The smooth scroll is skipped when already aligned. When it runs, onScrollChanged updates
        // the index again as it moves and ends on the same row.
        if (scrollY != position * mItemHeight) {
            smoothScrollTo(0, position * mItemHeight);
        }
        refreshItemColors();
        if (mListener != null) {
            // The listener receives the padded index and the item at it.
            mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    /**
     * Child indexes match mItems indexes because rows are added in the order of mItems, so only
     * the row at mSelectedIndex gets the selected colour.
     */
    private void refreshItemColors() {
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            View child = mItemsLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == mSelectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel; 12 dp at density 2.75 gives 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Two lines above and below the middle row.
     */
    private class SelectionLinesDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SelectionLinesDrawable() {
            mPaint.setColor(COLOR_LINE);
            mPaint.setStrokeWidth(dp2px(1));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mItemHeight == 0) {
                return;
            }
            int width = getBounds().width();
            // The middle slot starts offset rows down and is one row tall. The lines mark its top
            // and bottom edges and span the middle two thirds of the width.
            float top = mItemHeight * mOffset;
            float bottom = mItemHeight * (mOffset + 1);
            canvas.drawLine(width / 6f, top, width * 5 / 6f, top, mPaint);
            canvas.drawLine(width / 6f, bottom, width * 5 / 6f, bottom, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because only two lines are drawn and the rest of the bounds
            // stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
