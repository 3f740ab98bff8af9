/*
 * Binds the activity_card_add_choose_type layout to typed references: a LinearLayout root with
 * three ImageViews and four RelativeLayouts. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and builds the object only when all seven exist.
 * Otherwise it throws, naming the first missing id. Fields are final and point at the inflated
 * views themselves.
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

public final class ActivityCardAddChooseTypeBinding implements ViewBinding {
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
   * Private, so the only way in is bind, which has already checked every argument against null.
   */
  private ActivityCardAddChooseTypeBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardAddChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardAddChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent, and bind would
    // then search the wrong view. The parent still supplies layout params, and the root is added
    // below.
    View root = inflater.inflate(R.layout.activity_card_add_choose_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardAddChooseTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if iv_prepaid_card is found but iv_time_card is not, id still holds
    // R.id.iv_time_card at the break, so the message names that view and the later five are never
    // looked up.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityCardAddChooseTypeBinding((LinearLayout) rootView, ivPrepaidCard,
          ivTimeCard, ivTimesCard, layCoachCard, layPrepaidCard, layTimeCard, layTimesCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
