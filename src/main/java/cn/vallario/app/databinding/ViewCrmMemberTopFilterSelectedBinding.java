/*
 * Binds a LinearLayout root holding an ImageView, a LinearLayout and three TextViews. inflate
 * produces the tree and passes it to bind. bind resolves the five ids in a fixed order and calls
 * the private constructor only when every one is present, so no public field is ever null on a
 * returned binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewCrmMemberTopFilterSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout layReset;

  /**
   * Resolved from R.id.tv_filter, the same id constant ViewCrmMemberTopBinding uses. Lookups are
   * confined to each binding's own root, so the two do not collide.
   */
  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTotal;

  private ViewCrmMemberTopFilterSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReset, @NonNull LinearLayout layReset, @NonNull TextView tvFilter,
      @NonNull TextView tvReset, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivReset = ivReset;
    this.layReset = layReset;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberTopFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout params without attaching. The following addView
    // attaches on request and fails if parent is null at that point.
    View root = inflater.inflate(R.layout.view_crm_member_top_filter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopFilterSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each local's declared type must match the view class at its id, or the assignment throws
      // ClassCastException before the null check.
      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.lay_reset;
      LinearLayout layReset = ViewBindings.findChildViewById(rootView, id);
      if (layReset == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All five lookups passed. The root must be a LinearLayout for this cast.
      return new ViewCrmMemberTopFilterSelectedBinding((LinearLayout) rootView, ivReset, layReset,
          tvFilter, tvReset, tvTotal);
    }
    // Example: if tv_reset is missing, iv_reset, lay_reset and tv_filter resolve first. The break
    // leaves id at R.id.tv_reset, tv_total is never searched, and the message carries the full
    // resource name of tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
