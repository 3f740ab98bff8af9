/*
 * Gives typed access to the item_schedule_day_insert layout: a RelativeLayout root containing a
 * LinearLayout and a TextView. inflate creates the tree and bind resolves both children by ID, the
 * LinearLayout first. A binding is returned only if both exist; otherwise a NullPointerException
 * names the first ID not found.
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

public final class ItemScheduleDayInsertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layScheduleDayMoveItem;

  @NonNull
  public final TextView tvScheduleDayInsert;

  private ItemScheduleDayInsertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layScheduleDayMoveItem, @NonNull TextView tvScheduleDayInsert) {
    this.rootView = rootView;
    this.layScheduleDayMoveItem = layScheduleDayMoveItem;
    this.tvScheduleDayInsert = tvScheduleDayInsert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleDayInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleDayInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; adding to it happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_schedule_day_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleDayInsertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the TextView, so if both are missing the message names this ID.
      id = R.id.lay_schedule_day_move_item;
      LinearLayout layScheduleDayMoveItem = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleDayMoveItem == null) {
        break missingId;
      }

      id = R.id.tv_schedule_day_insert;
      TextView tvScheduleDayInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDayInsert == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new ItemScheduleDayInsertBinding((RelativeLayout) rootView, layScheduleDayMoveItem,
          tvScheduleDayInsert);
    }
    // For example cn.vallario.app:id/tv_schedule_day_insert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
