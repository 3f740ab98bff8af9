package cn.vallario.app.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.databinding.ViewListviewFooterBinding;

/**
 * ListView that asks for the next page when scrolled near its end. A footer row shows the state
 * its caller sets: loading (more to come), failed (tap to retry) or no more.
 */
public class FooterListView extends ListView {

    public enum FooterStatus {
        /**
         * More pages may follow; the next one is asked for when the end comes into view.
         */
        LOADING,
        /**
         * The last page failed to load.
         */
        ERROR,
        /**
         * Every page is loaded.
         */
        NO_MORE,
        /**
         * No footer: nothing loaded yet, or too few rows to bother saying there are no more.
         */
        HIDE
    }

    public interface OnLoadMoreListener {
        void onLoadMore();

        void onClickFooter(FooterStatus status);
    }

    private ViewListviewFooterBinding mFooter;
    private FrameLayout mFooterRow;
    private OnLoadMoreListener mListener;
    private SwipeRefreshLayout mSwipe;
    private OnScrollListener mOuterScrollListener;
    private FooterStatus mStatus = FooterStatus.HIDE;
    private boolean mIsLoading;
    private int mPageSize;
    private int mPreloadCount;

    public FooterListView(Context context) {
        this(context, null);
    }

    public FooterListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public FooterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(new InnerScrollListener());
    }

    /**
     * Sets up paging.
     *
     * @param pageSize     rows a page holds; with fewer rows in all, "no more" is not shown
     * @param preloadCount how many rows before the end the next page is asked for
     * @param listener     gets the load-more requests and footer taps
     * @param swipe        while it is refreshing no next page is asked for; may be null
     */
    public void initVariable(int pageSize, int preloadCount, OnLoadMoreListener listener, SwipeRefreshLayout swipe) {
        mPageSize = pageSize;
        mPreloadCount = Math.max(0, preloadCount);
        mListener = listener;
        mSwipe = swipe;
        if (mFooter == null) {
            mFooter = ViewListviewFooterBinding.inflate(LayoutInflater.from(getContext()), this, false);
            if (TextUtils.isEmpty(mFooter.tvFooterError.getText())) {
                mFooter.tvFooterError.setText("加载失败，点击重试");
                mFooter.tvFooterError.setGravity(Gravity.CENTER);
            }
            if (TextUtils.isEmpty(mFooter.tvFooterNoMore.getText())) {
                mFooter.tvFooterNoMore.setText("没有更多了");
                mFooter.tvFooterNoMore.setGravity(Gravity.CENTER);
            }
            // The footer's root sits in a wrapper, so hiding the root takes the row's height to 0.
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(mFooter.getRoot());
            mFooter.getRoot().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickFooter(mStatus);
                }
            });
            mFooterRow = wrapper;
            // The status row comes after the footers the screen adds before its adapter, so those
            // keep the positions right after the rows.
            if (getAdapter() != null) {
                addStatusRow();
            }
        }
        showStatus(mStatus);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mFooterRow != null && getAdapter() == null) {
            addStatusRow();
        }
        super.setAdapter(adapter);
    }

    private void addStatusRow() {
        removeFooterView(mFooterRow);
        addFooterView(mFooterRow, null, false);
    }

    /**
     * After a page arrived: true keeps paging on, false ends it.
     */
    public void setHasMore(boolean hasMore) {
        mIsLoading = false;
        if (hasMore) {
            showStatus(FooterStatus.LOADING);
        } else {
            showStatus(getRowCount() >= mPageSize ? FooterStatus.NO_MORE : FooterStatus.HIDE);
        }
    }

    /**
     * After a page failed: the footer offers a retry.
     */
    public void setLoadError() {
        mIsLoading = false;
        showStatus(FooterStatus.ERROR);
    }

    /**
     * Shows the footer loading and asks for the next page now.
     */
    public void setFooterLoading() {
        mIsLoading = true;
        showStatus(FooterStatus.LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    public FooterStatus getFooterStatus() {
        return mStatus;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mOuterScrollListener = listener;
    }

    private void showStatus(FooterStatus status) {
        mStatus = status;
        if (mFooter == null) {
            return;
        }
        mFooter.getRoot().setVisibility(status == FooterStatus.HIDE ? View.GONE : View.VISIBLE);
        mFooter.cpvFooterLoading.setVisibility(status == FooterStatus.LOADING ? View.VISIBLE : View.GONE);
        mFooter.tvFooterError.setVisibility(status == FooterStatus.ERROR ? View.VISIBLE : View.GONE);
        mFooter.tvFooterNoMore.setVisibility(status == FooterStatus.NO_MORE ? View.VISIBLE : View.GONE);
    }

    /**
     * Rows of the caller's adapter, without header and footer rows.
     */
    private int getRowCount() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        return Math.max(0, adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount());
    }

    private boolean isRefreshing() {
        return mSwipe != null && mSwipe.isRefreshing();
    }

    private class InnerScrollListener implements OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mOuterScrollListener != null) {
                mOuterScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mOuterScrollListener != null) {
                mOuterScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            if (mStatus == FooterStatus.LOADING && !mIsLoading && mListener != null
                    && getRowCount() > 0 && !isRefreshing()
                    && firstVisibleItem + visibleItemCount >= totalItemCount - mPreloadCount) {
                mIsLoading = true;
                // Posted, since onScroll also runs while the list lays itself out.
                post(() -> {
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                });
            }
        }
    }
}
