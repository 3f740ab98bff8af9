/*
 * Wraps an inflated R.layout.item_make_plan_row_add_week tree and exposes its LinearLayout root
 * plus one required TextView. inflate creates the tree and delegates to bind. bind finds the
 * TextView by ID and throws a NullPointerException naming the resource when it is absent.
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

public final class ItemMakePlanRowAddWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMakePlanRowAddWeek;

  private ItemMakePlanRowAddWeekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMakePlanRowAddWeek) {
    this.rootView = rootView;
    this.tvMakePlanRowAddWeek = tvMakePlanRowAddWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanRowAddWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanRowAddWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root; the parent, when given, only
    // supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.item_make_plan_row_add_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanRowAddWeekBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; a null result breaks out of the block and skips the return.
    missingId: {
      id = R.id.tv_make_plan_row_add_week;
      TextView tvMakePlanRowAddWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanRowAddWeek == null) {
        break missingId;
      }

      return new ItemMakePlanRowAddWeekBinding((LinearLayout) rootView, tvMakePlanRowAddWeek);
    }
    // Reached only when the TextView is missing; getResourceName makes the message name the ID
    // rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
