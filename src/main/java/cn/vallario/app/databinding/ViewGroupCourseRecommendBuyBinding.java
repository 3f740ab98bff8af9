/*
 * Binds the views of one inflated layout to typed final fields, so callers reach eight nested
 * views without repeated id lookups. Both inflate methods inflate the layout resource and end in
 * bind. bind can also be called alone on a tree that is already inflated. It looks each view up by
 * id in a fixed order and calls the private constructor only once all eight were found. Otherwise
 * it throws, naming the first missing id. The LinearLayout root is returned by getRoot.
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

public final class ViewGroupCourseRecommendBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layGroupCourseRecommendBuyCourseDetail;

  @NonNull
  public final LinearLayout layGroupCourseRecommendBuyList;

  @NonNull
  public final LinearLayout layGroupCourseRecommendBuyMore;

  @NonNull
  public final LinearLayout layGroupCourseRecommendBuyOrderPay;

  @NonNull
  public final TextView tvRecommendBuyMore;

  @NonNull
  public final TextView tvRecommendBuyPrompt;

  @NonNull
  public final TextView tvRecommendBuyPromptSub;

  @NonNull
  public final TextView tvRecommendBuyTip;

  /**
   * Private, so instances come only from bind, which first checks that every argument was found.
   * The constructor only stores the references and does no lookups of its own.
   */
  private ViewGroupCourseRecommendBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layGroupCourseRecommendBuyCourseDetail,
      @NonNull LinearLayout layGroupCourseRecommendBuyList,
      @NonNull LinearLayout layGroupCourseRecommendBuyMore,
      @NonNull LinearLayout layGroupCourseRecommendBuyOrderPay,
      @NonNull TextView tvRecommendBuyMore, @NonNull TextView tvRecommendBuyPrompt,
      @NonNull TextView tvRecommendBuyPromptSub, @NonNull TextView tvRecommendBuyTip) {
    this.rootView = rootView;
    this.layGroupCourseRecommendBuyCourseDetail = layGroupCourseRecommendBuyCourseDetail;
    this.layGroupCourseRecommendBuyList = layGroupCourseRecommendBuyList;
    this.layGroupCourseRecommendBuyMore = layGroupCourseRecommendBuyMore;
    this.layGroupCourseRecommendBuyOrderPay = layGroupCourseRecommendBuyOrderPay;
    this.tvRecommendBuyMore = tvRecommendBuyMore;
    this.tvRecommendBuyPrompt = tvRecommendBuyPrompt;
    this.tvRecommendBuyPromptSub = tvRecommendBuyPromptSub;
    this.tvRecommendBuyTip = tvRecommendBuyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCourseRecommendBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCourseRecommendBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root.
    // Inflating with true would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.view_group_course_recommend_buy, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupCourseRecommendBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the earliest view checked that is missing.
      // For example, if both tv_recommend_buy_more and tv_recommend_buy_tip are absent, only
      // tv_recommend_buy_more is reported, because the scan stops at the first failure.
      id = R.id.lay_group_course_recommend_buy_course_detail;
      LinearLayout layGroupCourseRecommendBuyCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseRecommendBuyCourseDetail == null) {
        break missingId;
      }

      id = R.id.lay_group_course_recommend_buy_list;
      LinearLayout layGroupCourseRecommendBuyList = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseRecommendBuyList == null) {
        break missingId;
      }

      id = R.id.lay_group_course_recommend_buy_more;
      LinearLayout layGroupCourseRecommendBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseRecommendBuyMore == null) {
        break missingId;
      }

      id = R.id.lay_group_course_recommend_buy_order_pay;
      LinearLayout layGroupCourseRecommendBuyOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseRecommendBuyOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_recommend_buy_more;
      TextView tvRecommendBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBuyMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_buy_prompt;
      TextView tvRecommendBuyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBuyPrompt == null) {
        break missingId;
      }

      id = R.id.tv_recommend_buy_prompt_sub;
      TextView tvRecommendBuyPromptSub = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBuyPromptSub == null) {
        break missingId;
      }

      id = R.id.tv_recommend_buy_tip;
      TextView tvRecommendBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBuyTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type throws
      // ClassCastException here even when every child was found.
      return new ViewGroupCourseRecommendBuyBinding((LinearLayout) rootView,
          layGroupCourseRecommendBuyCourseDetail, layGroupCourseRecommendBuyList,
          layGroupCourseRecommendBuyMore, layGroupCourseRecommendBuyOrderPay, tvRecommendBuyMore,
          tvRecommendBuyPrompt, tvRecommendBuyPromptSub, tvRecommendBuyTip);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
