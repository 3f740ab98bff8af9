/*
 * Gives typed access to the gym comment row inflated from item_gym_comment: its root LinearLayout
 * and seven children, which are the app's FlowLayout and RoundedImageView, a divider View, a
 * RatingBar and three text views. Both inflate overloads end in bind, the only path that builds an
 * instance. bind finds the children by ID in a fixed order and either passes them to the private
 * constructor or throws naming the first absent one. The fields are public, final and set once.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemGymCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's FlowLayout, so the view with this ID in the layout must be that widget.
   */
  @NonNull
  public final FlowLayout flGymCommentItemImages;

  @NonNull
  public final RoundedImageView ivGymCommentItemAvatar;

  @NonNull
  public final View layGymCommentItemDivide;

  /**
   * Despite the lay prefix, this field is typed and cast as a RatingBar, so the view with this ID
   * must be one.
   */
  @NonNull
  public final RatingBar layGymCommentItemStar;

  @NonNull
  public final TextView tvGymCommentItemContent;

  @NonNull
  public final TextView tvGymCommentItemDate;

  @NonNull
  public final TextView tvGymCommentItemName;

  /**
   * Private, so every instance comes from bind after all seven references were found.
   */
  private ItemGymCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flGymCommentItemImages,
      @NonNull RoundedImageView ivGymCommentItemAvatar, @NonNull View layGymCommentItemDivide,
      @NonNull RatingBar layGymCommentItemStar, @NonNull TextView tvGymCommentItemContent,
      @NonNull TextView tvGymCommentItemDate, @NonNull TextView tvGymCommentItemName) {
    this.rootView = rootView;
    this.flGymCommentItemImages = flGymCommentItemImages;
    this.ivGymCommentItemAvatar = ivGymCommentItemAvatar;
    this.layGymCommentItemDivide = layGymCommentItemDivide;
    this.layGymCommentItemStar = layGymCommentItemStar;
    this.tvGymCommentItemContent = tvGymCommentItemContent;
    this.tvGymCommentItemDate = tvGymCommentItemDate;
    this.tvGymCommentItemName = tvGymCommentItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only provides layout params; the manual addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gym_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // The order of the searches fixes which ID is reported, since id is rewritten before each one.
    // Example: with the image flow layout and avatar found but the divider missing, id ends as
    // lay_gym_comment_item_divide and the star, content, date and name views are never searched.
    missingId: {
      id = R.id.fl_gym_comment_item_images;
      FlowLayout flGymCommentItemImages = ViewBindings.findChildViewById(rootView, id);
      if (flGymCommentItemImages == null) {
        break missingId;
      }

      id = R.id.iv_gym_comment_item_avatar;
      RoundedImageView ivGymCommentItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGymCommentItemAvatar == null) {
        break missingId;
      }

      id = R.id.lay_gym_comment_item_divide;
      View layGymCommentItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layGymCommentItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_gym_comment_item_star;
      RatingBar layGymCommentItemStar = ViewBindings.findChildViewById(rootView, id);
      if (layGymCommentItemStar == null) {
        break missingId;
      }

      id = R.id.tv_gym_comment_item_content;
      TextView tvGymCommentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGymCommentItemContent == null) {
        break missingId;
      }

      id = R.id.tv_gym_comment_item_date;
      TextView tvGymCommentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGymCommentItemDate == null) {
        break missingId;
      }

      id = R.id.tv_gym_comment_item_name;
      TextView tvGymCommentItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGymCommentItemName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemGymCommentBinding((LinearLayout) rootView, flGymCommentItemImages,
          ivGymCommentItemAvatar, layGymCommentItemDivide, layGymCommentItemStar,
          tvGymCommentItemContent, tvGymCommentItemDate, tvGymCommentItemName);
    }
    // Converts the failing int ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
