/*
 * Binds the gym search list screen's seven views, beneath a LinearLayout root, to typed fields.
 * They are a text input, its surrounding search layout, clear and empty layouts, a FooterListView,
 * the SwipeRefreshLayout and a close text. inflate creates the root from activity_gym_search_list
 * and defers to bind. bind searches each child by ID in a fixed order and returns a binding only
 * when all seven exist. A caller typically inflates once and then reads the public final fields
 * for the rest of the screen's life.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

/**
 *    desc:   搜索列表Module
 */
public final class ActivityGymSearchListBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a LinearLayout after bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven public fields are final, so they keep pointing at the views found in bind even if
   * the layout's children are later replaced.
   */
  @NonNull
  public final EditText etGymSearchListSearch;

  @NonNull
  public final RelativeLayout layGymSearchListSearch;

  @NonNull
  public final LinearLayout layGymSearchListSearchClear;

  @NonNull
  public final LinearLayout layGymSearchListSearchEmpty;

  @NonNull
  public final FooterListView lvGymSearch;

  @NonNull
  public final SwipeRefreshLayout swipeGymSearchList;

  @NonNull
  public final TextView tvGymSearchListClose;

  /**
   * Private, so the only route to an instance is bind's full set of successful lookups.
   */
  private ActivityGymSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGymSearchListSearch, @NonNull RelativeLayout layGymSearchListSearch,
      @NonNull LinearLayout layGymSearchListSearchClear,
      @NonNull LinearLayout layGymSearchListSearchEmpty, @NonNull FooterListView lvGymSearch,
      @NonNull SwipeRefreshLayout swipeGymSearchList, @NonNull TextView tvGymSearchListClose) {
    this.rootView = rootView;
    this.etGymSearchListSearch = etGymSearchListSearch;
    this.layGymSearchListSearch = layGymSearchListSearch;
    this.layGymSearchListSearchClear = layGymSearchListSearchClear;
    this.layGymSearchListSearchEmpty = layGymSearchListSearchEmpty;
    this.lvGymSearch = lvGymSearch;
    this.swipeGymSearchList = swipeGymSearchList;
    this.tvGymSearchListClose = tvGymSearchListClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the result has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching happens below only when attachToParent is
    // true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_gym_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymSearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Seven lookups run in field order and stop at the first null. For example, with the clear
    // layout and the close text both missing, the message names lay_gym_search_list_search_clear.
    missingId: {
      id = R.id.et_gym_search_list_search;
      // The lookup result is assigned to the declared type, so a view of another class under this
      // ID throws ClassCastException rather than the missing-view error.
      EditText etGymSearchListSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGymSearchListSearch == null) {
        break missingId;
      }

      id = R.id.lay_gym_search_list_search;
      RelativeLayout layGymSearchListSearch = ViewBindings.findChildViewById(rootView, id);
      if (layGymSearchListSearch == null) {
        break missingId;
      }

      id = R.id.lay_gym_search_list_search_clear;
      LinearLayout layGymSearchListSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (layGymSearchListSearchClear == null) {
        break missingId;
      }

      id = R.id.lay_gym_search_list_search_empty;
      LinearLayout layGymSearchListSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layGymSearchListSearchEmpty == null) {
        break missingId;
      }

      id = R.id.lv_gym_search;
      FooterListView lvGymSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvGymSearch == null) {
        break missingId;
      }

      id = R.id.swipe_gym_search_list;
      SwipeRefreshLayout swipeGymSearchList = ViewBindings.findChildViewById(rootView, id);
      if (swipeGymSearchList == null) {
        break missingId;
      }

      id = R.id.tv_gym_search_list_close;
      TextView tvGymSearchListClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGymSearchListClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when every child was found.
      return new ActivityGymSearchListBinding((LinearLayout) rootView, etGymSearchListSearch,
          layGymSearchListSearch, layGymSearchListSearchClear, layGymSearchListSearchEmpty, lvGymSearch,
          swipeGymSearchList, tvGymSearchListClose);
    }
    // id holds the ID of the failed lookup, converted here to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
