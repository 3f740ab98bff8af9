/*
 * Gives typed access to the views of the dialog_crm_course_record_add_comment layout, keeping
 * sixteen of them in public final fields beside the private ShadowLayout root. inflate builds the
 * view tree detached, optionally adds it to a parent, and passes the root to bind. bind looks up
 * fifteen child ids one by one and reuses the root itself for the sixteenth field. A binding
 * therefore exists only when every view is present; otherwise bind throws naming the first absent
 * id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lihang.ShadowLayout;

public final class DialogCrmCourseRecordAddCommentBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final ShapeLinearLayout layContent;

  /**
   * Same object as the root view, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvName;

  /**
   * Private so the only way to get an instance is through bind, after every argument has been
   * found non-null.
   */
  private DialogCrmCourseRecordAddCommentBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull EditText etComment, @NonNull ImageView iv,
      @NonNull ImageView ivAddImg, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClose, @NonNull ImageView ivImgDelete, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layCheck, @NonNull ShapeLinearLayout layContent,
      @NonNull ShadowLayout layDialog, @NonNull RelativeLayout layImg,
      @NonNull RelativeLayout layTop, @NonNull TextView tvCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etComment = etComment;
    this.iv = iv;
    this.ivAddImg = ivAddImg;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivImgDelete = ivImgDelete;
    this.layBottom = layBottom;
    this.layCheck = layCheck;
    this.layContent = layContent;
    this.layDialog = layDialog;
    this.layImg = layImg;
    this.layTop = layTop;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmCourseRecordAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCourseRecordAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_crm_course_record_add_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmCourseRecordAddCommentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below with id set to that
    // view's id, so lookups after it are skipped; if iv_check is absent, the message names
    // iv_check and iv_close onward are never searched.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ShapeLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // No lookup here, so this step can never break out; the cast throws ClassCastException if
      // the root is not a ShadowLayout, before lay_img is checked.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is passed twice, once as rootView
      // and once as layDialog.
      return new DialogCrmCourseRecordAddCommentBinding((ShadowLayout) rootView, btnCommit,
          etComment, iv, ivAddImg, ivAvatar, ivCheck, ivClose, ivImgDelete, layBottom, layCheck,
          layContent, layDialog, layImg, layTop, tvCheck, tvName);
    }
    // Converts the numeric id into its package:type/name form for the message, e.g.
    // cn.vallario.app:id/lay_img.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it leaves bind and inflate without any declared throws clause and
    // reaches their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
