/*
 * Binds the dialog_share_club layout, exposing its QR ImageView and three LinearLayout children
 * alongside the LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the children one at a time and either builds the immutable binding or throws
 * naming the missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogShareClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogQr;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final LinearLayout layShareWechat;

  @NonNull
  public final LinearLayout layShareWechatMoments;

  private DialogShareClubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogQr,
      @NonNull LinearLayout layDialog, @NonNull LinearLayout layShareWechat,
      @NonNull LinearLayout layShareWechatMoments) {
    this.rootView = rootView;
    this.ivDialogQr = ivDialogQr;
    this.layDialog = layDialog;
    this.layShareWechat = layShareWechat;
    this.layShareWechatMoments = layShareWechatMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment forced to false, so the root gets parent-derived layout
    // params without being added twice; the explicit addView then handles attachment.
    View root = inflater.inflate(R.layout.dialog_share_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_dialog_qr, lay_dialog, lay_share_wechat,
      // lay_share_wechat_moments. For example, if both the first and third are missing, only
      // iv_dialog_qr is reported.
      id = R.id.iv_dialog_qr;
      ImageView ivDialogQr = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogQr == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.lay_share_wechat;
      LinearLayout layShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (layShareWechat == null) {
        break missingId;
      }

      id = R.id.lay_share_wechat_moments;
      LinearLayout layShareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (layShareWechatMoments == null) {
        break missingId;
      }

      return new DialogShareClubBinding((LinearLayout) rootView, ivDialogQr, layDialog,
          layShareWechat, layShareWechatMoments);
    }
    // getResourceName maps the numeric id back to a name of the form package:id/entry, so the
    // exception message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
