/*
 * Gives typed access to the detail header layout, a LinearLayout whose children are the app's own
 * detail-header view classes. inflate builds the tree from R.layout.view_crm_detail_header and
 * calls bind. bind finds each child by id and passes it, with the root, to the private
 * constructor. Callers then work through the public fields and getRoot.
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
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderCards;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderInfo1;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderInfo2;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderInfo3;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderMenu;
import cn.vallario.app.crm.view.detail.ViewCrmDetailTaskCenter;

/**
 * The binding keeps only references; the child views' own state and behavior live in their
 * classes, not here.
 */
public final class ViewCrmDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmDetailHeaderCards layCards;

  @NonNull
  public final ViewCrmDetailHeaderInfo1 layInfo1;

  @NonNull
  public final ViewCrmDetailHeaderInfo2 layInfo2;

  @NonNull
  public final ViewCrmDetailHeaderInfo3 layInfo3;

  @NonNull
  public final ViewCrmDetailHeaderMenu layMenu;

  @NonNull
  public final ViewCrmDetailTaskCenter layTaskCenter;

  /**
   * Private, so bind is the only way to build one, and every argument has already been found and
   * checked.
   */
  private ViewCrmDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmDetailHeaderCards layCards, @NonNull ViewCrmDetailHeaderInfo1 layInfo1,
      @NonNull ViewCrmDetailHeaderInfo2 layInfo2, @NonNull ViewCrmDetailHeaderInfo3 layInfo3,
      @NonNull ViewCrmDetailHeaderMenu layMenu, @NonNull ViewCrmDetailTaskCenter layTaskCenter) {
    this.rootView = rootView;
    this.layCards = layCards;
    this.layInfo1 = layInfo1;
    this.layInfo2 = layInfo2;
    this.layInfo3 = layInfo3;
    this.layMenu = layMenu;
    this.layTaskCenter = layTaskCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the parent only supplies layout params.
    // Adding happens below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Six ids are checked in the order below; if lay_info2 and lay_menu were both absent,
    // lay_info2 would be the one reported.
    missingId: {
      id = R.id.lay_cards;
      // The inferred type must match the class used in the layout; a view with the right id but
      // another class throws ClassCastException at this assignment.
      ViewCrmDetailHeaderCards layCards = ViewBindings.findChildViewById(rootView, id);
      if (layCards == null) {
        break missingId;
      }

      id = R.id.lay_info1;
      ViewCrmDetailHeaderInfo1 layInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo1 == null) {
        break missingId;
      }

      id = R.id.lay_info2;
      ViewCrmDetailHeaderInfo2 layInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo2 == null) {
        break missingId;
      }

      id = R.id.lay_info3;
      ViewCrmDetailHeaderInfo3 layInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (layInfo3 == null) {
        break missingId;
      }

      id = R.id.lay_menu;
      ViewCrmDetailHeaderMenu layMenu = ViewBindings.findChildViewById(rootView, id);
      if (layMenu == null) {
        break missingId;
      }

      id = R.id.lay_task_center;
      ViewCrmDetailTaskCenter layTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTaskCenter == null) {
        break missingId;
      }

      // The root is cast only now, after every child is found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ViewCrmDetailHeaderBinding((LinearLayout) rootView, layCards, layInfo1, layInfo2,
          layInfo3, layMenu, layTaskCenter);
    }
    // The message carries the resource name, of the form package:id/entry, rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
