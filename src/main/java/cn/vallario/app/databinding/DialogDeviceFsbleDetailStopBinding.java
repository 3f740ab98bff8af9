/*
 * Binds the dialog_device_fsble_detail_stop layout's views to typed fields: the image button, the
 * text view and the root layout, which is reachable both as layBg and through getRoot(). inflate
 * creates the view tree and passes its root to bind, which finds each required child or throws
 * naming the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogDeviceFsbleDetailStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RelativeLayout layBg;

  @NonNull
  public final TextView tv;

  private DialogDeviceFsbleDetailStopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBtn, @NonNull RelativeLayout layBg, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.layBg = layBg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceFsbleDetailStopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceFsbleDetailStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_fsble_detail_stop, parent, false);
    // parent must be non-null here. The inflater call above never attaches, so this is the only
    // place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceFsbleDetailStopBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still naming that view. The binding
    // is built only after every lookup succeeds.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      RelativeLayout layBg = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogDeviceFsbleDetailStopBinding((RelativeLayout) rootView, ivBtn, layBg, tv);
    }
    // getResourceName gives "package:id/name", e.g. "cn.vallario.app:id/iv_btn" when ivBtn is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
