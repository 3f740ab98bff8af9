/*
 * Wraps the view_device_light_title_refresh layout and exposes only its LinearLayout root; inflate
 * builds the tree, and bind validates and casts it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

/**
 * View binding for <code>view_device_light_title_refresh.xml</code> layout file.
 */
public final class ViewDeviceLightTitleRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDeviceLightTitleRefreshBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceLightTitleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceLightTitleRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the root's layout attributes resolve against it. false keeps the
    // root as the result, and a true attachToParent needs parent non-null.
    View root = inflater.inflate(R.layout.view_device_light_title_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceLightTitleRefreshBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this null check gives bind's only failure message, naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new ViewDeviceLightTitleRefreshBinding((LinearLayout) rootView);
  }
}
