/*
 * Binds a second title bar layout with the same shape: a RelativeLayout root, a divider, left and
 * right LinearLayouts and a title TextView. Its lookups use the same ids as the plain title bar,
 * so both layouts must define all four of them. bind throws a NullPointerException naming the
 * first id it fails to find.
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

public final class TitleViewMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Any View type is accepted for the divider, since no narrower type is asked for.
   */
  @NonNull
  public final View layTitleDivide;

  @NonNull
  public final LinearLayout layTitleLeft;

  @NonNull
  public final LinearLayout layTitleRight;

  @NonNull
  public final TextView tvTitle;

  private TitleViewMallBinding(@NonNull RelativeLayout rootView, @NonNull View layTitleDivide,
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
  public static TitleViewMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no parent to supply layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. When attachToParent is true, addView
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.title_view_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break carries that id to the throw below. For example,
    // a missing right container yields a message for R.id.lay_title_right, and the title is never
    // searched for.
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

      // The cast needs a RelativeLayout root. Another root type throws ClassCastException only
      // after all four lookups pass.
      return new TitleViewMallBinding((RelativeLayout) rootView, layTitleDivide, layTitleLeft,
          layTitleRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
