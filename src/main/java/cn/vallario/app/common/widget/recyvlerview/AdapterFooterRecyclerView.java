package cn.vallario.app.common.widget.recyvlerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.databinding.ViewRecyclerViewFooterBinding;

/**
 * RecyclerView adapter with a load-more footer after the real items. Subclasses give the real
 * items (getRealItemCount, getRealItemViewType) and hand any other view type and every bind on to
 * super. The owner calls setFooterLoading(false) when the list is scrolled near its end.
 */
public abstract class AdapterFooterRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum FooterStatus {
        /**
         * More may follow; the next page is asked for when the list nears its end.
         */
        LOADING,
        ERROR,
        NO_MORE,
        /**
         * No footer row.
         */
        HIDE
    }

    public interface OnLoadMoreListener {
        void onLoadMore();

        void onClickFooter(FooterStatus status);
    }

    /**
     * View type of the footer, out of the way of the subclasses' own small types.
     */
    protected static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final Context mContext;
    private final OnLoadMoreListener mListener;
    private FooterStatus mStatus = FooterStatus.HIDE;
    private boolean mIsLoading;

    public AdapterFooterRecyclerView(Context context, OnLoadMoreListener listener) {
        mContext = context;
        mListener = listener;
    }

    public abstract int getRealItemCount();

    public abstract int getRealItemViewType(int position);

    @Override
    public int getItemCount() {
        return getRealItemCount() + (mStatus == FooterStatus.HIDE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getRealItemCount() ? getRealItemViewType(position) : TYPE_FOOTER;
    }

    /**
     * Makes the footer holder; subclasses call this for view types that are not theirs.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewRecyclerViewFooterBinding footer = ViewRecyclerViewFooterBinding.inflate(LayoutInflater.from(mContext), parent, false);
        if (TextUtils.isEmpty(footer.tvFooterError.getText())) {
            footer.tvFooterError.setText("加载失败，点击重试");
            footer.tvFooterError.setGravity(Gravity.CENTER);
        }
        if (TextUtils.isEmpty(footer.tvFooterNoMore.getText())) {
            footer.tvFooterNoMore.setText("没有更多了");
            footer.tvFooterNoMore.setGravity(Gravity.CENTER);
        }
        return new FooterHolder(footer);
    }

    /**
     * Binds the footer; subclasses call this for every position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ViewRecyclerViewFooterBinding footer = ((FooterHolder) holder).footer;
            footer.cpvFooterLoading.setVisibility(mStatus == FooterStatus.LOADING ? View.VISIBLE : View.GONE);
            footer.tvFooterError.setVisibility(mStatus == FooterStatus.ERROR ? View.VISIBLE : View.GONE);
            footer.tvFooterNoMore.setVisibility(mStatus == FooterStatus.NO_MORE ? View.VISIBLE : View.GONE);
            footer.getRoot().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickFooter(mStatus);
                }
            });
        }
    }

    public FooterStatus getFooterStatus() {
        return mStatus;
    }

    /**
     * After a page arrived.
     *
     * @param hasMore    whether more pages may follow
     * @param showNoMore without more pages, whether to say so in the footer or show no footer
     */
    public void setHasMore(boolean hasMore, boolean showNoMore) {
        mIsLoading = false;
        setStatus(hasMore ? FooterStatus.LOADING : (showNoMore ? FooterStatus.NO_MORE : FooterStatus.HIDE));
    }

    /**
     * After a page failed: the footer offers a retry.
     */
    public void setFooterError() {
        mIsLoading = false;
        setStatus(FooterStatus.ERROR);
    }

    /**
     * Asks the listener for the next page unless one is on its way. With force (a footer tap) it
     * retries from any state; without it (the list nears its end) only while more may follow.
     */
    public void setFooterLoading(boolean force) {
        if (mIsLoading) {
            return;
        }
        if (!force && mStatus != FooterStatus.LOADING) {
            return;
        }
        mIsLoading = true;
        if (mStatus != FooterStatus.LOADING) {
            setStatus(FooterStatus.LOADING);
        }
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void setStatus(FooterStatus status) {
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        notifyDataSetChanged();
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        final ViewRecyclerViewFooterBinding footer;

        FooterHolder(ViewRecyclerViewFooterBinding footer) {
            super(footer.getRoot());
            this.footer = footer;
        }
    }
}
