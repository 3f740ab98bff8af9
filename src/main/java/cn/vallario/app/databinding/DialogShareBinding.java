/*
 * Wraps the dialog_share layout in typed view references. An inflate overload builds the view tree
 * and hands its root to bind. bind finds the five ShapeLinearLayout children by id and keeps them
 * together with the LinearLayout root. bind can also be called directly on a tree inflated
 * elsewhere. A returned object always has every field set, because any lookup that finds nothing
 * ends in an exception instead of a partial binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layCancel;

  @NonNull
  public final ShapeLinearLayout layQrCode;

  @NonNull
  public final ShapeLinearLayout layWechat;

  @NonNull
  public final ShapeLinearLayout layWechatMoments;

  @NonNull
  public final ShapeLinearLayout layWeibo;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout layCancel,
      @NonNull ShapeLinearLayout layQrCode, @NonNull ShapeLinearLayout layWechat,
      @NonNull ShapeLinearLayout layWechatMoments, @NonNull ShapeLinearLayout layWeibo) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layQrCode = layQrCode;
    this.layWechat = layWechat;
    this.layWechatMoments = layWechatMoments;
    this.layWeibo = layWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element in XML are not resolved
    // against a container, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id being
    // searched, so the error below names the first missing view in lookup order.
    missingId: {
      id = R.id.lay_cancel;
      ShapeLinearLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_qr_code;
      ShapeLinearLayout layQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layQrCode == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      ShapeLinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.lay_wechat_moments;
      ShapeLinearLayout layWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (layWechatMoments == null) {
        break missingId;
      }

      id = R.id.lay_weibo;
      ShapeLinearLayout layWeibo = ViewBindings.findChildViewById(rootView, id);
      if (layWeibo == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, layCancel, layQrCode, layWechat,
          layWechatMoments, layWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
