/*
 * Binds the view_entry_login_num_auth layout, whose root is a RelativeLayout, to four descendants:
 * a ShapeLinearLayout, a LinearLayout and two TextViews. inflate builds the tree and hands it to
 * bind. bind finds each view by id in order and throws on the first absent one, naming it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewEntryLoginNumAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVersion;

  private ViewEntryLoginNumAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout layBottom, @NonNull LinearLayout layTop, @NonNull TextView tvTop,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.layTop = layTop;
    this.tvTop = tvTop;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntryLoginNumAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntryLoginNumAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_entry_login_num_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntryLoginNumAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing lookup leaves id set to that view's id and jumps past the return. For example, if
    // lay_bottom and lay_top are found but tv_top is not, the message names tv_top and tv_version
    // is never searched.
    missingId: {
      id = R.id.lay_bottom;
      // findChildViewById takes its return type from this assignment. A view of another class
      // under lay_bottom therefore fails with ClassCastException here, not with the missing-view
      // error.
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ViewEntryLoginNumAuthBinding((RelativeLayout) rootView, layBottom, layTop, tvTop,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
