/*
 * Binds the activity_manage_query_my_data layout to typed references. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up eleven required children by id and
 * passes them, with the root, to a private constructor. Callers either call inflate or, for a tree
 * that already exists, call bind directly. Both return an instance whose public final fields hold
 * the views and whose getRoot gives the top LinearLayout. A missing child, or a root that is not a
 * LinearLayout, stops construction with an exception, so no instance ever has a null field.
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
import cn.vallario.app.crm.view.ViewCrmFilterOne;

public final class ActivityManageQueryMyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmFilterOne layFilterDate;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final LinearLayout lyFirstPart;

  @NonNull
  public final LinearLayout lySaleSourceStatistics;

  @NonNull
  public final LinearLayout lySecondPart;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvItemCurrentMonth;

  @NonNull
  public final TextView tvItemCurrentYear;

  @NonNull
  public final TextView tvItemToday;

  @NonNull
  public final TextView tvSaleSourceStatisticsTitle;

  @NonNull
  public final View viewTopBlank;

  private ActivityManageQueryMyDataBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmFilterOne layFilterDate, @NonNull LinearLayout layFilters,
      @NonNull LinearLayout lyFirstPart, @NonNull LinearLayout lySaleSourceStatistics,
      @NonNull LinearLayout lySecondPart, @NonNull TextView tvHeight,
      @NonNull TextView tvItemCurrentMonth, @NonNull TextView tvItemCurrentYear,
      @NonNull TextView tvItemToday, @NonNull TextView tvSaleSourceStatisticsTitle,
      @NonNull View viewTopBlank) {
    this.rootView = rootView;
    this.layFilterDate = layFilterDate;
    this.layFilters = layFilters;
    this.lyFirstPart = lyFirstPart;
    this.lySaleSourceStatistics = lySaleSourceStatistics;
    this.lySecondPart = lySecondPart;
    this.tvHeight = tvHeight;
    this.tvItemCurrentMonth = tvItemCurrentMonth;
    this.tvItemCurrentYear = tvItemCurrentYear;
    this.tvItemToday = tvItemToday;
    this.tvSaleSourceStatisticsTitle = tvSaleSourceStatisticsTitle;
    this.viewTopBlank = viewTopBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageQueryMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageQueryMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it.
    // Attaching is always left false here and done by hand below, so that bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_manage_query_my_data, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageQueryMyDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The lookups run in field order and the first one that comes back null wins. For example, if
    // both tv_height and view_top_blank are absent, id still holds tv_height when the block is
    // left, so only that name appears in the message.
    missingId: {
      id = R.id.lay_filter_date;
      ViewCrmFilterOne layFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (layFilterDate == null) {
        break missingId;
      }

      id = R.id.lay_filters;
      LinearLayout layFilters = ViewBindings.findChildViewById(rootView, id);
      if (layFilters == null) {
        break missingId;
      }

      id = R.id.ly_first_part;
      LinearLayout lyFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (lyFirstPart == null) {
        break missingId;
      }

      id = R.id.ly_sale_source_statistics;
      LinearLayout lySaleSourceStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lySaleSourceStatistics == null) {
        break missingId;
      }

      id = R.id.ly_second_part;
      LinearLayout lySecondPart = ViewBindings.findChildViewById(rootView, id);
      if (lySecondPart == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_item_current_month;
      TextView tvItemCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_item_current_year;
      TextView tvItemCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrentYear == null) {
        break missingId;
      }

      id = R.id.tv_item_today;
      TextView tvItemToday = ViewBindings.findChildViewById(rootView, id);
      if (tvItemToday == null) {
        break missingId;
      }

      id = R.id.tv_sale_source_statistics_title;
      TextView tvSaleSourceStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleSourceStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.view_top_blank;
      View viewTopBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBlank == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root of the bound tree is not a LinearLayout.
      return new ActivityManageQueryMyDataBinding((LinearLayout) rootView, layFilterDate,
          layFilters, lyFirstPart, lySaleSourceStatistics, lySecondPart, tvHeight,
          tvItemCurrentMonth, tvItemCurrentYear, tvItemToday, tvSaleSourceStatisticsTitle,
          viewTopBlank);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in id/ plus the
    // entry name (for example id/lay_filters), so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
