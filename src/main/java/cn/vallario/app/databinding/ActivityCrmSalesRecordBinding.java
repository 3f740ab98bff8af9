/*
 * Binds the activity_crm_sales_record layout, whose root is a RelativeLayout, to fields for a
 * ViewClubServeType view, an XTabLayout, a title view and a record ViewPager. The inflate
 * overloads inflate the layout and hand the root to bind. bind checks lay_serve_type, lay_tabs,
 * lay_title and vp_record in that order, and returns a binding only when all four are present.
 * Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.TitleView;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityCrmSalesRecordBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewClubServeType layServeType;

  @NonNull
  public final XTabLayout layTabs;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewPager vpRecord;

  private ActivityCrmSalesRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewClubServeType layServeType, @NonNull XTabLayout layTabs,
      @NonNull TitleView layTitle, @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.layServeType = layServeType;
    this.layTabs = layTabs;
    this.layTitle = layTitle;
    this.vpRecord = vpRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached and without layout params
   * from a parent.
   */
  @NonNull
  public static ActivityCrmSalesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSalesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_sales_record, parent, false);
    // attachToParent set to true works only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSalesRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order affects only which id the message names. With lay_serve_type missing, id stays
    // R.id.lay_serve_type and no other view is searched.
    missingId: {
      id = R.id.lay_serve_type;
      ViewClubServeType layServeType = ViewBindings.findChildViewById(rootView, id);
      if (layServeType == null) {
        break missingId;
      }

      id = R.id.lay_tabs;
      XTabLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.vp_record;
      ViewPager vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning when the root is not a RelativeLayout.
      return new ActivityCrmSalesRecordBinding((RelativeLayout) rootView, layServeType, layTabs,
          layTitle, vpRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
