/*
 * Binds the point screen's layout to typed fields: a root LinearLayout holding three ImageViews,
 * three RelativeLayout containers and one TextView, each found by resource ID. Both inflate
 * overloads end in bind, so every path to an instance runs the same lookups. bind either returns
 * an object whose seven view fields are all non-null or throws, which lets callers use the fields
 * without null checks.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityPointBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose LinearLayout return type is narrower than the
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointCircle;

  @NonNull
  public final ImageView ivPointGetPoint;

  @NonNull
  public final ImageView ivPointPointRecord;

  @NonNull
  public final RelativeLayout layPointCircle;

  @NonNull
  public final RelativeLayout layPointGetPoint;

  @NonNull
  public final RelativeLayout layPointPointRecord;

  @NonNull
  public final TextView tvPointPoint;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all seven
   * lookups have succeeded.
   */
  private ActivityPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPointCircle,
      @NonNull ImageView ivPointGetPoint, @NonNull ImageView ivPointPointRecord,
      @NonNull RelativeLayout layPointCircle, @NonNull RelativeLayout layPointGetPoint,
      @NonNull RelativeLayout layPointPointRecord, @NonNull TextView tvPointPoint) {
    this.rootView = rootView;
    this.ivPointCircle = ivPointCircle;
    this.ivPointGetPoint = ivPointGetPoint;
    this.ivPointPointRecord = ivPointPointRecord;
    this.layPointCircle = layPointCircle;
    this.layPointGetPoint = layPointGetPoint;
    this.layPointPointRecord = layPointPointRecord;
    this.tvPointPoint = tvPointPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching by itself; with true it would return the
    // parent instead of the layout root, and bind would then search the wrong view. The parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_point, parent, false);
    // Attaching is done here instead, after inflation, so root is always the layout's own top
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in a fixed order and the first missing view breaks out, so only that one is
    // reported. If iv_point_get_point and tv_point_point were both absent, id would hold
    // iv_point_get_point at the break and tv_point_point would never be searched.
    missingId: {
      id = R.id.iv_point_circle;
      ImageView ivPointCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivPointCircle == null) {
        break missingId;
      }

      id = R.id.iv_point_get_point;
      ImageView ivPointGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPointGetPoint == null) {
        break missingId;
      }

      id = R.id.iv_point_point_record;
      ImageView ivPointPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPointPointRecord == null) {
        break missingId;
      }

      id = R.id.lay_point_circle;
      RelativeLayout layPointCircle = ViewBindings.findChildViewById(rootView, id);
      if (layPointCircle == null) {
        break missingId;
      }

      id = R.id.lay_point_get_point;
      RelativeLayout layPointGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (layPointGetPoint == null) {
        break missingId;
      }

      id = R.id.lay_point_point_record;
      RelativeLayout layPointPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (layPointPointRecord == null) {
        break missingId;
      }

      id = R.id.tv_point_point;
      TextView tvPointPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPoint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new ActivityPointBinding((LinearLayout) rootView, ivPointCircle, ivPointGetPoint,
          ivPointPointRecord, layPointCircle, layPointGetPoint, layPointPointRecord, tvPointPoint);
    }
    // getResourceName gives the full package:id/entry form, so a missing iv_point_get_point shows
    // up in the message as a name ending in id/iv_point_get_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
