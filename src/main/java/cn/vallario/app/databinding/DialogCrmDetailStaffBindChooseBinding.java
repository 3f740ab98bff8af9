/*
 * Gives typed access to the views of the dialog_crm_detail_staff_bind_choose layout, a
 * LinearLayout root with six required descendants held in public final fields. inflate creates the
 * tree detached, optionally adds it to a parent, and hands the root to bind. bind checks the six
 * ids in order and either builds the binding or throws naming the first missing one.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class DialogCrmDetailStaffBindChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id under the root, not the root itself, which stays private
   * behind getRoot.
   */
  @NonNull
  public final LinearLayout layGroup;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogCrmDetailStaffBindChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layGroup, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layGroup = layGroup;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmDetailStaffBindChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmDetailStaffBindChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_crm_detail_staff_bind_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmDetailStaffBindChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id left at the failing id; if tv_confirm is
    // absent, the message names tv_confirm, and tv_info and tv_title are not searched.
    missingId: {
      id = R.id.lay_group;
      LinearLayout layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogCrmDetailStaffBindChooseBinding((LinearLayout) rootView, layGroup, rvList,
          tvCancel, tvConfirm, tvInfo, tvTitle);
    }
    // getResourceName gives the id as package:type/name, such as cn.vallario.app:id/rv_list, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
