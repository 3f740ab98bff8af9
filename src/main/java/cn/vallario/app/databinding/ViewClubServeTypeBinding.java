/*
 * Binds the view_club_serve_type layout, a RelativeLayout that holds a ViewClubServeTypeButton, a
 * background view and a ShapeRecyclerView. The inflate methods create the tree and hand it to
 * bind. bind looks up the three children in order and returns the holder. The first missing one
 * triggers an exception naming its id.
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

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubServeTypeButton;

import com.hjq.shape.layout.ShapeRecyclerView;

public final class ViewClubServeTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom view class from the club package; bind needs the view with this id to be of that
   * type.
   */
  @NonNull
  public final ViewClubServeTypeButton btnServeTypes;

  /**
   * Held as a plain View, so only its id, and not its class, is fixed by this binding.
   */
  @NonNull
  public final View layServerTypesBg;

  @NonNull
  public final ShapeRecyclerView rvServeTypes;

  private ViewClubServeTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewClubServeTypeButton btnServeTypes, @NonNull View layServerTypesBg,
      @NonNull ShapeRecyclerView rvServeTypes) {
    this.rootView = rootView;
    this.btnServeTypes = btnServeTypes;
    this.layServerTypesBg = layServerTypesBg;
    this.rvServeTypes = rvServeTypes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubServeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubServeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; whether the root joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.view_club_serve_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubServeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is button, background, list; with several ids absent, the button's id is the
      // one reported.
      id = R.id.btn_serve_types;
      ViewClubServeTypeButton btnServeTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnServeTypes == null) {
        break missingId;
      }

      id = R.id.lay_server_types_bg;
      View layServerTypesBg = ViewBindings.findChildViewById(rootView, id);
      if (layServerTypesBg == null) {
        break missingId;
      }

      id = R.id.rv_serve_types;
      // ShapeRecyclerView is the list type this field expects; a plain RecyclerView under this id
      // would throw ClassCastException on assignment.
      ShapeRecyclerView rvServeTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvServeTypes == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new ViewClubServeTypeBinding((RelativeLayout) rootView, btnServeTypes,
          layServerTypesBg, rvServeTypes);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
