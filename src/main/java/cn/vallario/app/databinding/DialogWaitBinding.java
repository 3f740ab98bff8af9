/*
 * Binds the dialog_wait layout, a ShadowLayout root holding a CircularProgressView. inflate
 * creates the tree and bind fills the binding, with layFrame and getRoot() both referring to the
 * root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

import com.lihang.ShadowLayout;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CircularProgressView cpvLoading;

  @NonNull
  public final ShadowLayout layFrame;

  private DialogWaitBinding(@NonNull ShadowLayout rootView,
      @NonNull CircularProgressView cpvLoading, @NonNull ShadowLayout layFrame) {
    this.rootView = rootView;
    this.cpvLoading = cpvLoading;
    this.layFrame = layFrame;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachment, if requested, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpv_loading;
      // This is the only lookup, so a failure here is the only way the missing-id exception below
      // can occur; the message then names cpv_loading.
      CircularProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root. A
      // root that is not a ShadowLayout throws ClassCastException.
      ShadowLayout layFrame = (ShadowLayout) rootView;

      return new DialogWaitBinding((ShadowLayout) rootView, cpvLoading, layFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
