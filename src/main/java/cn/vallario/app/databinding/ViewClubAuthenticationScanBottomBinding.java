/*
 * Binds the view_club_authentication_scan_bottom layout, a LinearLayout holding an EditText and a
 * confirm TextView. Callers inflate through one of the inflate methods, or call bind on an
 * existing tree. bind then looks up both children by id, in order, and builds the holder. If
 * either is absent, bind throws a NullPointerException that names the missing id.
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

public final class ViewClubAuthenticationScanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClubAuthenticationBottom;

  @NonNull
  public final TextView tvClubAuthenticationBottomConfirm;

  /**
   * Reached only from bind, after both lookups have succeeded, so neither public field is ever
   * null.
   */
  private ViewClubAuthenticationScanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etClubAuthenticationBottom,
      @NonNull TextView tvClubAuthenticationBottomConfirm) {
    this.rootView = rootView;
    this.etClubAuthenticationBottom = etClubAuthenticationBottom;
    this.tvClubAuthenticationBottomConfirm = tvClubAuthenticationBottomConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubAuthenticationScanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubAuthenticationScanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_club_authentication_scan_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubAuthenticationScanBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up first; if both the input and the confirm view are absent, only this id appears
      // in the exception.
      id = R.id.et_club_authentication_bottom;
      EditText etClubAuthenticationBottom = ViewBindings.findChildViewById(rootView, id);
      if (etClubAuthenticationBottom == null) {
        break missingId;
      }

      id = R.id.tv_club_authentication_bottom_confirm;
      TextView tvClubAuthenticationBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvClubAuthenticationBottomConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the layout's root type; a mismatch raises ClassCastException
      // rather than the missing-view error.
      return new ViewClubAuthenticationScanBottomBinding((LinearLayout) rootView,
          etClubAuthenticationBottom, tvClubAuthenticationBottomConfirm);
    }
    // Uses the root's Resources to translate the id number, so the error text shows a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
