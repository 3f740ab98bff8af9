/*
 * Binds the views of the activity_schedule_choose_user layout to typed final fields: a
 * LinearLayout root holding a divider, a search row with its SearchView, and a
 * LoadMoreRecyclerView. The inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and pass the root to bind. bind finds the four children by id in order and throws on
 * the first one that is absent.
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
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

public final class ActivityScheduleChooseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view class under lay_divider is accepted.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final SearchView svSearch;

  private ActivityScheduleChooseUserBinding(@NonNull LinearLayout rootView,
      @NonNull View layDivider, @NonNull LinearLayout laySearch,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull SearchView svSearch) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.laySearch = laySearch;
    this.rvBase = rvBase;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent only shapes the layout params, and attaching happens
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_choose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleChooseUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still holding the id that failed, which is what the
    // exception message reports.
    missingId: {
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      // Only reached once all four lookups returned non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityScheduleChooseUserBinding((LinearLayout) rootView, layDivider, laySearch,
          rvBase, svSearch);
    }
    // For example, if sv_search is absent, the thrown message ends in a resource name of the form
    // package:id/sv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
