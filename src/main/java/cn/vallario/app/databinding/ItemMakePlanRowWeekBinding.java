/*
 * Gives typed access to the five child views of the item_make_plan_row_week layout, one of them a
 * RoundedImageView from the app's own widget package. Either inflate overload turns the layout
 * into a view tree and forwards it to bind. bind finds each required view by id and stops at the
 * first one not found. Otherwise it builds the instance, whose fields then never change.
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

public final class ItemMakePlanRowWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMakePlanRowWeek;

  @NonNull
  public final ImageView ivMakePlanRowWeekDelete;

  @NonNull
  public final RelativeLayout layMakePlanRowWeekDelete;

  @NonNull
  public final TextView tvMakePlanRowWeekDescription;

  @NonNull
  public final TextView tvMakePlanRowWeekTitle;

  private ItemMakePlanRowWeekBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMakePlanRowWeek, @NonNull ImageView ivMakePlanRowWeekDelete,
      @NonNull RelativeLayout layMakePlanRowWeekDelete,
      @NonNull TextView tvMakePlanRowWeekDescription, @NonNull TextView tvMakePlanRowWeekTitle) {
    this.rootView = rootView;
    this.ivMakePlanRowWeek = ivMakePlanRowWeek;
    this.ivMakePlanRowWeekDelete = ivMakePlanRowWeekDelete;
    this.layMakePlanRowWeekDelete = layMakePlanRowWeekDelete;
    this.tvMakePlanRowWeekDescription = tvMakePlanRowWeekDescription;
    this.tvMakePlanRowWeekTitle = tvMakePlanRowWeekTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanRowWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanRowWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the root to it happens in
    // the next step and dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_make_plan_row_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanRowWeekBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the first missing view's id.
    // If only lay_make_plan_row_week_delete is absent, the two text views after it are never
    // searched and the message names lay_make_plan_row_week_delete.
    missingId: {
      id = R.id.iv_make_plan_row_week;
      RoundedImageView ivMakePlanRowWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanRowWeek == null) {
        break missingId;
      }

      id = R.id.iv_make_plan_row_week_delete;
      ImageView ivMakePlanRowWeekDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanRowWeekDelete == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_row_week_delete;
      RelativeLayout layMakePlanRowWeekDelete = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanRowWeekDelete == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_row_week_description;
      TextView tvMakePlanRowWeekDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanRowWeekDescription == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_row_week_title;
      TextView tvMakePlanRowWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanRowWeekTitle == null) {
        break missingId;
      }

      return new ItemMakePlanRowWeekBinding((LinearLayout) rootView, ivMakePlanRowWeek,
          ivMakePlanRowWeekDelete, layMakePlanRowWeekDelete, tvMakePlanRowWeekDescription,
          tvMakePlanRowWeekTitle);
    }
    // getResourceName expands the numeric id into its full resource name, so the
    // NullPointerException message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
