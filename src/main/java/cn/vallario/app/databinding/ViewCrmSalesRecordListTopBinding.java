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

/**
 * This class wraps a view with {@link android.R.id} ids to allow programmatic access to that view.
 *
 * <p>Instances of this class are intended to be used to hold references to views immediately after
 * they have been inflated and should not be used outside of the UI thread. Prefer retrieving the
 * view directly from the {@code Activity} if you are going to only immediately set a property on
 * that view.
 *
 * <p>Instances of this class should be used with care around operations the could result in a view
 * being removed from the view hierarchy and re-added.
 */
public final class ViewCrmSalesRecordListTopBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given view to it, so the top of
   * view_crm_sales_record_list_top must remain a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four filters must be ViewCrmFilterOne, and lay_search must be SearchView. A different
   * class under one of these IDs throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final ViewCrmFilterOne layDate;

  @NonNull
  public final ViewCrmFilterOne layFilterCoach;

  @NonNull
  public final ViewCrmFilterOne layFilterMembership;

  @NonNull
  public final ViewCrmFilterOne layFilterRcp;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final LinearLayout layTopLine;

  /**
   * Private, so every instance holds seven views that bind has already confirmed.
   */
  private ViewCrmSalesRecordListTopBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmFilterOne layDate, @NonNull ViewCrmFilterOne layFilterCoach,
      @NonNull ViewCrmFilterOne layFilterMembership, @NonNull ViewCrmFilterOne layFilterRcp,
      @NonNull LinearLayout layFilters, @NonNull SearchView laySearch,
      @NonNull LinearLayout layTopLine) {
    this.rootView = rootView;
    this.layDate = layDate;
    this.layFilterCoach = layFilterCoach;
    this.layFilterMembership = layFilterMembership;
    this.layFilterRcp = layFilterRcp;
    this.layFilters = layFilters;
    this.laySearch = laySearch;
    this.layTopLine = layTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmSalesRecordListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmSalesRecordListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root and still lets the parent set its layout params.
    // Attachment is handled below.
    View root = inflater.inflate(R.layout.view_crm_sales_record_list_top, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmSalesRecordListTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names the absent view. Only the
    // first missing one in this order appears in the message.
    missingId: {
      id = R.id.lay_date;
      ViewCrmFilterOne layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_filter_coach;
      ViewCrmFilterOne layFilterCoach = ViewBindings.findChildViewById(rootView, id);
      if (layFilterCoach == null) {
        break missingId;
      }

      id = R.id.lay_filter_membership;
      ViewCrmFilterOne layFilterMembership = ViewBindings.findChildViewById(rootView, id);
      if (layFilterMembership == null) {
        break missingId;
      }

      id = R.id.lay_filter_rcp;
      ViewCrmFilterOne layFilterRcp = ViewBindings.findChildViewById(rootView, id);
      if (layFilterRcp == null) {
        break missingId;
      }

      id = R.id.lay_filters;
      LinearLayout layFilters = ViewBindings.findChildViewById(rootView, id);
      if (layFilters == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_top_line;
      LinearLayout layTopLine = ViewBindings.findChildViewById(rootView, id);
      if (layTopLine == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new ViewCrmSalesRecordListTopBinding((LinearLayout) rootView, layDate, layFilterCoach,
          layFilterMembership, layFilterRcp, layFilters, laySearch, layTopLine);
    }
    // Reached only via break. This maps the numeric ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
