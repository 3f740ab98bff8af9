/*
 * Binds the views of the activity_schedule layout to typed final fields: a RelativeLayout root
 * with title navigation images, a day header, a content FrameLayout, a confirming-list header with
 * its background view, a TitleView and a set of TextViews. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and then hand it to bind. bind
 * resolves all fifteen child views by id in a fixed order and throws on the first one it cannot
 * find. An instance is therefore created only when every field can be set to a non-null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

public final class ActivityScheduleBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; bind casts the given view to RelativeLayout, so
   * passing a root of another type ends in a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScheduleTitleGoLeft;

  @NonNull
  public final ImageView ivScheduleTitleGoRight;

  /**
   * Declared as plain View, so the layout may use any view class for this id and bind still
   * accepts it.
   */
  @NonNull
  public final View layScheduleConfirmingListBg;

  /**
   * Typed as FrameLayout; the lookup in bind assigns the found view to this type, so a view of a
   * different class under this id fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout layScheduleContent;

  @NonNull
  public final RelativeLayout layScheduleTitleConfirmingList;

  @NonNull
  public final LinearLayout layScheduleTitleDay;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvScheduleAddRest;

  @NonNull
  public final TextView tvScheduleSwitchDay;

  @NonNull
  public final TextView tvScheduleSwitchWeek;

  @NonNull
  public final TextView tvScheduleTitleConfirmingList;

  @NonNull
  public final TextView tvScheduleTitleDayDate;

  @NonNull
  public final TextView tvScheduleTitleDayDayOfWeek;

  @NonNull
  public final TextView tvScheduleTitleWeekDate;

  @NonNull
  public final TextView tvScheduleToday;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what makes all
   * the non-null annotations hold.
   */
  private ActivityScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScheduleTitleGoLeft, @NonNull ImageView ivScheduleTitleGoRight,
      @NonNull View layScheduleConfirmingListBg, @NonNull FrameLayout layScheduleContent,
      @NonNull RelativeLayout layScheduleTitleConfirmingList,
      @NonNull LinearLayout layScheduleTitleDay, @NonNull TitleView layTitle,
      @NonNull TextView tvScheduleAddRest, @NonNull TextView tvScheduleSwitchDay,
      @NonNull TextView tvScheduleSwitchWeek, @NonNull TextView tvScheduleTitleConfirmingList,
      @NonNull TextView tvScheduleTitleDayDate, @NonNull TextView tvScheduleTitleDayDayOfWeek,
      @NonNull TextView tvScheduleTitleWeekDate, @NonNull TextView tvScheduleToday) {
    this.rootView = rootView;
    this.ivScheduleTitleGoLeft = ivScheduleTitleGoLeft;
    this.ivScheduleTitleGoRight = ivScheduleTitleGoRight;
    this.layScheduleConfirmingListBg = layScheduleConfirmingListBg;
    this.layScheduleContent = layScheduleContent;
    this.layScheduleTitleConfirmingList = layScheduleTitleConfirmingList;
    this.layScheduleTitleDay = layScheduleTitleDay;
    this.layTitle = layTitle;
    this.tvScheduleAddRest = tvScheduleAddRest;
    this.tvScheduleSwitchDay = tvScheduleSwitchDay;
    this.tvScheduleSwitchWeek = tvScheduleSwitchWeek;
    this.tvScheduleTitleConfirmingList = tvScheduleTitleConfirmingList;
    this.tvScheduleTitleDayDate = tvScheduleTitleDayDate;
    this.tvScheduleTitleDayDayOfWeek = tvScheduleTitleDayDayOfWeek;
    this.tvScheduleTitleWeekDate = tvScheduleTitleWeekDate;
    this.tvScheduleToday = tvScheduleToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build layout
    // params that match it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking for attachment
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and each one first stores its target id in id. A break
    // leaves the block with id still naming the view that was not found, which the lines after the
    // block use to build the message.
    missingId: {
      id = R.id.iv_schedule_title_go_left;
      ImageView ivScheduleTitleGoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleTitleGoLeft == null) {
        break missingId;
      }

      id = R.id.iv_schedule_title_go_right;
      ImageView ivScheduleTitleGoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleTitleGoRight == null) {
        break missingId;
      }

      // Looked up as View to match the field type, so this check catches only a missing id, never
      // a wrong view class.
      id = R.id.lay_schedule_confirming_list_bg;
      View layScheduleConfirmingListBg = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleConfirmingListBg == null) {
        break missingId;
      }

      id = R.id.lay_schedule_content;
      FrameLayout layScheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleContent == null) {
        break missingId;
      }

      id = R.id.lay_schedule_title_confirming_list;
      RelativeLayout layScheduleTitleConfirmingList = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleTitleConfirmingList == null) {
        break missingId;
      }

      id = R.id.lay_schedule_title_day;
      LinearLayout layScheduleTitleDay = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleTitleDay == null) {
        break missingId;
      }

      // lay_title is also resolved by the other schedule bindings. Each bind searches only under
      // the root it was given, so the shared id does not mix up views between layouts.
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_add_rest;
      TextView tvScheduleAddRest = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleAddRest == null) {
        break missingId;
      }

      id = R.id.tv_schedule_switch_day;
      TextView tvScheduleSwitchDay = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSwitchDay == null) {
        break missingId;
      }

      id = R.id.tv_schedule_switch_week;
      TextView tvScheduleSwitchWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSwitchWeek == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title_confirming_list;
      TextView tvScheduleTitleConfirmingList = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitleConfirmingList == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title_day_date;
      TextView tvScheduleTitleDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitleDayDate == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title_day_day_of_week;
      TextView tvScheduleTitleDayDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitleDayDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title_week_date;
      TextView tvScheduleTitleWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitleWeekDate == null) {
        break missingId;
      }

      // Last of the fifteen checks; passing it means every field below can be filled.
      id = R.id.tv_schedule_today;
      TextView tvScheduleToday = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleToday == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; swapping two views of the same
      // type, such as two TextViews, would still compile but would bind the wrong views.
      return new ActivityScheduleBinding((RelativeLayout) rootView, ivScheduleTitleGoLeft,
          ivScheduleTitleGoRight, layScheduleConfirmingListBg, layScheduleContent,
          layScheduleTitleConfirmingList, layScheduleTitleDay, layTitle, tvScheduleAddRest,
          tvScheduleSwitchDay, tvScheduleSwitchWeek, tvScheduleTitleConfirmingList,
          tvScheduleTitleDayDate, tvScheduleTitleDayDayOfWeek, tvScheduleTitleWeekDate,
          tvScheduleToday);
    }
    // Converts the numeric id left by the failed lookup into its resource name. For example, a
    // missing tv_schedule_today yields a message ending in a name of the form
    // package:id/tv_schedule_today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
