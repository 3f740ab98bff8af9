/*
 * Binds the activity_card_leave layout to typed references: a LinearLayout root holding thirteen
 * required views. They are two ImageViews, a ViewCardFace, a ViewCardLeaveInfos, an inner
 * LinearLayout, a TitleView, three ViewCardFormRow rows, a ViewCardFormRemark and three TextViews.
 * Both inflate overloads hand the inflated root to bind, which looks the views up by id in a fixed
 * order. It builds the object only when all are found, and otherwise throws with the first missing
 * id.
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
import cn.vallario.app.card.view.ViewCardLeaveInfos;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCardLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final ViewCardLeaveInfos layLeaveInfo;

  @NonNull
  public final LinearLayout layMoney;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCardFormRow rowDueTime;

  @NonNull
  public final ViewCardFormRow rowMoney;

  /**
   * Named like the rows but typed ViewCardFormRemark, the same class the other card bindings
   * expose as layRemark.
   */
  @NonNull
  public final ViewCardFormRemark rowRemark;

  @NonNull
  public final ViewCardFormRow rowStartTime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvMoneyTitle;

  /**
   * Private and reached only from bind, whose thirteen null checks cover every argument.
   */
  private ActivityCardLeaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivMoney, @NonNull ViewCardFace layCard,
      @NonNull ViewCardLeaveInfos layLeaveInfo, @NonNull LinearLayout layMoney,
      @NonNull TitleView layTitle, @NonNull ViewCardFormRow rowDueTime,
      @NonNull ViewCardFormRow rowMoney, @NonNull ViewCardFormRemark rowRemark,
      @NonNull ViewCardFormRow rowStartTime, @NonNull TextView tvCommit,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvMoneyTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivMoney = ivMoney;
    this.layCard = layCard;
    this.layLeaveInfo = layLeaveInfo;
    this.layMoney = layMoney;
    this.layTitle = layTitle;
    this.rowDueTime = rowDueTime;
    this.rowMoney = rowMoney;
    this.rowRemark = rowRemark;
    this.rowStartTime = rowStartTime;
    this.tvCommit = tvCommit;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // layout root is the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_card_leave, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every view up to lay_title resolves but row_due_time is absent, id equals
    // R.id.row_due_time at the break, and the six lookups after it never run.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.lay_card;
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_leave_info;
      ViewCardLeaveInfos layLeaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (layLeaveInfo == null) {
        break missingId;
      }

      id = R.id.lay_money;
      LinearLayout layMoney = ViewBindings.findChildViewById(rootView, id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.row_due_time;
      ViewCardFormRow rowDueTime = ViewBindings.findChildViewById(rootView, id);
      if (rowDueTime == null) {
        break missingId;
      }

      id = R.id.row_money;
      ViewCardFormRow rowMoney = ViewBindings.findChildViewById(rootView, id);
      if (rowMoney == null) {
        break missingId;
      }

      id = R.id.row_remark;
      // The lookup returns under the declared type, so a view with this id that is not a
      // ViewCardFormRemark throws ClassCastException here instead of being reported as missing.
      ViewCardFormRemark rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.row_start_time;
      ViewCardFormRow rowStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowStartTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException; it is also
      // the value getRoot returns later.
      return new ActivityCardLeaveBinding((LinearLayout) rootView, ivInfo, ivMoney, layCard,
          layLeaveInfo, layMoney, layTitle, rowDueTime, rowMoney, rowRemark, rowStartTime, tvCommit,
          tvInfoTitle, tvMoneyTitle);
    }
    // The missing id is reported by its package:type/entry resource name, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
