/*
 * Holds typed references to the view_crm_detail_record_add layout, whose root is a com.lihang
 * ShadowLayout containing an EditText, image views, two commit controls and several nested
 * layouts. The inflate overloads create the layout and hand its root to bind. bind looks up each
 * required child in a fixed order and then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing id. getRoot() and layView
 * return the same ShadowLayout object.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/**
 * Each instance only stores references. Every public field is non-null once bind has returned.
 */
public final class ViewCrmDetailRecordAddBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  /**
   * Held as a ShapeTextView, not a button type. The element with this id must therefore be a
   * ShapeTextView or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ShapeTextView btnSingleLineCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivSingleLineImg;

  @NonNull
  public final ShapeLinearLayout layContent;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final LinearLayout layMulti;

  @NonNull
  public final LinearLayout laySingleLine;

  @NonNull
  public final LinearLayout layTask;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ShadowLayout layView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ShapeTextView tvSingleLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already passed a
   * null check there.
   */
  private ViewCrmDetailRecordAddBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ShapeTextView btnSingleLineCommit,
      @NonNull EditText etContent, @NonNull ImageView ivAddImg, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgDelete, @NonNull ImageView ivMoreArrow,
      @NonNull ImageView ivSingleLineImg, @NonNull ShapeLinearLayout layContent,
      @NonNull RelativeLayout layImg, @NonNull LinearLayout layMulti,
      @NonNull LinearLayout laySingleLine, @NonNull LinearLayout layTask,
      @NonNull ShadowLayout layView, @NonNull TextView tvMore,
      @NonNull ShapeTextView tvSingleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnSingleLineCommit = btnSingleLineCommit;
    this.etContent = etContent;
    this.ivAddImg = ivAddImg;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
    this.ivMoreArrow = ivMoreArrow;
    this.ivSingleLineImg = ivSingleLineImg;
    this.layContent = layContent;
    this.layImg = layImg;
    this.layMulti = layMulti;
    this.laySingleLine = laySingleLine;
    this.layTask = layTask;
    this.layView = layView;
    this.tvMore = tvMore;
    this.tvSingleLine = tvSingleLine;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ShadowLayout root, the view to attach or show.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false, so it returns the inflated ShadowLayout rather than the
   * parent. A non-null parent only supplies layout params until the root is added by hand.
   */
  @NonNull
  public static ViewCrmDetailRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_detail_record_add, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ShadowLayout, or the casts for layView and rootView throw
   * ClassCastException.
   */
  @NonNull
  public static ViewCrmDetailRecordAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the failing view. The first missing
      // view in this order is the one reported.
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_single_line_commit;
      ShapeTextView btnSingleLineCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleLineCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_single_line_img;
      ImageView ivSingleLineImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleLineImg == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ShapeLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_multi;
      LinearLayout layMulti = ViewBindings.findChildViewById(rootView, id);
      if (layMulti == null) {
        break missingId;
      }

      id = R.id.lay_single_line;
      LinearLayout laySingleLine = ViewBindings.findChildViewById(rootView, id);
      if (laySingleLine == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      // The root serves as lay_view with no lookup; id keeps the previous value, which no break
      // can use from here.
      ShadowLayout layView = (ShadowLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_single_line;
      ShapeTextView tvSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast here is the same object as layView.
      return new ViewCrmDetailRecordAddBinding((ShadowLayout) rootView, btnCommit, btnSingleLineCommit,
          etContent, ivAddImg, ivImg, ivImgDelete, ivMoreArrow, ivSingleLineImg, layContent, layImg,
          layMulti, laySingleLine, layTask, layView, tvMore, tvSingleLine, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
