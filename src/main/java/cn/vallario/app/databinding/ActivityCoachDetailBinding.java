/*
 * Binds the views of the activity_coach_detail layout to typed final fields, so callers reach each
 * child without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks up all 23 required ids under the root in a fixed sequence and builds the object only
 * once every one is present. The first absent id aborts with a NullPointerException naming that
 * id, so a returned binding never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewCoachDetailDiaryList;
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Holds one final reference per required child view plus the root. Each is set once by the private
 * constructor, so a field never switches to a different view during the binding's life, though the
 * views' content can still be changed through them.
 */
public final class ActivityCoachDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before construction; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flCoachDetailPics;

  @NonNull
  public final RoundedImageView ivCoachDetailAvatar;

  @NonNull
  public final ImageView ivCoachDetailCall;

  @NonNull
  public final ImageView ivCoachDetailGender;

  @NonNull
  public final ImageView ivCoachDetailMessage;

  /**
   * Declared as plain View rather than ImageView, so callers get only View methods on it unless
   * they cast; the same holds for ivCoachDetailTabPics and layCoachDetailMarginBottom.
   */
  @NonNull
  public final View ivCoachDetailTabDiary;

  @NonNull
  public final View ivCoachDetailTabPics;

  @NonNull
  public final ImageView ivCoachDetailTop;

  @NonNull
  public final RelativeLayout layCoachDetailAvatar;

  /**
   * Typed as the app's own ViewCoachDetailDiaryList, so a view with this id but of another class
   * fails the cast in bind with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ViewCoachDetailDiaryList layCoachDetailDiaryItems;

  @NonNull
  public final LinearLayout layCoachDetailDiaryList;

  @NonNull
  public final LinearLayout layCoachDetailDiaryMore;

  @NonNull
  public final View layCoachDetailMarginBottom;

  @NonNull
  public final RelativeLayout layCoachDetailMarginTop;

  @NonNull
  public final LinearLayout layCoachDetailOrder;

  @NonNull
  public final ObservableScrollView svCoachDetail;

  @NonNull
  public final TextView tvCoachDetailDes;

  @NonNull
  public final TextView tvCoachDetailDesTitle;

  @NonNull
  public final TextView tvCoachDetailGoodAt;

  @NonNull
  public final TextView tvCoachDetailName;

  @NonNull
  public final TextView tvCoachDetailOrder;

  @NonNull
  public final TextView tvCoachDetailTabDiary;

  @NonNull
  public final TextView tvCoachDetailTabPics;

  private ActivityCoachDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flCoachDetailPics, @NonNull RoundedImageView ivCoachDetailAvatar,
      @NonNull ImageView ivCoachDetailCall, @NonNull ImageView ivCoachDetailGender,
      @NonNull ImageView ivCoachDetailMessage, @NonNull View ivCoachDetailTabDiary,
      @NonNull View ivCoachDetailTabPics, @NonNull ImageView ivCoachDetailTop,
      @NonNull RelativeLayout layCoachDetailAvatar,
      @NonNull ViewCoachDetailDiaryList layCoachDetailDiaryItems,
      @NonNull LinearLayout layCoachDetailDiaryList, @NonNull LinearLayout layCoachDetailDiaryMore,
      @NonNull View layCoachDetailMarginBottom, @NonNull RelativeLayout layCoachDetailMarginTop,
      @NonNull LinearLayout layCoachDetailOrder, @NonNull ObservableScrollView svCoachDetail,
      @NonNull TextView tvCoachDetailDes, @NonNull TextView tvCoachDetailDesTitle,
      @NonNull TextView tvCoachDetailGoodAt, @NonNull TextView tvCoachDetailName,
      @NonNull TextView tvCoachDetailOrder, @NonNull TextView tvCoachDetailTabDiary,
      @NonNull TextView tvCoachDetailTabPics) {
    this.rootView = rootView;
    this.flCoachDetailPics = flCoachDetailPics;
    this.ivCoachDetailAvatar = ivCoachDetailAvatar;
    this.ivCoachDetailCall = ivCoachDetailCall;
    this.ivCoachDetailGender = ivCoachDetailGender;
    this.ivCoachDetailMessage = ivCoachDetailMessage;
    this.ivCoachDetailTabDiary = ivCoachDetailTabDiary;
    this.ivCoachDetailTabPics = ivCoachDetailTabPics;
    this.ivCoachDetailTop = ivCoachDetailTop;
    this.layCoachDetailAvatar = layCoachDetailAvatar;
    this.layCoachDetailDiaryItems = layCoachDetailDiaryItems;
    this.layCoachDetailDiaryList = layCoachDetailDiaryList;
    this.layCoachDetailDiaryMore = layCoachDetailDiaryMore;
    this.layCoachDetailMarginBottom = layCoachDetailMarginBottom;
    this.layCoachDetailMarginTop = layCoachDetailMarginTop;
    this.layCoachDetailOrder = layCoachDetailOrder;
    this.svCoachDetail = svCoachDetail;
    this.tvCoachDetailDes = tvCoachDetailDes;
    this.tvCoachDetailDesTitle = tvCoachDetailDesTitle;
    this.tvCoachDetailGoodAt = tvCoachDetailGoodAt;
    this.tvCoachDetailName = tvCoachDetailName;
    this.tvCoachDetailOrder = tvCoachDetailOrder;
    this.tvCoachDetailTabDiary = tvCoachDetailTabDiary;
    this.tvCoachDetailTabPics = tvCoachDetailTabPics;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes produce no LayoutParams and the
   * root is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityCoachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams for the root from
   * parent while leaving the attaching to the explicit addView below. A true attachToParent needs
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_detail, parent, false);
    // The root is added before bind runs, so if bind throws for a missing id, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, including a root inflated elsewhere;
   * the root itself must be a RelativeLayout or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCoachDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that was missing. The break skips every later lookup, so only
    // the first missing id is reported, and the return below is reached only when all 23 lookups
    // succeed.
    missingId: {
      id = R.id.fl_coach_detail_pics;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns the first match in child order if an id appears twice. Its generic result is cast
      // to the declared type here, so a wrong class throws ClassCastException rather than breaking
      // out.
      FlowLayout flCoachDetailPics = ViewBindings.findChildViewById(rootView, id);
      if (flCoachDetailPics == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_avatar;
      RoundedImageView ivCoachDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailAvatar == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_call;
      ImageView ivCoachDetailCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailCall == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_gender;
      ImageView ivCoachDetailGender = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailGender == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_message;
      ImageView ivCoachDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailMessage == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_tab_diary;
      View ivCoachDetailTabDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailTabDiary == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_tab_pics;
      View ivCoachDetailTabPics = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailTabPics == null) {
        break missingId;
      }

      id = R.id.iv_coach_detail_top;
      ImageView ivCoachDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachDetailTop == null) {
        break missingId;
      }

      id = R.id.lay_coach_detail_avatar;
      RelativeLayout layCoachDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailAvatar == null) {
        break missingId;
      }

      // Lookups run in field order, so if both lay_coach_detail_diary_items and
      // tv_coach_detail_name were absent, the exception names lay_coach_detail_diary_items, the
      // earlier of the two.
      id = R.id.lay_coach_detail_diary_items;
      ViewCoachDetailDiaryList layCoachDetailDiaryItems = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailDiaryItems == null) {
        break missingId;
      }

      id = R.id.lay_coach_detail_diary_list;
      LinearLayout layCoachDetailDiaryList = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailDiaryList == null) {
        break missingId;
      }

      id = R.id.lay_coach_detail_diary_more;
      LinearLayout layCoachDetailDiaryMore = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailDiaryMore == null) {
        break missingId;
      }

      id = R.id.lay_coach_detail_margin_bottom;
      View layCoachDetailMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailMarginBottom == null) {
        break missingId;
      }

      id = R.id.lay_coach_detail_margin_top;
      RelativeLayout layCoachDetailMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailMarginTop == null) {
        break missingId;
      }

      id = R.id.lay_coach_detail_order;
      LinearLayout layCoachDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCoachDetailOrder == null) {
        break missingId;
      }

      id = R.id.sv_coach_detail;
      ObservableScrollView svCoachDetail = ViewBindings.findChildViewById(rootView, id);
      if (svCoachDetail == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_des;
      TextView tvCoachDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_des_title;
      TextView tvCoachDetailDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_good_at;
      TextView tvCoachDetailGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_name;
      TextView tvCoachDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailName == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_order;
      TextView tvCoachDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_tab_diary;
      TextView tvCoachDetailTabDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailTabDiary == null) {
        break missingId;
      }

      id = R.id.tv_coach_detail_tab_pics;
      TextView tvCoachDetailTabPics = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachDetailTabPics == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-RelativeLayout root with all ids
      // present throws ClassCastException here, while one with a missing id throws the
      // NullPointerException first.
      return new ActivityCoachDetailBinding((RelativeLayout) rootView, flCoachDetailPics,
          ivCoachDetailAvatar, ivCoachDetailCall, ivCoachDetailGender, ivCoachDetailMessage,
          ivCoachDetailTabDiary, ivCoachDetailTabPics, ivCoachDetailTop, layCoachDetailAvatar,
          layCoachDetailDiaryItems, layCoachDetailDiaryList, layCoachDetailDiaryMore,
          layCoachDetailMarginBottom, layCoachDetailMarginTop, layCoachDetailOrder, svCoachDetail,
          tvCoachDetailDes, tvCoachDetailDesTitle, tvCoachDetailGoodAt, tvCoachDetailName,
          tvCoachDetailOrder, tvCoachDetailTabDiary, tvCoachDetailTabPics);
    }
    // Turns the numeric id back into its resource name in the form package:id/entry, for example
    // ending in id/tv_coach_detail_name when that view is absent. The local String can share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and the failure
    // surfaces where the binding is first created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
