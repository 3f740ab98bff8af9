/*
 * Binds the activity_coach_list layout's three required children, lay_empty_page, lv_coach_list
 * and swipe_coach_list, to final fields on an immutable object. Both inflate overloads end in
 * bind, which checks the ids in field order and builds the binding only when all three are found
 * under the root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivityCoachListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layEmptyPage;

  @NonNull
  public final FooterListView lvCoachList;

  @NonNull
  public final SwipeRefreshLayout swipeCoachList;

  /**
   * Private, so bind is the only caller, and each field is known to be non-null.
   */
  private ActivityCoachListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layEmptyPage, @NonNull FooterListView lvCoachList,
      @NonNull SwipeRefreshLayout swipeCoachList) {
    this.rootView = rootView;
    this.layEmptyPage = layEmptyPage;
    this.lvCoachList = lvCoachList;
    this.swipeCoachList = swipeCoachList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_list, parent, false);
    // Adding happens before bind, so if bind throws, the root stays in parent; a true
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lv_coach_list is absent, the break leaves id at R.id.lv_coach_list and swipe_coach_list
    // is never looked up, so the message names lv_coach_list even when both are missing.
    missingId: {
      id = R.id.lay_empty_page;
      LinearLayout layEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyPage == null) {
        break missingId;
      }

      id = R.id.lv_coach_list;
      FooterListView lvCoachList = ViewBindings.findChildViewById(rootView, id);
      if (lvCoachList == null) {
        break missingId;
      }

      id = R.id.swipe_coach_list;
      SwipeRefreshLayout swipeCoachList = ViewBindings.findChildViewById(rootView, id);
      if (swipeCoachList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three children were found.
      return new ActivityCoachListBinding((LinearLayout) rootView, layEmptyPage, lvCoachList,
          swipeCoachList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
