/*
 * Binds the staff-choosing screen's layout, which holds a title bar, a page-status view, a
 * RecyclerView of groups and a row with cancel and confirm buttons, to typed fields. Both inflate
 * overloads end in bind, which looks up the six views by id and creates the binding only when
 * every one exists, so its public fields are never null.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;

import com.hjq.shape.view.ShapeButton;

public final class ActivityCrmTaskAssignChooseStaffsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RecyclerView rvGroups;

  /**
   * Private, so bind is the only way to get an instance and its checks cannot be skipped.
   */
  private ActivityCrmTaskAssignChooseStaffsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull LinearLayout layBtns, @NonNull ViewPageStatus layPageStatus,
      @NonNull TitleView layTitle, @NonNull RecyclerView rvGroups) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layBtns = layBtns;
    this.layPageStatus = layPageStatus;
    this.layTitle = layTitle;
    this.rvGroups = rvGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmTaskAssignChooseStaffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmTaskAssignChooseStaffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the task-assign binding, parent only shapes the layout params here; attaching happens
    // afterwards so bind receives the inflated top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_crm_task_assign_choose_staffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cancel, confirm, button row, page status, title, then list; if btn_confirm and
   * rv_groups are both absent, the message names btn_confirm, since the search stops there.
   */
  @NonNull
  public static ActivityCrmTaskAssignChooseStaffsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout only after all six lookups, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityCrmTaskAssignChooseStaffsBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, layBtns, layPageStatus, layTitle, rvGroups);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
