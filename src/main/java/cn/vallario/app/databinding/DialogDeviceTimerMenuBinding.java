/*
 * Binds the dialog_device_timer_menu layout's three option rows, cancel, off and on, to typed
 * fields under a ShadowLayout root. inflate creates the view tree and passes its root to bind, and
 * bind can also wrap a root inflated elsewhere. Every field is non-null because bind throws as
 * soon as one required row is not found.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class DialogDeviceTimerMenuBinding implements ViewBinding {
  /**
   * No public field aliases the root in this binding, so callers reach it only through getRoot().
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout layCancel;

  @NonNull
  public final LinearLayout layOff;

  @NonNull
  public final LinearLayout layOn;

  private DialogDeviceTimerMenuBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout layCancel, @NonNull LinearLayout layOff, @NonNull LinearLayout layOn) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layOff = layOff;
    this.layOn = layOn;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceTimerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceTimerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the layout's own root. When
    // attachToParent is true, the root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_device_timer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceTimerMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_cancel;
      LinearLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_off;
      LinearLayout layOff = ViewBindings.findChildViewById(rootView, id);
      if (layOff == null) {
        break missingId;
      }

      id = R.id.lay_on;
      LinearLayout layOn = ViewBindings.findChildViewById(rootView, id);
      if (layOn == null) {
        break missingId;
      }

      // The root is cast only here, after all three rows are found, so a wrong root type shows up
      // as ClassCastException only when the children exist.
      return new DialogDeviceTimerMenuBinding((ShadowLayout) rootView, layCancel, layOff, layOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent lay_off gives "Missing required view with ID:
    // cn.vallario.app:id/lay_off".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
