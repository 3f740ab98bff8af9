/*
 * Gives typed access to the views of the dialog_img_captcha layout, whose root is a
 * ShapeRelativeLayout: two ShapeButtons, a ShapeEditText, a RoundedImageView, a close ImageView,
 * two LinearLayouts and a TextView. inflate creates the tree and forwards its root to bind, which
 * resolves every required child by id and feeds them to the private constructor. bind also works
 * on a tree inflated elsewhere. The references are final, and nothing here attaches listeners or
 * reads input, so the caller wires behaviour after binding.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class DialogImgCaptchaBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ShapeButton btnRefresh;

  @NonNull
  public final ShapeEditText etCaptcha;

  @NonNull
  public final RoundedImageView ivCaptcha;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final TextView tvTitle;

  private DialogImgCaptchaBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull ShapeButton btnRefresh,
      @NonNull ShapeEditText etCaptcha, @NonNull RoundedImageView ivCaptcha,
      @NonNull ImageView ivClose, @NonNull LinearLayout layBtns, @NonNull LinearLayout layContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRefresh = btnRefresh;
    this.etCaptcha = etCaptcha;
    this.ivCaptcha = ivCaptcha;
    this.ivClose = ivClose;
    this.layBtns = layBtns;
    this.layContent = layContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes the root's layout params, which
    // keeps the returned root the captcha layout itself and leaves the attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_img_captcha, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it still holds the id of the first
    // view not found. The eight lookups run in field order.
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ShapeButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      ShapeEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      RoundedImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeRelativeLayout, otherwise it throws
      // ClassCastException.
      return new DialogImgCaptchaBinding((ShapeRelativeLayout) rootView, btnConfirm, btnRefresh,
          etCaptcha, ivCaptcha, ivClose, layBtns, layContent, tvTitle);
    }
    // Example: if iv_captcha is missing, iv_close and the later ids are skipped, and the message
    // names the resource as package:id/iv_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
