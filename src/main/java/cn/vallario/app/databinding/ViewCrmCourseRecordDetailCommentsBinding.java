/*
 * Binds a comments card: a ShadowLayout root containing an inner LinearLayout, a RecyclerView,
 * three TextViews for title, status and empty state, and a ShapeLinearLayout btnComment alongside
 * ivComment and tvComment. Either inflate overload inflates view_crm_course_record_detail_comments
 * and hands the root to bind. bind looks up eight child views by ID and reuses the root as
 * layView. A binding is constructed only after every lookup has succeeded, so callers can use all
 * fields without null checks.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lihang.ShadowLayout;

/**
 * 上课记录详情-评论
 */
public final class ViewCrmCourseRecordDetailCommentsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnComment;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout layInner;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final ShadowLayout layView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentsEmpty;

  @NonNull
  public final TextView tvCommentsStatus;

  @NonNull
  public final TextView tvCommentsTitle;

  /**
   * Private, and reached only from bind after all eight lookups pass.
   */
  private ViewCrmCourseRecordDetailCommentsBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeLinearLayout btnComment, @NonNull ImageView ivComment,
      @NonNull LinearLayout layInner, @NonNull ShadowLayout layView,
      @NonNull RecyclerView rvComments, @NonNull TextView tvComment,
      @NonNull TextView tvCommentsEmpty, @NonNull TextView tvCommentsStatus,
      @NonNull TextView tvCommentsTitle) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.ivComment = ivComment;
    this.layInner = layInner;
    this.layView = layView;
    this.rvComments = rvComments;
    this.tvComment = tvComment;
    this.tvCommentsEmpty = tvCommentsEmpty;
    this.tvCommentsStatus = tvCommentsStatus;
    this.tvCommentsTitle = tvCommentsTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmCourseRecordDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCourseRecordDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_crm_course_record_detail_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCourseRecordDetailCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_comment;
      // Each lookup is typed by its target variable, so a view with the right ID but a different
      // class throws ClassCastException instead of breaking out.
      ShapeLinearLayout btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.lay_inner;
      LinearLayout layInner = ViewBindings.findChildViewById(rootView, id);
      if (layInner == null) {
        break missingId;
      }

      // Taken between the lay_inner and rv_comments lookups without changing id, so a later
      // failure still reports the missing child's ID, never the root.
      ShadowLayout layView = (ShadowLayout) rootView;

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comments_empty;
      TextView tvCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_comments_status;
      TextView tvCommentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsStatus == null) {
        break missingId;
      }

      id = R.id.tv_comments_title;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      return new ViewCrmCourseRecordDetailCommentsBinding((ShadowLayout) rootView, btnComment,
          ivComment, layInner, layView, rvComments, tvComment, tvCommentsEmpty, tvCommentsStatus,
          tvCommentsTitle);
    }
    // For example, if tv_comments_status is absent, the six earlier lookups succeed, id holds
    // R.id.tv_comments_status, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
