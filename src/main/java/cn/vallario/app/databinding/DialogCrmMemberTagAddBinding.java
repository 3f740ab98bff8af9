/*
 * Gives typed access to the views of the dialog_crm_member_tag_add layout, whose root is a
 * ShadowLayout. Eight public final fields hold the views: seven come from id lookups in bind, and
 * one, layDialog, is the root itself. inflate creates the tree detached and passes it to bind.
 * bind returns a binding only when every lookup succeeds and otherwise throws naming the first
 * absent id.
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
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class DialogCrmMemberTagAddBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the same ShadowLayout as rootView, exposing the root under this name as well as through
   * getRoot.
   */
  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final ShapeLinearLayout layEt;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private DialogCrmMemberTagAddBinding(@NonNull ShadowLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ShadowLayout layDialog,
      @NonNull ShapeLinearLayout layEt, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.et = et;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.layDialog = layDialog;
    this.layEt = layEt;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmMemberTagAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout_ attributes on the layout's root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmMemberTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_crm_member_tag_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmMemberTagAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et, iv_clear, iv_close, lay_et, tv_confirm, tv_title, tv_warning;
    // the first null breaks out with id at that view, so if iv_clear is absent the message names
    // iv_clear and later views are not searched.
    missingId: {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, so it cannot trigger the break; a root
      // that is not a ShadowLayout throws ClassCastException here.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      id = R.id.lay_et;
      ShapeLinearLayout layEt = ViewBindings.findChildViewById(rootView, id);
      if (layEt == null) {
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

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new DialogCrmMemberTagAddBinding((ShadowLayout) rootView, et, ivClear, ivClose,
          layDialog, layEt, tvConfirm, tvTitle, tvWarning);
    }
    // getResourceName gives the package:type/name form, e.g. cn.vallario.app:id/tv_warning, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
