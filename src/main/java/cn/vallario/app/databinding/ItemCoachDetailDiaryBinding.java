/*
 * Inflates the item_coach_detail_diary layout, or wraps a view tree already inflated from it, and
 * exposes its LinearLayout root plus twelve descendants as final fields. bind runs twelve lookups
 * in declaration order and, at the first one that comes back null, reports that id in a
 * NullPointerException. Only when all twelve succeed is the root cast and the private constructor
 * called. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the view.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

public final class ItemCoachDetailDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flDiaryItemImages;

  @NonNull
  public final LinearLayout layDiaryItemCheck;

  @NonNull
  public final LinearLayout layDiaryItemDayTime;

  @NonNull
  public final View layDiaryItemDivide;

  @NonNull
  public final LinearLayout layDiaryItemPostInfo;

  @NonNull
  public final TextView tvDiaryItemCheckCount;

  @NonNull
  public final TextView tvDiaryItemContent;

  @NonNull
  public final TextView tvDiaryItemDayCount;

  @NonNull
  public final TextView tvDiaryItemDayTime;

  @NonNull
  public final TextView tvDiaryItemPostClub;

  @NonNull
  public final TextView tvDiaryItemPostSource;

  @NonNull
  public final TextView tvDiaryItemPostTime;

  /**
   * Seven parameters share the TextView type and four share LinearLayout, the root included.
   * Arguments passed out of order would still compile and bind the wrong views, so bind passes
   * them in declaration order.
   */
  private ItemCoachDetailDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flDiaryItemImages, @NonNull LinearLayout layDiaryItemCheck,
      @NonNull LinearLayout layDiaryItemDayTime, @NonNull View layDiaryItemDivide,
      @NonNull LinearLayout layDiaryItemPostInfo, @NonNull TextView tvDiaryItemCheckCount,
      @NonNull TextView tvDiaryItemContent, @NonNull TextView tvDiaryItemDayCount,
      @NonNull TextView tvDiaryItemDayTime, @NonNull TextView tvDiaryItemPostClub,
      @NonNull TextView tvDiaryItemPostSource, @NonNull TextView tvDiaryItemPostTime) {
    this.rootView = rootView;
    this.flDiaryItemImages = flDiaryItemImages;
    this.layDiaryItemCheck = layDiaryItemCheck;
    this.layDiaryItemDayTime = layDiaryItemDayTime;
    this.layDiaryItemDivide = layDiaryItemDivide;
    this.layDiaryItemPostInfo = layDiaryItemPostInfo;
    this.tvDiaryItemCheckCount = tvDiaryItemCheckCount;
    this.tvDiaryItemContent = tvDiaryItemContent;
    this.tvDiaryItemDayCount = tvDiaryItemDayCount;
    this.tvDiaryItemDayTime = tvDiaryItemDayTime;
    this.tvDiaryItemPostClub = tvDiaryItemPostClub;
    this.tvDiaryItemPostSource = tvDiaryItemPostSource;
    this.tvDiaryItemPostTime = tvDiaryItemPostTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachDetailDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachDetailDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.item_coach_detail_diary, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachDetailDiaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Worked case: if the first six ids resolve and tv_diary_item_content does not, id is left at
    // R.id.tv_diary_item_content. The five lookups after it are skipped, and control lands on the
    // throw below.
    missingId: {
      id = R.id.fl_diary_item_images;
      // The view under fl_diary_item_images must be the app's FlowLayout; any other class fails
      // this assignment with ClassCastException, not the missing-view error.
      FlowLayout flDiaryItemImages = ViewBindings.findChildViewById(rootView, id);
      if (flDiaryItemImages == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_check;
      LinearLayout layDiaryItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemCheck == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_day_time;
      LinearLayout layDiaryItemDayTime = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemDayTime == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_divide;
      // Typed as plain View, so any class under lay_diary_item_divide passes; only its absence
      // fails.
      View layDiaryItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemDivide == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_post_info;
      LinearLayout layDiaryItemPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_check_count;
      TextView tvDiaryItemCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemCheckCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_content;
      TextView tvDiaryItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_day_count;
      TextView tvDiaryItemDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemDayCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_day_time;
      TextView tvDiaryItemDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemDayTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_post_club;
      TextView tvDiaryItemPostClub = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemPostClub == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_post_source;
      TextView tvDiaryItemPostSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemPostSource == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_post_time;
      TextView tvDiaryItemPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemPostTime == null) {
        break missingId;
      }

      // Cast last, after all twelve children are found; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ItemCoachDetailDiaryBinding((LinearLayout) rootView, flDiaryItemImages,
          layDiaryItemCheck, layDiaryItemDayTime, layDiaryItemDivide, layDiaryItemPostInfo,
          tvDiaryItemCheckCount, tvDiaryItemContent, tvDiaryItemDayCount, tvDiaryItemDayTime,
          tvDiaryItemPostClub, tvDiaryItemPostSource, tvDiaryItemPostTime);
    }
    // Only one id is ever reported. If tv_diary_item_check_count and tv_diary_item_post_time are
    // both absent, the message names tv_diary_item_check_count because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
