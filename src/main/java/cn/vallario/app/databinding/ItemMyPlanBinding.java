/*
 * Gives typed access to the ten child views of the item_my_plan layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which finds every child by id and passes
 * them to the private constructor, so an instance exists only when all ten views were found. Use
 * inflate to build a new view tree, or bind for a tree that is already inflated, then read the
 * public fields or getRoot.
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

public final class ItemMyPlanBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type from the View declared
   * by ViewBinding to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemMyPlan;

  @NonNull
  public final ImageView ivItemMyPlanChosen;

  @NonNull
  public final ImageView ivItemMyPlanDifficulty;

  @NonNull
  public final RelativeLayout layItemMyPlan;

  @NonNull
  public final View layItemMyPlanMask;

  @NonNull
  public final LinearLayout layItemMyPlanMenu;

  @NonNull
  public final TextView tvItemMyPlanChoose;

  @NonNull
  public final TextView tvItemMyPlanTime;

  @NonNull
  public final TextView tvItemMyPlanTitle;

  @NonNull
  public final TextView tvItemMyPlanView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null, which keeps each NonNull field true.
   */
  private ItemMyPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemMyPlan,
      @NonNull ImageView ivItemMyPlanChosen, @NonNull ImageView ivItemMyPlanDifficulty,
      @NonNull RelativeLayout layItemMyPlan, @NonNull View layItemMyPlanMask,
      @NonNull LinearLayout layItemMyPlanMenu, @NonNull TextView tvItemMyPlanChoose,
      @NonNull TextView tvItemMyPlanTime, @NonNull TextView tvItemMyPlanTitle,
      @NonNull TextView tvItemMyPlanView) {
    this.rootView = rootView;
    this.ivItemMyPlan = ivItemMyPlan;
    this.ivItemMyPlanChosen = ivItemMyPlanChosen;
    this.ivItemMyPlanDifficulty = ivItemMyPlanDifficulty;
    this.layItemMyPlan = layItemMyPlan;
    this.layItemMyPlanMask = layItemMyPlanMask;
    this.layItemMyPlanMenu = layItemMyPlanMenu;
    this.tvItemMyPlanChoose = tvItemMyPlanChoose;
    this.tvItemMyPlanTime = tvItemMyPlanTime;
    this.tvItemMyPlanTitle = tvItemMyPlanTitle;
    this.tvItemMyPlanView = tvItemMyPlanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes and nothing is
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from the XML. Attaching goes
    // through addView below instead, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_my_plan, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still holds the view that was not
      // found. Lookups run in this fixed order: if both iv_item_my_plan and tv_item_my_plan_title
      // are missing, only iv_item_my_plan is reported.
      id = R.id.iv_item_my_plan;
      ImageView ivItemMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMyPlan == null) {
        break missingId;
      }

      id = R.id.iv_item_my_plan_chosen;
      ImageView ivItemMyPlanChosen = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMyPlanChosen == null) {
        break missingId;
      }

      id = R.id.iv_item_my_plan_difficulty;
      ImageView ivItemMyPlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMyPlanDifficulty == null) {
        break missingId;
      }

      id = R.id.lay_item_my_plan;
      RelativeLayout layItemMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (layItemMyPlan == null) {
        break missingId;
      }

      id = R.id.lay_item_my_plan_mask;
      View layItemMyPlanMask = ViewBindings.findChildViewById(rootView, id);
      if (layItemMyPlanMask == null) {
        break missingId;
      }

      id = R.id.lay_item_my_plan_menu;
      LinearLayout layItemMyPlanMenu = ViewBindings.findChildViewById(rootView, id);
      if (layItemMyPlanMenu == null) {
        break missingId;
      }

      id = R.id.tv_item_my_plan_choose;
      TextView tvItemMyPlanChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyPlanChoose == null) {
        break missingId;
      }

      id = R.id.tv_item_my_plan_time;
      TextView tvItemMyPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_item_my_plan_title;
      TextView tvItemMyPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_my_plan_view;
      TextView tvItemMyPlanView = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyPlanView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout,
      // even if all ten children were found.
      return new ItemMyPlanBinding((RelativeLayout) rootView, ivItemMyPlan, ivItemMyPlanChosen,
          ivItemMyPlanDifficulty, layItemMyPlan, layItemMyPlanMask, layItemMyPlanMenu,
          tvItemMyPlanChoose, tvItemMyPlanTime, tvItemMyPlanTitle, tvItemMyPlanView);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message, and no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
