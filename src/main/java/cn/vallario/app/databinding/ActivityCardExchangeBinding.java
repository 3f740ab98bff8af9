/*
 * Binds the activity_card_exchange layout to typed references: a LinearLayout root with a
 * ViewCardFace, a ViewCardFormRemark, a TitleView, six ViewCardFormRow rows and a TextView.
 * Inflation always goes through bind, which resolves the ten children by id in a fixed order. It
 * constructs the object only when all are found, and otherwise throws with the first missing id.
 * Each field is final and refers to a view inside the inflated tree.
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
import cn.vallario.app.card.view.ViewCardFace;
import cn.vallario.app.card.view.ViewCardFormRemark;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCardExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final ViewCardFormRemark layRemark;

  @NonNull
  public final TitleView layTitle;

  /**
   * The six row fields share the ViewCardFormRow type, so only their ids tell them apart; swapping
   * two of these ids in the layout would still bind without error.
   */
  @NonNull
  public final ViewCardFormRow rowAmount;

  @NonNull
  public final ViewCardFormRow rowContract;

  @NonNull
  public final ViewCardFormRow rowMember;

  @NonNull
  public final ViewCardFormRow rowMethod;

  @NonNull
  public final ViewCardFormRow rowMoney;

  @NonNull
  public final ViewCardFormRow rowToCard;

  @NonNull
  public final TextView tvCommit;

  private ActivityCardExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCardFace layCard, @NonNull ViewCardFormRemark layRemark,
      @NonNull TitleView layTitle, @NonNull ViewCardFormRow rowAmount,
      @NonNull ViewCardFormRow rowContract, @NonNull ViewCardFormRow rowMember,
      @NonNull ViewCardFormRow rowMethod, @NonNull ViewCardFormRow rowMoney,
      @NonNull ViewCardFormRow rowToCard, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.layCard = layCard;
    this.layRemark = layRemark;
    this.layTitle = layTitle;
    this.rowAmount = rowAmount;
    this.rowContract = rowContract;
    this.rowMember = rowMember;
    this.rowMethod = rowMethod;
    this.rowMoney = rowMoney;
    this.rowToCard = rowToCard;
    this.tvCommit = tvCommit;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the layout root that bind expects, not the parent; the
    // parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_card_exchange, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the first five views resolve but row_method does not, id equals R.id.row_method
    // at the break, and row_money, row_to_card and tv_commit are not looked up.
    missingId: {
      id = R.id.lay_card;
      // findChildViewById returns the found view under the declared type. A view with this id but
      // another class throws ClassCastException on assignment rather than counting as missing.
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_remark;
      ViewCardFormRemark layRemark = ViewBindings.findChildViewById(rootView, id);
      if (layRemark == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.row_amount;
      ViewCardFormRow rowAmount = ViewBindings.findChildViewById(rootView, id);
      if (rowAmount == null) {
        break missingId;
      }

      id = R.id.row_contract;
      ViewCardFormRow rowContract = ViewBindings.findChildViewById(rootView, id);
      if (rowContract == null) {
        break missingId;
      }

      id = R.id.row_member;
      ViewCardFormRow rowMember = ViewBindings.findChildViewById(rootView, id);
      if (rowMember == null) {
        break missingId;
      }

      id = R.id.row_method;
      ViewCardFormRow rowMethod = ViewBindings.findChildViewById(rootView, id);
      if (rowMethod == null) {
        break missingId;
      }

      id = R.id.row_money;
      ViewCardFormRow rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.row_to_card;
      ViewCardFormRow rowToCard = ViewBindings.findChildViewById(rootView, id);
      if (rowToCard == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; anything else throws
      // ClassCastException.
      return new ActivityCardExchangeBinding((LinearLayout) rootView, layCard, layRemark, layTitle,
          rowAmount, rowContract, rowMember, rowMethod, rowMoney, rowToCard, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
