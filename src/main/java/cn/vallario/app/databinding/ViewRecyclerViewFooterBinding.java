/*
 * Gives typed access to the view_recycler_view_footer layout: a RelativeLayout root holding a
 * CircularProgressView and two TextViews. Both inflate overloads end in bind, which looks up every
 * child once, so callers read fields instead of calling findViewById again. All fields are final,
 * so a binding stays tied to the tree it was built from.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

public final class ViewRecyclerViewFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircularProgressView cpvFooterLoading;

    @NonNull
    public final TextView tvFooterError;

    @NonNull
    public final TextView tvFooterNoMore;

    /**
     * Private, so the only way to get an instance is through inflate or bind, which check every
     * child first.
     */
    private ViewRecyclerViewFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularProgressView cpvFooterLoading, @NonNull TextView tvFooterError,
            @NonNull TextView tvFooterNoMore) {
        this.rootView = rootView;
        this.cpvFooterLoading = cpvFooterLoading;
        this.tvFooterError = tvFooterError;
        this.tvFooterNoMore = tvFooterNoMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRecyclerViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRecyclerViewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching
        // happens separately below. Passing true for attachToParent therefore needs a non-null
        // parent, or addView fails.
        View root = inflater.inflate(R.layout.view_recycler_view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRecyclerViewFooterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id still holding that lookup's value. Only
        // the first missing child, in the order below, is reported, and the later ones are not
        // checked.
        missingId: {
            id = R.id.cpv_footer_loading;
            CircularProgressView cpvFooterLoading = ViewBindings.findChildViewById(rootView, id);
            if (cpvFooterLoading == null) {
                break missingId;
            }

            id = R.id.tv_footer_error;
            TextView tvFooterError = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterError == null) {
                break missingId;
            }

            id = R.id.tv_footer_no_more;
            TextView tvFooterNoMore = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterNoMore == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ViewRecyclerViewFooterBinding((RelativeLayout) rootView, cpvFooterLoading,
                    tvFooterError, tvFooterNoMore);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
