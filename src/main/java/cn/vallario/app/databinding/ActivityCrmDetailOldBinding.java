/*
 * Binds R.layout.activity_crm_detail_old to three typed fields. The root is a RelativeLayout,
 * unlike the LinearLayout root of the detail binding. The inflate overloads produce the views and
 * pass the root to bind. bind finds the record-add view, the title view and the record list in
 * that order, and throws at the first one that is absent.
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

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.view.detail.ViewCrmDetailRecordAdd;

public final class ActivityCrmDetailOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewCrmDetailRecordAdd layRecordAdd;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvRecords;

  /**
   * Private so bind, after its three null checks, is the only caller.
   */
  private ActivityCrmDetailOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewCrmDetailRecordAdd layRecordAdd, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rvRecords) {
    this.rootView = rootView;
    this.layRecordAdd = layRecordAdd;
    this.layTitle = layTitle;
    this.rvRecords = rvRecords;
  }

  /**
   * Returns the RelativeLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation; attaching happens in the next step,
   * and it throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityCrmDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_detail_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailOldBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks here to the throw, skipping construction, with id still set to the
    // failed lookup.
    missingId: {
      // Lookups run in this order and stop at the first miss: if lay_record_add and lay_title are
      // both missing, only lay_record_add is reported.
      id = R.id.lay_record_add;
      ViewCrmDetailRecordAdd layRecordAdd = ViewBindings.findChildViewById(rootView, id);
      if (layRecordAdd == null) {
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

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityCrmDetailOldBinding((RelativeLayout) rootView, layRecordAdd, layTitle,
          rvRecords);
    }
    // getResourceName gives the package:type/entry form of the id so the message shows which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
