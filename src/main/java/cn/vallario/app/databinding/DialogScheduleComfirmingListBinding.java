/*
 * Binds the dialog_schedule_comfirming_list layout: a LinearLayout root holding a LinearLayout and
 * a ListView, both found by ID. inflate builds the tree and hands it to bind. bind resolves both
 * views, throws naming the first absent ID, and otherwise builds the binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class DialogScheduleComfirmingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layScheduleConfirmingDialog;

  /**
   * This class sets no adapter on the list.
   */
  @NonNull
  public final ListView lvScheduleConfirmingList;

  private DialogScheduleComfirmingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layScheduleConfirmingDialog,
      @NonNull ListView lvScheduleConfirmingList) {
    this.rootView = rootView;
    this.layScheduleConfirmingDialog = layScheduleConfirmingDialog;
    this.lvScheduleConfirmingList = lvScheduleConfirmingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleComfirmingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleComfirmingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. The root is attached by addView only
    // when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_schedule_comfirming_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleComfirmingListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // lay_schedule_confirming_dialog is checked first, so when both views are absent the message
      // names it and the ListView lookup is skipped.
      id = R.id.lay_schedule_confirming_dialog;
      LinearLayout layScheduleConfirmingDialog = ViewBindings.findChildViewById(rootView, id);
      if (layScheduleConfirmingDialog == null) {
        break missingId;
      }

      id = R.id.lv_schedule_confirming_list;
      ListView lvScheduleConfirmingList = ViewBindings.findChildViewById(rootView, id);
      if (lvScheduleConfirmingList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after both lookups succeed.
      return new DialogScheduleComfirmingListBinding((LinearLayout) rootView,
          layScheduleConfirmingDialog, lvScheduleConfirmingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
