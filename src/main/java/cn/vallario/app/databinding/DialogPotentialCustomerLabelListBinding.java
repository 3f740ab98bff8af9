/*
 * Binds the dialog_potential_customer_label_list layout: a LinearLayout root with two LinearLayout
 * children, lay_dialog and scrollview_dialog. inflate produces the tree and passes it to bind.
 * bind looks up both children, throws on the first absent one, and otherwise builds the binding.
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

public final class DialogPotentialCustomerLabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final LinearLayout scrollviewDialog;

  private DialogPotentialCustomerLabelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDialog, @NonNull LinearLayout scrollviewDialog) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.scrollviewDialog = scrollviewDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPotentialCustomerLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPotentialCustomerLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true, the root is added
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_potential_customer_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPotentialCustomerLabelListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // This lookup runs first, so if both IDs are absent the message names lay_dialog.
      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.scrollview_dialog;
      // findChildViewById returns a generic view type, so this assignment casts. If the view with
      // ID scrollview_dialog is not a LinearLayout, it throws ClassCastException instead of taking
      // the missing-ID path.
      LinearLayout scrollviewDialog = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDialog == null) {
        break missingId;
      }

      return new DialogPotentialCustomerLabelListBinding((LinearLayout) rootView, layDialog,
          scrollviewDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
