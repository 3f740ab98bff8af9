/*
 * Nested scroll view that reports each scroll change to one optional listener and remembers the
 * latest vertical offset.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {

    protected ScrollListener mScrollListener;
    protected int mCurrentScrolledY;

    public ObservableNestedScrollView(Context context) {
        this(context, null);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets content draw into the padding area while scrolling.
        this.setClipToPadding(false);
    }

    public interface ScrollListener {
        void onScrollChanged(ObservableNestedScrollView scrollView, int y, int oldY);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnScrollChangedListener(ScrollListener listener) {
        mScrollListener = listener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Set before the listener runs, so a listener that reads this field sees the new offset.
        mCurrentScrolledY = t;
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(this, t, oldt);
        }
    }

}
