/*
 * Binds the seven required children of the activity_action_search layout to final fields. inflate
 * produces the view tree and optionally attaches it before calling bind. bind resolves each child
 * by id in a fixed order and builds the binding through the private constructor only when all of
 * them are present; otherwise it throws, naming the first missing id. The fields never change
 * after construction.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;

/**
 * Class representing a {@link ViewBinding} for the root layout of {@link R.layout#activity_action_search}.
 */
public final class ActivityActionSearchBinding implements ViewBinding {
  /**
   * Root view handed to bind and cast there to LinearLayout, with no type check beforehand.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActionSearch;

  @NonNull
  public final RelativeLayout layActionFilterSearch;

  @NonNull
  public final LinearLayout layActionSearchClear;

  @NonNull
  public final LinearLayout layActionSearchEmpty;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final FooterListView lvActionSearch;

  @NonNull
  public final SwipeRefreshLayout swipeActionSearch;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityActionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActionSearch, @NonNull RelativeLayout layActionFilterSearch,
      @NonNull LinearLayout layActionSearchClear, @NonNull LinearLayout layActionSearchEmpty,
      @NonNull TitleView layTitle, @NonNull FooterListView lvActionSearch,
      @NonNull SwipeRefreshLayout swipeActionSearch) {
    this.rootView = rootView;
    this.etActionSearch = etActionSearch;
    this.layActionFilterSearch = layActionFilterSearch;
    this.layActionSearchClear = layActionSearchClear;
    this.layActionSearchEmpty = layActionSearchEmpty;
    this.layTitle = layTitle;
    this.lvActionSearch = lvActionSearch;
    this.swipeActionSearch = swipeActionSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to derive layout params from, and the result is
   * left unattached.
   */
  @NonNull
  public static ActivityActionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the root get the parent's layout
    // params while attachment stays under attachToParent. Asking to attach without a parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_action_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that child, so the lookups after it are
    // skipped. If et_action_search is absent, for example, the error names it and nothing else is
    // searched.
    missingId: {
      id = R.id.et_action_search;
      EditText etActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (etActionSearch == null) {
        break missingId;
      }

      id = R.id.lay_action_filter_search;
      RelativeLayout layActionFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (layActionFilterSearch == null) {
        break missingId;
      }

      id = R.id.lay_action_search_clear;
      LinearLayout layActionSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (layActionSearchClear == null) {
        break missingId;
      }

      id = R.id.lay_action_search_empty;
      LinearLayout layActionSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layActionSearchEmpty == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lv_action_search;
      FooterListView lvActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvActionSearch == null) {
        break missingId;
      }

      id = R.id.swipe_action_search;
      SwipeRefreshLayout swipeActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionSearch == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; only the LinearLayout cast of the root can
      // still throw.
      return new ActivityActionSearchBinding((LinearLayout) rootView, etActionSearch,
          layActionFilterSearch, layActionSearchClear, layActionSearchEmpty, layTitle, lvActionSearch,
          swipeActionSearch);
    }
    // Produces the package:type/entry name of the id that failed, so the NullPointerException
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
