/*
 * Gives typed access to the views of the dialog_crm_staff_group_choose layout, a ShadowLayout root
 * plus five views found by id. The root also appears as the public field layDialog. inflate
 * creates the tree detached and hands its root to bind. bind returns a binding only after all five
 * ids resolve, and otherwise throws naming the first id that did not.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MaxHeightRecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class DialogCrmStaffGroupChooseBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final MaxHeightRecyclerView rvGroups;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCrmStaffGroupChooseBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout layDialog, @NonNull MaxHeightRecyclerView rvGroups,
      @NonNull ShapeTextView tvAll, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.rvGroups = rvGroups;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmStaffGroupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmStaffGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_crm_staff_group_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmStaffGroupChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ShadowLayout throws
      // ClassCastException before any id is checked; this step never breaks out of the block.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      // From here each null lookup breaks to the throw with id at the failing view; a missing
      // tv_cancel, for instance, leaves id at R.id.tv_cancel and skips tv_confirm and tv_title.
      id = R.id.rv_groups;
      MaxHeightRecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrmStaffGroupChooseBinding((ShadowLayout) rootView, layDialog, rvGroups,
          tvAll, tvCancel, tvConfirm, tvTitle);
    }
    // Builds the message from the resource name of the missing view, such as
    // cn.vallario.app:id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the caller of bind or inflate with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
