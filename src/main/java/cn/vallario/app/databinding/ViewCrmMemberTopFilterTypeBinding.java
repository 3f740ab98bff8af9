/*
 * Binds a LinearLayout root holding a RecyclerView and two TextViews. inflate builds the layout
 * and delegates to bind. bind finds each child in turn and builds the binding only when all three
 * exist, so every public field is non-null once returned.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewCrmMemberTopFilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.rv_item, which must be a RecyclerView or subclass for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ViewCrmMemberTopFilterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberTopFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_crm_member_top_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopFilterTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children are present. This cast requires the root to be a LinearLayout.
      return new ViewCrmMemberTopFilterTypeBinding((LinearLayout) rootView, rvItem, tvDes, tvTitle);
    }
    // Example: if tv_des is missing, rv_item is found first and the break leaves id at
    // R.id.tv_des. tv_title is never looked up, and the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
