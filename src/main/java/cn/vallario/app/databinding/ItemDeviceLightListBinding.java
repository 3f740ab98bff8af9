/*
 * Binds the item_device_light_list layout, a LinearLayout root with twelve required descendants,
 * to typed public fields. They cover a shadowed frame, a top row with name and description, on and
 * off switch layouts inside a frame, a timer RecyclerView and an add row. inflate creates the view
 * tree and calls bind. bind finds each descendant by ID, constructs the binding only if all twelve
 * exist, and otherwise throws a NullPointerException naming the first one missing. The binding
 * only holds references and does not configure any view, for example it sets no adapter on
 * rvTimer.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class ItemDeviceLightListBinding implements ViewBinding {
  /**
   * The view that getRoot returns, stored after bind casts the root to LinearLayout. A root of
   * another type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout layAdd;

  /**
   * Typed as a plain View, so any view class under lay_divide satisfies bind.
   */
  @NonNull
  public final View layDivide;

  /**
   * ShadowLayout from the com.lihang library. The view with ID lay_frame must be an instance of it
   * for the lookup to assign without a cast failure.
   */
  @NonNull
  public final ShadowLayout layFrame;

  @NonNull
  public final FrameLayout laySwitch;

  /**
   * laySwitchOff and laySwitchOn are two separate RelativeLayouts. Both must exist for bind to
   * succeed, whichever one the caller shows.
   */
  @NonNull
  public final RelativeLayout laySwitchOff;

  @NonNull
  public final RelativeLayout laySwitchOn;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Only the reference is bound. Layout manager, adapter and items are left to the caller.
   */
  @NonNull
  public final RecyclerView rvTimer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private: all thirteen references arrive from bind already checked for null.
   */
  private ItemDeviceLightListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout layAdd, @NonNull View layDivide, @NonNull ShadowLayout layFrame,
      @NonNull FrameLayout laySwitch, @NonNull RelativeLayout laySwitchOff,
      @NonNull RelativeLayout laySwitchOn, @NonNull LinearLayout layTop,
      @NonNull RecyclerView rvTimer, @NonNull TextView tvAdd, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layAdd = layAdd;
    this.layDivide = layDivide;
    this.layFrame = layFrame;
    this.laySwitch = laySwitch;
    this.laySwitchOff = laySwitchOff;
    this.laySwitchOn = laySwitchOn;
    this.layTop = layTop;
    this.rvTimer = rvTimer;
    this.tvAdd = tvAdd;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLightListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case. The parent, if any, only shapes layout
    // parameters, and attaching happens through addView. That call requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_light_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLightListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The IDs are checked in alphabetical order, iv_add through tv_name. When several views are
    // missing, the error names the alphabetically first one.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.lay_add;
      LinearLayout layAdd = ViewBindings.findChildViewById(rootView, id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.lay_divide;
      View layDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDivide == null) {
        break missingId;
      }

      id = R.id.lay_frame;
      ShadowLayout layFrame = ViewBindings.findChildViewById(rootView, id);
      if (layFrame == null) {
        break missingId;
      }

      id = R.id.lay_switch;
      FrameLayout laySwitch = ViewBindings.findChildViewById(rootView, id);
      if (laySwitch == null) {
        break missingId;
      }

      id = R.id.lay_switch_off;
      RelativeLayout laySwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (laySwitchOff == null) {
        break missingId;
      }

      id = R.id.lay_switch_on;
      RelativeLayout laySwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (laySwitchOn == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_timer;
      RecyclerView rvTimer = ViewBindings.findChildViewById(rootView, id);
      if (rvTimer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      return new ItemDeviceLightListBinding((LinearLayout) rootView, ivAdd, layAdd, layDivide,
          layFrame, laySwitch, laySwitchOff, laySwitchOn, layTop, rvTimer, tvAdd, tvDesc, tvName);
    }
    // Example: a layout lacking both rv_timer and tv_desc stops at rv_timer, since it is checked
    // first. The message then ends with rv_timer's package:id/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
