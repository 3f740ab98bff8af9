/*
 * Binds the dialog_device_cabinet_user_lockers layout's views to typed fields, giving callers the
 * open button, lockers list and title without repeated lookups. Callers either inflate the layout,
 * which passes its new root to bind, or pass an already inflated root to bind directly. bind stops
 * at the first required child it cannot find, so a returned binding never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;

public final class DialogDeviceCabinetUserLockersBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeButton btnOpen;

  /**
   * This is not found by an id lookup: bind casts the root itself, so this field and getRoot() are
   * the same view.
   */
  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final RecyclerView rvLockers;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceCabinetUserLockersBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeButton btnOpen, @NonNull ShadowLayout layDialog,
      @NonNull RecyclerView rvLockers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.layDialog = layDialog;
    this.rvLockers = rvLockers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceCabinetUserLockersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceCabinetUserLockersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. Attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_device_cabinet_user_lockers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceCabinetUserLockersBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so breaking out of the block leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.btn_open;
      ShapeButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      ShadowLayout layDialog = (ShadowLayout) rootView;

      id = R.id.rv_lockers;
      RecyclerView rvLockers = ViewBindings.findChildViewById(rootView, id);
      if (rvLockers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeviceCabinetUserLockersBinding((ShadowLayout) rootView, btnOpen, layDialog,
          rvLockers, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
