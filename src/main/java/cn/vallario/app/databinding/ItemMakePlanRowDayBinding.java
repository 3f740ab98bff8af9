/*
 * Wraps the item_make_plan_row_day layout so callers read its five child views as fields instead
 * of looking them up by id. Both inflate overloads create the view tree and pass it to bind. bind
 * resolves every required id in a fixed order and only then calls the private constructor. A
 * caller that already holds an inflated tree can call bind directly.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every field below is
 * set to a view that was actually found.
 */
public final class ItemMakePlanRowDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivMakePlanRowDayLock;

  @NonNull
  public final RelativeLayout layMakePlanRowDayDelete;

  @NonNull
  public final TextView tvMakePlanRowDayNumber;

  @NonNull
  public final TextView tvMakePlanRowDayTitle;

  @NonNull
  public final View viewMakePlanRowDayLine;

  private ItemMakePlanRowDayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivMakePlanRowDayLock,
      @NonNull RelativeLayout layMakePlanRowDayDelete, @NonNull TextView tvMakePlanRowDayNumber,
      @NonNull TextView tvMakePlanRowDayTitle, @NonNull View viewMakePlanRowDayLine) {
    this.rootView = rootView;
    this.ivMakePlanRowDayLock = ivMakePlanRowDayLock;
    this.layMakePlanRowDayDelete = layMakePlanRowDayDelete;
    this.tvMakePlanRowDayNumber = tvMakePlanRowDayNumber;
    this.tvMakePlanRowDayTitle = tvMakePlanRowDayTitle;
    this.viewMakePlanRowDayLine = viewMakePlanRowDayLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePlanRowDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePlanRowDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply layout params for the root. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_make_plan_row_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePlanRowDayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first absent view. If both text views are absent, the message names
    // tv_make_plan_row_day_number because it is checked first.
    missingId: {
      id = R.id.iv_make_plan_row_day_lock;
      RelativeLayout ivMakePlanRowDayLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePlanRowDayLock == null) {
        break missingId;
      }

      id = R.id.lay_make_plan_row_day_delete;
      RelativeLayout layMakePlanRowDayDelete = ViewBindings.findChildViewById(rootView, id);
      if (layMakePlanRowDayDelete == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_row_day_number;
      TextView tvMakePlanRowDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanRowDayNumber == null) {
        break missingId;
      }

      id = R.id.tv_make_plan_row_day_title;
      TextView tvMakePlanRowDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePlanRowDayTitle == null) {
        break missingId;
      }

      id = R.id.view_make_plan_row_day_line;
      View viewMakePlanRowDayLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMakePlanRowDayLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // when all five ids were found.
      return new ItemMakePlanRowDayBinding((LinearLayout) rootView, ivMakePlanRowDayLock,
          layMakePlanRowDayDelete, tvMakePlanRowDayNumber, tvMakePlanRowDayTitle,
          viewMakePlanRowDayLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
