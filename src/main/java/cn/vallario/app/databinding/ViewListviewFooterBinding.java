/*
 * Inflates or binds the view_listview_footer layout, a RelativeLayout holding a circular progress
 * view and two text views. inflate passes the root to bind, which finds the three children by id
 * in order. It builds the holder only when all are present, and otherwise throws
 * NullPointerException naming the first missing id.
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

public final class ViewListviewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CircularProgressView, so the view carrying this id must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressView cpvFooterLoading;

  @NonNull
  public final TextView tvFooterError;

  @NonNull
  public final TextView tvFooterNoMore;

  private ViewListviewFooterBinding(@NonNull RelativeLayout rootView,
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
  public static ViewListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the footer's own RelativeLayout root; attaching, when
    // asked, is done with addView.
    View root = inflater.inflate(R.layout.view_listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListviewFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run loading, error, then no-more; if the error and no-more texts are both missing,
      // the message names tv_footer_error.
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

      // All three children are non-null here; the root must be a RelativeLayout.
      return new ViewListviewFooterBinding((RelativeLayout) rootView, cpvFooterLoading,
          tvFooterError, tvFooterNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
