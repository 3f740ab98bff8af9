/*
 * Gives typed access to the views of the dialog_calendar layout: month arrows, a month label, a
 * today button, a week row and a ViewPager2 pager. inflate builds the layout and passes its root
 * to bind, which finds each child by id and only then constructs the binding, so every public
 * field is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogCalendarBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivLastMonth;

  @NonNull public final ImageView ivNextMonth;

  /**
   * Declared as plain View, so whatever view type carries lay_bg binds without a type mismatch.
   */
  @NonNull public final View layBg;

  @NonNull public final ShapeLinearLayout layContent;

  @NonNull public final LinearLayout layTop;

  @NonNull public final LinearLayout layWeek;

  @NonNull public final TextView tvMonth;

  @NonNull public final ShapeTextView tvToday;

  @NonNull public final ViewPager2 vpCalendar;

  /**
   * Private; bind supplies only views it has already found, in alphabetical field order.
   */
  private DialogCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLastMonth,
      @NonNull ImageView ivNextMonth, @NonNull View layBg, @NonNull ShapeLinearLayout layContent,
      @NonNull LinearLayout layTop, @NonNull LinearLayout layWeek, @NonNull TextView tvMonth,
      @NonNull ShapeTextView tvToday, @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.layBg = layBg;
    this.layContent = layContent;
    this.layTop = layTop;
    this.layWeek = layWeek;
    this.tvMonth = tvMonth;
    this.tvToday = tvToday;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters here; the addView below does the attaching, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the block is left at the first null, so the code after it
    // knows which view was missing; later lookups are then skipped.
    missingId: {
      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      View layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ShapeLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_week;
      LinearLayout layWeek = ViewBindings.findChildViewById(rootView, id);
      if (layWeek == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_today;
      ShapeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups succeeded, so a root
      // of another type fails with ClassCastException only when every child is present.
      return new DialogCalendarBinding((RelativeLayout) rootView, ivLastMonth, ivNextMonth, layBg,
          layContent, layTop, layWeek, tvMonth, tvToday, vpCalendar);
    }
    // Builds the message from the resource name of the missing id, for example
    // package:id/vp_calendar, and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
