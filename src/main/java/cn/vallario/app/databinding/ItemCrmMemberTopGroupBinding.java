/*
 * Gives typed access to the three child views of the item_crm_member_top_group layout and to its
 * LinearLayout root. inflate passes the inflated root to bind, which looks up each view by id and
 * either constructs the binding or throws, naming the first missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ItemCrmMemberTopGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout layItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTotal;

  private ItemCrmMemberTopGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layItem, @NonNull TextView tvName, @NonNull ShapeTextView tvTotal) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmMemberTopGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberTopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; attaching is left
    // to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_member_top_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmMemberTopGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it for the error.
    int id;
    missingId: {
      id = R.id.lay_item;
      // Here lay_item must be a ShadowLayout, while the top menu item uses the same id for a
      // LinearLayout; each binding checks only its own layout's type.
      ShadowLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      ShapeTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemCrmMemberTopGroupBinding((LinearLayout) rootView, layItem, tvName, tvTotal);
    }
    // Example: if lay_item is found but tv_name is not, id is R.id.tv_name and the message ends
    // with id/tv_name; tv_total is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
