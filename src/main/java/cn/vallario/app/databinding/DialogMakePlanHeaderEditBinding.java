/*
 * Gives typed access to the views of the dialog_make_plan_header_edit layout: two EditTexts, a
 * Spinner, two inner LinearLayouts and three TextViews under a LinearLayout root. inflate builds
 * the tree and forwards its root to bind, which finds each required child by id and passes all
 * eight to the private constructor. bind also wraps a tree inflated elsewhere. The fields are
 * final and set once, and the caller fills the spinner, reads input and handles taps through them.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogMakePlanHeaderEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogMakePlanPeriod;

  @NonNull
  public final EditText etDialogMakePlanTitle;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final LinearLayout layDialogMakePlanDifficulty;

  /**
   * Only the view is bound. Nothing in this class gives the spinner an adapter or a selection.
   */
  @NonNull
  public final Spinner spDialogMakePlanDifficulty;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMakePlanHeaderEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogMakePlanPeriod, @NonNull EditText etDialogMakePlanTitle,
      @NonNull LinearLayout layDialog, @NonNull LinearLayout layDialogMakePlanDifficulty,
      @NonNull Spinner spDialogMakePlanDifficulty, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etDialogMakePlanPeriod = etDialogMakePlanPeriod;
    this.etDialogMakePlanTitle = etDialogMakePlanTitle;
    this.layDialog = layDialog;
    this.layDialogMakePlanDifficulty = layDialogMakePlanDifficulty;
    this.spDialogMakePlanDifficulty = spDialogMakePlanDifficulty;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakePlanHeaderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakePlanHeaderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the return value is always this layout's root, not the parent.
    // The parent, when given, only determines layout params.
    View root = inflater.inflate(R.layout.dialog_make_plan_header_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakePlanHeaderEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so a break exits with id holding the first missing
    // view, and the remaining lookups are skipped. The lookups run in the same order as the field
    // list.
    missingId: {
      id = R.id.et_dialog_make_plan_period;
      EditText etDialogMakePlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMakePlanPeriod == null) {
        break missingId;
      }

      id = R.id.et_dialog_make_plan_title;
      EditText etDialogMakePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMakePlanTitle == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.lay_dialog_make_plan_difficulty;
      LinearLayout layDialogMakePlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (layDialogMakePlanDifficulty == null) {
        break missingId;
      }

      id = R.id.sp_dialog_make_plan_difficulty;
      Spinner spDialogMakePlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (spDialogMakePlanDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new DialogMakePlanHeaderEditBinding((LinearLayout) rootView, etDialogMakePlanPeriod,
          etDialogMakePlanTitle, layDialog, layDialogMakePlanDifficulty, spDialogMakePlanDifficulty,
          tvDialogCancel, tvDialogConfirm, tvDialogTitle);
    }
    // Example: if sp_dialog_make_plan_difficulty is missing, the three TextView lookups after it
    // never run, and the exception message ends with package:id/sp_dialog_make_plan_difficulty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
