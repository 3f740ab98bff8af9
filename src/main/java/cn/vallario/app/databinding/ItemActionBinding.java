/*
 * Inflates one layout and binds its root LinearLayout to three descendants: a RoundedImageView, a
 * FlowLayout and a TextView. Views are resolved only in bind, which returns a complete instance or
 * throws naming the first absent id. Both inflate overloads feed their fresh root into bind.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivActionListItem;

  @NonNull
  public final FlowLayout layActionListItemTags;

  @NonNull
  public final TextView tvActionListItemTitle;

  private ItemActionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivActionListItem, @NonNull FlowLayout layActionListItemTags,
      @NonNull TextView tvActionListItemTitle) {
    this.rootView = rootView;
    this.ivActionListItem = ivActionListItem;
    this.layActionListItemTags = layActionListItemTags;
    this.tvActionListItemTitle = tvActionListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the call returns the item root rather than the
    // parent while still taking layout params from parent.
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Checks the image, then the tag layout, then the title. For example, if both the tag layout
    // and the title were absent, only the tag layout's id would reach the error.
    missingId: {
      id = R.id.iv_action_list_item;
      RoundedImageView ivActionListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivActionListItem == null) {
        break missingId;
      }

      id = R.id.lay_action_list_item_tags;
      FlowLayout layActionListItemTags = ViewBindings.findChildViewById(rootView, id);
      if (layActionListItemTags == null) {
        break missingId;
      }

      id = R.id.tv_action_list_item_title;
      TextView tvActionListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionListItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemActionBinding((LinearLayout) rootView, ivActionListItem, layActionListItemTags,
          tvActionListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
