/*
 * Holds typed references to the ten child views of the view_make_plan_top layout, under a
 * LinearLayout root. Two of them are RoundedImageView and one is a RelativeLayout. The inflate
 * overloads create the layout and pass the root to bind. bind finds each child by ID in a fixed
 * order and constructs the holder only when all ten are present. Otherwise it throws a
 * NullPointerException naming the first ID that could not be found. Every field is final and set
 * once in the private constructor, so a binding never changes after bind returns it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ViewMakePlanTopBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, not a child found by ID; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMakePlanDescription;

  @NonNull
  public final EditText etMakePlanTitle;

  @NonNull
  public final ImageView ivMakePlanCover;

  @NonNull
  public final ImageView ivMakePlanDifficulty;

  /**
   * The lookup result is assigned to a RoundedImageView, so a view with this ID of any other class
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RoundedImageView ivMakePlanTakePhoto;

  @NonNull
  public final RoundedImageView ivMakePlanUser;

  @NonNull
  public final LinearLayout layMakePlanEditable;

  @NonNull
  public final RelativeLayout layMakePlanTopTop;

  @NonNull
  public final TextView tvMakePlanPeriod;

  @NonNull
  public final TextView tvMakePlanUser;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ViewMakePlanTopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMakePlanDescription, @NonNull EditText etMakePlanTitle,
      @NonNull ImageView ivMakePlanCover, @NonNull ImageView ivMakePlanDifficulty,
      @NonNull RoundedImageView ivMakePlanTakePhoto, @NonNull RoundedImageView ivMakePlanUser,
      @NonNull LinearLayout layMakePlanEditable, @NonNull RelativeLayout layMakePlanTopTop,
      @NonNull TextView tvMakePlanPeriod, @NonNull TextView tvMakePlanUser) {
    this.rootView = rootView;
    this.etMakePlanDescription = etMakePlanDescription;
    this.etMakePlanTitle = etMakePlanTitle;
    this.ivMakePlanCover = ivMakePlanCover;
    this.ivMakePlanDifficulty = ivMakePlanDifficulty;
    this.ivMakePlanTakePhoto = ivMakePlanTakePhoto;
    this.ivMakePlanUser = ivMakePlanUser;
    this.layMakePlanEditable = layMakePlanEditable;
    this.layMakePlanTopTop = layMakePlanTopTop;
    this.tvMakePlanPeriod = tvMakePlanPeriod;
    this.tvMakePlanUser = tvMakePlanUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMakePlanTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMakePlanTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root suitable layout params, while false keeps it
    // detached until the optional addView below. With attachToParent true and parent null, addView
    // throws.
    View root = inflater.inflate(R.layout.view_make_plan_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed lookup leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewMakePlanTopBinding bind(@NonNull View rootView) {
    // Holds the most recent ID tried, so that after a break the message names exactly the view
    // that was absent.
    int id;
    // A null result jumps past the return to the throw; only a full set of ten views reaches the
    // constructor.
    missingId: {
      // The first absent ID in this sequence wins. With both the title and the cover missing, the
      // title is reported, because it is checked earlier.
      id = R.id.et_make_plan_description;
      EditText etMakePlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (etMakePlanDescription == null) {
        break missingId;
      }

      id = R.id.et_make_plan_title;
      EditText etMakePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (etMakePlanTitle == null) {
        break missingId;
      }

      id = R.id.iv_make_plan_cover;
      ImageView ivMakePlanCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanCover == null) {
        break missingId;
      }

      id = R.id.iv_make_plan_difficulty;
      ImageView ivMakePlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanDifficulty == null) {
        break missingId;
      }

      // This lookup and the next both expect RoundedImageView; a plain ImageView under either ID
      // would not satisfy the assignment.
      id = R.id.iv_make_plan_take_photo;
      RoundedImageView ivMakePlanTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_make_plan_user;
      RoundedImageView ivMakePlanUser = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanUser == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_editable;
      LinearLayout layMakePlanEditable = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanEditable == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_top_top;
      RelativeLayout layMakePlanTopTop = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanTopTop == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_period;
      TextView tvMakePlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanPeriod == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_user;
      TextView tvMakePlanUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewMakePlanTopBinding((LinearLayout) rootView, etMakePlanDescription,
          etMakePlanTitle, ivMakePlanCover, ivMakePlanDifficulty, ivMakePlanTakePhoto, ivMakePlanUser,
          layMakePlanEditable, layMakePlanTopTop, tvMakePlanPeriod, tvMakePlanUser);
    }
    // For example, if only the period label is absent, the message ends in
    // "cn.vallario.app:id/tv_make_plan_period".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
