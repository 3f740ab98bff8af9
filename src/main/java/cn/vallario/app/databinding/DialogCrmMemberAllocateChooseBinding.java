/*
 * Gives typed access to the views of the dialog_crm_member_allocate_choose layout: a private
 * LinearLayout root and six required descendants in public final fields. Callers either inflate
 * the layout or bind an already inflated root. Either way bind checks the ids in a fixed order and
 * returns a binding only when all six are found, otherwise it throws naming the first absent id.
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

public final class DialogCrmMemberAllocateChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root; it is a different view from the root LinearLayout returned by
   * getRoot.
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

  private DialogCrmMemberAllocateChooseBinding(@NonNull LinearLayout rootView,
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
  public static DialogCrmMemberAllocateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout_ attributes on the layout's root are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmMemberAllocateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_crm_member_allocate_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmMemberAllocateChooseBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps to the throw with id still naming the lookup that failed; for example, a
    // missing rv_list leaves id at R.id.rv_list and skips the four later lookups.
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

      // Reached only when all six lookups found views; casting the root fails with
      // ClassCastException if it is not a LinearLayout.
      return new DialogCrmMemberAllocateChooseBinding((LinearLayout) rootView, layGroup, rvList,
          tvCancel, tvConfirm, tvInfo, tvTitle);
    }
    // The resource name, such as cn.vallario.app:id/tv_info, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and inflate with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
