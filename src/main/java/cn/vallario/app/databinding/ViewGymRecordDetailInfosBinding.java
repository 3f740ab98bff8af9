/*
 * Wraps the view_gym_record_detail_infos layout and exposes only its root, which must be a
 * LinearLayout. No child views are looked up, so bind succeeds for any non-null LinearLayout and
 * throws for null or for any other view class.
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

public final class ViewGymRecordDetailInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewGymRecordDetailInfosBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymRecordDetailInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymRecordDetailInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build the root's layout
    // params from parent. Attaching is done separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_gym_record_detail_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymRecordDetailInfosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGymRecordDetailInfosBinding((LinearLayout) rootView);
  }
}
