/*
 * Gives typed access to the title bar, top panel and view pager of the to-do list layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, which also accepts a root that was
 * inflated elsewhere. bind looks up each child by ID in a fixed order and builds the instance
 * through the private constructor, so every field is set once and never null. A missing child
 * stops the lookup and raises a NullPointerException that names that ID.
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
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.view.ViewCrmTaskTop;

public final class ActivityCrmTodoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewCrmTaskTop layTop;

  @NonNull
  public final ViewPager vpTodo;

  private ActivityCrmTodoListBinding(@NonNull LinearLayout rootView, @NonNull TitleView layTitle,
      @NonNull ViewCrmTaskTop layTop, @NonNull ViewPager vpTodo) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.vpTodo = vpTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that bind always gets the layout root itself; when
    // attachToParent is true the root is added here instead, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_crm_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTodoListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the code after the block can name it.
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCrmTodoListBinding((LinearLayout) rootView, layTitle, layTop, vpTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
