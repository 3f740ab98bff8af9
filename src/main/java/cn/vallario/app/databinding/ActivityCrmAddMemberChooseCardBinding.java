/*
 * Holds the views of the card-type chooser layout: its root LinearLayout, three image views and
 * four RelativeLayout rows become final fields. The inflate methods build the tree and hand it to
 * bind. bind looks up each child by ID and either returns a fully populated object or throws,
 * naming the first absent view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityCrmAddMemberChooseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrepaidCard;

  @NonNull
  public final ImageView ivTimeCard;

  @NonNull
  public final ImageView ivTimesCard;

  @NonNull
  public final RelativeLayout layCoachCard;

  @NonNull
  public final RelativeLayout layPrepaidCard;

  @NonNull
  public final RelativeLayout layTimeCard;

  @NonNull
  public final RelativeLayout layTimesCard;

  /**
   * Reachable only through bind, which has already rejected null for all seven children.
   */
  private ActivityCrmAddMemberChooseCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrepaidCard, @NonNull ImageView ivTimeCard,
      @NonNull ImageView ivTimesCard, @NonNull RelativeLayout layCoachCard,
      @NonNull RelativeLayout layPrepaidCard, @NonNull RelativeLayout layTimeCard,
      @NonNull RelativeLayout layTimesCard) {
    this.rootView = rootView;
    this.ivPrepaidCard = ivPrepaidCard;
    this.ivTimeCard = ivTimeCard;
    this.ivTimesCard = ivTimesCard;
    this.layCoachCard = layCoachCard;
    this.layPrepaidCard = layPrepaidCard;
    this.layTimeCard = layTimeCard;
    this.layTimesCard = layTimesCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddMemberChooseCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddMemberChooseCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not parent; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_crm_add_member_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, images first and then rows, and stop at the first miss; a tree
   * lacking both iv_time_card and lay_times_card reports only iv_time_card.
   */
  @NonNull
  public static ActivityCrmAddMemberChooseCardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still identifies the view that
      // was not found.
      id = R.id.iv_prepaid_card;
      ImageView ivPrepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepaidCard == null) {
        break missingId;
      }

      id = R.id.iv_time_card;
      ImageView ivTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeCard == null) {
        break missingId;
      }

      id = R.id.iv_times_card;
      ImageView ivTimesCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTimesCard == null) {
        break missingId;
      }

      id = R.id.lay_coach_card;
      RelativeLayout layCoachCard = ViewBindings.findChildViewById(rootView, id);
      if (layCoachCard == null) {
        break missingId;
      }

      id = R.id.lay_prepaid_card;
      RelativeLayout layPrepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (layPrepaidCard == null) {
        break missingId;
      }

      id = R.id.lay_time_card;
      RelativeLayout layTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (layTimeCard == null) {
        break missingId;
      }

      id = R.id.lay_times_card;
      RelativeLayout layTimesCard = ViewBindings.findChildViewById(rootView, id);
      if (layTimesCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCrmAddMemberChooseCardBinding((LinearLayout) rootView, ivPrepaidCard,
          ivTimeCard, ivTimesCard, layCoachCard, layPrepaidCard, layTimeCard, layTimesCard);
    }
    // Converts the ID to its resource name for the message; the NullPointerException below means
    // no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
