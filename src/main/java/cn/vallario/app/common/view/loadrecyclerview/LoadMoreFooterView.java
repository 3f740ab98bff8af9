/*
 * A frame holding an inflated footer layout with a spinner, an error text and an end text.
 * setStatus shows at most one of the three and hides the rest. The constructor fills in default
 * texts only where the layout left them empty, then starts in GONE, where all three are hidden.
 */
package cn.vallario.app.common.view.loadrecyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.vallario.app.databinding.ViewRecyclerViewFooterBinding;

/**
 * Last row of an IRecyclerView: a spinner while more is loading, a retry text after a failure,
 * an end text when there is no more.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        /**
         * No footer row at all.
         */
        GONE,
        LOADING,
        ERROR,
        NO_MORE
    }

    private final ViewRecyclerViewFooterBinding b;
    private Status mStatus = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = ViewRecyclerViewFooterBinding.inflate(LayoutInflater.from(context), this, true);
        // Text supplied by the layout wins; the default text and centring are applied only when
        // the view's text is empty.
        if (TextUtils.isEmpty(b.tvFooterError.getText())) {
            b.tvFooterError.setText("加载失败，点击重试");
            b.tvFooterError.setGravity(Gravity.CENTER);
        }
        if (TextUtils.isEmpty(b.tvFooterNoMore.getText())) {
            b.tvFooterNoMore.setText("没有更多了");
            b.tvFooterNoMore.setGravity(Gravity.CENTER);
        }
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
        // GONE hides all three children and leaves the frame empty; in an IRecyclerView the footer
        // adapter reports no row at all for that status.
        b.cpvFooterLoading.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        b.tvFooterError.setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
        b.tvFooterNoMore.setVisibility(status == Status.NO_MORE ? View.VISIBLE : View.GONE);
    }
}
