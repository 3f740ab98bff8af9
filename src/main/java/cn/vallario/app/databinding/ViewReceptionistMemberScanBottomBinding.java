/*
 * Connects the view_receptionist_member_scan_bottom layout to typed fields for an EditText and a
 * TextView under a LinearLayout root. The inflate methods produce the tree and call bind, which
 * finds the EditText and then the TextView in that order. bind calls the private constructor only
 * when both lookups succeed, so an instance never holds a null field. getRoot returns the root
 * LinearLayout for the caller to place.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewReceptionistMemberScanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText of the layout, typed as such so callers can read and set its text without
   * casting.
   */
  @NonNull
  public final EditText etReceptionistMemberScanBottom;

  /**
   * Typed as TextView; anything the caller wants it to do on a tap must be set up from outside.
   */
  @NonNull
  public final TextView tvReceptionistMemberScanBottomConfirm;

  private ViewReceptionistMemberScanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReceptionistMemberScanBottom,
      @NonNull TextView tvReceptionistMemberScanBottomConfirm) {
    this.rootView = rootView;
    this.etReceptionistMemberScanBottom = etReceptionistMemberScanBottom;
    this.tvReceptionistMemberScanBottomConfirm = tvReceptionistMemberScanBottomConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceptionistMemberScanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceptionistMemberScanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent, so bind receives the tree it
    // checks.
    View root = inflater.inflate(R.layout.view_receptionist_member_scan_bottom, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceptionistMemberScanBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_receptionist_member_scan_bottom;
      EditText etReceptionistMemberScanBottom = ViewBindings.findChildViewById(rootView, id);
      if (etReceptionistMemberScanBottom == null) {
        break missingId;
      }

      // Looked up only once the EditText is found, so an absent EditText is always the one
      // reported, whatever else is missing.
      id = R.id.tv_receptionist_member_scan_bottom_confirm;
      TextView tvReceptionistMemberScanBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberScanBottomConfirm == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewReceptionistMemberScanBottomBinding((LinearLayout) rootView,
          etReceptionistMemberScanBottom, tvReceptionistMemberScanBottomConfirm);
    }
    // Reached only through a break, so id holds the first ID that failed and getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
