/*
 * Binds the view_group_course_detail_info_line layout, a LinearLayout root holding an image, a
 * detail container and three TextViews. bind finds five descendants by id and uses the root itself
 * as layLine, so the holder exposes the same root object twice.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewGroupCourseDetailInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout layDetail;

  /**
   * Refers to the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout layLine;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ViewGroupCourseDetailInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetail, @NonNull LinearLayout layDetail, @NonNull LinearLayout layLine,
      @NonNull TextView tvDetail, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.layDetail = layDetail;
    this.layLine = layLine;
    this.tvDetail = tvDetail;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCourseDetailInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCourseDetailInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, the parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_group_course_detail_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCourseDetailInfoLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if iv_detail and lay_detail exist but tv_detail
    // does not, the block exits with id equal to R.id.tv_detail, and tv_key and tv_value are never
    // searched. The exception then names tv_detail.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast and assigned directly
      // instead of being looked up. If the root is not a LinearLayout, this cast throws
      // ClassCastException before tv_detail is searched.
      LinearLayout layLine = (LinearLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the same reference already held in
      // layLine.
      return new ViewGroupCourseDetailInfoLineBinding((LinearLayout) rootView, ivDetail, layDetail,
          layLine, tvDetail, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
