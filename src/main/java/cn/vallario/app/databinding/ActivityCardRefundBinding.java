/*
 * Holds typed references to the views of the activity_card_refund layout: a card face, a title, an
 * info icon and text with their container, a top container, a set of form rows, a remark row and a
 * commit text view. Both inflate overloads end in bind, which is also the entry point for a root
 * that was already inflated. Bind fetches fourteen children by id, stops at the first absent one
 * and reports it by resource name. Only when all are present does it pass them, with the root, to
 * the private constructor, which stores them once in final fields.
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
import cn.vallario.app.card.view.ViewCardFace;
import cn.vallario.app.card.view.ViewCardFormRemark;
import cn.vallario.app.card.view.ViewCardFormRow;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCardRefundBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Every row field below is a ViewCardFormRow except rowRemark; bind assigns each lookup to that
   * declared type, so a view of another class under the same id surfaces as a ClassCastException
   * in bind.
   */
  @NonNull
  public final ViewCardFormRow rowCoach;

  @NonNull
  public final ViewCardFormRow rowContract;

  @NonNull
  public final ViewCardFormRow rowMembership;

  @NonNull
  public final ViewCardFormRow rowMoney;

  @NonNull
  public final ViewCardFormRow rowOriginalValue;

  @NonNull
  public final ViewCardFormRemark rowRemark;

  @NonNull
  public final ViewCardFormRow rowType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInfo;

  /**
   * The argument list at the call in bind must keep this same order; most parameters share the
   * ViewCardFormRow type, so swapping two would still compile but leave fields pointing at the
   * wrong rows.
   */
  private ActivityCardRefundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull ViewCardFace layCard, @NonNull LinearLayout layInfo, @NonNull TitleView layTitle,
      @NonNull LinearLayout layTop, @NonNull ViewCardFormRow rowCoach,
      @NonNull ViewCardFormRow rowContract, @NonNull ViewCardFormRow rowMembership,
      @NonNull ViewCardFormRow rowMoney, @NonNull ViewCardFormRow rowOriginalValue,
      @NonNull ViewCardFormRemark rowRemark, @NonNull ViewCardFormRow rowType,
      @NonNull TextView tvCommit, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.layCard = layCard;
    this.layInfo = layInfo;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rowCoach = rowCoach;
    this.rowContract = rowContract;
    this.rowMembership = rowMembership;
    this.rowMoney = rowMoney;
    this.rowOriginalValue = rowOriginalValue;
    this.rowRemark = rowRemark;
    this.rowType = rowType;
    this.tvCommit = tvCommit;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_card_refund, parent, false);
    // When true, parent must be non-null or addView cannot be reached on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRefundBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, and the code after it turns the id held
    // at that moment into the error message.
    missingId: {
      // Lookups run in alphabetical order of id, so when several views are absent only the first
      // in this order is reported, here iv_info before all the others.
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.lay_card;
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.row_coach;
      ViewCardFormRow rowCoach = ViewBindings.findChildViewById(rootView, id);
      if (rowCoach == null) {
        break missingId;
      }

      id = R.id.row_contract;
      ViewCardFormRow rowContract = ViewBindings.findChildViewById(rootView, id);
      if (rowContract == null) {
        break missingId;
      }

      id = R.id.row_membership;
      ViewCardFormRow rowMembership = ViewBindings.findChildViewById(rootView, id);
      if (rowMembership == null) {
        break missingId;
      }

      id = R.id.row_money;
      ViewCardFormRow rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.row_original_value;
      ViewCardFormRow rowOriginalValue = ViewBindings.findChildViewById(rootView, id);
      if (rowOriginalValue == null) {
        break missingId;
      }

      id = R.id.row_remark;
      ViewCardFormRemark rowRemark = ViewBindings.findChildViewById(rootView, id);
      // Example: with row_remark absent, the earlier lookups succeed, this break fires with id set
      // to R.id.row_remark, and the rest are skipped.
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.row_type;
      ViewCardFormRow rowType = ViewBindings.findChildViewById(rootView, id);
      if (rowType == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityCardRefundBinding((LinearLayout) rootView, ivInfo, layCard, layInfo,
          layTitle, layTop, rowCoach, rowContract, rowMembership, rowMoney, rowOriginalValue,
          rowRemark, rowType, tvCommit, tvInfo);
    }
    // getResourceName turns the int id into a readable name such as cn.vallario.app:id/row_remark,
    // which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
