/*
 * Gives typed access to the views of the dialog_make_plan_add_week layout: two EditTexts, an inner
 * LinearLayout and three TextViews under a LinearLayout root. inflate creates the tree and passes
 * it to bind, which resolves each child by id and hands all six to the private constructor. bind
 * also accepts a tree inflated elsewhere. Nothing here reads the entered text or attaches
 * listeners, so the caller does both through the final fields.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogMakePlanAddWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogAddWeekDescription;

  @NonNull
  public final EditText etDialogAddWeekTitle;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMakePlanAddWeekBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogAddWeekDescription, @NonNull EditText etDialogAddWeekTitle,
      @NonNull LinearLayout layDialog, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etDialogAddWeekDescription = etDialogAddWeekDescription;
    this.etDialogAddWeekTitle = etDialogAddWeekTitle;
    // Found among the root's descendants, so it is a separate view from the one getRoot returns.
    this.layDialog = layDialog;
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
  public static DialogMakePlanAddWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakePlanAddWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. A given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_make_plan_add_week, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakePlanAddWeekBinding bind(@NonNull View rootView) {
    int id;
    // Ids such as lay_dialog and tv_dialog_title are also used by other dialog layouts. They do
    // not clash, because each lookup is confined to the tree under rootView. A failed lookup
    // breaks out with id naming that view.
    missingId: {
      id = R.id.et_dialog_add_week_description;
      EditText etDialogAddWeekDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDialogAddWeekDescription == null) {
        break missingId;
      }

      id = R.id.et_dialog_add_week_title;
      EditText etDialogAddWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDialogAddWeekTitle == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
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

      return new DialogMakePlanAddWeekBinding((LinearLayout) rootView, etDialogAddWeekDescription,
          etDialogAddWeekTitle, layDialog, tvDialogCancel, tvDialogConfirm, tvDialogTitle);
    }
    // Example: if et_dialog_add_week_title is missing, the four later lookups are skipped and the
    // message carries the name package:id/et_dialog_add_week_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
