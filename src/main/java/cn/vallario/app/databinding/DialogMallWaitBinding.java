/*
 * Binds the dialog_mall_wait layout, whose RelativeLayout root holds one required
 * CircularProgressView with id cpv_loading. Both inflate overloads end in bind, which either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

/**
 * ViewBinding class for R.layout.dialog_mall_wait.
 */
public final class DialogMallWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpvLoading;

  private DialogMallWaitBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView cpvLoading) {
    this.rootView = rootView;
    this.cpvLoading = cpvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mall_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallWaitBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, cpv_loading is the only id the error path can report. The cast at the
    // return requires the root to be a RelativeLayout, or it throws ClassCastException.
    missingId: {
      id = R.id.cpv_loading;
      CircularProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      return new DialogMallWaitBinding((RelativeLayout) rootView, cpvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
