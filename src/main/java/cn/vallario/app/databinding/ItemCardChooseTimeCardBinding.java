/*
 * Binds the views of the item_card_choose_time_card layout, a LinearLayout root with a check
 * image, a divider and three TextViews. Both inflate overloads funnel into bind. bind checks the
 * five children in a fixed order and keeps the ID being checked in id. It either builds the
 * binding through the private constructor or throws a NullPointerException with the resource name
 * of the first missing view.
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

public final class ItemCardChooseTimeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View layDivider;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  private ItemCardChooseTimeCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull View layDivider, @NonNull TextView tvDueTime,
      @NonNull TextView tvName, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layDivider = layDivider;
    this.tvDueTime = tvDueTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardChooseTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardChooseTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_card_choose_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardChooseTimeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with iv_check and tv_name both missing, the break
      // happens here and iv_check is named.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All five children exist at this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemCardChooseTimeCardBinding((LinearLayout) rootView, ivCheck, layDivider,
          tvDueTime, tvName, tvStartTime);
    }
    // getResourceName resolves the int id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
