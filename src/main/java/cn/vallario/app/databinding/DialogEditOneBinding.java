/*
 * Binds the dialog_edit_one layout's views to typed fields: cancel and confirm buttons, a text
 * field, a clear icon, the layEt container, a description and a title, plus the root exposed as
 * layFrame. inflate builds the view tree and passes its root to bind, or callers bind a root
 * themselves. bind resolves the children in a fixed order and throws on the first missing one, so
 * every field of a returned binding is set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogEditOneBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClear;

  /**
   * This is a child found by id, so it is distinct from layFrame even though both are
   * ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout layEt;

  /**
   * This is the same object as rootView, produced by casting the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final ShapeLinearLayout layFrame;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private DialogEditOneBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeButton btnCancel,
      @NonNull ShapeButton btnConfirm, @NonNull EditText et, @NonNull ImageView ivClear,
      @NonNull ShapeLinearLayout layEt, @NonNull ShapeLinearLayout layFrame,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.et = et;
    this.ivClear = ivClear;
    this.layEt = layEt;
    this.layFrame = layFrame;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root, not parent. Attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOneBinding bind(@NonNull View rootView) {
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

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lay_et;
      ShapeLinearLayout layEt = ViewBindings.findChildViewById(rootView, id);
      if (layEt == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a wrong root type fails only once btn_cancel through
      // lay_et are all present. After it, tv_des and tv_title are still checked.
      ShapeLinearLayout layFrame = (ShapeLinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditOneBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm, et,
          ivClear, layEt, layFrame, tvDes, tvTitle);
    }
    // For example, a layout lacking both et and tv_title reports only et, since et is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
