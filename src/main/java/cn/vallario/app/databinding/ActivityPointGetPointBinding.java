/*
 * Binds the earn-points screen's layout: a root LinearLayout holding a RelativeLayout, an inner
 * LinearLayout, a FooterListView, a SwipeRefreshLayout and a TextView, each found by ID. inflate
 * builds the view tree and hands it to bind, and bind either returns an instance with all five
 * fields set or throws naming the first ID it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivityPointGetPointBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layPointGetPointCircle;

  @NonNull
  public final LinearLayout layPointGetPointTop;

  @NonNull
  public final FooterListView lvPointGetPoint;

  @NonNull
  public final SwipeRefreshLayout swipePointGetPoint;

  @NonNull
  public final TextView tvPointGetPointPoint;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityPointGetPointBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layPointGetPointCircle, @NonNull LinearLayout layPointGetPointTop,
      @NonNull FooterListView lvPointGetPoint, @NonNull SwipeRefreshLayout swipePointGetPoint,
      @NonNull TextView tvPointGetPointPoint) {
    this.rootView = rootView;
    this.layPointGetPointCircle = layPointGetPointCircle;
    this.layPointGetPointTop = layPointGetPointTop;
    this.lvPointGetPoint = lvPointGetPoint;
    this.swipePointGetPoint = swipePointGetPoint;
    this.tvPointGetPointPoint = tvPointGetPointPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointGetPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointGetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the root manually means bind always receives the
    // layout's top view, never the parent.
    View root = inflater.inflate(R.layout.activity_point_get_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointGetPointBinding bind(@NonNull View rootView) {
    // Outside the block so the failing ID survives the break.
    int id;
    // Each lookup updates id before searching, so when a break fires id names exactly the view
    // that was missing; later lookups are skipped.
    missingId: {
      id = R.id.lay_point_get_point_circle;
      RelativeLayout layPointGetPointCircle = ViewBindings.findChildViewById(rootView, id);
      if (layPointGetPointCircle == null) {
        break missingId;
      }

      id = R.id.lay_point_get_point_top;
      LinearLayout layPointGetPointTop = ViewBindings.findChildViewById(rootView, id);
      if (layPointGetPointTop == null) {
        break missingId;
      }

      id = R.id.lv_point_get_point;
      // findChildViewById is generic, so the cast to FooterListView happens at this assignment; a
      // view of another class with this ID throws ClassCastException here rather than returning
      // null.
      FooterListView lvPointGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (lvPointGetPoint == null) {
        break missingId;
      }

      id = R.id.swipe_point_get_point;
      SwipeRefreshLayout swipePointGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (swipePointGetPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_get_point_point;
      TextView tvPointGetPointPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGetPointPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPointGetPointBinding((LinearLayout) rootView, layPointGetPointCircle,
          layPointGetPointTop, lvPointGetPoint, swipePointGetPoint, tvPointGetPointPoint);
    }
    // The resource name is looked up only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
