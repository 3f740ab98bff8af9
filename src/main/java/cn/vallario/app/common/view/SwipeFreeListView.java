/*
 * List view that enables a linked SwipeRefreshLayout only while the list sits at its very top, so
 * pull-to-refresh does not take downward drags from mid-list. It registers itself as the scroll
 * listener and keeps any outside listener in a field, forwarding both scroll events to it after
 * its own check.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeFreeListView extends ListView implements AbsListView.OnScrollListener {

    public SwipeFreeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SwipeFreeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeFreeListView(Context context) {
        this(context, null);
    }

    private SwipeRefreshLayout swipeRefreshLayout;

    private void init() {
        // Calls the superclass setter directly, because the override below only stores the
        // caller's listener.
        super.setOnScrollListener(this);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private OnScrollListener mOnScrollListener;

    /**
     * 当使用 setOnScrollListener 时, 包一层, 再返回我们自己的 OnScrollListener
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 解决冲突
        if (swipeRefreshLayout != null) {
            View firstChild = view.getChildAt(firstVisibleItem);
            // 如果是第一项, 开启下拉刷新否则关闭
            if (firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() == getPaddingTop())) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
