/*
 * Binds the dialog_member_detail_sms_template layout: an add ImageView, the lay_dialog container,
 * a FooterListView and a close TextView. Both inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and hand the root to bind. bind finds the four
 * children by id in order and either returns the binding or throws NullPointerException naming the
 * first id not found.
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
import cn.vallario.app.common.view.FooterListView;

/**
 * ViewBinding class for R.layout.dialog_member_detail_sms_template.
 */
public final class DialogMemberDetailSmsTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberDetailSmsTemplateDialogAdd;

  @NonNull
  public final LinearLayout layDialog;

  /**
   * Typed as the app's FooterListView. bind assigns the lookup's generic result to this type, so a
   * view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final FooterListView lvMemberDetailSmsTemplateDialog;

  @NonNull
  public final TextView tvMemberDetailSmsTemplateDialogClose;

  private DialogMemberDetailSmsTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberDetailSmsTemplateDialogAdd, @NonNull LinearLayout layDialog,
      @NonNull FooterListView lvMemberDetailSmsTemplateDialog,
      @NonNull TextView tvMemberDetailSmsTemplateDialogClose) {
    this.rootView = rootView;
    this.ivMemberDetailSmsTemplateDialogAdd = ivMemberDetailSmsTemplateDialogAdd;
    this.layDialog = layDialog;
    this.lvMemberDetailSmsTemplateDialog = lvMemberDetailSmsTemplateDialog;
    this.tvMemberDetailSmsTemplateDialogClose = tvMemberDetailSmsTemplateDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberDetailSmsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDetailSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_detail_sms_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberDetailSmsTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and any null breaks out with id naming
    // that view. An instance is therefore built only when all four views are present.
    missingId: {
      id = R.id.iv_member_detail_sms_template_dialog_add;
      ImageView ivMemberDetailSmsTemplateDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberDetailSmsTemplateDialogAdd == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.lv_member_detail_sms_template_dialog;
      FooterListView lvMemberDetailSmsTemplateDialog = ViewBindings.findChildViewById(rootView, id);
      if (lvMemberDetailSmsTemplateDialog == null) {
        break missingId;
      }

      id = R.id.tv_member_detail_sms_template_dialog_close;
      TextView tvMemberDetailSmsTemplateDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetailSmsTemplateDialogClose == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a LinearLayout throws
      // ClassCastException here even when all children were found.
      return new DialogMemberDetailSmsTemplateBinding((LinearLayout) rootView,
          ivMemberDetailSmsTemplateDialogAdd, layDialog, lvMemberDetailSmsTemplateDialog,
          tvMemberDetailSmsTemplateDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
