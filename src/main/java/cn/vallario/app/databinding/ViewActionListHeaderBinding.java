/*
 * Wraps the view_action_list_header layout, whose LinearLayout root holds one RoundedImageView.
 * The inflate methods create the tree and hand it to bind, which finds that image by id and builds
 * the holder. If the image is absent, bind throws instead.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ViewActionListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind guarantees it is non-null before the constructor runs.
   */
  @NonNull
  public final RoundedImageView ivActionListHeader;

  private ViewActionListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivActionListHeader) {
    this.rootView = rootView;
    this.ivActionListHeader = ivActionListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately so
    // the caller's flag alone decides it.
    View root = inflater.inflate(R.layout.view_action_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById looks among the root's children and their subtrees, so an image that is
      // itself the root would not be found.
      id = R.id.iv_action_list_header;
      RoundedImageView ivActionListHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivActionListHeader == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ViewActionListHeaderBinding((LinearLayout) rootView, ivActionListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
