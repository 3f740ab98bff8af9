/*
 * Binds the profile screen's layout: a root LinearLayout with a back ImageView, a RoundedImageView
 * avatar, a TitleView, eight LinearLayout rows and seven TextViews, nineteen views in all. Both
 * inflate overloads funnel into bind, which searches for each ID in a fixed order. Either all
 * nineteen are found and handed to the private constructor, or the first absent ID stops the
 * search and becomes the text of a NullPointerException. Every public field is final and set once,
 * so a binding cannot be re-pointed at other views.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its ID is plain back, without the profile prefix the other IDs carry, and is searched first.
   */
  @NonNull
  public final ImageView back;

  /**
   * The lookup is typed as RoundedImageView, so a view of another class with this ID fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final RoundedImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout layProfileAge;

  @NonNull
  public final LinearLayout layProfileAvatar;

  @NonNull
  public final LinearLayout layProfileGender;

  @NonNull
  public final LinearLayout layProfileHeight;

  @NonNull
  public final LinearLayout layProfileName;

  @NonNull
  public final LinearLayout layProfileNumber;

  @NonNull
  public final LinearLayout layProfileRealName;

  @NonNull
  public final LinearLayout layProfileWeight;

  /**
   * Named with the lay prefix but typed as TitleView, not a layout class; it is found under
   * R.id.lay_title.
   */
  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvProfileAgeValue;

  @NonNull
  public final TextView tvProfileGender;

  @NonNull
  public final TextView tvProfileHeightValue;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileNumber;

  @NonNull
  public final TextView tvProfileRealName;

  @NonNull
  public final TextView tvProfileWeightValue;

  /**
   * Private; bind is the sole caller and passes nineteen non-null views in the same order as the
   * field declarations.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RoundedImageView ivProfileAvatar, @NonNull LinearLayout layProfileAge,
      @NonNull LinearLayout layProfileAvatar, @NonNull LinearLayout layProfileGender,
      @NonNull LinearLayout layProfileHeight, @NonNull LinearLayout layProfileName,
      @NonNull LinearLayout layProfileNumber, @NonNull LinearLayout layProfileRealName,
      @NonNull LinearLayout layProfileWeight, @NonNull TitleView layTitle,
      @NonNull TextView tvProfileAgeValue, @NonNull TextView tvProfileGender,
      @NonNull TextView tvProfileHeightValue, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileNumber, @NonNull TextView tvProfileRealName,
      @NonNull TextView tvProfileWeightValue) {
    this.rootView = rootView;
    this.back = back;
    this.ivProfileAvatar = ivProfileAvatar;
    this.layProfileAge = layProfileAge;
    this.layProfileAvatar = layProfileAvatar;
    this.layProfileGender = layProfileGender;
    this.layProfileHeight = layProfileHeight;
    this.layProfileName = layProfileName;
    this.layProfileNumber = layProfileNumber;
    this.layProfileRealName = layProfileRealName;
    this.layProfileWeight = layProfileWeight;
    this.layTitle = layTitle;
    this.tvProfileAgeValue = tvProfileAgeValue;
    this.tvProfileGender = tvProfileGender;
    this.tvProfileHeightValue = tvProfileHeightValue;
    this.tvProfileName = tvProfileName;
    this.tvProfileNumber = tvProfileNumber;
    this.tvProfileRealName = tvProfileRealName;
    this.tvProfileWeightValue = tvProfileWeightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view rather
    // than the parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // The root is added to the parent only after inflation; parent must be non-null whenever this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared before the block so the ID of the failed lookup remains readable after the break.
    int id;
    // Nineteen lookups in sequence; each sets id, searches, and breaks on null. With avatar and
    // weight rows both missing, id is iv_profile_avatar at the break, because it is the second
    // lookup and the rest are skipped.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView; the cast to the target type happens
      // at each assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      RoundedImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.lay_profile_age;
      LinearLayout layProfileAge = ViewBindings.findChildViewById(rootView, id);
      if (layProfileAge == null) {
        break missingId;
      }

      id = R.id.lay_profile_avatar;
      LinearLayout layProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layProfileAvatar == null) {
        break missingId;
      }

      id = R.id.lay_profile_gender;
      LinearLayout layProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (layProfileGender == null) {
        break missingId;
      }

      id = R.id.lay_profile_height;
      LinearLayout layProfileHeight = ViewBindings.findChildViewById(rootView, id);
      if (layProfileHeight == null) {
        break missingId;
      }

      id = R.id.lay_profile_name;
      LinearLayout layProfileName = ViewBindings.findChildViewById(rootView, id);
      if (layProfileName == null) {
        break missingId;
      }

      id = R.id.lay_profile_number;
      LinearLayout layProfileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layProfileNumber == null) {
        break missingId;
      }

      id = R.id.lay_profile_real_name;
      LinearLayout layProfileRealName = ViewBindings.findChildViewById(rootView, id);
      if (layProfileRealName == null) {
        break missingId;
      }

      id = R.id.lay_profile_weight;
      LinearLayout layProfileWeight = ViewBindings.findChildViewById(rootView, id);
      if (layProfileWeight == null) {
        break missingId;
      }

      id = R.id.lay_title;
      // A view with this ID that is not a TitleView throws ClassCastException here instead of
      // reaching the null check.
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_age_value;
      TextView tvProfileAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_profile_gender;
      TextView tvProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileGender == null) {
        break missingId;
      }

      id = R.id.tv_profile_height_value;
      TextView tvProfileHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_number;
      TextView tvProfileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_real_name;
      TextView tvProfileRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRealName == null) {
        break missingId;
      }

      id = R.id.tv_profile_weight_value;
      TextView tvProfileWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileWeightValue == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, back, ivProfileAvatar,
          layProfileAge, layProfileAvatar, layProfileGender, layProfileHeight, layProfileName,
          layProfileNumber, layProfileRealName, layProfileWeight, layTitle, tvProfileAgeValue,
          tvProfileGender, tvProfileHeightValue, tvProfileName, tvProfileNumber, tvProfileRealName,
          tvProfileWeightValue);
    }
    // Produces the package:id/entry name, so a missing lay_title is reported by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message names the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
