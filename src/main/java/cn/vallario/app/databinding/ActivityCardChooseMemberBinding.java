/*
 * Binds the activity_card_choose_member layout to typed references: a LinearLayout root holding a
 * ShapeRelativeLayout, a TitleView, a LoadMoreRecyclerView and a SearchView. Inflation always ends
 * in bind, which resolves the four children by id in a fixed order. It constructs the object only
 * if none is missing; otherwise it throws with the first missing id.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ActivityCardChooseMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout laySearch;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * SearchView here is the app's own class from cn.vallario.app.common.view, not
   * android.widget.SearchView.
   */
  @NonNull
  public final SearchView svSearch;

  private ActivityCardChooseMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout laySearch, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull SearchView svSearch) {
    this.rootView = rootView;
    this.laySearch = laySearch;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
    this.svSearch = svSearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout itself, not parent; parent, when given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_card_choose_member, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardChooseMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with lay_search and lay_title present but rv_base absent, the break leaves id at
    // R.id.rv_base and sv_search is never looked up.
    missingId: {
      id = R.id.lay_search;
      ShapeRelativeLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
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

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCardChooseMemberBinding((LinearLayout) rootView, laySearch, layTitle,
          rvBase, svSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
