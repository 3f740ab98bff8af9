/*
 * Gives typed access to the views of the dialog_bottom_picker layout. Both inflate overloads build
 * the layout and pass its root to bind. bind finds each required child by id and hands the views
 * to the private constructor, and it also accepts a root inflated elsewhere. A binding exists only
 * when every lookup succeeded, so each public field is non-null, and layDialog is the root object
 * itself.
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

import com.contrarywind.view.WheelView;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/** 底部选择对话框。 */
public final class DialogBottomPickerBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot, which narrows the interface's View return type to
   * ShadowLayout.
   */
  @NonNull private final ShadowLayout rootView;

  /** 对话框布局。 */
  @NonNull public final ShadowLayout layDialog;

  @NonNull public final WheelView options1;

  @NonNull public final WheelView options2;

  @NonNull public final WheelView options3;

  @NonNull public final LinearLayout optionspicker;

  /** 取消按钮。 */
  @NonNull public final ShapeTextView tvCancel;

  /** 确定按钮。 */
  @NonNull public final ShapeTextView tvConfirm;

  /** 副标题。 */
  @NonNull public final TextView tvSubtitle;

  /** 标题。 */
  @NonNull public final ShapeTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * arguments are stored as given.
   */
  private DialogBottomPickerBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout layDialog, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvSubtitle, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters. Attaching is
    // done by the addView below instead, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup and breaks out on null, so after this block
    // id names the first missing view. Lookups follow the alphabetical order of the fields, which
    // decides the reported id when several are absent.
    missingId: {
      // layDialog is the root itself, taken by cast rather than lookup; a root of another type
      // throws ClassCastException here, before any id is checked.
      ShadowLayout layDialog = (ShadowLayout) rootView;
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomPickerBinding((ShadowLayout) rootView, layDialog, options1, options2,
          options3, optionspicker, tvCancel, tvConfirm, tvSubtitle, tvTitle);
    }
    // getResourceName turns the id into a name like package:id/tv_confirm. If tv_confirm and
    // tv_title are both absent, the break at tv_confirm comes first, so only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
