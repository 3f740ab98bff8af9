/*
 * Binds the item_dialog_country_code layout, a LinearLayout root holding a flag image and two text
 * views, to typed fields. inflate creates the view tree and passes it to bind. bind resolves the
 * three children in order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first one missing.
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

public final class ItemDialogCountryCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout, so a layout with another root type throws
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryCodeFlag;

  @NonNull
  public final TextView tvCountryCodeCode;

  @NonNull
  public final TextView tvCountryCodeCountry;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ItemDialogCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryCodeFlag, @NonNull TextView tvCountryCodeCode,
      @NonNull TextView tvCountryCodeCountry) {
    this.rootView = rootView;
    this.ivCountryCodeFlag = ivCountryCodeFlag;
    this.tvCountryCodeCode = tvCountryCodeCode;
    this.tvCountryCodeCountry = tvCountryCodeCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays unattached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because the third argument is false. A supplied parent shapes
    // layout parameters only. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCountryCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is flag, code, country. The first view not found breaks out with id still
    // naming it.
    missingId: {
      id = R.id.iv_country_code_flag;
      ImageView ivCountryCodeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryCodeFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_code_code;
      TextView tvCountryCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeCode == null) {
        break missingId;
      }

      id = R.id.tv_country_code_country;
      TextView tvCountryCodeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeCountry == null) {
        break missingId;
      }

      return new ItemDialogCountryCodeBinding((LinearLayout) rootView, ivCountryCodeFlag,
          tvCountryCodeCode, tvCountryCodeCountry);
    }
    // Example: with the flag and code views present but tv_country_code_country absent, the
    // message ends with that view's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
