/*
 * Binds the small fragment_im_top_club_member layout, which holds a rounded avatar image and a
 * name text under a LinearLayout root. inflate builds the tree and calls bind, which looks up the
 * avatar and then the name and throws if either is missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class FragmentImTopClubMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImTopClubMemberAvatar;

  @NonNull
  public final TextView tvImTopClubMemberName;

  /**
   * Called only from bind, so both child fields are known to be non-null.
   */
  private FragmentImTopClubMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImTopClubMemberAvatar,
      @NonNull TextView tvImTopClubMemberName) {
    this.rootView = rootView;
    this.ivImTopClubMemberAvatar = ivImTopClubMemberAvatar;
    this.tvImTopClubMemberName = tvImTopClubMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImTopClubMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImTopClubMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_im_top_club_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImTopClubMemberBinding bind(@NonNull View rootView) {
    int id;
    // The avatar is checked before the name, so a tree missing both reports
    // iv_im_top_club_member_avatar.
    missingId: {
      id = R.id.iv_im_top_club_member_avatar;
      RoundedImageView ivImTopClubMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivImTopClubMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_im_top_club_member_name;
      TextView tvImTopClubMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvImTopClubMemberName == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentImTopClubMemberBinding((LinearLayout) rootView, ivImTopClubMemberAvatar,
          tvImTopClubMemberName);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
