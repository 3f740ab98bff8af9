/*
 * Binds the footer_member_card_list layout: two LinearLayout sections and a TextView under a
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves all three children by id. bind builds the object only after every lookup succeeds, so
 * each public field is non-null on any returned instance.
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

public final class FooterMemberCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMemberCardListFooterDisabledList;

  @NonNull
  public final LinearLayout layMemberCardListFooterEmpty;

  @NonNull
  public final TextView tvMemberCardListFooterEmptyBuy;

  private FooterMemberCardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMemberCardListFooterDisabledList,
      @NonNull LinearLayout layMemberCardListFooterEmpty,
      @NonNull TextView tvMemberCardListFooterEmptyBuy) {
    this.rootView = rootView;
    this.layMemberCardListFooterDisabledList = layMemberCardListFooterDisabledList;
    this.layMemberCardListFooterEmpty = layMemberCardListFooterEmpty;
    this.tvMemberCardListFooterEmptyBuy = tvMemberCardListFooterEmptyBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMemberCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMemberCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added through addView instead,
    // which requires a non-null parent when attachment is requested.
    View root = inflater.inflate(R.layout.footer_member_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMemberCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when the id is absent or the root is not a ViewGroup.
      // Either way, control leaves the block with id naming this lookup.
      id = R.id.lay_member_card_list_footer_disabled_list;
      LinearLayout layMemberCardListFooterDisabledList = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardListFooterDisabledList == null) {
        break missingId;
      }

      id = R.id.lay_member_card_list_footer_empty;
      LinearLayout layMemberCardListFooterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardListFooterEmpty == null) {
        break missingId;
      }

      // The TextView is looked up from the root, not from the empty section, so it is found
      // wherever it sits in the tree.
      id = R.id.tv_member_card_list_footer_empty_buy;
      TextView tvMemberCardListFooterEmptyBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardListFooterEmptyBuy == null) {
        break missingId;
      }

      return new FooterMemberCardListBinding((LinearLayout) rootView,
          layMemberCardListFooterDisabledList, layMemberCardListFooterEmpty,
          tvMemberCardListFooterEmptyBuy);
    }
    // When only that view is missing, the thrown message ends with a name such as
    // package:id/tv_member_card_list_footer_empty_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
