/*
 * Binds the activity_make_plan_list layout to typed references: its LinearLayout root plus an
 * ImageView, a RelativeLayout, a SwipeFreeListView, a SwipeRefreshLayout and a TextView. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each child by ID and
 * builds the holder only when every one is found; otherwise it throws, naming the first missing
 * ID. All references are final, so a holder keeps the views found at bind time.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SwipeFreeListView;

public final class ActivityMakePlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMakePlanEmpty;

  @NonNull
  public final RelativeLayout layMakePlanListEmpty;

  @NonNull
  public final SwipeFreeListView lvMakePlanList;

  @NonNull
  public final SwipeRefreshLayout swipeMakePlanList;

  @NonNull
  public final TextView tvMakePlanListEmpty;

  private ActivityMakePlanListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMakePlanEmpty, @NonNull RelativeLayout layMakePlanListEmpty,
      @NonNull SwipeFreeListView lvMakePlanList, @NonNull SwipeRefreshLayout swipeMakePlanList,
      @NonNull TextView tvMakePlanListEmpty) {
    this.rootView = rootView;
    this.ivMakePlanEmpty = ivMakePlanEmpty;
    this.layMakePlanListEmpty = layMakePlanListEmpty;
    this.lvMakePlanList = lvMakePlanList;
    this.swipeMakePlanList = swipeMakePlanList;
    this.tvMakePlanListEmpty = tvMakePlanListEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // false here so the view is not added twice, and the single add happens on the next step. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_make_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePlanListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run in a fixed order and id always holds the ID being checked, so the break leaves
    // it at the first missing view. Example: if iv_make_plan_empty and lay_make_plan_list_empty
    // are found but lv_make_plan_list is not, the message names lv_make_plan_list and the last two
    // IDs are never tried.
    missingId: {
      id = R.id.iv_make_plan_empty;
      ImageView ivMakePlanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanEmpty == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_list_empty;
      RelativeLayout layMakePlanListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanListEmpty == null) {
        break missingId;
      }

      id = R.id.lv_make_plan_list;
      SwipeFreeListView lvMakePlanList = ViewBindings.findChildViewById(rootView, id);
      if (lvMakePlanList == null) {
        break missingId;
      }

      id = R.id.swipe_make_plan_list;
      SwipeRefreshLayout swipeMakePlanList = ViewBindings.findChildViewById(rootView, id);
      if (swipeMakePlanList == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_list_empty;
      TextView tvMakePlanListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanListEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMakePlanListBinding((LinearLayout) rootView, ivMakePlanEmpty,
          layMakePlanListEmpty, lvMakePlanList, swipeMakePlanList, tvMakePlanListEmpty);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
