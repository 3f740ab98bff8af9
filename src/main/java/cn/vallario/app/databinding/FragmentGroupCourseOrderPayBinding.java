/*
 * Wraps the inflated fragment_group_course_order_pay layout, whose root is a LinearLayout, and
 * exposes seven of its views as final fields. Both inflate overloads end in bind. bind looks up
 * each view by its resource ID and builds the object only if every lookup succeeds. Otherwise it
 * throws, naming the first ID it could not find. Callers may also call bind directly on a tree
 * they inflated themselves, as long as its root is a LinearLayout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.order.view.ViewGroupCourseRecommendBuy;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that was present when bind ran.
 */
public final class FragmentGroupCourseOrderPayBinding implements ViewBinding {
  /**
   * The layout root exactly as handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layGroupCourseOrderPayConfirmOrder;

  @NonNull
  public final FrameLayout layGroupCourseOrderPayNotNeedPay;

  @NonNull
  public final RelativeLayout layMemberPay;

  @NonNull
  public final ListView lvGroupCourseOrderPayEnableUseCards;

  @NonNull
  public final TextView tvGroupCourseOrderPayConfirm;

  @NonNull
  public final TextView tvGroupCourseOrderPayConfirmPrompt;

  @NonNull
  public final ViewGroupCourseRecommendBuy viewGroupCourseOrderPayRecommendBuy;

  /**
   * Stores views that bind has already found and checked; it does no checks of its own, which is
   * why it stays private.
   */
  private FragmentGroupCourseOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layGroupCourseOrderPayConfirmOrder,
      @NonNull FrameLayout layGroupCourseOrderPayNotNeedPay,
      @NonNull RelativeLayout layMemberPay, @NonNull ListView lvGroupCourseOrderPayEnableUseCards,
      @NonNull TextView tvGroupCourseOrderPayConfirm,
      @NonNull TextView tvGroupCourseOrderPayConfirmPrompt,
      @NonNull ViewGroupCourseRecommendBuy viewGroupCourseOrderPayRecommendBuy) {
    this.rootView = rootView;
    this.layGroupCourseOrderPayConfirmOrder = layGroupCourseOrderPayConfirmOrder;
    this.layGroupCourseOrderPayNotNeedPay = layGroupCourseOrderPayNotNeedPay;
    this.layMemberPay = layMemberPay;
    this.lvGroupCourseOrderPayEnableUseCards = lvGroupCourseOrderPayEnableUseCards;
    this.tvGroupCourseOrderPayConfirm = tvGroupCourseOrderPayConfirm;
    this.tvGroupCourseOrderPayConfirmPrompt = tvGroupCourseOrderPayConfirmPrompt;
    this.viewGroupCourseOrderPayRecommendBuy = viewGroupCourseOrderPayRecommendBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCourseOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it. Attaching is
    // always left off here and done by the addView below, so the binding's root is the inflated
    // view itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_group_course_order_pay, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCourseOrderPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Views are looked up in field order and the first missing one ends the block. The error names
    // only that view, e.g. "cn.vallario.app:id/lay_member_pay" when the third lookup fails.
    missingId: {
      id = R.id.lay_group_course_order_pay_confirm_order;
      LinearLayout layGroupCourseOrderPayConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderPayConfirmOrder == null) {
        break missingId;
      }

      id = R.id.lay_group_course_order_pay_not_need_pay;
      FrameLayout layGroupCourseOrderPayNotNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderPayNotNeedPay == null) {
        break missingId;
      }

      id = R.id.lay_member_pay;
      RelativeLayout layMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (layMemberPay == null) {
        break missingId;
      }

      id = R.id.lv_group_course_order_pay_enable_use_cards;
      ListView lvGroupCourseOrderPayEnableUseCards = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupCourseOrderPayEnableUseCards == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_confirm;
      TextView tvGroupCourseOrderPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_confirm_prompt;
      TextView tvGroupCourseOrderPayConfirmPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayConfirmPrompt == null) {
        break missingId;
      }

      id = R.id.view_group_course_order_pay_recommend_buy;
      // The generic lookup result is cast to ViewGroupCourseRecommendBuy at this assignment, so a
      // different view type under this ID throws ClassCastException instead of being reported as
      // missing.
      ViewGroupCourseRecommendBuy viewGroupCourseOrderPayRecommendBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupCourseOrderPayRecommendBuy == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, for example when bind is handed a child view instead of
      // the layout root.
      return new FragmentGroupCourseOrderPayBinding((LinearLayout) rootView,
          layGroupCourseOrderPayConfirmOrder, layGroupCourseOrderPayNotNeedPay, layMemberPay,
          lvGroupCourseOrderPayEnableUseCards, tvGroupCourseOrderPayConfirm,
          tvGroupCourseOrderPayConfirmPrompt, viewGroupCourseOrderPayRecommendBuy);
    }
    // Turns the numeric ID of the failed lookup into its full resource name so the message is
    // readable; id still holds the value assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
