/*
 * Inflates or wraps the activity_device_cabinet_list layout and keeps typed references to six of
 * its views plus the root. Every path goes through bind, which checks the ids in field order and
 * returns an instance only when all six were found. Otherwise it throws a NullPointerException
 * that names the first absent id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.widget.FixedAppBarLayout;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityDeviceCabinetListBinding implements ViewBinding {
  /**
   * Set once from bind's argument after a cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOpen;

  @NonNull
  public final ShapeEditText etPhone;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private ActivityDeviceCabinetListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnOpen, @NonNull ShapeEditText etPhone,
      @NonNull FixedAppBarLayout layAppBar, @NonNull CoordinatorLayout layContent,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.etPhone = etPhone;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCabinetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCabinetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The manual addView that follows needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_cabinet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCabinetListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // A failed lookup leaves this block early, with id holding the resource id that was not found.
    missingId: {
      id = R.id.btn_open;
      // The search covers the root's descendants, not the root itself; null means no view carries
      // that id.
      ShapeButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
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

      // Only reached after all six null checks pass. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityDeviceCabinetListBinding((LinearLayout) rootView, btnOpen, etPhone,
          layAppBar, layContent, layTitle, rvBase);
    }
    // Example: if et_phone is absent, id still holds R.id.et_phone and its full resource name goes
    // into the message; later ids such as rv_base are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
