/*
 * Binds the item_director_all_store_statistics_child layout, giving typed access to its image, its
 * LinearLayout and five text views. inflate creates the tree and calls bind. bind finds each child
 * by ID, and the private constructor stores them in final fields that callers read directly.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/** @noinspection unused */
public final class ItemDirectorAllStoreStatisticsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, unlike the text fields, yet bind requires it to exist just as strictly.
   */
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout lyEachHorizonView;

  @NonNull
  public final TextView tvCurrentMonthCount;

  @NonNull
  public final TextView tvCurrentWeekCount;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Reached only from bind, so each argument is already known to be non-null.
   */
  private ItemDirectorAllStoreStatisticsChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull LinearLayout lyEachHorizonView,
      @NonNull TextView tvCurrentMonthCount, @NonNull TextView tvCurrentWeekCount,
      @NonNull TextView tvTargetText, @NonNull TextView tvTodayCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.lyEachHorizonView = lyEachHorizonView;
    this.tvCurrentMonthCount = tvCurrentMonthCount;
    this.tvCurrentWeekCount = tvCurrentWeekCount;
    this.tvTargetText = tvTargetText;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectorAllStoreStatisticsChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectorAllStoreStatisticsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means the returned root is
    // always the item view itself, whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_director_all_store_statistics_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectorAllStoreStatisticsChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the throw below can name the view that was missing.
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ly_each_horizon_view;
      LinearLayout lyEachHorizonView = ViewBindings.findChildViewById(rootView, id);
      if (lyEachHorizonView == null) {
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

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ItemDirectorAllStoreStatisticsChildBinding((LinearLayout) rootView, ivExpand,
          lyEachHorizonView, tvCurrentMonthCount, tvCurrentWeekCount, tvTargetText, tvTodayCount,
          tvTotalCount);
    }
    // getResourceName turns id into a readable name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
