/*
 * Inflates one layout and keeps typed references to its root LinearLayout and five descendants: a
 * RoundedImageView, a nested LinearLayout and three TextViews. bind is the single place that
 * resolves them. It checks each id in turn and either returns a fully populated instance or
 * throws, so no field is null once constructed. The inflate overloads differ only in how the root
 * is inflated and placed before they delegate to bind.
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

public final class HeaderReceptionistMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivReceptionistMemberDetailHeaderAvatar;

  @NonNull
  public final LinearLayout layReceptionistMemberDetailHeaderMenu;

  @NonNull
  public final TextView tvReceptionistMemberDetailHeaderCardNumber;

  @NonNull
  public final TextView tvReceptionistMemberDetailHeaderName;

  @NonNull
  public final TextView tvReceptionistMemberDetailHeaderPhone;

  /**
   * Private, so instances come only from bind after all five lookups have passed.
   */
  private HeaderReceptionistMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivReceptionistMemberDetailHeaderAvatar,
      @NonNull LinearLayout layReceptionistMemberDetailHeaderMenu,
      @NonNull TextView tvReceptionistMemberDetailHeaderCardNumber,
      @NonNull TextView tvReceptionistMemberDetailHeaderName,
      @NonNull TextView tvReceptionistMemberDetailHeaderPhone) {
    this.rootView = rootView;
    this.ivReceptionistMemberDetailHeaderAvatar = ivReceptionistMemberDetailHeaderAvatar;
    this.layReceptionistMemberDetailHeaderMenu = layReceptionistMemberDetailHeaderMenu;
    this.tvReceptionistMemberDetailHeaderCardNumber = tvReceptionistMemberDetailHeaderCardNumber;
    this.tvReceptionistMemberDetailHeaderName = tvReceptionistMemberDetailHeaderName;
    this.tvReceptionistMemberDetailHeaderPhone = tvReceptionistMemberDetailHeaderPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReceptionistMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReceptionistMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root. Attaching is left to
    // the explicit addView below, so bind always receives the new root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.header_receptionist_member_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent would fail here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReceptionistMemberDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups run in field order, avatar first and phone last. The first id that finds nothing
    // ends the search, so only that id is reported even if later views are also absent.
    missingId: {
      id = R.id.iv_receptionist_member_detail_header_avatar;
      RoundedImageView ivReceptionistMemberDetailHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceptionistMemberDetailHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.lay_receptionist_member_detail_header_menu;
      LinearLayout layReceptionistMemberDetailHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (layReceptionistMemberDetailHeaderMenu == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_header_card_number;
      TextView tvReceptionistMemberDetailHeaderCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailHeaderCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_header_name;
      TextView tvReceptionistMemberDetailHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_header_phone;
      TextView tvReceptionistMemberDetailHeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailHeaderPhone == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new HeaderReceptionistMemberDetailBinding((LinearLayout) rootView,
          ivReceptionistMemberDetailHeaderAvatar, layReceptionistMemberDetailHeaderMenu,
          tvReceptionistMemberDetailHeaderCardNumber, tvReceptionistMemberDetailHeaderName,
          tvReceptionistMemberDetailHeaderPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
