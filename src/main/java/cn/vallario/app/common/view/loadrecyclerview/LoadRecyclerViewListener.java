package cn.vallario.app.common.view.loadrecyclerview;

import cn.vallario.app.common.view.ViewPageStatus;

/**
 * Everything a LoadMoreRecyclerView asks of its owner.
 */
public interface LoadRecyclerViewListener {
    /**
     * Load the first page again.
     */
    void onRefresh();

    /**
     * Load the next page.
     */
    void onLoadMore();

    void onFooterClick(LoadMoreFooterView.Status status);

    void onStatusPageClick(ViewPageStatus.Status status);
}
