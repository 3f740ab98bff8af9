/*
 * Binds the activity_crm_coach_alternate_change_visible layout to its commit button and its
 * visibility view. Both inflate paths end in bind. bind returns a binding only when both children
 * are found below the root; otherwise it throws with the missing ID's resource name.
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
import cn.vallario.app.crm.view.ViewCrmAlternateVipVisible;

import com.hjq.shape.view.ShapeButton;

public final class ActivityCrmCoachAlternateChangeVisibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final ViewCrmAlternateVipVisible layVisible;

  private ActivityCrmCoachAlternateChangeVisibleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ViewCrmAlternateVipVisible layVisible) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.layVisible = layVisible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCoachAlternateChangeVisibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCoachAlternateChangeVisibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not handed to the inflater, so the returned view is always the layout root
    // that bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crm_coach_alternate_change_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCoachAlternateChangeVisibleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      // btn_commit is checked first. If both views are missing, the exception names btn_commit and
      // not lay_visible.
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.lay_visible;
      ViewCrmAlternateVipVisible layVisible = ViewBindings.findChildViewById(rootView, id);
      if (layVisible == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ActivityCrmCoachAlternateChangeVisibleBinding((LinearLayout) rootView, btnCommit,
          layVisible);
    }
    // The resource name, not the raw integer ID, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
