/*
 * Binds the dialog_order_coach_update_time layout to typed fields: a LinearLayout root, two
 * LinearLayouts, four TextViews and one WheelView from cn.vallario.app.common.view, each found by
 * ID. inflate creates the view tree and delegates to bind, which can also wrap a tree inflated
 * elsewhere. bind fills all seven fields before the private constructor runs, so no field of a
 * returned instance is null.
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
import cn.vallario.app.common.view.WheelView;

public final class DialogOrderCoachUpdateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final LinearLayout lyWheelView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final WheelView wheelStartTime;

  private DialogOrderCoachUpdateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDialog, @NonNull LinearLayout lyWheelView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvEndTime,
      @NonNull WheelView wheelStartTime) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.lyWheelView = lyWheelView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEndTime = tvEndTime;
    this.wheelStartTime = wheelStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCoachUpdateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCoachUpdateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when asked for, happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_order_coach_update_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCoachUpdateTimeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // The seven lookups run in field order, and the first absent view ends the block with id
      // still set to it. For example, a layout that lacks both tv_end_time and wheel_start_time
      // reports only tv_end_time, because the wheel lookup is never reached.
      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.ly_wheel_view;
      LinearLayout lyWheelView = ViewBindings.findChildViewById(rootView, id);
      if (lyWheelView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.wheel_start_time;
      WheelView wheelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type surfaces as ClassCastException.
      return new DialogOrderCoachUpdateTimeBinding((LinearLayout) rootView, layDialog, lyWheelView,
          tvDialogCancel, tvDialogConfirm, tvDialogTitle, tvEndTime, wheelStartTime);
    }
    // This line is reached only through break, so id names the one absent view, and the exception
    // is a NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
