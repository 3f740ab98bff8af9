/*
 * Binds the views of the item_device_fsble_old layout to typed fields: a ConstraintLayout root
 * holding a connect button, an image and three text views. Both inflate overloads end in bind,
 * which looks up every child by ID before it calls the private constructor. A returned binding
 * therefore has all five fields set, and a layout missing any of them fails with a
 * NullPointerException instead.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemDeviceFsbleOldBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBlueName;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvRssi;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemDeviceFsbleOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull ImageView imageView, @NonNull TextView tvBlueName,
      @NonNull TextView tvMacAddress, @NonNull TextView tvRssi) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.imageView = imageView;
    this.tvBlueName = tvBlueName;
    this.tvMacAddress = tvMacAddress;
    this.tvRssi = tvRssi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFsbleOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFsbleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters and
    // addView does the attaching. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_device_fsble_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFsbleOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, and id still
    // holds the ID that failed.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_blue_name;
      TextView tvBlueName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      return new ItemDeviceFsbleOldBinding((ConstraintLayout) rootView, btnConnect, imageView,
          tvBlueName, tvMacAddress, tvRssi);
    }
    // Example: if only tv_rssi is absent, the first four lookups pass, id is R.id.tv_rssi, and the
    // message ends with its full resource name, of the form package:id/tv_rssi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
