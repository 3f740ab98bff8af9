/*
 * Binds the coach order layout. It gives typed access to a TitleView, three LinearLayout
 * containers and three StringWheelView fields. inflate creates the view tree, and bind looks up
 * the seven children in a fixed order. A complete binding is returned only when every child
 * exists. The first absent id is reported through a NullPointerException, and no partial binding
 * is ever built.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.StringWheelView;
import cn.vallario.app.common.view.TitleView;

public final class ActivityOrderCoachAddBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Every other field is a descendant found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCard;

  @NonNull
  public final LinearLayout layCourse;

  @NonNull
  public final LinearLayout layMember;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final StringWheelView wvDate;

  @NonNull
  public final StringWheelView wvHour;

  @NonNull
  public final StringWheelView wvMinute;

  /**
   * Reachable only from bind, after all seven lookups have succeeded. Argument order must match
   * the field assignments below.
   */
  private ActivityOrderCoachAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCard, @NonNull LinearLayout layCourse,
      @NonNull LinearLayout layMember, @NonNull TitleView layTitle,
      @NonNull StringWheelView wvDate, @NonNull StringWheelView wvHour,
      @NonNull StringWheelView wvMinute) {
    this.rootView = rootView;
    this.layCard = layCard;
    this.layCourse = layCourse;
    this.layMember = layMember;
    this.layTitle = layTitle;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCoachAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for an unparented inflate, used when the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCoachAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so that attaching happens only through the explicit
    // addView below. That avoids adding the root twice. A null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_coach_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCoachAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the listed order, and the first miss jumps past the return. For example,
    // if both lay_course and wv_hour are absent, id still holds lay_course when the block exits,
    // so only that id is reported.
    missingId: {
      id = R.id.lay_card;
      LinearLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_course;
      LinearLayout layCourse = ViewBindings.findChildViewById(rootView, id);
      if (layCourse == null) {
        break missingId;
      }

      id = R.id.lay_member;
      LinearLayout layMember = ViewBindings.findChildViewById(rootView, id);
      if (layMember == null) {
        break missingId;
      }

      id = R.id.lay_title;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under lay_title throws ClassCastException here instead of yielding
      // null.
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.wv_date;
      StringWheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      StringWheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      StringWheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ActivityOrderCoachAddBinding((LinearLayout) rootView, layCard, layCourse,
          layMember, layTitle, wvDate, wvHour, wvMinute);
    }
    // Resolves the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
