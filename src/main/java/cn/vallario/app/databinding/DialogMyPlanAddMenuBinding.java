/*
 * Binds the dialog_my_plan_add_menu layout to typed fields: a LinearLayout root and four
 * LinearLayouts found by ID. Both inflate overloads end in bind, which can also be called directly
 * on a view inflated elsewhere. bind looks up every child before it calls the private constructor,
 * so an instance this class returns has no null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogMyPlanAddMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAddPlanMenuMine;

  @NonNull
  public final LinearLayout layAddPlanMenuScan;

  @NonNull
  public final LinearLayout layAddPlanMenuSystem;

  @NonNull
  public final LinearLayout layDialog;

  private DialogMyPlanAddMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAddPlanMenuMine, @NonNull LinearLayout layAddPlanMenuScan,
      @NonNull LinearLayout layAddPlanMenuSystem, @NonNull LinearLayout layDialog) {
    this.rootView = rootView;
    this.layAddPlanMenuMine = layAddPlanMenuMine;
    this.layAddPlanMenuScan = layAddPlanMenuScan;
    this.layAddPlanMenuSystem = layAddPlanMenuSystem;
    this.layDialog = layDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPlanAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPlanAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to
    // addView below, so a caller who asks for attachToParent must pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_plan_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPlanAddMenuBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, leaving id set to it. If
      // mine and scan are found but system is not, the message names lay_add_plan_menu_system and
      // lay_dialog is never searched.
      id = R.id.lay_add_plan_menu_mine;
      LinearLayout layAddPlanMenuMine = ViewBindings.findChildViewById(rootView, id);
      if (layAddPlanMenuMine == null) {
        break missingId;
      }

      id = R.id.lay_add_plan_menu_scan;
      LinearLayout layAddPlanMenuScan = ViewBindings.findChildViewById(rootView, id);
      if (layAddPlanMenuScan == null) {
        break missingId;
      }

      id = R.id.lay_add_plan_menu_system;
      LinearLayout layAddPlanMenuSystem = ViewBindings.findChildViewById(rootView, id);
      if (layAddPlanMenuSystem == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, so a root that is not a LinearLayout fails
      // with ClassCastException, not with the missing-ID exception.
      return new DialogMyPlanAddMenuBinding((LinearLayout) rootView, layAddPlanMenuMine,
          layAddPlanMenuScan, layAddPlanMenuSystem, layDialog);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
