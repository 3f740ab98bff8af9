/*
 * Binds the item_point_get_point layout, a LinearLayout root holding two TextViews. inflate builds
 * the tree and returns bind's result. bind looks up the description view, then the title view, and
 * builds the binding only when both exist; otherwise it throws with the first missing id's name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemPointGetPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointGetPointItemDes;

  @NonNull
  public final TextView tvPointGetPointItemTitle;

  private ItemPointGetPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPointGetPointItemDes, @NonNull TextView tvPointGetPointItemTitle) {
    this.rootView = rootView;
    this.tvPointGetPointItemDes = tvPointGetPointItemDes;
    this.tvPointGetPointItemTitle = tvPointGetPointItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointGetPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointGetPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root instead of the parent, which
    // bind requires; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.item_point_get_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointGetPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The description is checked first, so if both TextViews are missing the exception names
      // tv_point_get_point_item_des.
      id = R.id.tv_point_get_point_item_des;
      TextView tvPointGetPointItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGetPointItemDes == null) {
        break missingId;
      }

      id = R.id.tv_point_get_point_item_title;
      TextView tvPointGetPointItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGetPointItemTitle == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view passed in, cast to LinearLayout, so a root
      // of another type throws ClassCastException here.
      return new ItemPointGetPointBinding((LinearLayout) rootView, tvPointGetPointItemDes,
          tvPointGetPointItemTitle);
    }
    // getResourceName turns the int id left by the break into a package-qualified name, for
    // example package:id/tv_point_get_point_item_title when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
