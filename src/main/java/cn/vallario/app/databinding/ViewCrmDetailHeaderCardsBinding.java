/*
 * Gives typed access to the views of the header cards layout, a LinearLayout root with three
 * numbered card containers, each with its own text views, plus more, divider, empty and title
 * views. inflate builds the tree from R.layout.view_crm_detail_header_cards and calls bind. bind
 * finds every child by id, casts the root for layView, and hands all of them to the private
 * constructor. Callers read the public fields; the binding keeps only references and never looks
 * views up again.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * Each of the three cards has a parallel set of fields, layCardN, tvCardN, tvCardNValue and
 * tvTypeN, so code that fills card 2 must use the fields with suffix 2 throughout.
 */
public final class ViewCrmDetailHeaderCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final RelativeLayout layCard1;

  @NonNull
  public final RelativeLayout layCard2;

  @NonNull
  public final RelativeLayout layCard3;

  /**
   * Found by the id lay_cards among the root's descendants, so it is a different view from the
   * root held in layView.
   */
  @NonNull
  public final LinearLayout layCards;

  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layMore;

  /**
   * Same object as rootView; bind uses the one cast root for both.
   */
  @NonNull
  public final LinearLayout layView;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard1Value;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCard2Value;

  @NonNull
  public final TextView tvCard3;

  @NonNull
  public final TextView tvCard3Value;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * Arguments are positional and twelve of them are TextViews, so a wrong order in bind would
   * compile but bind text to the wrong view.
   */
  private ViewCrmDetailHeaderCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreArrow, @NonNull RelativeLayout layCard1,
      @NonNull RelativeLayout layCard2, @NonNull RelativeLayout layCard3,
      @NonNull LinearLayout layCards, @NonNull View layDivider, @NonNull LinearLayout layMore,
      @NonNull LinearLayout layView, @NonNull TextView tvCard1, @NonNull TextView tvCard1Value,
      @NonNull TextView tvCard2, @NonNull TextView tvCard2Value, @NonNull TextView tvCard3,
      @NonNull TextView tvCard3Value, @NonNull TextView tvEmpty, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.layCard1 = layCard1;
    this.layCard2 = layCard2;
    this.layCard3 = layCard3;
    this.layCards = layCards;
    this.layDivider = layDivider;
    this.layMore = layMore;
    this.layView = layView;
    this.tvCard1 = tvCard1;
    this.tvCard1Value = tvCard1Value;
    this.tvCard2 = tvCard2;
    this.tvCard2Value = tvCard2Value;
    this.tvCard3 = tvCard3;
    this.tvCard3Value = tvCard3Value;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailHeaderCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no params, and the root stays
    // unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailHeaderCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params. Adding waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_crm_detail_header_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailHeaderCardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first missing id stops the search, so an absent lay_more
    // is reported even if tv_title is also gone.
    missingId: {
      id = R.id.iv_more_arrow;
      // findChildViewById searches below the root and infers the wanted type; a view with this id
      // but another class throws ClassCastException at the assignment.
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.lay_card1;
      RelativeLayout layCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layCard1 == null) {
        break missingId;
      }

      id = R.id.lay_card2;
      RelativeLayout layCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layCard2 == null) {
        break missingId;
      }

      id = R.id.lay_card3;
      RelativeLayout layCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layCard3 == null) {
        break missingId;
      }

      id = R.id.lay_cards;
      LinearLayout layCards = ViewBindings.findChildViewById(rootView, id);
      if (layCards == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_more;
      LinearLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      // The root cast sits between lookups, after the first seven are found. A root that is not a
      // LinearLayout throws ClassCastException here, before the text views are searched.
      LinearLayout layView = (LinearLayout) rootView;

      id = R.id.tv_card1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card1_value;
      TextView tvCard1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1Value == null) {
        break missingId;
      }

      id = R.id.tv_card2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card2_value;
      TextView tvCard2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2Value == null) {
        break missingId;
      }

      id = R.id.tv_card3;
      TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card3_value;
      TextView tvCard3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3Value == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // layView is passed as both the root and the layView argument, so getRoot() and layView
      // return the same instance.
      return new ViewCrmDetailHeaderCardsBinding(layView, ivMoreArrow, layCard1, layCard2, layCard3,
          layCards, layDivider, layMore, layView, tvCard1, tvCard1Value, tvCard2, tvCard2Value,
          tvCard3, tvCard3Value, tvEmpty, tvMore, tvTitle, tvType1, tvType2, tvType3);
    }
    // getResourceName gives a name of the form package:id/entry, so an absent tv_type3 yields a
    // message ending in id/tv_type3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
