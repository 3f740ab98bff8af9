/*
 * Gives typed access to the remaining-hours row inflated from item_group_course_remain_hours: its
 * root LinearLayout, a selection image, an inner item layout and an hours text view. Both inflate
 * overloads end in bind, which checks the three children by ID and either builds the binding or
 * throws naming the first missing one. The fields are public, final and set only in the private
 * constructor.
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

public final class ItemGroupCourseRemainHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupCourseRemainItemSelected;

  @NonNull
  public final LinearLayout layGroupCourseRemainItem;

  @NonNull
  public final TextView tvGroupCourseRemainItemHours;

  /**
   * Reachable only from bind, so all three child references are non-null when it runs.
   */
  private ItemGroupCourseRemainHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupCourseRemainItemSelected,
      @NonNull LinearLayout layGroupCourseRemainItem,
      @NonNull TextView tvGroupCourseRemainItemHours) {
    this.rootView = rootView;
    this.ivGroupCourseRemainItemSelected = ivGroupCourseRemainItemSelected;
    this.layGroupCourseRemainItem = layGroupCourseRemainItem;
    this.tvGroupCourseRemainItemHours = tvGroupCourseRemainItemHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseRemainHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseRemainHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so parent only supplies layout params; the manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_course_remain_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseRemainHoursBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // The three searches run in a fixed order and id is rewritten before each, so the error names
    // the first absent view. Example: if the item layout is missing, the selection image is found,
    // id becomes lay_group_course_remain_item, and the hours text is skipped.
    missingId: {
      id = R.id.iv_group_course_remain_item_selected;
      ImageView ivGroupCourseRemainItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseRemainItemSelected == null) {
        break missingId;
      }

      id = R.id.lay_group_course_remain_item;
      LinearLayout layGroupCourseRemainItem = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseRemainItem == null) {
        break missingId;
      }

      id = R.id.tv_group_course_remain_item_hours;
      TextView tvGroupCourseRemainItemHours = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseRemainItemHours == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // checks pass.
      return new ItemGroupCourseRemainHoursBinding((LinearLayout) rootView,
          ivGroupCourseRemainItemSelected, layGroupCourseRemainItem, tvGroupCourseRemainItemHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
