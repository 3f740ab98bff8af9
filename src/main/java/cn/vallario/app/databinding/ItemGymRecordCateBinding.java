/*
 * Wraps the item_gym_record_cate layout, whose root is itself a ShapeTextView, so the binding has
 * no child fields. bind checks the root for null and casts it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ItemGymRecordCateBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  private ItemGymRecordCateBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymRecordCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymRecordCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gym_record_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymRecordCateBinding bind(@NonNull View rootView) {
    // Only the root is checked, since there are no child lookups that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShapeTextView.
    return new ItemGymRecordCateBinding((ShapeTextView) rootView);
  }
}
