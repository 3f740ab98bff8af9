/*
 * Holds typed references to the eight child views of the view_make_plan_day_top layout, whose root
 * must be a LinearLayout. Either inflate overload creates the layout and hands the new root to
 * bind. bind looks up each child by ID in a fixed order and builds the holder only when every
 * lookup succeeds. The first absent ID stops the lookups and is reported in a
 * NullPointerException, so a caller gets either a complete binding or none at all.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewMakePlanDayTopBinding implements ViewBinding {
  /**
   * Not a looked-up child: this is the view given to bind, cast to LinearLayout, and getRoot hands
   * back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMakePlanDayTopDescription;

  @NonNull
  public final EditText etMakePlanDayTopTitle;

  @NonNull
  public final ImageView ivMakePlanDayLock;

  @NonNull
  public final TextView layMakePlanDayLockOff;

  @NonNull
  public final LinearLayout layMakePlanDayLockOn;

  @NonNull
  public final LinearLayout layMakePlanDayTopTop;

  @NonNull
  public final TextView tvMakePlanDayPassword;

  @NonNull
  public final TextView tvMakePlanDayTopIndex;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * reference for null.
   */
  private ViewMakePlanDayTopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMakePlanDayTopDescription, @NonNull EditText etMakePlanDayTopTitle,
      @NonNull ImageView ivMakePlanDayLock, @NonNull TextView layMakePlanDayLockOff,
      @NonNull LinearLayout layMakePlanDayLockOn, @NonNull LinearLayout layMakePlanDayTopTop,
      @NonNull TextView tvMakePlanDayPassword, @NonNull TextView tvMakePlanDayTopIndex) {
    this.rootView = rootView;
    this.etMakePlanDayTopDescription = etMakePlanDayTopDescription;
    this.etMakePlanDayTopTitle = etMakePlanDayTopTitle;
    this.ivMakePlanDayLock = ivMakePlanDayLock;
    this.layMakePlanDayLockOff = layMakePlanDayLockOff;
    this.layMakePlanDayLockOn = layMakePlanDayLockOn;
    this.layMakePlanDayTopTop = layMakePlanDayTopTop;
    this.tvMakePlanDayPassword = tvMakePlanDayPassword;
    this.tvMakePlanDayTopIndex = tvMakePlanDayTopIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMakePlanDayTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMakePlanDayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done on the next lines instead. If attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_make_plan_day_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws while the root stays
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewMakePlanDayTopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each null check breaks out of this block to the throw below it; the block is left normally
    // only through the return.
    missingId: {
      // The lookup order decides which ID is reported. If both the description and the title are
      // absent, only the description ID appears in the message, because the search stops there.
      id = R.id.et_make_plan_day_top_description;
      EditText etMakePlanDayTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (etMakePlanDayTopDescription == null) {
        break missingId;
      }

      id = R.id.et_make_plan_day_top_title;
      EditText etMakePlanDayTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (etMakePlanDayTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_make_plan_day_lock;
      ImageView ivMakePlanDayLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanDayLock == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_day_lock_off;
      TextView layMakePlanDayLockOff = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanDayLockOff == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_day_lock_on;
      LinearLayout layMakePlanDayLockOn = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanDayLockOn == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_day_top_top;
      LinearLayout layMakePlanDayTopTop = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanDayTopTop == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_password;
      TextView tvMakePlanDayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayPassword == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_top_index;
      TextView tvMakePlanDayTopIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayTopIndex == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new ViewMakePlanDayTopBinding((LinearLayout) rootView, etMakePlanDayTopDescription,
          etMakePlanDayTopTitle, ivMakePlanDayLock, layMakePlanDayLockOff, layMakePlanDayLockOn,
          layMakePlanDayTopTop, tvMakePlanDayPassword, tvMakePlanDayTopIndex);
    }
    // getResourceName returns "package:type/entry". A missing title yields "Missing required view
    // with ID: cn.vallario.app:id/et_make_plan_day_top_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
