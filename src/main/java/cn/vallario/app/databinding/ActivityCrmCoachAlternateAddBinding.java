/*
 * Binds the activity_crm_coach_alternate_add layout to eleven typed, non-null view fields, such as
 * the commit button, the content editor and the image and visibility sections. Both inflate
 * overloads end in bind. bind looks up each required child by ID and then builds the object
 * through the private constructor. If any child is absent, it throws before an instance exists, so
 * a binding never holds a null view. The binding only holds references and keeps no other state.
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
import cn.vallario.app.crm.view.ViewCrmAlternateVipVisible;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.lihang.ShadowLayout;

/**
 * Every field is final and is assigned once in the constructor, which only bind calls. Callers can
 * therefore read the fields without null checks.
 */
public final class ActivityCrmCoachAlternateAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShadowLayout layContentFrame;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final View layImgDivider;

  @NonNull
  public final ShadowLayout layImgFrame;

  @NonNull
  public final ViewCrmAlternateVipVisible layVisible;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImg;

  /**
   * Arguments are positional. Two views of the same type, such as iv and ivDelete or tvContent and
   * tvImg, could be swapped and still compile, so the order must match the field each view belongs
   * to.
   */
  private ActivityCrmCoachAlternateAddBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ShapeEditText etContent, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull ShadowLayout layContentFrame,
      @NonNull RelativeLayout layImg, @NonNull View layImgDivider,
      @NonNull ShadowLayout layImgFrame, @NonNull ViewCrmAlternateVipVisible layVisible,
      @NonNull TextView tvContent, @NonNull TextView tvImg) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.layContentFrame = layContentFrame;
    this.layImg = layImg;
    this.layImgDivider = layImgDivider;
    this.layImgFrame = layImgFrame;
    this.layVisible = layVisible;
    this.tvContent = tvContent;
    this.tvImg = tvImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received. The return type is narrowed from ViewBinding's
    // View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCrmCoachAlternateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCoachAlternateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment stays false here because attaching inside inflate would return the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_crm_coach_alternate_add, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCoachAlternateAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the order written. If both et_content and tv_img are missing, only
      // et_content is reported.
      id = R.id.btn_commit;
      // The result type is inferred from the variable. If the view with this ID is of another
      // class, the assignment throws ClassCastException instead of reaching the missing-view path.
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lay_content_frame;
      ShadowLayout layContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (layContentFrame == null) {
        break missingId;
      }

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_img_divider;
      View layImgDivider = ViewBindings.findChildViewById(rootView, id);
      if (layImgDivider == null) {
        break missingId;
      }

      id = R.id.lay_img_frame;
      ShadowLayout layImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (layImgFrame == null) {
        break missingId;
      }

      id = R.id.lay_visible;
      ViewCrmAlternateVipVisible layVisible = ViewBindings.findChildViewById(rootView, id);
      if (layVisible == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type would throw
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityCrmCoachAlternateAddBinding((LinearLayout) rootView, btnCommit,
          etContent, iv, ivDelete, layContentFrame, layImg, layImgDivider, layImgFrame, layVisible,
          tvContent, tvImg);
    }
    // This line is reached only by a break. getResourceName turns the failing ID into the
    // package:type/entry form, so a missing tv_img is reported as an id/tv_img entry and not as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
