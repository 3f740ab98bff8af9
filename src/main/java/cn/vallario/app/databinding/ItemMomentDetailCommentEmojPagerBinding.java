/*
 * Wraps the item_moment_detail_comment_emoj_pager layout, whose LinearLayout root holds a single
 * MeasuredGridView, in a binding with one typed field. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds the grid by id and returns the binding, or throws a
 * NullPointerException carrying the grid's resource name when the grid is absent.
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

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;

public final class ItemMomentDetailCommentEmojPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasuredGridView gvMomentDetailCommentEmojPager;

  private ItemMomentDetailCommentEmojPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MeasuredGridView gvMomentDetailCommentEmojPager) {
    this.rootView = rootView;
    this.gvMomentDetailCommentEmojPager = gvMomentDetailCommentEmojPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentDetailCommentEmojPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentDetailCommentEmojPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached, so bind receives
    // the item root. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moment_detail_comment_emoj_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentDetailCommentEmojPagerBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.gv_moment_detail_comment_emoj_pager;
      MeasuredGridView gvMomentDetailCommentEmojPager = ViewBindings.findChildViewById(rootView, id);
      if (gvMomentDetailCommentEmojPager == null) {
        break missingId;
      }

      // With a single required child, the grid's id is the only one the failure message can name.
      // The root must still be a LinearLayout for this cast to succeed.
      return new ItemMomentDetailCommentEmojPagerBinding((LinearLayout) rootView,
          gvMomentDetailCommentEmojPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
