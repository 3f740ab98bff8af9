/*
 * Swiping a row left moves it to reveal a strip of buttons on its right. The adapter set is
 * wrapped so that each row comes back as a MenuLayout holding the adapter's view and a button
 * strip built by the creator. The touch handlers first measure each gesture against the touch slop
 * and decide whether it is a horizontal row swipe or a vertical list scroll. A swipe drags the
 * touched row's offset, and on release a ValueAnimator settles the row fully open or closed.
 * mOpenLayout records the single open row; it is cleared when that row closes or when getView
 * rebinds it for another position.
 */
package cn.vallario.app.mall.widget.swipemenulistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows reveal a menu of buttons on their right when swiped left, once a
 * SwipeMenuCreator is set; without one it behaves as a plain ListView. At most one row is open: a
 * touch anywhere but on the open menu closes it. Positions given to the listeners are those of the
 * adapter set, header views not counted.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * @param position the row's position in the adapter
         * @param index    the button's index in the menu
         * @return true to keep the menu open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);

        /**
         * @param offset how far the row is moved left, from 0 (closed) to the menu's width
         */
        void onSwiping(int position, int offset);
    }

    /**
     * Per-gesture direction: NONE until the finger passes the slop, X for a row swipe, Y for list
     * scrolling; Y then blocks swiping until the next ACTION_DOWN or release.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;
    /**
     * Length in milliseconds of the animation that carries a released row to fully open or closed.
     */
    private static final long SETTLE_DURATION = 200;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mTouchState;
    /**
     * The touched row's offset at ACTION_DOWN, so dragging an already open row continues from
     * where it sits instead of jumping back to 0.
     */
    private int mDownOffset;
    /**
     * Set when the gesture began by closing an open row; the rest of it is swallowed.
     */
    private boolean mSwallowGesture;
    /**
     * mTouchLayout is the row under the current gesture, or null; mOpenLayout is the one row left
     * open, or null.
     */
    private MenuLayout mTouchLayout;
    private MenuLayout mOpenLayout;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped, so clearing the list works as on a plain
        // ListView.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * Closes the open row, if any, at once.
     */
    public void closeMenu() {
        // setOffset cancels any settle still running on the row, so it snaps shut rather than
        // finishing an opening animation.
        if (mOpenLayout != null) {
            mOpenLayout.setOffset(0);
            mOpenLayout = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchState = TOUCH_STATE_NONE;
                mSwallowGesture = false;
                mTouchLayout = findMenuLayout(ev.getX(), ev.getY());
                mDownOffset = mTouchLayout == null ? 0 : mTouchLayout.getOffset();
                // Any touch while a row is open closes it, unless it lands on that same row's
                // visible menu, where the button click must go through.
                if (mOpenLayout != null && !(mOpenLayout == mTouchLayout && mTouchLayout.isOnMenu(ev.getX()))) {
                    // A touch off the open menu only closes it.
                    settle(mOpenLayout, 0);
                    mOpenLayout = null;
                    mSwallowGesture = true;
                    // Intercepting on ACTION_DOWN keeps the touch from every child; the following
                    // events reach onTouchEvent, which swallows them until release.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is horizontal on a row with a menu, it is taken from the
                // children so the moves drive the row instead of a child view.
                if (isHorizontalSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Otherwise ListView's own interception decides, which is how vertical scrolling still
        // works.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Swallows the rest of a gesture that only closed a row; the flag is cleared at its end so
        // the next gesture is handled normally.
        if (mSwallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mSwallowGesture = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // The direction is decided once per gesture; the first of the two thresholds
                // crossed wins.
                if (mTouchState == TOUCH_STATE_NONE) {
                    if (isHorizontalSwipe(ev)) {
                        startSwipe(ev);
                    } else if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                        mTouchState = TOUCH_STATE_Y;
                    }
                }
                if (mTouchState == TOUCH_STATE_X) {
                    // Moving left grows the offset. Example: closed row, down at x=300, finger at
                    // 180 gives 120; with a 160px menu, x=100 would give 200, clamped to 160.
                    int offset = (int) (mDownOffset + mDownX - ev.getX());
                    offset = Math.max(0, Math.min(offset, mTouchLayout.getMenuWidth()));
                    mTouchLayout.setOffset(offset);
                    notifySwiping(mTouchLayout);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == TOUCH_STATE_X) {
                    mTouchState = TOUCH_STATE_NONE;
                    // Only a finished ACTION_UP past half the menu opens the row; a cancel always
                    // closes it. With a 160px menu, 81 opens and 80 closes.
                    boolean open = action == MotionEvent.ACTION_UP
                            && mTouchLayout.getOffset() > mTouchLayout.getMenuWidth() / 2;
                    settle(mTouchLayout, open ? mTouchLayout.getMenuWidth() : 0);
                    // Any other open row was already closed at ACTION_DOWN, so at most one row
                    // stays open.
                    mOpenLayout = open ? mTouchLayout : null;
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mTouchLayout.getPosition());
                    }
                    return true;
                }
                // Clears the Y state after a scroll so the next gesture starts undecided.
                mTouchState = TOUCH_STATE_NONE;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        // No row under the finger covers header views and rows built while no creator was set; a
        // zero-width menu cannot be swiped.
        if (mTouchState == TOUCH_STATE_Y || mTouchLayout == null || !mTouchLayout.hasMenu()) {
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // Once X, it stays horizontal whatever the direction; before that, the horizontal distance
        // must exceed both the slop and the vertical distance.
        return mTouchState == TOUCH_STATE_X || (dx > mTouchSlop && dx > dy);
    }

    private void startSwipe(MotionEvent ev) {
        mTouchState = TOUCH_STATE_X;
        // The list stops its own handling, so no click, long press or scroll follows.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            // Stops an enclosing scrolling parent from taking the gesture while the row is
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onSwipeStart(mTouchLayout.getPosition());
        }
    }

    /**
     * Animates the row's offset from where it is to target; each frame also reports onSwiping.
     */
    private void settle(final MenuLayout layout, int target) {
        // Stops a settle still running on this row.
        layout.setOffset(layout.getOffset());
        if (layout.getOffset() == target) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(layout.getOffset(), target);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(animation -> {
            // applyOffset is used because setOffset would cancel this very animator.
            layout.applyOffset((int) animation.getAnimatedValue());
            notifySwiping(layout);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after a cancel; only the animator still
                // registered on the row applies its final target.
                if (layout.mSettleAnimator == animation) {
                    layout.mSettleAnimator = null;
                    layout.applyOffset(target);
                }
            }
        });
        layout.mSettleAnimator = animator;
        animator.start();
    }

    private void notifySwiping(MenuLayout layout) {
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onSwiping(layout.getPosition(), layout.getOffset());
        }
    }

    private MenuLayout findMenuLayout(float x, float y) {
        // pointToPosition counts header views, and so does the child index derived from it; header
        // children are not MenuLayouts and yield null.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuLayout ? (MenuLayout) child : null;
    }

    private void onMenuItemClick(MenuLayout layout, int index) {
        // With no listener, or a listener returning false, the row closes; only the open row is
        // closed, so a click on another row's menu changes nothing.
        boolean keepOpen = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), layout.getMenu(), index);
        if (!keepOpen && mOpenLayout == layout) {
            settle(layout, 0);
            mOpenLayout = null;
        }
    }

    /**
     * Wraps each row of the adapter set in a MenuLayout while a creator is set. Data changes of
     * the wrapped adapter reach the list through the observers it registers here.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row arrives as a MenuLayout; the wrapped adapter gets back the content
            // view it produced earlier, never the wrapper.
            View convertContent = convertView instanceof MenuLayout ? ((MenuLayout) convertView).getContent() : convertView;
            if (mMenuCreator == null) {
                // With the creator removed, the content is detached from its old wrapper so it can
                // be returned bare; that wrapper is dropped.
                if (convertView instanceof MenuLayout) {
                    ((MenuLayout) convertView).removeView(convertContent);
                }
                return mAdapter.getView(position, convertContent, parent);
            }
            View content = mAdapter.getView(position, convertContent, parent);
            MenuLayout layout;
            // The wrapper is reused only when the adapter returned the same content; any new
            // content gets a new SwipeMenu built by the creator and a new MenuLayout.
            if (convertView instanceof MenuLayout && content == convertContent) {
                layout = (MenuLayout) convertView;
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                mMenuCreator.create(menu);
                layout = new MenuLayout(getContext(), content, menu);
            }
            // A recycled open row now shows another position; it is reset closed below, so it no
            // longer counts as open.
            if (layout == mOpenLayout) {
                mOpenLayout = null;
            }
            // This position is the one reported to the listeners, and every rebound row starts
            // closed.
            layout.setPosition(position);
            layout.setOffset(0);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    /**
     * A row: the adapter's view filling the width, and the menu laid out just past its right
     * edge. Both are moved left by the offset, so the menu slides in as the row moves.
     */
    private class MenuLayout extends ViewGroup {
        private final View mContent;
        private final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        private int mPosition;
        private int mOffset;
        /**
         * The animator now settling this row, or null; settle checks it so only the latest
         * animation applies its final offset.
         */
        private ValueAnimator mSettleAnimator;

        MenuLayout(Context context, View content, SwipeMenu menu) {
            super(context);
            mContent = content;
            mMenu = menu;
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                mMenuView.addView(createItemView(items.get(i), i));
            }
            // Content without layout params gets full width and wrap_content height, which
            // onMeasure then reads.
            if (content.getLayoutParams() == null) {
                content.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            addView(content);
            addView(mMenuView);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            FrameLayout itemView = new FrameLayout(getContext());
            // Each button has its item's fixed width and the row's full height.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            itemView.setBackground(item.getBackground());
            if (item.getIcon() != null) {
                ImageView iv = new ImageView(getContext());
                iv.setImageDrawable(item.getIcon());
                itemView.addView(iv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            // The index of the button is captured here so the click reports which item was
            // pressed.
            itemView.setOnClickListener(v -> onMenuItemClick(this, index));
            return itemView;
        }

        View getContent() {
            return mContent;
        }

        SwipeMenu getMenu() {
            return mMenu;
        }

        boolean hasMenu() {
            // A row whose items add up to zero width has nothing to reveal.
            return getMenuWidth() > 0;
        }

        int getMenuWidth() {
            // Summed on each call. Example: items 90 and 70 wide give a 160px menu.
            int width = 0;
            for (SwipeMenuItem item : mMenu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        int getPosition() {
            return mPosition;
        }

        void setPosition(int position) {
            mPosition = position;
        }

        int getOffset() {
            return mOffset;
        }

        void setOffset(int offset) {
            if (mSettleAnimator != null) {
                // The field is cleared before cancel so the end callback in settle sees the
                // animator is no longer current.
                ValueAnimator animator = mSettleAnimator;
                mSettleAnimator = null;
                animator.cancel();
            }
            applyOffset(offset);
        }

        private void applyOffset(int offset) {
            mOffset = offset;
            // Content and menu move together; at an offset equal to the menu width, the menu's
            // right edge meets the row's right edge.
            mContent.setTranslationX(-offset);
            mMenuView.setTranslationX(-offset);
        }

        /**
         * Whether x, in the list's coordinates, falls on the part of the menu now showing.
         */
        boolean isOnMenu(float x) {
            // The showing part spans from the row's right edge minus the offset. Example: left 0,
            // width 1080, offset 160 means x of 920 or more.
            return mOffset > 0 && x >= getLeft() + getWidth() - mOffset;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = mContent.getLayoutParams();
            // A fixed positive height in the content's params is used exactly; match_parent,
            // wrap_content or no params let the content take its own height.
            int contentHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), contentHeightSpec);
            int height = mContent.getMeasuredHeight();
            // The button strip gets exactly the menu's total width and the content's height.
            mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            mContent.layout(0, 0, width, mContent.getMeasuredHeight());
            // The strip sits just past the right edge, out of view until the offset translates it
            // in.
            mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), mContent.getMeasuredHeight());
        }
    }
}
