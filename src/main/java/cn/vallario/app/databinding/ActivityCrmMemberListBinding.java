/*
 * Binds the views of the activity_crm_member_list layout to typed fields, so callers reach the app
 * bar, content container, filter-and-menu view, multi-choose view, title, top view and load-more
 * list without their own id lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind on a root they already hold. bind looks up
 * seven ids in a fixed order. It returns a binding with all of them non-null, or throws naming the
 * first id it could not find. The root must be a LinearLayout, because bind casts it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.widget.FixedAppBarLayout;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberBottomMultiChoose;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberFilterAndMenu;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberTop;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityCrmMemberListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and typed LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final ViewCrmMemberFilterAndMenu layFiltersAndMenu;

  @NonNull
  public final ViewCrmMemberBottomMultiChoose layMultiChoose;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCrmMemberTop layTop;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private ActivityCrmMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull FixedAppBarLayout layAppBar, @NonNull CoordinatorLayout layContent,
      @NonNull ViewCrmMemberFilterAndMenu layFiltersAndMenu,
      @NonNull ViewCrmMemberBottomMultiChoose layMultiChoose, @NonNull TitleView layTitle,
      @NonNull ViewCrmMemberTop layTop, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.layFiltersAndMenu = layFiltersAndMenu;
    this.layMultiChoose = layMultiChoose;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached.
   */
  @NonNull
  public static ActivityCrmMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and always inflates detached. When
   * attachToParent is true the root is then added with addView, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static ActivityCrmMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's id, and
    // success returns from inside it. For example, if lay_app_bar and lay_content exist but
    // lay_filters_and_menu does not, the third check breaks with id = R.id.lay_filters_and_menu,
    // and the four later views are never looked up.
    missingId: {
      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_filters_and_menu;
      ViewCrmMemberFilterAndMenu layFiltersAndMenu = ViewBindings.findChildViewById(rootView, id);
      if (layFiltersAndMenu == null) {
        break missingId;
      }

      id = R.id.lay_multi_choose;
      ViewCrmMemberBottomMultiChoose layMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (layMultiChoose == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ViewCrmMemberTop layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. All seven views
      // passed here have already been checked non-null.
      return new ActivityCrmMemberListBinding((LinearLayout) rootView, layAppBar, layContent,
          layFiltersAndMenu, layMultiChoose, layTitle, layTop, rvBase);
    }
    // Yields a name such as "cn.vallario.app:id/lay_top" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing one of the required ids fails here, at bind time, instead of leaving a null
    // field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
