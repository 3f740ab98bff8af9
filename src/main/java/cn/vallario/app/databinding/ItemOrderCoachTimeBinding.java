/*
 * Binds the item_order_coach_time layout. inflate builds it and passes the root to bind, which
 * treats the root itself as allItem and looks up only one child, tv_together_time, by id.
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

public final class ItemOrderCoachTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allItem;

  @NonNull
  public final TextView tvTogetherTime;

  private ItemOrderCoachTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allItem,
      @NonNull TextView tvTogetherTime) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.tvTogetherTime = tvTogetherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCoachTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCoachTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_coach_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCoachTimeBinding bind(@NonNull View rootView) {
    // No lookup is done for allItem: it is the root cast to LinearLayout, so allItem and getRoot
    // return the same object, and a root of another type throws ClassCastException here.
    LinearLayout allItem = (LinearLayout) rootView;

    int id = R.id.tv_together_time;
    TextView tvTogetherTime = ViewBindings.findChildViewById(rootView, id);
    // A null result means no child carries the id; the resource name is resolved so the exception
    // names the missing view instead of building a binding with a null field.
    if (tvTogetherTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemOrderCoachTimeBinding((LinearLayout) rootView, allItem, tvTogetherTime);
  }
}
