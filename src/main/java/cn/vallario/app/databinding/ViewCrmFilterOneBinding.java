/*
 * Binds the view_crm_filter_one layout, whose RelativeLayout root holds a text view and an arrow
 * image, to two typed fields. inflate creates the layout and hands it to bind. bind checks both
 * children in order and throws a NullPointerException naming the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewCrmFilterOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final TextView tvFilter;

  private ViewCrmFilterOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilterArrow, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.ivFilterArrow = ivFilterArrow;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmFilterOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmFilterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind; the root is added to the parent
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_filter_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmFilterOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though both children were found.
      return new ViewCrmFilterOneBinding((RelativeLayout) rootView, ivFilterArrow, tvFilter);
    }
    // Reached only after a break, so id names the absent child. For example, if iv_filter_arrow
    // fails first, tv_filter is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
