/*
 * Gathers the views of the item_director_all_store_statistics layout into one object, with a
 * typed, non-null field for each. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds eleven children by ID and hands them, with the root, to the
 * private constructor. The binding holds only references, so text and visibility are set by
 * whoever uses these fields.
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

/** @noinspection unused */
public final class ItemDirectorAllStoreStatisticsBinding implements ViewBinding {
  /**
   * Private, so callers go through getRoot; it holds the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyEachHorizonView;

  @NonNull
  public final LinearLayout lyEachRecord;

  @NonNull
  public final LinearLayout lyItemHeader;

  @NonNull
  public final TextView tvCurrentMonthCount;

  @NonNull
  public final TextView tvCurrentWeekCount;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Declared as plain View, so bind accepts any view type at this ID, unlike the typed fields
   * above.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewTopDivider;

  /**
   * Called only from bind, once every lookup is non-null; the constructor itself checks nothing.
   */
  private ItemDirectorAllStoreStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyEachHorizonView, @NonNull LinearLayout lyEachRecord,
      @NonNull LinearLayout lyItemHeader, @NonNull TextView tvCurrentMonthCount,
      @NonNull TextView tvCurrentWeekCount, @NonNull TextView tvHeaderName,
      @NonNull TextView tvTargetText, @NonNull TextView tvTodayCount, @NonNull TextView tvTotalCount,
      @NonNull View viewBottomDivider, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.lyEachHorizonView = lyEachHorizonView;
    this.lyEachRecord = lyEachRecord;
    this.lyItemHeader = lyItemHeader;
    this.tvCurrentMonthCount = tvCurrentMonthCount;
    this.tvCurrentWeekCount = tvCurrentWeekCount;
    this.tvHeaderName = tvHeaderName;
    this.tvTargetText = tvTargetText;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
    this.viewBottomDivider = viewBottomDivider;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectorAllStoreStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectorAllStoreStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater uses parent only for layout
    // parameters. Adding the view is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_director_all_store_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectorAllStoreStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these steps decides which ID the error names when several are missing: the
      // first one in this sequence wins.
      id = R.id.ly_each_horizon_view;
      LinearLayout lyEachHorizonView = ViewBindings.findChildViewById(rootView, id);
      if (lyEachHorizonView == null) {
        break missingId;
      }

      id = R.id.ly_each_record;
      LinearLayout lyEachRecord = ViewBindings.findChildViewById(rootView, id);
      if (lyEachRecord == null) {
        break missingId;
      }

      id = R.id.ly_item_header;
      LinearLayout lyItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_current_month_count;
      TextView tvCurrentMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_current_week_count;
      TextView tvCurrentWeekCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekCount == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = R.id.tv_today_count;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemDirectorAllStoreStatisticsBinding((LinearLayout) rootView, lyEachHorizonView,
          lyEachRecord, lyItemHeader, tvCurrentMonthCount, tvCurrentWeekCount, tvHeaderName,
          tvTargetText, tvTodayCount, tvTotalCount, viewBottomDivider, viewTopDivider);
    }
    // Turns the numeric ID held in id into its full resource name, so the message shows which view
    // the layout lacks.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
