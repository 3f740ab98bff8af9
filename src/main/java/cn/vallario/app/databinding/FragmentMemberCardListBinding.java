/*
 * Binds the fragment_member_card_list layout, whose root is a LinearLayout, to a ListView and a
 * SwipeRefreshLayout. inflate creates the views and calls bind, which looks both up and either
 * builds the binding or throws a NullPointerException naming the id it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentMemberCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMemberCard;

  @NonNull
  public final SwipeRefreshLayout swipeMemberCard;

  private FragmentMemberCardListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMemberCard,
      @NonNull SwipeRefreshLayout swipeMemberCard) {
    this.rootView = rootView;
    this.lvMemberCard = lvMemberCard;
    this.swipeMemberCard = swipeMemberCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_card_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lv_member_card is checked before swipe_member_card, so if both are absent the message
      // names lv_member_card.
      id = R.id.lv_member_card;
      ListView lvMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (lvMemberCard == null) {
        break missingId;
      }

      id = R.id.swipe_member_card;
      SwipeRefreshLayout swipeMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (swipeMemberCard == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentMemberCardListBinding((LinearLayout) rootView, lvMemberCard, swipeMemberCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
