/*
 * Binds the title bar layout inside a RelativeLayout root: a divider view, left and right
 * LinearLayout containers and a title TextView. inflate creates the layout and bind finds the four
 * children by id in a fixed order. The first missing child stops binding with a
 * NullPointerException naming its id.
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

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View layTitleDivide;

  @NonNull
  public final LinearLayout layTitleLeft;

  @NonNull
  public final LinearLayout layTitleRight;

  @NonNull
  public final TextView tvTitle;

  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull View layTitleDivide,
      @NonNull LinearLayout layTitleLeft, @NonNull LinearLayout layTitleRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layTitleDivide = layTitleDivide;
    this.layTitleLeft = layTitleLeft;
    this.layTitleRight = layTitleRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must attach getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the root.
    // Attaching, if asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: lookups run divider, left, right, title, and the first
    // null one is the id reported.
    missingId: {
      id = R.id.lay_title_divide;
      View layTitleDivide = ViewBindings.findChildViewById(rootView, id);
      if (layTitleDivide == null) {
        break missingId;
      }

      id = R.id.lay_title_left;
      LinearLayout layTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (layTitleLeft == null) {
        break missingId;
      }

      id = R.id.lay_title_right;
      LinearLayout layTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (layTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root. Any other root type throws ClassCastException here, after
      // every child is found.
      return new TitleViewBinding((RelativeLayout) rootView, layTitleDivide, layTitleLeft,
          layTitleRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
