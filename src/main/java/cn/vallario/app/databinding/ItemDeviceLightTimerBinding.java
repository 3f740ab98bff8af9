/*
 * Binds the item_device_light_timer layout, a LinearLayout root holding a delete icon, an inner
 * layout and two text views, to typed fields. inflate produces the view tree and hands it to bind.
 * bind looks up each of the four children and throws a NullPointerException naming the first one
 * absent, so a returned binding never holds a null view.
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

public final class ItemDeviceLightTimerBinding implements ViewBinding {
  /**
   * Returned by getRoot after bind casts it to LinearLayout. A different root type fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layTimer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ItemDeviceLightTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layTimer, @NonNull TextView tvTime, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layTimer = layTimer;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLightTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLightTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, because attachToRoot is
    // false. Attaching is done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_light_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLightTimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A missing view breaks out with id still set to the ID being checked. The code after the
    // block uses it to build the message.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lay_timer;
      LinearLayout layTimer = ViewBindings.findChildViewById(rootView, id);
      if (layTimer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new ItemDeviceLightTimerBinding((LinearLayout) rootView, ivDelete, layTimer, tvTime,
          tvTimer);
    }
    // Example: with iv_delete and lay_timer found but tv_time missing, id is R.id.tv_time and the
    // text ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
