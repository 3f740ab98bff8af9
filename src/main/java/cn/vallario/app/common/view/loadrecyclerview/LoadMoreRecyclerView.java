package cn.vallario.app.common.view.loadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.databinding.ViewLoadMoreRecyclerViewBinding;

/**
 * A pull-to-refresh list that loads more when scrolled to its end. A status page covers the list
 * while it is empty (loading, empty or failed); the footer shows loading, no more or failed.
 */
public class LoadMoreRecyclerView extends BaseBindingLinearLayout<ViewLoadMoreRecyclerViewBinding> {

    private LoadRecyclerViewListener mListener;
    private RecyclerView.Adapter<?> mAdapter;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        b.swipeRefresh.setOnRefreshListener(() -> {
            if (mListener != null) {
                mListener.onRefresh();
            }
        });
        b.layPageStatus.setClickListener(status -> {
            if (mListener != null) {
                mListener.onStatusPageClick(status);
            }
        });
        b.rvData.setOnLoadMoreListener(new IRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            }

            @Override
            public void onFooterClick(LoadMoreFooterView.Status status) {
                if (mListener != null) {
                    mListener.onFooterClick(status);
                }
            }
        });
        b.layPageStatus.hide();
    }

    @Override
    protected boolean isHeightMatchParent() {
        return true;
    }

    public void setLoadListener(LoadRecyclerViewListener listener) {
        mListener = listener;
    }

    public IRecyclerView getRv() {
        return b.rvData;
    }

    public ViewPageStatus getPageStatusView() {
        return b.layPageStatus;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        b.rvData.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        b.rvData.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        b.rvData.scrollToPosition(position);
    }

    /**
     * Whether the user may pull to refresh.
     */
    public void setCanRefresh(boolean canRefresh) {
        b.swipeRefresh.setEnabled(canRefresh);
    }

    /**
     * true shows the refresh spinner and asks the listener to refresh; an empty list shows the
     * loading page meanwhile. false only hides the spinner.
     */
    public void setRefreshing(boolean refreshing) {
        b.swipeRefresh.setRefreshing(refreshing);
        if (refreshing) {
            if (isEmpty()) {
                b.layPageStatus.showLoading();
            }
            if (mListener != null) {
                mListener.onRefresh();
            }
        }
    }

    /**
     * The first page arrived and is in the adapter.
     *
     * @param hasMore  whether more pages may follow
     * @param pageSize rows a page holds; with fewer rows in all, "no more" is not shown
     */
    public void refreshSuccess(boolean hasMore, int pageSize) {
        b.swipeRefresh.setRefreshing(false);
        if (isEmpty()) {
            b.layPageStatus.showEmpty();
            b.rvData.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        b.layPageStatus.hide();
        if (hasMore) {
            b.rvData.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        } else {
            b.rvData.setLoadMoreStatus(getItemCount() >= pageSize ? LoadMoreFooterView.Status.NO_MORE : LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * A further page arrived and is in the adapter.
     */
    public void refreshMoreSuccess(boolean hasMore) {
        b.rvData.setLoadMoreStatus(hasMore ? LoadMoreFooterView.Status.LOADING : LoadMoreFooterView.Status.NO_MORE);
    }

    /**
     * A load failed: a further page shows the retry footer; the first page stops the spinner and,
     * with nothing to show, shows the error page.
     */
    public void refreshError(boolean isLoadMore) {
        if (isLoadMore) {
            b.rvData.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
            return;
        }
        b.swipeRefresh.setRefreshing(false);
        if (isEmpty()) {
            b.rvData.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            b.layPageStatus.showError();
        }
    }

    /**
     * Shows the footer loading and asks the listener for the next page now.
     */
    public void setMoreLoading() {
        b.rvData.startLoadMore();
    }

    private int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private boolean isEmpty() {
        return getItemCount() == 0;
    }
}
