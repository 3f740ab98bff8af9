/*
 * Binds the item_plan_action row layout. inflate builds the tree and passes the root LinearLayout
 * to bind, which looks up five children by id: a RoundedImageView, an ImageView, a RelativeLayout
 * container and two TextViews. bind hands them all to the private constructor, or throws an
 * exception naming the first one not found.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemPlanActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by its concrete RoundedImageView type, so the view with this id must be that widget or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivActionListItem;

  @NonNull
  public final ImageView ivActionListItemDifficulty;

  @NonNull
  public final RelativeLayout layActionListItemAdd;

  @NonNull
  public final TextView tvActionListItemDifficulty;

  @NonNull
  public final TextView tvActionListItemTitle;

  private ItemPlanActionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivActionListItem, @NonNull ImageView ivActionListItemDifficulty,
      @NonNull RelativeLayout layActionListItemAdd, @NonNull TextView tvActionListItemDifficulty,
      @NonNull TextView tvActionListItemTitle) {
    this.rootView = rootView;
    this.ivActionListItem = ivActionListItem;
    this.ivActionListItemDifficulty = ivActionListItemDifficulty;
    this.layActionListItemAdd = layActionListItemAdd;
    this.tvActionListItemDifficulty = tvActionListItemDifficulty;
    this.tvActionListItemTitle = tvActionListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes can be resolved against it;
    // attachToRoot is false so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_plan_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_action_list_item;
      RoundedImageView ivActionListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivActionListItem == null) {
        break missingId;
      }

      id = R.id.iv_action_list_item_difficulty;
      ImageView ivActionListItemDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivActionListItemDifficulty == null) {
        break missingId;
      }

      id = R.id.lay_action_list_item_add;
      // This lookup binds a container rather than a leaf view; the id must sit on a RelativeLayout
      // or a subclass for the assignment cast to succeed.
      RelativeLayout layActionListItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (layActionListItemAdd == null) {
        break missingId;
      }

      id = R.id.tv_action_list_item_difficulty;
      TextView tvActionListItemDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvActionListItemDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_action_list_item_title;
      TextView tvActionListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionListItemTitle == null) {
        break missingId;
      }

      // All five lookups succeeded to get here, so each final field is non-null; the root is cast
      // to LinearLayout only at this point.
      return new ItemPlanActionBinding((LinearLayout) rootView, ivActionListItem,
          ivActionListItemDifficulty, layActionListItemAdd, tvActionListItemDifficulty,
          tvActionListItemTitle);
    }
    // Example: if iv_action_list_item_difficulty is absent, the second break leaves id set to it,
    // and the message ends with package:id/iv_action_list_item_difficulty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
