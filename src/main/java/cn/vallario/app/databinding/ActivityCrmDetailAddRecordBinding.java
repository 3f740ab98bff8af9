/*
 * Binds the screen for adding a detail record, laid out in
 * R.layout.activity_crm_detail_add_record, to typed fields. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up thirteen required children: an EditText, image
 * views, nested layouts, a title view and two text views. It then passes them all to the private
 * constructor. Any absent child stops binding with an exception, so every public field of a
 * returned binding refers to a real view under the root. The binding only holds references and
 * never changes the views it binds.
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
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityCrmDetailAddRecordBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts to that type; it stays private and is reached
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText bound here; the binding keeps the reference but never reads or writes its
   * text.
   */
  @NonNull
  public final EditText et;

  /**
   * Like every public field below, set once in the constructor and never reassigned, so a caller
   * may cache it for as long as it holds the binding.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTaskDelete;

  @NonNull
  public final LinearLayout layChangeTask;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final ShapeLinearLayout layTaskContent;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvChangeTask;

  @NonNull
  public final TextView tvTask;

  /**
   * Private so that only bind, after all thirteen null checks, can create an instance; arguments
   * arrive in the same order as the lookups.
   */
  private ActivityCrmDetailAddRecordBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivArrow, @NonNull ImageView ivImg, @NonNull ImageView ivImgDelete,
      @NonNull ImageView ivTask, @NonNull ImageView ivTaskDelete,
      @NonNull LinearLayout layChangeTask, @NonNull RelativeLayout layImg,
      @NonNull LinearLayout layTask, @NonNull ShapeLinearLayout layTaskContent,
      @NonNull TitleView layTitle, @NonNull TextView tvChangeTask, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.et = et;
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
    this.ivTask = ivTask;
    this.ivTaskDelete = ivTaskDelete;
    this.layChangeTask = layChangeTask;
    this.layImg = layImg;
    this.layTask = layTask;
    this.layTaskContent = layTaskContent;
    this.layTitle = layTitle;
    this.tvChangeTask = tvChangeTask;
    this.tvTask = tvTask;
  }

  /**
   * Returns the LinearLayout that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own params from the layout are not applied until something adds it.
   */
  @NonNull
  public static ActivityCrmDetailAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added after
   * inflating, which requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCrmDetailAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_detail_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a missing id fails here
    // before the caller sees the binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailAddRecordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw below with id
    // set to the child not found.
    missingId: {
      // The thirteen lookups run in this fixed order and stop at the first miss: if iv_img and
      // tv_task are both absent, the exception names iv_img and tv_task is never searched for.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.iv_task_delete;
      ImageView ivTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDelete == null) {
        break missingId;
      }

      id = R.id.lay_change_task;
      LinearLayout layChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (layChangeTask == null) {
        break missingId;
      }

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.lay_task_content;
      ShapeLinearLayout layTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (layTaskContent == null) {
        break missingId;
      }

      // The lookup searches under this root only, so a lay_title id used by other layouts does not
      // collide with this one.
      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_task;
      TextView tvChangeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTask == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child lookup succeeded.
      return new ActivityCrmDetailAddRecordBinding((LinearLayout) rootView, et, ivArrow, ivImg,
          ivImgDelete, ivTask, ivTaskDelete, layChangeTask, layImg, layTask, layTaskContent,
          layTitle, tvChangeTask, tvTask);
    }
    // getResourceName yields the package:type/entry name for the failing id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
