/*
 * Inflates the dialog_card_exchage_choose_card layout, or wraps an inflated copy, and keeps final,
 * non-null references to its ShapeLinearLayout root and seven required children. Both inflate
 * overloads pass the new root to bind, which looks the children up in the order btn_cancel,
 * btn_confirm, lay_btns, lay_divider, rv_list, tv_info, tv_title. bind then either builds the
 * instance or throws a NullPointerException naming the first id not found.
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
import cn.vallario.app.common.view.MaxHeightRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogCardExchageChooseCardBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final View layDivider;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in and every argument has already been checked for null.
   */
  private DialogCardExchageChooseCardBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull LinearLayout layBtns, @NonNull View layDivider,
      @NonNull MaxHeightRecyclerView rvList, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layBtns = layBtns;
    this.layDivider = layDivider;
    this.rvList = rvList;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardExchageChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardExchageChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attach is false; when attachToParent is
    // true the next step calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_card_exchage_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardExchageChooseCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, skipping the
    // constructor call.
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

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new DialogCardExchageChooseCardBinding((ShapeLinearLayout) rootView, btnCancel,
          btnConfirm, layBtns, layDivider, rvList, tvInfo, tvTitle);
    }
    // Example: a layout lacking only tv_info stops at that check, so id is R.id.tv_info and the
    // message names it; tv_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
