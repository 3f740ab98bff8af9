/*
 * Scroll view that records its vertical scroll offset. It passes each change, with the previous
 * offset, to at most one listener.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    protected ScrollListener mScrollListener;
    protected int mCurrentScrolledY;

    public ObservableScrollView(Context context) {
        super(context);
        // Each constructor turns off padding clipping, so content scrolls through the padding
        // area.
        this.setClipToPadding(false);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClipToPadding(false);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setClipToPadding(false);
    }

    public interface ScrollListener {
        void onScrollChanged(ObservableScrollView scrollView, int y, int oldY);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(ScrollListener listener) {
        mScrollListener = listener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Stored before the listener is notified, so the field already holds the new y inside the
        // callback.
        mCurrentScrolledY = t;

        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(this, t, oldt);
        }
    }
}
