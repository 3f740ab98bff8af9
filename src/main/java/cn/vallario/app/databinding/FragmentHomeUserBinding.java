/*
 * Wraps the views of the fragment_home_user layout so callers use typed fields instead of repeated
 * findViewById calls. Callers get an instance from an inflate method, which builds the view tree
 * and passes it to bind, or they call bind directly on a tree inflated elsewhere. bind looks up
 * seventeen required children in a fixed order and throws on the first one it cannot find. When
 * every lookup succeeds, it stores the root and each child in final fields that are set once in
 * the constructor and never reassigned.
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
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.home.view.ViewHomeUserCard;
import cn.vallario.app.home.view.ViewHomeUserMenu;

public final class FragmentHomeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ViewHomeUserCard layCard;

  @NonNull
  public final LinearLayout layClubChange;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final View layInfoTopPadding;

  @NonNull
  public final LinearLayout layLogout;

  @NonNull
  public final ViewHomeUserMenu layMenu;

  @NonNull
  public final LinearLayout layScan;

  @NonNull
  public final LinearLayout laySetting;

  @NonNull
  public final LinearLayout layTextInfo;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final View layTitleDivider;

  @NonNull
  public final View layTitlePlaceHolder;

  @NonNull
  public final ObservableScrollView svUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a view
   * that bind has already checked for null.
   */
  private FragmentHomeUserBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivEdit, @NonNull ViewHomeUserCard layCard,
      @NonNull LinearLayout layClubChange, @NonNull LinearLayout layInfo,
      @NonNull View layInfoTopPadding, @NonNull LinearLayout layLogout,
      @NonNull ViewHomeUserMenu layMenu, @NonNull LinearLayout layScan,
      @NonNull LinearLayout laySetting, @NonNull LinearLayout layTextInfo,
      @NonNull LinearLayout layTitle, @NonNull View layTitleDivider,
      @NonNull View layTitlePlaceHolder, @NonNull ObservableScrollView svUser,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.layCard = layCard;
    this.layClubChange = layClubChange;
    this.layInfo = layInfo;
    this.layInfoTopPadding = layInfoTopPadding;
    this.layLogout = layLogout;
    this.layMenu = layMenu;
    this.layScan = layScan;
    this.laySetting = laySetting;
    this.layTextInfo = layTextInfo;
    this.layTitle = layTitle;
    this.layTitleDivider = layTitleDivider;
    this.layTitlePlaceHolder = layTitlePlaceHolder;
    this.svUser = svUser;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attachment is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException. The root is added before bind runs, so a failed lookup still leaves it
    // in the parent.
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding exactly the view
    // that was not found, and the code after the block reports it. Falling out of the block is
    // possible only through a break, since the last statement inside it returns.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the root's descendants and not the root itself. Its generic
      // result is cast to the declared type, so a view of a different class under this id throws
      // ClassCastException instead of breaking out.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lay_card;
      ViewHomeUserCard layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_club_change;
      LinearLayout layClubChange = ViewBindings.findChildViewById(rootView, id);
      if (layClubChange == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_info_top_padding;
      View layInfoTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (layInfoTopPadding == null) {
        break missingId;
      }

      id = R.id.lay_logout;
      LinearLayout layLogout = ViewBindings.findChildViewById(rootView, id);
      if (layLogout == null) {
        break missingId;
      }

      id = R.id.lay_menu;
      ViewHomeUserMenu layMenu = ViewBindings.findChildViewById(rootView, id);
      if (layMenu == null) {
        break missingId;
      }

      id = R.id.lay_scan;
      LinearLayout layScan = ViewBindings.findChildViewById(rootView, id);
      if (layScan == null) {
        break missingId;
      }

      id = R.id.lay_setting;
      LinearLayout laySetting = ViewBindings.findChildViewById(rootView, id);
      if (laySetting == null) {
        break missingId;
      }

      id = R.id.lay_text_info;
      LinearLayout layTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (layTextInfo == null) {
        break missingId;
      }

      id = R.id.lay_title;
      LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_title_divider;
      View layTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (layTitleDivider == null) {
        break missingId;
      }

      id = R.id.lay_title_place_holder;
      View layTitlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layTitlePlaceHolder == null) {
        break missingId;
      }

      id = R.id.sv_user;
      ObservableScrollView svUser = ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order: several parameters share
      // the same type, such as the LinearLayout and View ones, so a swap would still compile and
      // wire the wrong views.
      return new FragmentHomeUserBinding((LinearLayout) rootView, ivAvatar, ivEdit, layCard,
          layClubChange, layInfo, layInfoTopPadding, layLogout, layMenu, layScan, laySetting,
          layTextInfo, layTitle, layTitleDivider, layTitlePlaceHolder, svUser, tvName, tvPhone);
    }
    // Only the first missing ID in lookup order is reported. For example, with both tv_name and
    // tv_phone absent, the message names cn.vallario.app:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
