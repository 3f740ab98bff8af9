/*
 * Binds the dialog_user_agreement layout, whose root is a ShapeLinearLayout holding two
 * ShapeButtons, a MaxHeightScrollView and three TextViews. inflate produces the tree and delegates
 * to bind. bind resolves the children by id in a fixed order, except layFrame, which it takes from
 * the root itself. Any missing child stops binding with an exception that names it.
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
import cn.vallario.app.common.view.MaxHeightScrollView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ShapeLinearLayout layFrame;

  @NonNull
  public final MaxHeightScrollView svAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUmeng;

  private DialogUserAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull ShapeLinearLayout layFrame, @NonNull MaxHeightScrollView svAgreement,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUmeng) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layFrame = layFrame;
    this.svAgreement = svAgreement;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUmeng = tvUmeng;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the same object as the public layFrame field, because bind sets both from the root
    // view.
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_cancel, btn_confirm, sv_agreement, tv_content, tv_title, tv_umeng. For
      // example, with tv_title and tv_umeng both absent, id is still tv_title when the block
      // breaks, so only that name is reported.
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

      // layFrame is the root itself. findChildViewById only searches below the root, so the root
      // is cast rather than looked up; it needs no null check and leaves id unchanged. A root of
      // another type throws ClassCastException here.
      ShapeLinearLayout layFrame = (ShapeLinearLayout) rootView;

      id = R.id.sv_agreement;
      MaxHeightScrollView svAgreement = ViewBindings.findChildViewById(rootView, id);
      if (svAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_umeng;
      TextView tvUmeng = ViewBindings.findChildViewById(rootView, id);
      if (tvUmeng == null) {
        break missingId;
      }

      return new DialogUserAgreementBinding((ShapeLinearLayout) rootView, btnCancel, btnConfirm,
          layFrame, svAgreement, tvContent, tvTitle, tvUmeng);
    }
    // Reached only by a break, so id always holds the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
