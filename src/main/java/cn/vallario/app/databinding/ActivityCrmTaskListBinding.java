/*
 * Holds typed references to the four views of the activity_crm_task_list layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and defer to bind, which looks up each
 * child in order, throws on the first missing id, and otherwise builds the instance with every
 * field set.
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
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.view.ViewCrmTaskTop;

/**
 * Fields are set once, only by bind through the private constructor.
 */
public final class ActivityCrmTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewClubServeType layServeType;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCrmTaskTop layTop;

  @NonNull
  public final ViewPager vpTodo;

  private ActivityCrmTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewClubServeType layServeType, @NonNull TitleView layTitle,
      @NonNull ViewCrmTaskTop layTop, @NonNull ViewPager vpTodo) {
    this.rootView = rootView;
    this.layServeType = layServeType;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.vpTodo = vpTodo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done by hand below so that the inflated
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_crm_task_list, parent, false);
    // A true attachToParent needs a non-null parent, and the root is added before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTaskListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order; for example, a missing lay_top stops here with id set to
      // R.id.lay_top, and vp_todo is never searched.
      id = R.id.lay_serve_type;
      ViewClubServeType layServeType = ViewBindings.findChildViewById(rootView, id);
      if (layServeType == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      ViewCrmTaskTop layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.vp_todo;
      ViewPager vpTodo = ViewBindings.findChildViewById(rootView, id);
      if (vpTodo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCrmTaskListBinding((RelativeLayout) rootView, layServeType, layTitle,
          layTop, vpTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
