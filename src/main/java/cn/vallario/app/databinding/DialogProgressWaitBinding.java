/*
 * Binds the dialog_progress_wait layout: a RelativeLayout root holding one CircularProgressView
 * from the app's widget package, found by ID cpv_loading. inflate creates the tree and delegates
 * to bind, which throws if that view is absent and otherwise wraps the root and the view.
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

public final class DialogProgressWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpvLoading;

  private DialogProgressWaitBinding(@NonNull RelativeLayout rootView,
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
  public static DialogProgressWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A caller who passes attachToParent true must also pass a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_progress_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressWaitBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      id = R.id.cpv_loading;
      CircularProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the single lookup, so a root of another type
      // throws ClassCastException.
      return new DialogProgressWaitBinding((RelativeLayout) rootView, cpvLoading);
    }
    // Only reachable when cpv_loading is absent, since id never holds another value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
