/*
 * Wraps the view_base_linearlayout layout, which is just a ShapeLinearLayout with no child
 * references. The inflate methods create the view and hand it to bind. bind casts it and stores it
 * twice: once as the root and once as the public lay field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewBaseLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout lay;

  private ViewBaseLinearlayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout lay) {
    this.rootView = rootView;
    this.lay = lay;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseLinearlayoutBinding bind(@NonNull View rootView) {
    // Checks the root directly, because no child lookup happens here that would otherwise fail on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lay and rootView end up as the same object, so changes made through either field affect the
    // same view.
    ShapeLinearLayout lay = (ShapeLinearLayout) rootView;

    return new ViewBaseLinearlayoutBinding((ShapeLinearLayout) rootView, lay);
  }
}
