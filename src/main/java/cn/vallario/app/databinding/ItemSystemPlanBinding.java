/*
 * Binds the item_system_plan layout to ten typed child views held as public final fields: the
 * inflate methods build the tree and pass its root to bind, which looks up each child id in a
 * fixed order and calls the private constructor only after all ten are found. Lookup stops at the
 * first miss, so the exception message names only that id. For example, with both
 * iv_item_system_plan_added and tv_item_system_plan_title absent, the message names
 * iv_item_system_plan_added, the second lookup. Fields are set once in the constructor, so every
 * instance holds non-null views from a single tree.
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

public final class ItemSystemPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemSystemPlan;

  @NonNull
  public final ImageView ivItemSystemPlanAdded;

  @NonNull
  public final ImageView ivItemSystemPlanDifficulty;

  /**
   * Typed as RelativeLayout, so the view under lay_item_system_plan must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout layItemSystemPlan;

  /**
   * Declared as a plain View, so any view class may carry the lay_item_system_plan_mask id.
   */
  @NonNull
  public final View layItemSystemPlanMask;

  @NonNull
  public final LinearLayout layItemSystemPlanMenu;

  @NonNull
  public final TextView tvItemSystemPlanAdd;

  @NonNull
  public final TextView tvItemSystemPlanPreview;

  @NonNull
  public final TextView tvItemSystemPlanTime;

  @NonNull
  public final TextView tvItemSystemPlanTitle;

  private ItemSystemPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemSystemPlan, @NonNull ImageView ivItemSystemPlanAdded,
      @NonNull ImageView ivItemSystemPlanDifficulty, @NonNull RelativeLayout layItemSystemPlan,
      @NonNull View layItemSystemPlanMask, @NonNull LinearLayout layItemSystemPlanMenu,
      @NonNull TextView tvItemSystemPlanAdd, @NonNull TextView tvItemSystemPlanPreview,
      @NonNull TextView tvItemSystemPlanTime, @NonNull TextView tvItemSystemPlanTitle) {
    this.rootView = rootView;
    this.ivItemSystemPlan = ivItemSystemPlan;
    this.ivItemSystemPlanAdded = ivItemSystemPlanAdded;
    this.ivItemSystemPlanDifficulty = ivItemSystemPlanDifficulty;
    this.layItemSystemPlan = layItemSystemPlan;
    this.layItemSystemPlanMask = layItemSystemPlanMask;
    this.layItemSystemPlanMenu = layItemSystemPlanMenu;
    this.tvItemSystemPlanAdd = tvItemSystemPlanAdd;
    this.tvItemSystemPlanPreview = tvItemSystemPlanPreview;
    this.tvItemSystemPlanTime = tvItemSystemPlanTime;
    this.tvItemSystemPlanTitle = tvItemSystemPlanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is left to
    // addView, so it happens once and only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_system_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemPlanBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_system_plan;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than yielding null and the named-id message.
      ImageView ivItemSystemPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSystemPlan == null) {
        break missingId;
      }

      id = R.id.iv_item_system_plan_added;
      ImageView ivItemSystemPlanAdded = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSystemPlanAdded == null) {
        break missingId;
      }

      id = R.id.iv_item_system_plan_difficulty;
      ImageView ivItemSystemPlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSystemPlanDifficulty == null) {
        break missingId;
      }

      // Although several ids share the lay_item_system_plan prefix, each is looked up on its own
      // beneath the root, and a miss on any of them stops the remaining lookups.
      id = R.id.lay_item_system_plan;
      RelativeLayout layItemSystemPlan = ViewBindings.findChildViewById(rootView, id);
      if (layItemSystemPlan == null) {
        break missingId;
      }

      id = R.id.lay_item_system_plan_mask;
      View layItemSystemPlanMask = ViewBindings.findChildViewById(rootView, id);
      if (layItemSystemPlanMask == null) {
        break missingId;
      }

      id = R.id.lay_item_system_plan_menu;
      LinearLayout layItemSystemPlanMenu = ViewBindings.findChildViewById(rootView, id);
      if (layItemSystemPlanMenu == null) {
        break missingId;
      }

      id = R.id.tv_item_system_plan_add;
      TextView tvItemSystemPlanAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemPlanAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_system_plan_preview;
      TextView tvItemSystemPlanPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemPlanPreview == null) {
        break missingId;
      }

      id = R.id.tv_item_system_plan_time;
      TextView tvItemSystemPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_item_system_plan_title;
      TextView tvItemSystemPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSystemPlanTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to RelativeLayout, so any
      // other root class throws ClassCastException here.
      return new ItemSystemPlanBinding((RelativeLayout) rootView, ivItemSystemPlan,
          ivItemSystemPlanAdded, ivItemSystemPlanDifficulty, layItemSystemPlan, layItemSystemPlanMask,
          layItemSystemPlanMenu, tvItemSystemPlanAdd, tvItemSystemPlanPreview, tvItemSystemPlanTime,
          tvItemSystemPlanTitle);
    }
    // id still holds the value set before the failing lookup, and getResourceName turns it into a
    // package-qualified name. For example, the name ends in tv_item_system_plan_time when that
    // view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
