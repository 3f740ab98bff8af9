/*
 * Inflates or wraps the activity_device_cabinet_choose layout and keeps typed references to twelve
 * of its views plus the root. Both inflate overloads end in bind, which looks up each id in a
 * fixed order and builds the object only after every lookup has succeeded. A missing id stops the
 * build with a NullPointerException that names it, so a returned instance never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.view.ShapeView;

public final class ActivityDeviceCabinetChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView ivLegend1;

  @NonNull
  public final ShapeView ivLegend2;

  @NonNull
  public final ShapeView ivLegend3;

  @NonNull
  public final ShapeView ivLegend4;

  @NonNull
  public final LinearLayout layLegends;

  @NonNull
  public final ShapeView layShadow;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvLegend1;

  @NonNull
  public final TextView tvLegend2;

  @NonNull
  public final TextView tvLegend3;

  @NonNull
  public final TextView tvLegend4;

  /**
   * Private, so bind is the only way to get an instance, and bind has checked each argument for
   * null before calling it.
   */
  private ActivityDeviceCabinetChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView ivLegend1, @NonNull ShapeView ivLegend2, @NonNull ShapeView ivLegend3,
      @NonNull ShapeView ivLegend4, @NonNull LinearLayout layLegends, @NonNull ShapeView layShadow,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvLegend1,
      @NonNull TextView tvLegend2, @NonNull TextView tvLegend3, @NonNull TextView tvLegend4) {
    this.rootView = rootView;
    this.ivLegend1 = ivLegend1;
    this.ivLegend2 = ivLegend2;
    this.ivLegend3 = ivLegend3;
    this.ivLegend4 = ivLegend4;
    this.layLegends = layLegends;
    this.layShadow = layShadow;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
    this.tvLegend4 = tvLegend4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCabinetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCabinetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attaching is done by hand below, so bind sees the same
    // root in both cases, while parent still supplies the root's LayoutParams. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_device_cabinet_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so when a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCabinetChooseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's resource id,
    // which skips the constructor.
    missingId: {
      id = R.id.iv_legend1;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      ShapeView ivLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend1 == null) {
        break missingId;
      }

      id = R.id.iv_legend2;
      ShapeView ivLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend2 == null) {
        break missingId;
      }

      id = R.id.iv_legend3;
      ShapeView ivLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend3 == null) {
        break missingId;
      }

      id = R.id.iv_legend4;
      ShapeView ivLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend4 == null) {
        break missingId;
      }

      id = R.id.lay_legends;
      LinearLayout layLegends = ViewBindings.findChildViewById(rootView, id);
      if (layLegends == null) {
        break missingId;
      }

      id = R.id.lay_shadow;
      ShapeView layShadow = ViewBindings.findChildViewById(rootView, id);
      if (layShadow == null) {
        break missingId;
      }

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

      id = R.id.tv_legend1;
      TextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend2;
      TextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend3;
      TextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_legend4;
      TextView tvLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityDeviceCabinetChooseBinding((LinearLayout) rootView, ivLegend1, ivLegend2,
          ivLegend3, ivLegend4, layLegends, layShadow, layTitle, rvBase, tvLegend1, tvLegend2,
          tvLegend3, tvLegend4);
    }
    // Example: with iv_legend3 and tv_legend1 both absent, the break happens at iv_legend3, so
    // only that name, in package:id/iv_legend3 form, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
