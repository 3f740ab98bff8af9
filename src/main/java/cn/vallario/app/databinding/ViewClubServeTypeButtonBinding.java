/*
 * Binds the view_club_serve_type_button layout, a RelativeLayout holding an icon and a
 * ShapeTextView label. The inflate methods build the tree and pass it to bind. bind finds both
 * children by id and returns the holder, throwing if either is missing. Since the fields are
 * final, a binding keeps the same two views for its whole life.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ViewClubServeTypeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The icon next to the label; bind checks it before the label, so it is reported first when both
   * are absent.
   */
  @NonNull
  public final ImageView ivClubServeType;

  /**
   * ShapeTextView from the shape library; the view under this id must be of that class or a
   * subclass.
   */
  @NonNull
  public final ShapeTextView tvClubServeType;

  private ViewClubServeTypeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClubServeType, @NonNull ShapeTextView tvClubServeType) {
    this.rootView = rootView;
    this.ivClubServeType = ivClubServeType;
    this.tvClubServeType = tvClubServeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubServeTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubServeTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only; attaching is done explicitly below when the
    // flag is true.
    View root = inflater.inflate(R.layout.view_club_serve_type_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubServeTypeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants; the root itself is never matched even
      // if it carries this id.
      id = R.id.iv_club_serve_type;
      ImageView ivClubServeType = ViewBindings.findChildViewById(rootView, id);
      if (ivClubServeType == null) {
        break missingId;
      }

      id = R.id.tv_club_serve_type;
      ShapeTextView tvClubServeType = ViewBindings.findChildViewById(rootView, id);
      if (tvClubServeType == null) {
        break missingId;
      }

      // Requires the outermost element of the layout to be a RelativeLayout.
      return new ViewClubServeTypeButtonBinding((RelativeLayout) rootView, ivClubServeType,
          tvClubServeType);
    }
    // Resolves the id through the root's Resources so the message carries its name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
