/*
 * Holds the single text view of the item_moments_list_header_sticky layout, together with its
 * LinearLayout root. inflate inflates the layout and passes the root to bind, which throws if the
 * text view is absent. Because there is only one view, bind checks it directly instead of using a
 * labeled block.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * Implementing ViewBinding exposes the LinearLayout root through getRoot.
 */
public final class ItemMomentsListHeaderStickyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMomentsListHeaderStickyItem;

  private ItemMomentsListHeaderStickyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMomentsListHeaderStickyItem) {
    this.rootView = rootView;
    this.tvMomentsListHeaderStickyItem = tvMomentsListHeaderStickyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller attaches the returned root itself.
   */
  @NonNull
  public static ItemMomentsListHeaderStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsListHeaderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.item_moments_list_header_sticky, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsListHeaderStickyBinding bind(@NonNull View rootView) {
    // With one required view there is a single lookup. A failure throws at once with that id's
    // full resource name.
    int id = R.id.tv_moments_list_header_sticky_item;
    TextView tvMomentsListHeaderStickyItem = ViewBindings.findChildViewById(rootView, id);
    if (tvMomentsListHeaderStickyItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemMomentsListHeaderStickyBinding((LinearLayout) rootView,
        tvMomentsListHeaderStickyItem);
  }
}
