/*
 * Wraps whatever adapter is set in a ConcatAdapter, followed by a footer adapter whose count is 0
 * or 1 depending on the footer status. The status lives in this view, and updateStatus turns each
 * change into the matching insert, remove or change notification. checkLoadMore runs on every
 * scroll and after the status is set to LOADING. It requests the next page once the footer is the
 * last attached child, and mIsLoading blocks repeat requests until setLoadMoreStatus is called
 * again. A grid layout manager gets a span lookup that stretches the footer across all columns.
 */
package cn.vallario.app.common.view.loadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a load-more footer row after the adapter's items. When the footer comes into
 * view in the LOADING state, the next page is asked for once, until the state is set again.
 */
public class IRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();

        /**
         * Reports a tap on the footer together with the status current at the time of the tap.
         */
        void onFooterClick(LoadMoreFooterView.Status status);
    }

    private final FooterAdapter mFooterAdapter = new FooterAdapter();
    private LoadMoreFooterView.Status mStatus = LoadMoreFooterView.Status.GONE;
    private OnLoadMoreListener mListener;
    /**
     * True from the moment a page is requested until setLoadMoreStatus is called, so scrolling
     * near the footer does not repeat the request.
     */
    private boolean mIsLoading;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Puts the adapter's items first and the footer row after them.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The footer adapter follows the caller's adapter, so whenever the footer is shown it is
        // the last position of the combined list.
        super.setAdapter(adapter == null ? null : new ConcatAdapter(adapter, mFooterAdapter));
    }

    /**
     * A grid gives the footer a whole row.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            // The existing lookup is captured before it is replaced, so positions other than the
            // footer keep their own span sizes.
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterPosition(position) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    public LoadMoreFooterView.Status getLoadMoreStatus() {
        return mStatus;
    }

    /**
     * Sets the footer state; LOADING makes the next page due when the footer is in view.
     */
    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        // Clears the in-flight flag first, so that a LOADING status set after a page arrives can
        // trigger the next request.
        mIsLoading = false;
        updateStatus(status);
        if (status == LoadMoreFooterView.Status.LOADING) {
            // Posted so the check runs after the list lays out the change. If the footer is
            // already in view, for instance when a short page leaves room on screen, the next page
            // is requested without any scroll.
            post(this::checkLoadMore);
        }
    }

    /**
     * Shows the footer loading and asks for the next page now.
     */
    public void startLoadMore() {
        // Unlike checkLoadMore, this calls the listener directly, whether or not the footer is in
        // view.
        mIsLoading = true;
        updateStatus(LoadMoreFooterView.Status.LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void updateStatus(LoadMoreFooterView.Status status) {
        LoadMoreFooterView.Status old = mStatus;
        mStatus = status;
        if (old == status) {
            return;
        }
        // Example: GONE to LOADING inserts the footer row, LOADING to NO_MORE rebinds it, and
        // ERROR to GONE removes it. Position 0 is local to the footer adapter; ConcatAdapter maps
        // it to the end of the combined list.
        if (old == LoadMoreFooterView.Status.GONE) {
            mFooterAdapter.notifyItemInserted(0);
        } else if (status == LoadMoreFooterView.Status.GONE) {
            mFooterAdapter.notifyItemRemoved(0);
        } else {
            mFooterAdapter.notifyItemChanged(0);
        }
    }

    private boolean isFooterPosition(int position) {
        Adapter<?> adapter = getAdapter();
        // The position is in the combined list, so the last position counts as the footer only
        // while the status shows it.
        return mStatus != LoadMoreFooterView.Status.GONE && adapter != null && position == adapter.getItemCount() - 1;
    }

    private void checkLoadMore() {
        if (mStatus != LoadMoreFooterView.Status.LOADING || mIsLoading || mListener == null || getChildCount() == 0) {
            return;
        }
        // Only the last attached child needs checking, since the footer can only be the final
        // position.
        int lastPosition = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (lastPosition != NO_POSITION && isFooterPosition(lastPosition)) {
            mIsLoading = true;
            // Posted, since scroll callbacks also come while the list lays itself out.
            post(() -> {
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            });
        }
    }

    /**
     * Reads the enclosing view's mStatus for both its count and its binding, which is why
     * updateStatus changes mStatus before sending the notification.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LoadMoreFooterView footer = new LoadMoreFooterView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onFooterClick(mStatus);
                }
            });
            return new ViewHolder(footer) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((LoadMoreFooterView) holder.itemView).setStatus(mStatus);
        }

        @Override
        public int getItemCount() {
            return mStatus == LoadMoreFooterView.Status.GONE ? 0 : 1;
        }
    }
}
