/*
 * Extends the platform horizontal scroller so that one registered listener hears of every scroll
 * position change, after the base class has handled it.
 */
package cn.vallario.app.gym.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener mScrollViewListener = null;
    /**
     * Receives the view that scrolled, then the new horizontal and vertical offsets, then the
     * previous ones, all in pixels.
     */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollViewListener != null){
            mScrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
