/*
 * Binds the activity_mall_cart layout to its LinearLayout root and a single FrameLayout child,
 * lay_mall_cart_main. bind needs only that one ID, so a tree without it makes bind throw, while a
 * tree with it yields a holder as long as the root is a LinearLayout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMallCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layMallCartMain;

  private ActivityMallCartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layMallCartMain) {
    this.rootView = rootView;
    this.layMallCartMain = layMallCartMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.activity_mall_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // With one lookup, lay_mall_cart_main is the only ID that can appear in the error.
    missingId: {
      id = R.id.lay_mall_cart_main;
      FrameLayout layMallCartMain = ViewBindings.findChildViewById(rootView, id);
      if (layMallCartMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityMallCartBinding((LinearLayout) rootView, layMallCartMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
