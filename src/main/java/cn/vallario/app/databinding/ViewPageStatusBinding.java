/*
 * Connects the view_page_status layout to typed fields for an ImageView, a nested LinearLayout and
 * a TextView under a LinearLayout root. Callers either inflate it here or pass an existing tree to
 * bind. bind looks the three children up in order and constructs the instance only once all are
 * found, so no public field is ever null.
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

public final class ViewPageStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPageStatus;

  /**
   * ViewBindings.findChildViewById searches only below rootView, never rootView itself, so this is
   * always a descendant container and never the root.
   */
  @NonNull
  public final LinearLayout layDefault;

  @NonNull
  public final TextView tvPageStatus;

  private ViewPageStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPageStatus,
      @NonNull LinearLayout layDefault, @NonNull TextView tvPageStatus) {
    this.rootView = rootView;
    this.ivPageStatus = ivPageStatus;
    this.layDefault = layDefault;
    this.tvPageStatus = tvPageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach getRoot() and set its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root; the parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_page_status, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so such a view fails at
      // this first lookup.
      id = R.id.iv_page_status;
      ImageView ivPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_default;
      LinearLayout layDefault = ViewBindings.findChildViewById(rootView, id);
      if (layDefault == null) {
        break missingId;
      }

      id = R.id.tv_page_status;
      TextView tvPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPageStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPageStatusBinding((LinearLayout) rootView, ivPageStatus, layDefault,
          tvPageStatus);
    }
    // id holds whichever of iv_page_status, lay_default and tv_page_status failed first, in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
