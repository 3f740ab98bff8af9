/*
 * Shows a StickyListHeadersAdapter in sections. An inner adapter puts each section's header inside
 * the row of the section's first item. After the children are drawn, one more header, for the
 * section of the topmost adapter row, is painted over them at the top. That pinned header is its
 * own view: it is bound through getHeaderView, measured and laid out by hand, and pushed up as the
 * next section's row comes within one header height of the top. Sections begin wherever
 * neighbouring header ids differ, and data changes from the wrapped adapter force the pinned
 * header to rebind.
 */
package cn.vallario.app.common.widget.stickylistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import cn.vallario.app.common.view.FooterListView;

/**
 * FooterListView for a StickyListHeadersAdapter: the first row of each section carries its
 * header above it, and the header of the section at the top stays pinned to the top edge until the
 * next section's header pushes it up. Rows keep their adapter positions.
 */
public class FooterStickyHeaderListView extends FooterListView {

    private StickyListHeadersAdapter mStickyAdapter;
    private View mStickyHeader;
    /**
     * Header id the pinned view is bound to. Long.MIN_VALUE marks it stale, so the next draw
     * rebinds it even when the top section's id has not changed.
     */
    private long mStickyHeaderId = Long.MIN_VALUE;
    /**
     * Zero or a negative shift that slides the pinned header up as the next section arrives.
     */
    private int mStickyOffset;

    public FooterStickyHeaderListView(Context context) {
        this(context, null);
    }

    public FooterStickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof StickyListHeadersAdapter) {
            mStickyAdapter = (StickyListHeadersAdapter) adapter;
            mStickyHeader = null;
            mStickyHeaderId = Long.MIN_VALUE;
            super.setAdapter(new SectionAdapter(mStickyAdapter));
        } else {
            mStickyAdapter = null;
            mStickyHeader = null;
            super.setAdapter(adapter);
        }
    }

    /**
     * Header ids 5, 5, 7 at positions 0 to 2 give true, false, true. Only neighbours are compared,
     * so an id that comes back later starts a new section.
     */
    private boolean isSectionStart(int position) {
        return position == 0 || mStickyAdapter.getHeaderId(position) != mStickyAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mStickyAdapter == null || mStickyAdapter.getCount() == 0) {
            return;
        }
        // Adapter position of the top row. It is negative while a list header view is on top and
        // at least the count while only footers remain, and in both cases nothing is pinned.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (position < 0 || position >= mStickyAdapter.getCount()) {
            return;
        }
        updateStickyHeader(position);
        if (mStickyHeader == null) {
            return;
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + mStickyOffset);
        canvas.clipRect(0, 0, mStickyHeader.getWidth(), mStickyHeader.getHeight());
        mStickyHeader.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Binds the pinned header to the section at the top and works out how far the next section
     * pushes it up.
     */
    private void updateStickyHeader(int position) {
        long headerId = mStickyAdapter.getHeaderId(position);
        // Rebinding only when the top section changes lets scrolling inside one section reuse the
        // bound view every frame. The old view goes back to the adapter as convertView.
        if (mStickyHeader == null || headerId != mStickyHeaderId) {
            mStickyHeader = mStickyAdapter.getHeaderView(position, mStickyHeader, this);
            mStickyHeaderId = headerId;
            if (mStickyHeader.getLayoutParams() == null) {
                mStickyHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The header is drawn by hand rather than placed by the list. So it gets its own
            // measure, at the list width inside the padding with a free height, and its own layout
            // at 0,0.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            mStickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mStickyHeader.layout(0, 0, mStickyHeader.getMeasuredWidth(), mStickyHeader.getMeasuredHeight());
        }
        mStickyOffset = 0;
        int headerHeight = mStickyHeader.getHeight();
        // Child i shows adapter position position + i. Starting at 1 skips the top row, whose
        // section is the pinned one.
        for (int i = 1; i < getChildCount(); i++) {
            int childPosition = position + i;
            if (childPosition >= mStickyAdapter.getCount()) {
                break;
            }
            if (isSectionStart(childPosition)) {
                // Example: a 40 px header and a section row 25 px below the top padding give an
                // offset of -15, so the pinned header's bottom meets that row at 25. At 40 px or
                // more the offset stays 0.
                int top = getChildAt(i).getTop() - getPaddingTop();
                if (top < headerHeight) {
                    mStickyOffset = top - headerHeight;
                }
                break;
            }
        }
    }

    /**
     * Puts each section's header above the first row of the section, inside the same list row.
     */
    private class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter mDelegate;

        /**
         * Marks the pinned header stale on every delegate change, since its content may change
         * while the header id at the top stays the same.
         */
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                mStickyHeaderId = Long.MIN_VALUE;
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                mStickyHeaderId = Long.MIN_VALUE;
                notifyDataSetInvalidated();
            }
        };
        private int mObserverCount;

        SectionAdapter(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // Only the first observer hooks the relay onto the delegate, and only the last one
            // unhooks it, so each change reaches the list once.
            if (mObserverCount++ == 0) {
                mStickyHeaderId = Long.MIN_VALUE;
                mDelegate.registerDataSetObserver(mObserver);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            if (--mObserverCount == 0) {
                mDelegate.unregisterDataSetObserver(mObserver);
            }
        }

        /**
         * Types come from the delegate, so a recycled SectionRow holds an item of the same type,
         * which is what the delegate expects of its convertView.
         */
        @Override
        public int getViewTypeCount() {
            return mDelegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mDelegate.getItemViewType(position);
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mDelegate.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegate.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mDelegate.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(parent.getContext());
            View item = mDelegate.getView(position, row.item, parent);
            row.setItem(item);
            // Rows that do not start a section keep their old header, hidden, ready to be rebound
            // if the row is reused at a section start.
            if (isSectionStart(position)) {
                row.setHeader(mDelegate.getHeaderView(position, row.header, parent));
            } else {
                row.setHeader(null);
            }
            return row;
        }
    }

    private static class SectionRow extends LinearLayout {
        View header;
        View item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void setHeader(View newHeader) {
            if (newHeader == null) {
                if (header != null) {
                    header.setVisibility(GONE);
                }
                return;
            }
            // The header goes in at index 0 so it sits above the item whatever order the two were
            // added in. It is detached first, because addView throws for a child that still has a
            // parent.
            if (newHeader != header) {
                if (header != null) {
                    removeView(header);
                }
                detach(newHeader);
                addView(newHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                header = newHeader;
            }
            header.setVisibility(VISIBLE);
        }

        void setItem(View newItem) {
            if (newItem != item) {
                if (item != null) {
                    removeView(item);
                }
                detach(newItem);
                // Only a fixed positive item height is kept. MATCH_PARENT and WRAP_CONTENT are
                // negative, and they and 0 all become WRAP_CONTENT, while a height of 120 stays
                // 120.
                ViewGroup.LayoutParams lp = newItem.getLayoutParams();
                int height = lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT;
                addView(newItem, new LayoutParams(LayoutParams.MATCH_PARENT, height));
                item = newItem;
            }
        }

        private static void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
