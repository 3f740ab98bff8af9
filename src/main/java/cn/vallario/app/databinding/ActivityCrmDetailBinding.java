/*
 * Binds the detail screen layout, R.layout.activity_crm_detail, to four typed fields. The inflate
 * overloads create the views and pass the root to bind. bind looks up the add-button row, the
 * page-status view, the title view and the record list, and stops with an exception at the first
 * one missing. A returned binding therefore has all four fields set, and its root is a
 * LinearLayout.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.view.detail.ViewCrmDetailAddBtns;

public final class ActivityCrmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmDetailAddBtns layAddBtns;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvRecords;

  /**
   * Private so instances come only from bind, where each of the four views has already been
   * checked for null.
   */
  private ActivityCrmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmDetailAddBtns layAddBtns, @NonNull ViewPageStatus layPageStatus,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvRecords) {
    this.rootView = rootView;
    this.layAddBtns = layAddBtns;
    this.layPageStatus = layPageStatus;
    this.layTitle = layTitle;
    this.rvRecords = rvRecords;
  }

  /**
   * Covariant override: callers get a LinearLayout without casting the ViewBinding result.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params; the attach is done by addView
   * afterwards, and a null parent with attachToParent true throws there.
   */
  @NonNull
  public static ActivityCrmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break from this block bypasses the return and reaches the throw with id naming the missing
    // child.
    missingId: {
      // id is set before each lookup, so the order decides what is reported: with lay_page_status
      // and rv_records both absent, the message names lay_page_status.
      id = R.id.lay_add_btns;
      ViewCrmDetailAddBtns layAddBtns = ViewBindings.findChildViewById(rootView, id);
      if (layAddBtns == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_records;
      LoadMoreRecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityCrmDetailBinding((LinearLayout) rootView, layAddBtns, layPageStatus,
          layTitle, rvRecords);
    }
    // Converts the numeric id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
