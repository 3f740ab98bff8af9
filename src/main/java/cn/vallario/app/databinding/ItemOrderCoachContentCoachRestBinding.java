/*
 * Gives typed access to the four child views of the item_order_coach_content_coach_rest layout
 * under a LinearLayout root. inflate creates the tree and hands it to bind, and bind returns an
 * instance only when every child is found by id.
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

public final class ItemOrderCoachContentCoachRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final View restAllViewBottom;

  @NonNull
  public final View restAllViewUp;

  @NonNull
  public final TextView tvResting;

  private ItemOrderCoachContentCoachRestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allItem, @NonNull View restAllViewBottom, @NonNull View restAllViewUp,
      @NonNull TextView tvResting) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.restAllViewBottom = restAllViewBottom;
    this.restAllViewUp = restAllViewUp;
    this.tvResting = tvResting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachContentCoachRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachContentCoachRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView so that bind gets the
    // layout root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_coach_content_coach_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachContentCoachRestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // all_item is looked up only inside this rootView, so the same id in the other
      // item_order_coach_content layouts does not conflict. If it and tv_resting are both missing,
      // only all_item is reported, because the checks stop at the first miss.
      id = R.id.all_item;
      LinearLayout allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.rest_all_view_bottom;
      View restAllViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (restAllViewBottom == null) {
        break missingId;
      }

      id = R.id.rest_all_view_up;
      View restAllViewUp = ViewBindings.findChildViewById(rootView, id);
      if (restAllViewUp == null) {
        break missingId;
      }

      id = R.id.tv_resting;
      TextView tvResting = ViewBindings.findChildViewById(rootView, id);
      if (tvResting == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ItemOrderCoachContentCoachRestBinding((LinearLayout) rootView, allItem,
          restAllViewBottom, restAllViewUp, tvResting);
    }
    // id still holds the missing view's id, because each id is stored before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
