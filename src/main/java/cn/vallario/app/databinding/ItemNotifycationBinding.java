/*
 * Gives typed access to the four child views of the item_notifycation layout under a LinearLayout
 * root. Both inflate overloads end in bind, which builds an instance only when all four children
 * are found by id and otherwise throws with the name of the first one missing.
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

public final class ItemNotifycationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotifyItem;

  @NonNull
  public final TextView tvNotifyItemContent;

  @NonNull
  public final TextView tvNotifyItemTime;

  @NonNull
  public final TextView tvNotifyItemTitle;

  private ItemNotifycationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotifyItem,
      @NonNull TextView tvNotifyItemContent, @NonNull TextView tvNotifyItemTime,
      @NonNull TextView tvNotifyItemTitle) {
    this.rootView = rootView;
    this.ivNotifyItem = ivNotifyItem;
    this.tvNotifyItemContent = tvNotifyItemContent;
    this.tvNotifyItemTime = tvNotifyItemTime;
    this.tvNotifyItemTitle = tvNotifyItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are ignored and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the inflater returns the layout root and not the parent.
    // A true flag is honoured by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notifycation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifycationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups run image first, then content, time and title. With several views missing, id
      // holds the earliest in this order when the block is left.
      id = R.id.iv_notify_item;
      ImageView ivNotifyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyItem == null) {
        break missingId;
      }

      id = R.id.tv_notify_item_content;
      TextView tvNotifyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyItemContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_item_time;
      TextView tvNotifyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyItemTime == null) {
        break missingId;
      }

      id = R.id.tv_notify_item_title;
      TextView tvNotifyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemNotifycationBinding((LinearLayout) rootView, ivNotifyItem, tvNotifyItemContent,
          tvNotifyItemTime, tvNotifyItemTitle);
    }
    // Converts the stored int id into its resource name so the exception message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
