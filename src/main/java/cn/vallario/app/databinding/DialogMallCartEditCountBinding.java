/*
 * Binds the views of the dialog_mall_cart_edit_count layout to typed fields. Both inflate
 * overloads build the view tree and hand its root to bind; bind can also be called on a root
 * inflated elsewhere. bind looks up six required children by id and passes them, with the root, to
 * the private constructor. A layout lacking any of those ids fails the same way on either path,
 * with a NullPointerException naming the id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * ViewBinding class for R.layout.dialog_mall_cart_edit_count.
 */
public final class DialogMallCartEditCountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMallCartDialogCount;

  @NonNull
  public final ImageView ivMallCartDialogAdd;

  @NonNull
  public final ImageView ivMallCartDialogReduce;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final Button tvDialogCancel;

  @NonNull
  public final Button tvDialogConfirm;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogMallCartEditCountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMallCartDialogCount, @NonNull ImageView ivMallCartDialogAdd,
      @NonNull ImageView ivMallCartDialogReduce, @NonNull LinearLayout layDialog,
      @NonNull Button tvDialogCancel, @NonNull Button tvDialogConfirm) {
    this.rootView = rootView;
    this.etMallCartDialogCount = etMallCartDialogCount;
    this.ivMallCartDialogAdd = ivMallCartDialogAdd;
    this.ivMallCartDialogReduce = ivMallCartDialogReduce;
    this.layDialog = layDialog;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallCartEditCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallCartEditCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mall_cart_edit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallCartEditCountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, if the EditText and both images are found
    // but lay_dialog is not, the exception names lay_dialog and the two buttons are never
    // searched.
    missingId: {
      id = R.id.et_mall_cart_dialog_count;
      EditText etMallCartDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (etMallCartDialogCount == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_dialog_add;
      ImageView ivMallCartDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartDialogAdd == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart_dialog_reduce;
      ImageView ivMallCartDialogReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCartDialogReduce == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      Button tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      Button tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      return new DialogMallCartEditCountBinding((LinearLayout) rootView, etMallCartDialogCount,
          ivMallCartDialogAdd, ivMallCartDialogReduce, layDialog, tvDialogCancel, tvDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
