/*
 * A touch listener that disables the given SwipeRefreshLayout while a finger moves over the view
 * it is set on and enables it again on up or cancel, so dragging that view doesn't start a
 * refresh.
 */
package cn.vallario.app.common.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * <p>Description: 处理点击时，使SwipeRefreshLayout不响应滑动操作</p>
 */
public class OnTouchWithoutSwipeRefreshLayout implements View.OnTouchListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public OnTouchWithoutSwipeRefreshLayout(SwipeRefreshLayout layout) {
        mSwipeRefreshLayout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setEnabled(false);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setEnabled(true);
                }
                break;

            default:
                break;
        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
