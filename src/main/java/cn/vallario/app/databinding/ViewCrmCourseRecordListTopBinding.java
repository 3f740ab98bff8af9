/*
 * Gives typed access to the views of the course-record list top layout. inflate builds the view
 * tree from R.layout.view_crm_course_record_list_top and hands its root to bind. bind finds each
 * required child by id and passes them, with the root, to the private constructor. The result
 * holds only final references, so callers keep it next to the inflated views and read fields such
 * as laySearch or layMonth directly, using getRoot for the view to place on screen.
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
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

public final class ViewCrmCourseRecordListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmFilterOne layCard;

  @NonNull
  public final ViewCrmFilterOne layCoach;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final ViewCrmFilterOne layMonth;

  @NonNull
  public final ViewCrmFilterOne layPay;

  @NonNull
  public final SearchView laySearch;

  /**
   * Same object as rootView: bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout layTop;

  private ViewCrmCourseRecordListTopBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmFilterOne layCard, @NonNull ViewCrmFilterOne layCoach,
      @NonNull LinearLayout layFilters, @NonNull ViewCrmFilterOne layMonth,
      @NonNull ViewCrmFilterOne layPay, @NonNull SearchView laySearch,
      @NonNull LinearLayout layTop) {
    this.rootView = rootView;
    this.layCard = layCard;
    this.layCoach = layCoach;
    this.layFilters = layFilters;
    this.layMonth = layMonth;
    this.layPay = layPay;
    this.laySearch = laySearch;
    this.layTop = layTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmCourseRecordListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCourseRecordListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so the root takes the parent's layout params
    // without being added. Adding happens below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_course_record_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCourseRecordListTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order below, so when several are missing the first one checked is the
    // one named, such as lay_card before lay_pay.
    missingId: {
      id = R.id.lay_card;
      ViewCrmFilterOne layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      ViewCrmFilterOne layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
        break missingId;
      }

      id = R.id.lay_filters;
      LinearLayout layFilters = ViewBindings.findChildViewById(rootView, id);
      if (layFilters == null) {
        break missingId;
      }

      id = R.id.lay_month;
      ViewCrmFilterOne layMonth = ViewBindings.findChildViewById(rootView, id);
      if (layMonth == null) {
        break missingId;
      }

      id = R.id.lay_pay;
      ViewCrmFilterOne layPay = ViewBindings.findChildViewById(rootView, id);
      if (layPay == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a LinearLayout throws ClassCastException here, after every lookup
      // has passed.
      LinearLayout layTop = (LinearLayout) rootView;

      return new ViewCrmCourseRecordListTopBinding((LinearLayout) rootView, layCard, layCoach,
          layFilters, layMonth, layPay, laySearch, layTop);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
