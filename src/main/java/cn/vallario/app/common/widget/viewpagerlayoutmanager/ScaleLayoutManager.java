/*
 * Lays items out horizontally from one float scroll offset, where page p is centred when the
 * offset equals p times the interval between item centres. Every layout or scroll rebuilds the
 * visible items in fill from that offset and scales each one by its distance from the centre. Item
 * 0 sets the size of all items. Fling, idle and next-page requests all end in smoothScrollToPage,
 * which asks the RecyclerView to scroll the pixels left to a whole page; that scroll comes back
 * through scrollHorizontallyBy. In infinite mode pages are unbounded and map to positions modulo
 * the count.
 */
package cn.vallario.app.common.widget.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Horizontal pager layout: items sit side by side, itemSpace apart, the current one centred. It
 * settles on a whole page after every scroll or fling, scales items down towards minScale as they
 * move away from the centre, and with infinite on wraps around so the first item follows the
 * last.
 */
public class ScaleLayoutManager extends RecyclerView.LayoutManager {

    private int mItemSpace;
    private float mMinScale = 0.8f;
    private boolean mInfinite;
    /**
     * Scroll distance from the first item being centred, in pixels.
     */
    private float mOffset;
    private int mItemWidth;
    private int mItemHeight;
    private RecyclerView mRecyclerView;
    /**
     * Position from scrollToPosition. It is applied in onLayoutChildren once item 0 has been
     * measured, because the interval needs the item width.
     */
    private int mPendingPosition = RecyclerView.NO_POSITION;

    public ScaleLayoutManager(Context context, int itemSpace) {
        mItemSpace = itemSpace;
    }

    public void setItemSpace(int itemSpace) {
        mItemSpace = itemSpace;
        requestLayout();
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (getItemCount() == 0 || getInterval() <= 0) {
                    return false;
                }
                // A fling always lands on the next whole page in its direction. With an interval
                // of 560, offset 700 rounds to page 1, which is not ahead, so the fling goes to
                // page 2. Offset 900 already rounds to page 2 and stays there. Returning true
                // stops RecyclerView's own fling.
                int page = Math.round(mOffset / getInterval());
                if (velocityX > 0 && page * getInterval() <= mOffset) {
                    page++;
                } else if (velocityX < 0 && page * getInterval() >= mOffset) {
                    page--;
                }
                smoothScrollToPage(page);
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.setOnFlingListener(null);
        mRecyclerView = null;
    }

    /**
     * Scrolls smoothly to the next page; without infinite, from the last page back to the first.
     */
    public void smoothScrollToNext() {
        if (getItemCount() == 0 || getInterval() <= 0) {
            return;
        }
        // Example without infinite and with 3 items: from page 2 the next page, 3, wraps to 0.
        int page = Math.round(mOffset / getInterval()) + 1;
        if (!mInfinite && page >= getItemCount()) {
            page = 0;
        }
        smoothScrollToPage(page);
    }

    private void smoothScrollToPage(int page) {
        if (!mInfinite) {
            page = Math.max(0, Math.min(page, getItemCount() - 1));
        }
        // The scroll started here arrives through scrollHorizontallyBy. At dx 0, or with no
        // RecyclerView attached, nothing happens.
        int dx = Math.round(page * getInterval() - mOffset);
        if (mRecyclerView != null && dx != 0) {
            mRecyclerView.smoothScrollBy(dx, 0);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getItemCount()) {
            mPendingPosition = position;
            mOffset = position * getInterval();
            requestLayout();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollToPage(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && getItemCount() > 0 && getInterval() > 0) {
            // Snapping on idle always ends at a whole page. The snap's own idle then finds dx 0
            // and stops.
            smoothScrollToPage(Math.round(mOffset / getInterval()));
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // Only item 0 is measured, and fill lays every item out at its size. It is scrapped again
        // so that fill can reuse it.
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(scrap);
        mItemHeight = getDecoratedMeasuredHeight(scrap);
        detachAndScrapView(scrap, recycler);
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mOffset = mPendingPosition * getInterval();
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        if (!mInfinite) {
            mOffset = Math.max(0, Math.min(mOffset, getMaxOffset()));
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0 || getInterval() <= 0) {
            return 0;
        }
        float target = mOffset + dx;
        if (!mInfinite) {
            target = Math.max(0, Math.min(target, getMaxOffset()));
        }
        // Returning less than dx tells RecyclerView the edge was reached: offset 1100, max 1120
        // and dx 50 consume 20.
        int consumed = Math.round(target - mOffset);
        mOffset += consumed;
        fill(recycler);
        return consumed;
    }

    private float getInterval() {
        // Centre-to-centre distance is half a full item plus half a neighbour at minScale plus
        // itemSpace, so the visible gap between them is itemSpace. Width 600, minScale 0.8 and
        // space 20 give 540 + 20 = 560.
        return mItemWidth * ((mMinScale - 1) / 2 + 1) + mItemSpace;
    }

    private float getMaxOffset() {
        return (getItemCount() - 1) * getInterval();
    }

    /**
     * Lays out every item that overlaps the view at the current offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float interval = getInterval();
        if (count == 0 || interval <= 0) {
            return;
        }
        int width = getWidth();
        float centerX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2f;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mItemHeight) / 2;
        // Page p's centre lies at centerX + p * interval - mOffset. These bounds take every page
        // whose centre is within half an item of the view, and the left and right test below drops
        // the extras.
        int firstPage = (int) Math.floor((mOffset - centerX - mItemWidth / 2f) / interval);
        int lastPage = (int) Math.ceil((mOffset + width - centerX + mItemWidth / 2f) / interval);
        Set<Integer> placed = new HashSet<>();
        for (int page = firstPage; page <= lastPage; page++) {
            int position;
            if (mInfinite) {
                // Wraps any page into 0..count-1, negatives included: page -1 with 3 items gives
                // ((-1 % 3) + 3) % 3 = 2.
                position = ((page % count) + count) % count;
            } else if (page < 0 || page >= count) {
                continue;
            } else {
                position = page;
            }
            float itemCenter = centerX + page * interval - mOffset;
            float left = itemCenter - mItemWidth / 2f;
            // placed skips a second page that shows the same position, because one adapter
            // position can have only one view.
            if (left >= width || left + mItemWidth <= 0 || !placed.add(position)) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecorated(child, Math.round(left), top, Math.round(left) + mItemWidth, top + mItemHeight);
            // Distance in pages is capped at 1. With minScale 0.8, the centred item has scale 1,
            // an item half a page away 0.9, and one a page or more away 0.8.
            float distance = Math.min(1f, Math.abs(itemCenter - centerX) / interval);
            float scale = 1f - (1f - mMinScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // Scrap not reused in this pass is recycled. The list is copied first because recycling a
        // view removes it from the scrap list.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        mOffset = 0;
    }
}
