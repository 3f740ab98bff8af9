/*
 * Wraps one inflated R.layout.item_make_plan view tree and exposes eleven of its child views as
 * final fields, so callers reach each one without repeating ID lookups. An instance comes from
 * inflate, which builds the tree from the layout resource and passes it to bind, or from bind
 * called directly on a tree that is already inflated. bind looks up every child by ID in a fixed
 * order and stops at the first one it cannot find. It then throws a NullPointerException that
 * names that ID's resource. Once built, the object holds only these view references and no other
 * state.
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

public final class ItemMakePlanBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it receives to RelativeLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemMakePlan;

  @NonNull
  public final ImageView ivItemMakePlanDifficulty;

  @NonNull
  public final ImageView ivItemMakePlanQrCode;

  @NonNull
  public final RelativeLayout layItemMakePlan;

  /**
   * Typed as a plain View, so any widget class that carries this ID satisfies the lookup.
   */
  @NonNull
  public final View layItemMakePlanMask;

  @NonNull
  public final LinearLayout layItemMakePlanMenu;

  @NonNull
  public final TextView tvItemMakePlan;

  @NonNull
  public final TextView tvItemMakePlanAdd;

  @NonNull
  public final TextView tvItemMakePlanEdit;

  @NonNull
  public final TextView tvItemMakePlanTime;

  @NonNull
  public final TextView tvItemMakePlanView;

  private ItemMakePlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemMakePlan,
      @NonNull ImageView ivItemMakePlanDifficulty, @NonNull ImageView ivItemMakePlanQrCode,
      @NonNull RelativeLayout layItemMakePlan, @NonNull View layItemMakePlanMask,
      @NonNull LinearLayout layItemMakePlanMenu, @NonNull TextView tvItemMakePlan,
      @NonNull TextView tvItemMakePlanAdd, @NonNull TextView tvItemMakePlanEdit,
      @NonNull TextView tvItemMakePlanTime, @NonNull TextView tvItemMakePlanView) {
    this.rootView = rootView;
    this.ivItemMakePlan = ivItemMakePlan;
    this.ivItemMakePlanDifficulty = ivItemMakePlanDifficulty;
    this.ivItemMakePlanQrCode = ivItemMakePlanQrCode;
    this.layItemMakePlan = layItemMakePlan;
    this.layItemMakePlanMask = layItemMakePlanMask;
    this.layItemMakePlanMenu = layItemMakePlanMenu;
    this.tvItemMakePlan = tvItemMakePlan;
    this.tvItemMakePlanAdd = tvItemMakePlanAdd;
    this.tvItemMakePlanEdit = tvItemMakePlanEdit;
    this.tvItemMakePlanTime = tvItemMakePlanTime;
    this.tvItemMakePlanView = tvItemMakePlanView;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view callers attach or
   * display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater does not build
   * layout params for the root from a parent.
   */
  @NonNull
  public static ItemMakePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so the returned view is the layout root
    // itself and not the parent; the parent is still passed so the root gets layout params
    // generated from it, and attaching happens explicitly just below.
    View root = inflater.inflate(R.layout.item_make_plan, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so a null parent is accepted whenever
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being searched, so that after a break out of the labeled block the
    // failure path knows which view was absent.
    int id;
    // Each lookup below leaves this labeled block on a null result; the return inside it runs only
    // when all eleven are found, so code after the block is reached only on failure.
    missingId: {
      id = R.id.iv_item_make_plan;
      // findChildViewById returns null when no view with the ID is found; its generic return type
      // lets the result be assigned straight to ImageView, and a view of another class under this
      // ID fails the assignment with a ClassCastException.
      ImageView ivItemMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMakePlan == null) {
        break missingId;
      }

      id = R.id.iv_item_make_plan_difficulty;
      ImageView ivItemMakePlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMakePlanDifficulty == null) {
        break missingId;
      }

      id = R.id.iv_item_make_plan_qr_code;
      ImageView ivItemMakePlanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMakePlanQrCode == null) {
        break missingId;
      }

      id = R.id.lay_item_make_plan;
      RelativeLayout layItemMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (layItemMakePlan == null) {
        break missingId;
      }

      id = R.id.lay_item_make_plan_mask;
      View layItemMakePlanMask = ViewBindings.findChildViewById(rootView, id);
      if (layItemMakePlanMask == null) {
        break missingId;
      }

      id = R.id.lay_item_make_plan_menu;
      LinearLayout layItemMakePlanMenu = ViewBindings.findChildViewById(rootView, id);
      if (layItemMakePlanMenu == null) {
        break missingId;
      }

      id = R.id.tv_item_make_plan;
      TextView tvItemMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMakePlan == null) {
        break missingId;
      }

      id = R.id.tv_item_make_plan_add;
      TextView tvItemMakePlanAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMakePlanAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_make_plan_edit;
      TextView tvItemMakePlanEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMakePlanEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_make_plan_time;
      TextView tvItemMakePlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMakePlanTime == null) {
        break missingId;
      }

      id = R.id.tv_item_make_plan_view;
      TextView tvItemMakePlanView = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMakePlanView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; the arguments must follow the
      // constructor's parameter order, because several share a type (five are TextView) and a swap
      // would still compile.
      return new ItemMakePlanBinding((RelativeLayout) rootView, ivItemMakePlan,
          ivItemMakePlanDifficulty, ivItemMakePlanQrCode, layItemMakePlan, layItemMakePlanMask,
          layItemMakePlanMenu, tvItemMakePlan, tvItemMakePlanAdd, tvItemMakePlanEdit,
          tvItemMakePlanTime, tvItemMakePlanView);
    }
    // Turns the numeric ID of the first absent view into its resource name; for example, a missing
    // tv_item_make_plan_time produces a name ending in id/tv_item_make_plan_time, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
