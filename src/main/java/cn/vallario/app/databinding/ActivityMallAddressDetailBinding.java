/*
 * Binds the activity_mall_address_detail layout: four EditText fields, an ImageView, a
 * RelativeLayout and a LinearLayout, all under a LinearLayout root. Calls go inflate, then bind,
 * then the private constructor. bind checks the seven IDs in order, and only a complete set yields
 * a holder. A tree lacking any of these IDs makes bind throw instead of returning partial
 * references.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMallAddressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMallAddressDetailAddress;

  @NonNull
  public final EditText etMallAddressDetailArea;

  @NonNull
  public final EditText etMallAddressDetailName;

  @NonNull
  public final EditText etMallAddressDetailNumber;

  @NonNull
  public final ImageView ivMallAddressDetailSetDefault;

  @NonNull
  public final RelativeLayout layMallAddressDetailArea;

  /**
   * A separate child found by its own ID, distinct from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layMallAddressDetailSetDefault;

  private ActivityMallAddressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMallAddressDetailAddress, @NonNull EditText etMallAddressDetailArea,
      @NonNull EditText etMallAddressDetailName, @NonNull EditText etMallAddressDetailNumber,
      @NonNull ImageView ivMallAddressDetailSetDefault,
      @NonNull RelativeLayout layMallAddressDetailArea,
      @NonNull LinearLayout layMallAddressDetailSetDefault) {
    this.rootView = rootView;
    this.etMallAddressDetailAddress = etMallAddressDetailAddress;
    this.etMallAddressDetailArea = etMallAddressDetailArea;
    this.etMallAddressDetailName = etMallAddressDetailName;
    this.etMallAddressDetailNumber = etMallAddressDetailNumber;
    this.ivMallAddressDetailSetDefault = ivMallAddressDetailSetDefault;
    this.layMallAddressDetailArea = layMallAddressDetailArea;
    this.layMallAddressDetailSetDefault = layMallAddressDetailSetDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the following step so the parent gets exactly one addView; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_mall_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallAddressDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Seven lookups share id, and a miss skips every remaining lookup. Example: a tree missing
    // only et_mall_address_detail_name stops at the third check, leaving id equal to
    // R.id.et_mall_address_detail_name, so the number, image and layout IDs are not tried.
    missingId: {
      id = R.id.et_mall_address_detail_address;
      EditText etMallAddressDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMallAddressDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_mall_address_detail_area;
      EditText etMallAddressDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (etMallAddressDetailArea == null) {
        break missingId;
      }

      id = R.id.et_mall_address_detail_name;
      EditText etMallAddressDetailName = ViewBindings.findChildViewById(rootView, id);
      if (etMallAddressDetailName == null) {
        break missingId;
      }

      id = R.id.et_mall_address_detail_number;
      EditText etMallAddressDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMallAddressDetailNumber == null) {
        break missingId;
      }

      id = R.id.iv_mall_address_detail_set_default;
      ImageView ivMallAddressDetailSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivMallAddressDetailSetDefault == null) {
        break missingId;
      }

      id = R.id.lay_mall_address_detail_area;
      RelativeLayout layMallAddressDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressDetailArea == null) {
        break missingId;
      }

      id = R.id.lay_mall_address_detail_set_default;
      LinearLayout layMallAddressDetailSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (layMallAddressDetailSetDefault == null) {
        break missingId;
      }

      // Every argument is non-null here because each null case broke out above, matching the
      // @NonNull fields; the root cast throws if the layout root is not a LinearLayout.
      return new ActivityMallAddressDetailBinding((LinearLayout) rootView, etMallAddressDetailAddress,
          etMallAddressDetailArea, etMallAddressDetailName, etMallAddressDetailNumber,
          ivMallAddressDetailSetDefault, layMallAddressDetailArea, layMallAddressDetailSetDefault);
    }
    // A failed lookup is reported as a NullPointerException carrying the resource name, never as a
    // null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
