/*
 * Binds the dialog_share_qr_code layout to a QR ImageView, a close ImageView, a LinearLayout
 * container and title and content TextViews, rooted at a LinearLayout. Instances come only from
 * the static inflate or bind methods, since the constructor is private. Both routes end in bind,
 * which checks every required view before any binding object exists, so a caller never sees a
 * partly filled instance.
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

public final class DialogShareQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogShareQrCode;

  @NonNull
  public final ImageView ivDialogShareQrCodeClose;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final TextView tvDialogShareQrCodeContent;

  @NonNull
  public final TextView tvDialogShareQrCodeTitle;

  private DialogShareQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogShareQrCode, @NonNull ImageView ivDialogShareQrCodeClose,
      @NonNull LinearLayout layDialog, @NonNull TextView tvDialogShareQrCodeContent,
      @NonNull TextView tvDialogShareQrCodeTitle) {
    this.rootView = rootView;
    this.ivDialogShareQrCode = ivDialogShareQrCode;
    this.ivDialogShareQrCodeClose = ivDialogShareQrCodeClose;
    this.layDialog = layDialog;
    this.tvDialogShareQrCodeContent = tvDialogShareQrCodeContent;
    this.tvDialogShareQrCodeTitle = tvDialogShareQrCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_qr_code, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Inflation above never attaches, so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath the root, so these ids may sit at any depth. A null
      // result means the id is absent from that subtree, and id is left set for the error message.
      id = R.id.iv_dialog_share_qr_code;
      ImageView ivDialogShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogShareQrCode == null) {
        break missingId;
      }

      id = R.id.iv_dialog_share_qr_code_close;
      ImageView ivDialogShareQrCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogShareQrCodeClose == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_qr_code_content;
      TextView tvDialogShareQrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareQrCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_qr_code_title;
      TextView tvDialogShareQrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShareQrCodeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new DialogShareQrCodeBinding((LinearLayout) rootView, ivDialogShareQrCode,
          ivDialogShareQrCodeClose, layDialog, tvDialogShareQrCodeContent,
          tvDialogShareQrCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
