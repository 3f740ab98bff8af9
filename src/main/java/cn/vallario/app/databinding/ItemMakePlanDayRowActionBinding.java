/*
 * Wraps one inflated R.layout.item_make_plan_day_row_action tree with a LinearLayout root and
 * exposes nine of its child views, one of them the app's own RoundedImageView. inflate builds the
 * tree and hands it to bind; callers that already hold an inflated tree call bind directly. bind
 * resolves the IDs one at a time in declaration order, and the first absent one ends the search
 * with a NullPointerException naming that resource. The fields are final and set once, in the
 * constructor.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemMakePlanDayRowActionBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be of that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView, so the layout must place that class under this ID; any other
   * widget class there fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivMakePlanDayRow;

  @NonNull
  public final ImageView ivMakePlanDayRowDifficulty;

  /**
   * A RelativeLayout container rather than a single widget; the lookup requires exactly that class
   * under this ID.
   */
  @NonNull
  public final RelativeLayout layMakePlanDayRowActionDelete;

  @NonNull
  public final TextView tvMakePlanDayRowDifficulty;

  @NonNull
  public final TextView tvMakePlanDayRowNumber;

  @NonNull
  public final TextView tvMakePlanDayRowRepeat;

  @NonNull
  public final TextView tvMakePlanDayRowRestTime;

  @NonNull
  public final TextView tvMakePlanDayRowTitle;

  @NonNull
  public final TextView tvMakePlanDayRowUnit;

  private ItemMakePlanDayRowActionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMakePlanDayRow, @NonNull ImageView ivMakePlanDayRowDifficulty,
      @NonNull RelativeLayout layMakePlanDayRowActionDelete,
      @NonNull TextView tvMakePlanDayRowDifficulty, @NonNull TextView tvMakePlanDayRowNumber,
      @NonNull TextView tvMakePlanDayRowRepeat, @NonNull TextView tvMakePlanDayRowRestTime,
      @NonNull TextView tvMakePlanDayRowTitle, @NonNull TextView tvMakePlanDayRowUnit) {
    this.rootView = rootView;
    this.ivMakePlanDayRow = ivMakePlanDayRow;
    this.ivMakePlanDayRowDifficulty = ivMakePlanDayRowDifficulty;
    this.layMakePlanDayRowActionDelete = layMakePlanDayRowActionDelete;
    this.tvMakePlanDayRowDifficulty = tvMakePlanDayRowDifficulty;
    this.tvMakePlanDayRowNumber = tvMakePlanDayRowNumber;
    this.tvMakePlanDayRowRepeat = tvMakePlanDayRowRepeat;
    this.tvMakePlanDayRowRestTime = tvMakePlanDayRowRestTime;
    this.tvMakePlanDayRowTitle = tvMakePlanDayRowTitle;
    this.tvMakePlanDayRowUnit = tvMakePlanDayRowUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemMakePlanDayRowActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanDayRowActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that the inflater returns it rather than the parent; the
    // parent only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_make_plan_day_row_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanDayRowActionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return, so the statements after the
    // block run only when some ID is absent.
    missingId: {
      id = R.id.iv_make_plan_day_row;
      RoundedImageView ivMakePlanDayRow = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanDayRow == null) {
        break missingId;
      }

      id = R.id.iv_make_plan_day_row_difficulty;
      ImageView ivMakePlanDayRowDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanDayRowDifficulty == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_day_row_action_delete;
      // The search stops at the first null, so when several views are missing, only the earliest
      // in this order is reported.
      RelativeLayout layMakePlanDayRowActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanDayRowActionDelete == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_difficulty;
      TextView tvMakePlanDayRowDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_number;
      TextView tvMakePlanDayRowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowNumber == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_repeat;
      TextView tvMakePlanDayRowRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowRepeat == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_rest_time;
      TextView tvMakePlanDayRowRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowRestTime == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_title;
      TextView tvMakePlanDayRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_day_row_unit;
      TextView tvMakePlanDayRowUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanDayRowUnit == null) {
        break missingId;
      }

      // The nine arguments must match the constructor's order; six of them are TextView, so a
      // swapped pair would compile yet wire the wrong views.
      return new ItemMakePlanDayRowActionBinding((LinearLayout) rootView, ivMakePlanDayRow,
          ivMakePlanDayRowDifficulty, layMakePlanDayRowActionDelete, tvMakePlanDayRowDifficulty,
          tvMakePlanDayRowNumber, tvMakePlanDayRowRepeat, tvMakePlanDayRowRestTime,
          tvMakePlanDayRowTitle, tvMakePlanDayRowUnit);
    }
    // The id variable still holds the ID that failed, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
