/*
 * Binds the activity_mall_category layout to its LinearLayout root and one FrameLayout child,
 * fl_mall_category. The inflate overloads create the tree and call bind, which either finds that
 * child and builds the holder or throws naming the ID.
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

public final class ActivityMallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMallCategory;

  private ActivityMallCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMallCategory) {
    this.rootView = rootView;
    this.flMallCategory = flMallCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done once below, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Only fl_mall_category is checked, so it is the only name the error message can carry.
    missingId: {
      id = R.id.fl_mall_category;
      FrameLayout flMallCategory = ViewBindings.findChildViewById(rootView, id);
      if (flMallCategory == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown.
      return new ActivityMallCategoryBinding((LinearLayout) rootView, flMallCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
