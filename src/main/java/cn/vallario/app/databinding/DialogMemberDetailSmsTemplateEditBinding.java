/*
 * Binds the dialog_member_detail_sms_template_edit layout: an EditText, the lay_dialog container,
 * and title, cancel and confirm TextViews under a LinearLayout root. inflate creates the tree and
 * delegates to bind, which looks up the five ids in order. The binding is built only when each one
 * is found; otherwise bind throws NullPointerException with the missing id's resource name.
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

/**
 * ViewBinding class for R.layout.dialog_member_detail_sms_template_edit.
 */
public final class DialogMemberDetailSmsTemplateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id et_sms_content among the views below the root.
   */
  @NonNull
  public final EditText etSmsContent;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMemberDetailSmsTemplateEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSmsContent, @NonNull LinearLayout layDialog,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etSmsContent = etSmsContent;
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
  public static DialogMemberDetailSmsTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDetailSmsTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind needs rather than the parent. The conditional addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.dialog_member_detail_sms_template_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberDetailSmsTemplateEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into a jump to the shared error path. Since id is
    // written before each lookup, it is definitely assigned there and names the failed view, for
    // example tv_dialog_title if the first four were found.
    missingId: {
      id = R.id.et_sms_content;
      EditText etSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (etSmsContent == null) {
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

      return new DialogMemberDetailSmsTemplateEditBinding((LinearLayout) rootView, etSmsContent,
          layDialog, tvDialogCancel, tvDialogConfirm, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
