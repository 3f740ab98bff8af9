/*
 * Binds the dialog_director_share_qr_code layout's eight named children to typed fields: a
 * BlurView, a rounded QR image, a close icon and its container, a ShadowLayout content area and
 * three texts. Callers inflate the layout, which passes its root to bind, or bind an existing
 * root. bind walks the children in a fixed order and throws naming the first one missing. Only
 * when all eight are present does it build the binding, with the root cast to LinearLayout.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.lihang.ShadowLayout;

import eightbitlab.com.blurview.BlurView;

public final class DialogDirectorShareQrCodeBinding implements ViewBinding {
  /**
   * This is returned by getRoot() as a LinearLayout. No public field refers to it, so callers
   * reach the root only that way.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivQrCode;

  @NonNull
  public final RelativeLayout layClose;

  @NonNull
  public final ShadowLayout layContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  private DialogDirectorShareQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BlurView blurView, @NonNull ImageView ivClose, @NonNull RoundedImageView ivQrCode,
      @NonNull RelativeLayout layClose, @NonNull ShadowLayout layContent, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSub) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.layClose = layClose;
    this.layContent = layContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDirectorShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root, so its layout_ attributes
    // are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDirectorShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_director_share_qr_code, parent, false);
    // parent must be non-null when attachToParent is true. The inflater never attaches, so this is
    // the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDirectorShareQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is camel-case, so a missing view reports "cn.vallario.app:id/blurView".
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundedImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The close container and icon are separate views, so a layout with iv_close but no
      // lay_close still fails, naming lay_close.
      id = R.id.lay_close;
      RelativeLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ShadowLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null. The cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogDirectorShareQrCodeBinding((LinearLayout) rootView, blurView, ivClose,
          ivQrCode, layClose, layContent, tvTips, tvTitle, tvTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
