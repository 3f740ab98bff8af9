/*
 * Gives typed access to an ImageView, a ShapeLinearLayout and a TextView inside the
 * view_card_choose_member_title_add layout, whose root is a LinearLayout. The inflate overloads
 * inflate the layout, optionally add it to a parent, and delegate to bind. bind resolves the three
 * views in a fixed order and throws, naming the first id not found. Only bind calls the private
 * constructor, so a constructed binding never holds a null field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the views within them.
 */
public final class ViewCardChooseMemberTitleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as ShapeLinearLayout, so the view with id lay_add must be that class or a subclass;
   * otherwise the assignment in bind fails.
   */
  @NonNull
  public final ShapeLinearLayout layAdd;

  @NonNull
  public final TextView tvAdd;

  private ViewCardChooseMemberTitleAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ShapeLinearLayout layAdd, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layAdd = layAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardChooseMemberTitleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardChooseMemberTitleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. Adding it
    // to parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_choose_member_title_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardChooseMemberTitleAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run in the order iv_add, lay_add, tv_add, and a break carries the failing id out to
    // the throw. If both lay_add and tv_add are missing, only lay_add is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.lay_add;
      ShapeLinearLayout layAdd = ViewBindings.findChildViewById(rootView, id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewCardChooseMemberTitleAddBinding((LinearLayout) rootView, ivAdd, layAdd, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
