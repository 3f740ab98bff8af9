/*
 * Holds typed references to a filter header built from a search box, a ViewCalendarTopWeek strip,
 * three ViewCrmFilterOne selectors, two plain-View dividers, and class-time and order-time groups
 * that each pair a LinearLayout with a ShapeTextView and an ImageView. Both inflate overloads
 * inflate view_crm_coach_order_list_filter and pass the root to bind. bind looks up all fourteen
 * children by ID in a fixed order and builds the binding only if every one is found. Callers then
 * reach the widgets through the public final fields, which do not change after construction.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.common.view.calendar.ViewCalendarTopWeek;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

import com.hjq.shape.view.ShapeTextView;

/**
 * 教练预约列表-筛选条件
 */
public final class ViewCrmCoachOrderListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassTime;

  @NonNull
  public final ImageView ivOrderTime;

  @NonNull
  public final LinearLayout layClassTime;

  @NonNull
  public final ViewCrmFilterOne layCoach;

  /**
   * Typed as plain View, so any view class carrying lay_divider1 binds here without a narrowing
   * cast.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final LinearLayout layOrderTime;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final ViewCrmFilterOne layStatus;

  @NonNull
  public final ViewCrmFilterOne layStatusA;

  @NonNull
  public final ViewCalendarTopWeek layWeek;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final ShapeTextView tvClassTime;

  @NonNull
  public final ShapeTextView tvOrderTime;

  /**
   * Private constructor that assigns each final field once, so pointing a field at a different
   * widget means binding a new root view.
   */
  private ViewCrmCoachOrderListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassTime, @NonNull ImageView ivOrderTime,
      @NonNull LinearLayout layClassTime, @NonNull ViewCrmFilterOne layCoach,
      @NonNull View layDivider1, @NonNull View layDivider2, @NonNull LinearLayout layOrderTime,
      @NonNull LinearLayout laySearch, @NonNull ViewCrmFilterOne layStatus,
      @NonNull ViewCrmFilterOne layStatusA, @NonNull ViewCalendarTopWeek layWeek,
      @NonNull SearchView svSearch, @NonNull ShapeTextView tvClassTime,
      @NonNull ShapeTextView tvOrderTime) {
    this.rootView = rootView;
    this.ivClassTime = ivClassTime;
    this.ivOrderTime = ivOrderTime;
    this.layClassTime = layClassTime;
    this.layCoach = layCoach;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layOrderTime = layOrderTime;
    this.laySearch = laySearch;
    this.layStatus = layStatus;
    this.layStatusA = layStatusA;
    this.layWeek = layWeek;
    this.svSearch = svSearch;
    this.tvClassTime = tvClassTime;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmCoachOrderListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCoachOrderListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the view, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_coach_order_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCoachOrderListFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_class_time;
      // findChildViewById searches beneath rootView. Its generic result is assigned to the
      // declared type, so a child with the right ID but another class throws ClassCastException
      // here rather than breaking out.
      ImageView ivClassTime = ViewBindings.findChildViewById(rootView, id);
      if (ivClassTime == null) {
        break missingId;
      }

      id = R.id.iv_order_time;
      ImageView ivOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTime == null) {
        break missingId;
      }

      id = R.id.lay_class_time;
      LinearLayout layClassTime = ViewBindings.findChildViewById(rootView, id);
      if (layClassTime == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      ViewCrmFilterOne layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
        break missingId;
      }

      id = R.id.lay_divider1;
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_order_time;
      LinearLayout layOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (layOrderTime == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_status;
      ViewCrmFilterOne layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.lay_status_a;
      ViewCrmFilterOne layStatusA = ViewBindings.findChildViewById(rootView, id);
      if (layStatusA == null) {
        break missingId;
      }

      id = R.id.lay_week;
      ViewCalendarTopWeek layWeek = ViewBindings.findChildViewById(rootView, id);
      if (layWeek == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      ShapeTextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      ShapeTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root itself is cast to LinearLayout,
      // which throws ClassCastException if the layout's root is another type.
      return new ViewCrmCoachOrderListFilterBinding((LinearLayout) rootView, ivClassTime,
          ivOrderTime, layClassTime, layCoach, layDivider1, layDivider2, layOrderTime, laySearch,
          layStatus, layStatusA, layWeek, svSearch, tvClassTime, tvOrderTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv_order_time gives a message ending in
    // id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
