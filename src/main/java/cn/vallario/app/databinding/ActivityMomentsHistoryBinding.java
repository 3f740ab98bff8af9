/*
 * Binds the activity_moments_history layout to five required children under a LinearLayout root: a
 * LinearLayout, a TitleView, two TextViews and a ViewPager. inflate creates the tree from that
 * layout and passes the root to bind. bind finds each child by id and stops at the first missing
 * one with a NullPointerException naming it; otherwise it builds the instance through the private
 * constructor. Callers then use the public final fields and getRoot, and the instance holds these
 * view references and no other state.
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
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

public final class ActivityMomentsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCourtOrderChooseType;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvMomentsHistoryTabLeft;

  @NonNull
  public final TextView tvMomentsHistoryTabRight;

  @NonNull
  public final ViewPager vpMomentsHistory;

  private ActivityMomentsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCourtOrderChooseType, @NonNull TitleView layTitle,
      @NonNull TextView tvMomentsHistoryTabLeft, @NonNull TextView tvMomentsHistoryTabRight,
      @NonNull ViewPager vpMomentsHistory) {
    this.rootView = rootView;
    this.layCourtOrderChooseType = layCourtOrderChooseType;
    this.layTitle = layTitle;
    this.tvMomentsHistoryTabLeft = tvMomentsHistoryTabLeft;
    this.tvMomentsHistoryTabRight = tvMomentsHistoryTabRight;
    this.vpMomentsHistory = vpMomentsHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false keeps the returned view the layout root for bind. The parent
    // still shapes the root's layout parameters, and the addView below attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The five lookups run in field order. For example, with both the ViewPager and the title
    // missing, the break comes at lay_title and vp_moments_history is never searched.
    missingId: {
      id = R.id.lay_court_order_choose_type;
      LinearLayout layCourtOrderChooseType = ViewBindings.findChildViewById(rootView, id);
      if (layCourtOrderChooseType == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_moments_history_tab_left;
      TextView tvMomentsHistoryTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsHistoryTabLeft == null) {
        break missingId;
      }

      id = R.id.tv_moments_history_tab_right;
      TextView tvMomentsHistoryTabRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsHistoryTabRight == null) {
        break missingId;
      }

      id = R.id.vp_moments_history;
      ViewPager vpMomentsHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpMomentsHistory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMomentsHistoryBinding((LinearLayout) rootView, layCourtOrderChooseType,
          layTitle, tvMomentsHistoryTabLeft, tvMomentsHistoryTabRight, vpMomentsHistory);
    }
    // id holds the failing lookup's id, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
