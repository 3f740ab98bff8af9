/*
 * A ViewPager whose swiping can be switched off. When scrolling is disabled, both touch handling
 * and interception return false, so the pager neither swipes nor takes gestures away from its
 * children. Enabled is the default.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    private boolean mScrollable = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    /**
     * Only delegates to the superclass; the result is the same as having no override.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScrollable) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mScrollable) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }
}
