/*
 * Gives typed access to the tag row inflated from item_group_course_tag, whose root is a
 * RelativeLayout. Two children are found by ID, a plain View and a text view, and the root itself
 * is exposed a second time as layItem. Both inflate overloads end in bind, which either builds the
 * binding or throws naming the first missing ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemGroupCourseTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View layIndicator;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout layItem;

  @NonNull
  public final TextView tvTag;

  private ItemGroupCourseTagBinding(@NonNull RelativeLayout rootView, @NonNull View layIndicator,
      @NonNull RelativeLayout layItem, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.layIndicator = layIndicator;
    this.layItem = layItem;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_group_course_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseTagBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.lay_indicator;
      View layIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layIndicator == null) {
        break missingId;
      }

      // The root is itself the item layout, so it is taken by cast instead of by a search that
      // looks only below the root, and needs no null check.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemGroupCourseTagBinding((RelativeLayout) rootView, layIndicator, layItem, tvTag);
    }
    // Reached only after a break, with id holding lay_indicator or tv_tag, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
