/*
 * Provides typed access to the views of the item_director_manage_describe layout: two
 * LinearLayouts, a RoundedImageView, six text views and one plain View. inflate builds the layout
 * and calls bind. bind resolves ten children by ID and passes them to the private constructor,
 * which stores them in final public fields. A single missing child makes bind throw, so callers
 * never see a binding with some fields unset.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/** @noinspection unused */
public final class ItemDirectorManageDescribeBinding implements ViewBinding {
  /**
   * Stays private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyFirstPart;

  @NonNull
  public final LinearLayout lySecondPart;

  /**
   * Typed as the app's RoundedImageView, so the view at this ID must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView rvMemberAvatar;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvCurrentYear;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  /**
   * Plain View, so bind checks only that some view exists at this ID.
   */
  @NonNull
  public final View viewTopBlank;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private ItemDirectorManageDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyFirstPart, @NonNull LinearLayout lySecondPart,
      @NonNull RoundedImageView rvMemberAvatar, @NonNull TextView tvCurrentMonth,
      @NonNull TextView tvCurrentYear, @NonNull TextView tvHeight, @NonNull TextView tvMemberName,
      @NonNull TextView tvTime, @NonNull TextView tvToday, @NonNull View viewTopBlank) {
    this.rootView = rootView;
    this.lyFirstPart = lyFirstPart;
    this.lySecondPart = lySecondPart;
    this.rvMemberAvatar = rvMemberAvatar;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvCurrentYear = tvCurrentYear;
    this.tvHeight = tvHeight;
    this.tvMemberName = tvMemberName;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.viewTopBlank = viewTopBlank;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectorManageDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectorManageDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, addView below attaches the view,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_director_manage_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectorManageDescribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_first_part;
      LinearLayout lyFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (lyFirstPart == null) {
        break missingId;
      }

      id = R.id.ly_second_part;
      LinearLayout lySecondPart = ViewBindings.findChildViewById(rootView, id);
      if (lySecondPart == null) {
        break missingId;
      }

      id = R.id.rv_member_avatar;
      RoundedImageView rvMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_current_year;
      TextView tvCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentYear == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_top_blank;
      View viewTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBlank == null) {
        break missingId;
      }

      // All ten lookups have passed; the root must also be a LinearLayout for this cast to
      // succeed.
      return new ItemDirectorManageDescribeBinding((LinearLayout) rootView, lyFirstPart, lySecondPart,
          rvMemberAvatar, tvCurrentMonth, tvCurrentYear, tvHeight, tvMemberName, tvTime, tvToday,
          viewTopBlank);
    }
    // id still holds the last ID tried, which is the one that failed.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
