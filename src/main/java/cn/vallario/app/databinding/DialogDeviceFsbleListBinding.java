/*
 * Binds the dialog_device_fsble_list layout's views to typed fields: the device list, which is a
 * MaxHeightRecyclerView, the refresh and title texts, and the root layout, also exposed as
 * layDialog. Callers inflate the layout, which passes its new root to bind, or bind an existing
 * root. bind looks the children up one by one and throws on the first missing one, so it never
 * returns a partly filled binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MaxHeightRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogDeviceFsbleListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This is the same view as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ShapeLinearLayout layDialog;

  @NonNull
  public final MaxHeightRecyclerView rvDevices;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceFsbleListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout layDialog, @NonNull MaxHeightRecyclerView rvDevices,
      @NonNull TextView tvRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.rvDevices = rvDevices;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceFsbleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceFsbleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_fsble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceFsbleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ShapeLinearLayout fails here
      // with ClassCastException rather than with a missing-view error.
      ShapeLinearLayout layDialog = (ShapeLinearLayout) rootView;

      // Lookup order decides which id is reported: with both rv_devices and tv_title absent, the
      // message names rv_devices.
      id = R.id.rv_devices;
      MaxHeightRecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeviceFsbleListBinding((ShapeLinearLayout) rootView, layDialog, rvDevices,
          tvRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
