/*
 * Inflates the dialog_card_choose_type layout, or wraps an already inflated copy of it, and holds
 * typed references to its root and sixteen required child views so callers need no further
 * lookups. Both inflate overloads end in bind, the only place an instance is built. bind finds
 * each child by id under the root and calls the private constructor only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find, so a
 * binding either has every view or does not exist.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MaxHeightRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * Every public field is final and set once in the constructor, so the references cannot be swapped
 * after bind returns.
 */
public final class DialogCardChooseTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final RelativeLayout layTab0;

  @NonNull
  public final ShapeView layTab0Indicator;

  @NonNull
  public final RelativeLayout layTab1;

  @NonNull
  public final ShapeView layTab1Indicator;

  @NonNull
  public final LinearLayout layTabs;

  /**
   * Typed as the app's MaxHeightRecyclerView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final ShapeTextView tvTitle;

  private DialogCardChooseTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout layBtns, @NonNull View layDivider2, @NonNull LinearLayout layEmpty,
      @NonNull RelativeLayout layTab0, @NonNull ShapeView layTab0Indicator,
      @NonNull RelativeLayout layTab1, @NonNull ShapeView layTab1Indicator,
      @NonNull LinearLayout layTabs, @NonNull MaxHeightRecyclerView rvList,
      @NonNull TextView tvEmpty, @NonNull TextView tvTab0, @NonNull TextView tvTab1,
      @NonNull ShapeTextView tvTitle) {
    // No null checks happen here; the @NonNull promise on each field rests on bind having checked
    // every argument first.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivEmpty = ivEmpty;
    this.layBtns = layBtns;
    this.layDivider2 = layDivider2;
    this.layEmpty = layEmpty;
    this.layTab0 = layTab0;
    this.layTab0Indicator = layTab0Indicator;
    this.layTab1 = layTab1;
    this.layTab1Indicator = layTab1Indicator;
    this.layTabs = layTabs;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_*
    // attributes on the XML root are ignored and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root itself rather
    // than the parent; parent only supplies layout params, and attaching is done in the next step
    // instead.
    View root = inflater.inflate(R.layout.dialog_card_choose_type, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardChooseTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which skips the constructor call at the end of the block.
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

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_tab0;
      RelativeLayout layTab0 = ViewBindings.findChildViewById(rootView, id);
      if (layTab0 == null) {
        break missingId;
      }

      id = R.id.lay_tab0_indicator;
      ShapeView layTab0Indicator = ViewBindings.findChildViewById(rootView, id);
      if (layTab0Indicator == null) {
        break missingId;
      }

      id = R.id.lay_tab1;
      RelativeLayout layTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layTab1 == null) {
        break missingId;
      }

      id = R.id.lay_tab1_indicator;
      ShapeView layTab1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (layTab1Indicator == null) {
        break missingId;
      }

      id = R.id.lay_tabs;
      LinearLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ShapeLinearLayout, even if all
      // sixteen children were found.
      return new DialogCardChooseTypeBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm,
          ivEmpty, layBtns, layDivider2, layEmpty, layTab0, layTab0Indicator, layTab1,
          layTab1Indicator, layTabs, rvList, tvEmpty, tvTab0, tvTab1, tvTitle);
    }
    // Example: if every child exists except tv_tab1, the chain of checks stops there and id equals
    // R.id.tv_tab1, so the message ends with its full resource name in package:type/entry form;
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
