/*
 * Binds the item_device_gate_list layout, a LinearLayout root with a switch area (icon, rounded
 * background image, container) and two text views, to typed fields. Callers either inflate a new
 * view tree or bind an existing one, and both paths end in bind. bind resolves the five children
 * in a fixed order and constructs the binding only when none is missing.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemDeviceGateListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was inflated or passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Typed as the app's own RoundedImageView, so the view under lay_switch's sibling ID
   * iv_switch_bg must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivSwitchBg;

  @NonNull
  public final RelativeLayout laySwitch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind. Each argument was already checked to be non-null there.
   */
  private ItemDeviceGateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull RoundedImageView ivSwitchBg, @NonNull RelativeLayout laySwitch,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.ivSwitchBg = ivSwitchBg;
    this.laySwitch = laySwitch;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is not attached and its root has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Passing the parent still lets the inflater build
    // matching layout parameters, and addView attaches only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_device_gate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGateListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order. The first null jumps past the constructor call, leaving id set
    // to that view's ID.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch_bg;
      RoundedImageView ivSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBg == null) {
        break missingId;
      }

      id = R.id.lay_switch;
      RelativeLayout laySwitch = ViewBindings.findChildViewById(rootView, id);
      if (laySwitch == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceGateListBinding((LinearLayout) rootView, ivSwitch, ivSwitchBg,
          laySwitch, tvDesc, tvName);
    }
    // Example: with iv_switch present but iv_switch_bg absent, id is R.id.iv_switch_bg and the
    // exception text names that resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
