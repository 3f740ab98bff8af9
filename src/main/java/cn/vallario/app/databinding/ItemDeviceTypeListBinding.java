/*
 * Binds the item_device_type_list layout, a LinearLayout root containing a shadowed item
 * container, a rounded image and two text views, to typed fields. Inflating goes through bind, as
 * does binding an existing view. bind checks the four children one after another and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException that names the first
 * missing view.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.lihang.ShadowLayout;

public final class ItemDeviceTypeListBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts it to LinearLayout, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  /**
   * A com.lihang ShadowLayout. The view under lay_item must be of that class for the typed lookup
   * to succeed.
   */
  @NonNull
  public final ShadowLayout layItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ItemDeviceTypeListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ShadowLayout layItem, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.layItem = layItem;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. If attachToParent is set, addView attaches the
    // root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order of checks: iv, lay_item, tv_desc, tv_name. The first null leaves the block with id
    // naming it.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay_item;
      ShadowLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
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

      return new ItemDeviceTypeListBinding((LinearLayout) rootView, iv, layItem, tvDesc, tvName);
    }
    // Example: if tv_name alone is absent, the first three checks pass and the message ends with
    // tv_name's package:id/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
