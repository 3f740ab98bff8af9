/*
 * Binds the fragment_member_card_unauthorized layout, rooted at a ScrollView, to eleven public
 * view fields: two RoundedImageViews, four LinearLayouts and five TextViews. Both inflate methods
 * produce the view tree and route it through bind. bind looks up the views in a fixed order, stops
 * at the first one missing and throws a NullPointerException carrying its resource name. Only when
 * all eleven are found does bind cast the root and call the private constructor, so any instance
 * holds a non-null view in every field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Fields are final and set once by the constructor, so reading them never repeats a view lookup.
 */
public final class FragmentMemberCardUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView ivMemberCardUnauthorizedClub;

  @NonNull
  public final RoundedImageView ivMemberCardUnauthorizedUser;

  @NonNull
  public final LinearLayout layMemberCardUnauthorizedBuy;

  @NonNull
  public final LinearLayout layMemberCardUnauthorizedBuyList;

  @NonNull
  public final LinearLayout layMemberCardUnauthorizedBuyMore;

  @NonNull
  public final LinearLayout layMemberCardUnauthorizedCall;

  @NonNull
  public final TextView tvMemberCardUnauthorizedBuyDes;

  @NonNull
  public final TextView tvMemberCardUnauthorizedClub;

  @NonNull
  public final TextView tvMemberCardUnauthorizedDes;

  @NonNull
  public final TextView tvMemberCardUnauthorizedUserName;

  @NonNull
  public final TextView tvMemberCardUnauthorizedUserPhone;

  /**
   * Parameters arrive in the order bind finds the views. Several share a type (two
   * RoundedImageViews, four LinearLayouts, five TextViews), so swapping two of them in the call
   * would still compile yet bind the wrong views.
   */
  private FragmentMemberCardUnauthorizedBinding(@NonNull ScrollView rootView,
      @NonNull RoundedImageView ivMemberCardUnauthorizedClub,
      @NonNull RoundedImageView ivMemberCardUnauthorizedUser,
      @NonNull LinearLayout layMemberCardUnauthorizedBuy,
      @NonNull LinearLayout layMemberCardUnauthorizedBuyList,
      @NonNull LinearLayout layMemberCardUnauthorizedBuyMore,
      @NonNull LinearLayout layMemberCardUnauthorizedCall,
      @NonNull TextView tvMemberCardUnauthorizedBuyDes,
      @NonNull TextView tvMemberCardUnauthorizedClub, @NonNull TextView tvMemberCardUnauthorizedDes,
      @NonNull TextView tvMemberCardUnauthorizedUserName,
      @NonNull TextView tvMemberCardUnauthorizedUserPhone) {
    this.rootView = rootView;
    this.ivMemberCardUnauthorizedClub = ivMemberCardUnauthorizedClub;
    this.ivMemberCardUnauthorizedUser = ivMemberCardUnauthorizedUser;
    this.layMemberCardUnauthorizedBuy = layMemberCardUnauthorizedBuy;
    this.layMemberCardUnauthorizedBuyList = layMemberCardUnauthorizedBuyList;
    this.layMemberCardUnauthorizedBuyMore = layMemberCardUnauthorizedBuyMore;
    this.layMemberCardUnauthorizedCall = layMemberCardUnauthorizedCall;
    this.tvMemberCardUnauthorizedBuyDes = tvMemberCardUnauthorizedBuyDes;
    this.tvMemberCardUnauthorizedClub = tvMemberCardUnauthorizedClub;
    this.tvMemberCardUnauthorizedDes = tvMemberCardUnauthorizedDes;
    this.tvMemberCardUnauthorizedUserName = tvMemberCardUnauthorizedUserName;
    this.tvMemberCardUnauthorizedUserPhone = tvMemberCardUnauthorizedUserPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCardUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCardUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the returned
    // view stays the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.fragment_member_card_unauthorized, parent, false);
    // A null parent with attachToParent true makes this addView call throw NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCardUnauthorizedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The club image is looked up first; id is assigned before each lookup so that after a break
      // it still holds the id that failed.
      id = R.id.iv_member_card_unauthorized_club;
      RoundedImageView ivMemberCardUnauthorizedClub = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCardUnauthorizedClub == null) {
        break missingId;
      }

      id = R.id.iv_member_card_unauthorized_user;
      RoundedImageView ivMemberCardUnauthorizedUser = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCardUnauthorizedUser == null) {
        break missingId;
      }

      id = R.id.lay_member_card_unauthorized_buy;
      LinearLayout layMemberCardUnauthorizedBuy = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardUnauthorizedBuy == null) {
        break missingId;
      }

      id = R.id.lay_member_card_unauthorized_buy_list;
      LinearLayout layMemberCardUnauthorizedBuyList = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardUnauthorizedBuyList == null) {
        break missingId;
      }

      id = R.id.lay_member_card_unauthorized_buy_more;
      LinearLayout layMemberCardUnauthorizedBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardUnauthorizedBuyMore == null) {
        break missingId;
      }

      id = R.id.lay_member_card_unauthorized_call;
      LinearLayout layMemberCardUnauthorizedCall = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardUnauthorizedCall == null) {
        break missingId;
      }

      id = R.id.tv_member_card_unauthorized_buy_des;
      TextView tvMemberCardUnauthorizedBuyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardUnauthorizedBuyDes == null) {
        break missingId;
      }

      // tv_member_card_unauthorized_club is a separate id from iv_member_card_unauthorized_club;
      // both must exist, one as a TextView and one as a RoundedImageView.
      id = R.id.tv_member_card_unauthorized_club;
      TextView tvMemberCardUnauthorizedClub = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardUnauthorizedClub == null) {
        break missingId;
      }

      id = R.id.tv_member_card_unauthorized_des;
      TextView tvMemberCardUnauthorizedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardUnauthorizedDes == null) {
        break missingId;
      }

      id = R.id.tv_member_card_unauthorized_user_name;
      TextView tvMemberCardUnauthorizedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardUnauthorizedUserName == null) {
        break missingId;
      }

      id = R.id.tv_member_card_unauthorized_user_phone;
      TextView tvMemberCardUnauthorizedUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardUnauthorizedUserPhone == null) {
        break missingId;
      }

      // The cast happens only here, after all eleven lookups, so a root of the wrong class fails
      // with ClassCastException rather than the missing-view message.
      return new FragmentMemberCardUnauthorizedBinding((ScrollView) rootView,
          ivMemberCardUnauthorizedClub, ivMemberCardUnauthorizedUser, layMemberCardUnauthorizedBuy,
          layMemberCardUnauthorizedBuyList, layMemberCardUnauthorizedBuyMore,
          layMemberCardUnauthorizedCall, tvMemberCardUnauthorizedBuyDes, tvMemberCardUnauthorizedClub,
          tvMemberCardUnauthorizedDes, tvMemberCardUnauthorizedUserName, tvMemberCardUnauthorizedUserPhone);
    }
    // getResourceName gives a readable form such as
    // "cn.vallario.app:id/tv_member_card_unauthorized_des" instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only the user phone text passes ten lookups, breaks at the
    // last one, and throws with a message ending in id/tv_member_card_unauthorized_user_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
