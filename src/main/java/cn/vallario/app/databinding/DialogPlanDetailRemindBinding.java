/*
 * Binds the dialog_plan_detail_remind layout, whose LinearLayout root holds a RelativeLayout and
 * two TextViews looked up by ID. inflate builds the tree and hands its root to bind. bind checks
 * the three children in field order and constructs the binding only when all are present;
 * otherwise it throws and names the first absent ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogPlanDetailRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this view is a RelativeLayout, so in this layout the ID lay_dialog must
   * resolve to that type.
   */
  @NonNull
  public final RelativeLayout layDialog;

  @NonNull
  public final TextView tvDialogPlanDetailRemindNoMore;

  @NonNull
  public final TextView tvDialogPlanDetailRemindOk;

  private DialogPlanDetailRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layDialog, @NonNull TextView tvDialogPlanDetailRemindNoMore,
      @NonNull TextView tvDialogPlanDetailRemindOk) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.tvDialogPlanDetailRemindNoMore = tvDialogPlanDetailRemindNoMore;
    this.tvDialogPlanDetailRemindOk = tvDialogPlanDetailRemindOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanDetailRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanDetailRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and then added by hand, so attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_plan_detail_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanDetailRemindBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // If lay_dialog is found but tv_dialog_plan_detail_remind_no_more is not, the block breaks
      // with id left on the latter, and the ok text view is never looked up.
      id = R.id.lay_dialog;
      RelativeLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_plan_detail_remind_no_more;
      TextView tvDialogPlanDetailRemindNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPlanDetailRemindNoMore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_plan_detail_remind_ok;
      TextView tvDialogPlanDetailRemindOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPlanDetailRemindOk == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
      // only after all three children are found.
      return new DialogPlanDetailRemindBinding((LinearLayout) rootView, layDialog,
          tvDialogPlanDetailRemindNoMore, tvDialogPlanDetailRemindOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
