/*
 * Inflates one layout whose root is a RelativeLayout and exposes an ImageView, a LinearLayout and
 * a TextView from inside it as final fields. bind performs all lookups and the private constructor
 * only stores the results, so every instance has all three references set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemActionFilterGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionFilterGrid;

  @NonNull
  public final LinearLayout layActionFilterGrid;

  @NonNull
  public final TextView tvActionFilterGrid;

  private ItemActionFilterGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionFilterGrid, @NonNull LinearLayout layActionFilterGrid,
      @NonNull TextView tvActionFilterGrid) {
    this.rootView = rootView;
    this.ivActionFilterGrid = ivActionFilterGrid;
    this.layActionFilterGrid = layActionFilterGrid;
    this.tvActionFilterGrid = tvActionFilterGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionFilterGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller through
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_filter_grid, parent, false);
    // Adding here rather than through the inflater keeps root as the item view. This branch
    // dereferences parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionFilterGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups search below rootView in the order image, container, text, stopping at the first id
    // with no match.
    missingId: {
      id = R.id.iv_action_filter_grid;
      ImageView ivActionFilterGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivActionFilterGrid == null) {
        break missingId;
      }

      id = R.id.lay_action_filter_grid;
      LinearLayout layActionFilterGrid = ViewBindings.findChildViewById(rootView, id);
      if (layActionFilterGrid == null) {
        break missingId;
      }

      id = R.id.tv_action_filter_grid;
      TextView tvActionFilterGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFilterGrid == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new ItemActionFilterGridBinding((RelativeLayout) rootView, ivActionFilterGrid,
          layActionFilterGrid, tvActionFilterGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
