/*
 * Stacks two full-size children, the second directly below the first, and shows one by translating
 * both up by mOffset. A touch is intercepted only once a vertical drag passes the slop in the
 * direction that leaves the current page. During the drag the offset follows the finger, clamped
 * between 0 and the height. On release, settle animates to the other page if the drag exceeded
 * mTurnDistance, otherwise back. mPage and the listener change only when that animation ends
 * without being cancelled, and onLayout snaps the offset to the current page whenever nothing is
 * moving.
 */
package cn.vallario.app.mall.widget.verticalslideview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * 上下两页的容器：第一个子控件为上页，第二个为下页，各占满本控件。
 * 在上页底部继续上拉翻到下页，在下页顶部继续下拉回到上页。子控件在能自己滚动时
 * 通过requestDisallowInterceptTouchEvent留住事件（见VerticalSlideScrollView、VerticalSlideX5WebView）。
 */
public class DragLayout extends ViewGroup {

    public interface PageChangeNotifier {
        /**
         * @param page 0 for the upper page, 1 for the lower one
         */
        void changePage(int page);
    }

    /**
     * Length in milliseconds of the animation to a page's rest position.
     */
    private static final long SETTLE_DURATION = 300;

    private final int mTouchSlop;
    /**
     * A drag farther than this, in pixels, turns the page on release.
     */
    private final int mTurnDistance;
    private PageChangeNotifier mPageChangeListener;
    private View mTopView;
    private View mBottomView;
    /**
     * 0 or 1; only a completed settle changes it.
     */
    private int mPage;
    /**
     * How far both pages are moved up: 0 on the upper page, the height on the lower one.
     */
    private int mOffset;
    private float mDownY;
    private int mDownOffset;
    private boolean mIsDragging;
    private ValueAnimator mAnimator;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels; at a density of 3 that is 180px.
        mTurnDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPageChangeListener(PageChangeNotifier listener) {
        mPageChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindChildren();
    }

    private void bindChildren() {
        // Only the first two children take part in paging and placement; any further child is
        // measured but not laid out.
        mTopView = getChildCount() > 0 ? getChildAt(0) : null;
        mBottomView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Every child is measured at exactly this view's size.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mTopView != null) {
            mTopView.layout(0, 0, width, height);
        }
        if (mBottomView != null) {
            // The lower page sits one height below, off screen until the offset moves it up.
            mBottomView.layout(0, height, width, height * 2);
        }
        // After a resize the offset is snapped to the current page's rest position; it is skipped
        // mid-drag or mid-animation so the motion is not interrupted.
        if (!mIsDragging && (mAnimator == null || !mAnimator.isRunning())) {
            setOffset(mPage == 0 ? 0 : height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // ACTION_DOWN is never intercepted, so the children receive the start of every
                // gesture.
                mDownOffset = mOffset;
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A child still able to scroll keeps the gesture by calling
                // requestDisallowInterceptTouchEvent, so this is reached only when the child
                // allows it.
                if (canDrag(ev.getY() - mDownY)) {
                    startDrag(ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownOffset = mOffset;
                // Reached when no child consumed ACTION_DOWN; returning true keeps the rest of the
                // gesture here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && canDrag(ev.getY() - mDownY)) {
                    startDrag(ev.getY());
                }
                if (mIsDragging) {
                    // Dragging down reduces the offset. Example: on the lower page of a 1000px
                    // view, a 300px pull down gives 700.
                    int offset = (int) (mDownOffset - (ev.getY() - mDownY));
                    setOffset(Math.max(0, Math.min(offset, getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    // Distance from the current page's rest offset. Example: lower page, offset
                    // 700 in a 1000px view gives -300; 300 exceeds 180, so it turns to page 0.
                    int moved = mOffset - (mPage == 0 ? 0 : getHeight());
                    // A cancelled gesture always returns to the page it started on.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(moved) > mTurnDistance) {
                        settle(mPage == 0 ? 1 : 0);
                    } else {
                        settle(mPage);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Up from the upper page, down from the lower one.
     */
    private boolean canDrag(float dy) {
        if (mBottomView == null || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        // On the upper page only an upward drag (dy below 0) counts; on the lower page only a
        // downward one.
        return mPage == 0 ? dy < 0 : dy > 0;
    }

    private void startDrag(float y) {
        mIsDragging = true;
        // The drag is counted from where it was recognised, so the page doesn't jump by the slop.
        mDownY = y;
        mDownOffset = mOffset;
        if (mAnimator != null) {
            // A grab mid-animation stops it where it is; the cancel flag keeps the page from
            // changing.
            mAnimator.cancel();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void settle(final int page) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final int target = page == 0 ? 0 : getHeight();
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(SETTLE_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> setOffset((int) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Per animation; ValueAnimator calls onAnimationEnd after a cancel as well, and this
            // flag makes that call do nothing.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                // The exact target is applied, and mPage is updated only here, after an
                // uncancelled animation ends.
                setOffset(target);
                if (page != mPage) {
                    mPage = page;
                    if (mPageChangeListener != null) {
                        mPageChangeListener.changePage(page);
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        if (mTopView != null) {
            // Both pages move together: an offset of 0 shows the upper page, an offset equal to
            // the height brings the lower page to the top.
            mTopView.setTranslationY(-offset);
        }
        if (mBottomView != null) {
            mBottomView.setTranslationY(-offset);
        }
    }
}
