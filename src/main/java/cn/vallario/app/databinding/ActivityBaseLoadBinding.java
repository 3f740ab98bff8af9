/*
 * Binds the two required children of the activity_base_load layout, a TitleView and a
 * LoadMoreRecyclerView, to final fields. inflate builds the tree, and bind resolves the children
 * before the private constructor runs.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

/**
 * Class representing a {@link ViewBinding} for the root layout of {@link R.layout#activity_base_load}.
 */
public final class ActivityBaseLoadBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private ActivityBaseLoadBinding(@NonNull LinearLayout rootView, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; the addView below attaches
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLoadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If lay_title is missing, the block exits before rv_base is searched, so only lay_title
    // appears in the error.
    missingId: {
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      return new ActivityBaseLoadBinding((LinearLayout) rootView, layTitle, rvBase);
    }
    // id still holds the failing lookup, converted here to a name such as
    // cn.vallario.app:id/rv_base.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
