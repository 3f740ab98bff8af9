/*
 * Binds a card form layout. It holds a card face view, a content container, a title, five
 * ViewCardFormRow rows, one ViewCardFormRemark and a commit TextView. bind resolves the ten
 * children in declaration order and returns a full binding only if all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id. The inflate overloads only create the
 * view tree and delegate to bind, so every binding, however obtained, passes the same checks.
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

public final class ActivityRcpEliminateBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. Its concrete type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the lay_card id, like the LinearLayout field of the same name in the coach order
   * binding. Each binding casts that id to its own layout's type, so the two are not
   * interchangeable.
   */
  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCardFormRow rowCoach;

  @NonNull
  public final ViewCardFormRow rowCount;

  @NonNull
  public final ViewCardFormRow rowMembership;

  @NonNull
  public final ViewCardFormRow rowMoney;

  @NonNull
  public final ViewCardFormRow rowRcp;

  /**
   * A different class from the five ViewCardFormRow fields above it, so code written for the rows
   * does not apply to this field.
   */
  @NonNull
  public final ViewCardFormRemark rowRemark;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private so that construction goes through bind. There, each of the ten arguments has already
   * been checked for null.
   */
  private ActivityRcpEliminateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCardFace layCard, @NonNull LinearLayout layContent,
      @NonNull TitleView layTitle, @NonNull ViewCardFormRow rowCoach,
      @NonNull ViewCardFormRow rowCount, @NonNull ViewCardFormRow rowMembership,
      @NonNull ViewCardFormRow rowMoney, @NonNull ViewCardFormRow rowRcp,
      @NonNull ViewCardFormRemark rowRemark, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.layCard = layCard;
    this.layContent = layContent;
    this.layTitle = layTitle;
    this.rowCoach = rowCoach;
    this.rowCount = rowCount;
    this.rowMembership = rowMembership;
    this.rowMoney = rowMoney;
    this.rowRcp = rowRcp;
    this.rowRemark = rowRemark;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRcpEliminateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRcpEliminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is supplied. The optional addView below
    // then attaches it exactly once, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rcp_eliminate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRcpEliminateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block. Any null lookup breaks out with id set to the id that failed, so the code
    // after the block reports which view is absent.
    missingId: {
      id = R.id.lay_card;
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.row_coach;
      ViewCardFormRow rowCoach = ViewBindings.findChildViewById(rootView, id);
      if (rowCoach == null) {
        break missingId;
      }

      id = R.id.row_count;
      ViewCardFormRow rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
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

      // Because the lookups run in order, a layout missing both row_rcp and tv_commit reports only
      // row_rcp. tv_commit is never searched for in that case.
      id = R.id.row_rcp;
      ViewCardFormRow rowRcp = ViewBindings.findChildViewById(rootView, id);
      if (rowRcp == null) {
        break missingId;
      }

      id = R.id.row_remark;
      ViewCardFormRemark rowRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowRemark == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new ActivityRcpEliminateBinding((LinearLayout) rootView, layCard, layContent, layTitle,
          rowCoach, rowCount, rowMembership, rowMoney, rowRcp, rowRemark, tvCommit);
    }
    // getResourceName turns the stored id into a readable name, so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
