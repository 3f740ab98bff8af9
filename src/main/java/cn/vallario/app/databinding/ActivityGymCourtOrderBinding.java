/*
 * Binds the activity_gym_court_order layout to one field per required view: two
 * SiteSyncHorizontalScrollViews, an ObservableScrollView, two ListViews, a ViewGymSiteOrderDate,
 * several LinearLayout containers and three TextViews. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing view to bind, and both routes end in bind. bind
 * resolves the fifteen child ids one after another. It either returns a fully populated instance
 * or throws on the first absent id, so a partly bound object never exists.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.gym.view.SiteSyncHorizontalScrollView;
import cn.vallario.app.gym.view.ViewGymSiteOrderDate;
import cn.vallario.app.gym.widget.ObservableScrollView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * for the life of the object and refers to a view below getRoot().
 */
public final class ActivityGymCourtOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share this type and are told apart only by id, so swapping the ids in the layout
   * would silently swap which field holds which view.
   */
  @NonNull
  public final SiteSyncHorizontalScrollView hsvCourtOrderCourt;

  @NonNull
  public final SiteSyncHorizontalScrollView hsvCourtOrderCourtName;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layCourtOrderChooseType;

  @NonNull
  public final LinearLayout layCourtOrderCourtNameContainer;

  @NonNull
  public final ViewGymSiteOrderDate layCourtOrderDate;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final ListView lvCourtOrderCourt;

  @NonNull
  public final ListView lvCourtOrderTime;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ObservableScrollView svCourtOrderTimeAndCourt;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvCourtStartTime;

  @NonNull
  public final TextView tvGymCourtOrderChooseHalfCourt;

  @NonNull
  public final TextView tvGymCourtOrderChooseWholeCourt;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind, because several parameters share a type and a mix-up would still compile.
   */
  private ActivityGymCourtOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SiteSyncHorizontalScrollView hsvCourtOrderCourt,
      @NonNull SiteSyncHorizontalScrollView hsvCourtOrderCourtName, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layCourtOrderChooseType,
      @NonNull LinearLayout layCourtOrderCourtNameContainer,
      @NonNull ViewGymSiteOrderDate layCourtOrderDate, @NonNull LinearLayout leftContainer,
      @NonNull ListView lvCourtOrderCourt, @NonNull ListView lvCourtOrderTime,
      @NonNull LinearLayout rightContainer, @NonNull ObservableScrollView svCourtOrderTimeAndCourt,
      @NonNull LinearLayout topLayout, @NonNull TextView tvCourtStartTime,
      @NonNull TextView tvGymCourtOrderChooseHalfCourt,
      @NonNull TextView tvGymCourtOrderChooseWholeCourt) {
    this.rootView = rootView;
    this.hsvCourtOrderCourt = hsvCourtOrderCourt;
    this.hsvCourtOrderCourtName = hsvCourtOrderCourtName;
    this.layContent = layContent;
    this.layCourtOrderChooseType = layCourtOrderChooseType;
    this.layCourtOrderCourtNameContainer = layCourtOrderCourtNameContainer;
    this.layCourtOrderDate = layCourtOrderDate;
    this.leftContainer = leftContainer;
    this.lvCourtOrderCourt = lvCourtOrderCourt;
    this.lvCourtOrderTime = lvCourtOrderTime;
    this.rightContainer = rightContainer;
    this.svCourtOrderTimeAndCourt = svCourtOrderTimeAndCourt;
    this.topLayout = topLayout;
    this.tvCourtStartTime = tvCourtStartTime;
    this.tvGymCourtOrderChooseHalfCourt = tvGymCourtOrderChooseHalfCourt;
    this.tvGymCourtOrderChooseWholeCourt = tvGymCourtOrderChooseWholeCourt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymCourtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root has no parent, and the
    // caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymCourtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root. Passing true
    // would return parent instead and hand the wrong view to bind.
    View root = inflater.inflate(R.layout.activity_gym_court_order, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, so this line throws NullPointerException when attachToParent is
      // true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymCourtOrderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.hsv_court_order_court;
      // Lookups run in the same order as the fields. If several views are absent, only the first
      // in this order is reported.
      SiteSyncHorizontalScrollView hsvCourtOrderCourt = ViewBindings.findChildViewById(rootView, id);
      if (hsvCourtOrderCourt == null) {
        break missingId;
      }

      id = R.id.hsv_court_order_court_name;
      SiteSyncHorizontalScrollView hsvCourtOrderCourtName = ViewBindings.findChildViewById(rootView, id);
      if (hsvCourtOrderCourtName == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_court_order_choose_type;
      LinearLayout layCourtOrderChooseType = ViewBindings.findChildViewById(rootView, id);
      if (layCourtOrderChooseType == null) {
        break missingId;
      }

      id = R.id.lay_court_order_court_name_container;
      LinearLayout layCourtOrderCourtNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (layCourtOrderCourtNameContainer == null) {
        break missingId;
      }

      id = R.id.lay_court_order_date;
      // The generic lookup's result is cast to the variable's type at this assignment. A view of
      // another class under this id fails with ClassCastException here, not with the missing-id
      // error.
      ViewGymSiteOrderDate layCourtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (layCourtOrderDate == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.lv_court_order_court;
      ListView lvCourtOrderCourt = ViewBindings.findChildViewById(rootView, id);
      if (lvCourtOrderCourt == null) {
        break missingId;
      }

      id = R.id.lv_court_order_time;
      ListView lvCourtOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (lvCourtOrderTime == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.sv_court_order_time_and_court;
      ObservableScrollView svCourtOrderTimeAndCourt = ViewBindings.findChildViewById(rootView, id);
      if (svCourtOrderTimeAndCourt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_court_start_time;
      TextView tvCourtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtStartTime == null) {
        break missingId;
      }

      id = R.id.tv_gym_court_order_choose_half_court;
      TextView tvGymCourtOrderChooseHalfCourt = ViewBindings.findChildViewById(rootView, id);
      if (tvGymCourtOrderChooseHalfCourt == null) {
        break missingId;
      }

      id = R.id.tv_gym_court_order_choose_whole_court;
      TextView tvGymCourtOrderChooseWholeCourt = ViewBindings.findChildViewById(rootView, id);
      if (tvGymCourtOrderChooseWholeCourt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. rootView itself must be the LinearLayout
      // root, or the cast throws ClassCastException.
      return new ActivityGymCourtOrderBinding((LinearLayout) rootView, hsvCourtOrderCourt,
          hsvCourtOrderCourtName, layContent, layCourtOrderChooseType, layCourtOrderCourtNameContainer,
          layCourtOrderDate, leftContainer, lvCourtOrderCourt, lvCourtOrderTime, rightContainer,
          svCourtOrderTimeAndCourt, topLayout, tvCourtStartTime, tvGymCourtOrderChooseHalfCourt,
          tvGymCourtOrderChooseWholeCourt);
    }
    // The name has the form package:type/entry, for example "cn.vallario.app:id/top_layout" when
    // topLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
