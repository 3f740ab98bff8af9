/*
 * Binds the activity_crm_task_assign_add_record layout to an EditText, two ImageViews, a
 * RelativeLayout and a title view. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up et, iv_img, iv_img_delete, lay_img and lay_title in that order. It returns a
 * binding only when all five are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCrmTaskAssignAddRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id et. The view there must be an EditText or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final RelativeLayout layImg;

  @NonNull
  public final TitleView layTitle;

  /**
   * Only bind calls this, after checking all five views non-null.
   */
  private ActivityCrmTaskAssignAddRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText et, @NonNull ImageView ivImg, @NonNull ImageView ivImgDelete,
      @NonNull RelativeLayout layImg, @NonNull TitleView layTitle) {
    this.rootView = rootView;
    this.et = et;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
    this.layImg = layImg;
    this.layTitle = layTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static ActivityCrmTaskAssignAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. addView does that afterwards, and so needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCrmTaskAssignAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_task_assign_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTaskAssignAddRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A layout with no lay_title fails only after the four earlier lookups succeed, leaving id =
    // R.id.lay_title for the message.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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

      id = R.id.lay_img;
      RelativeLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityCrmTaskAssignAddRecordBinding((LinearLayout) rootView, et, ivImg,
          ivImgDelete, layImg, layTitle);
    }
    // Produces a name like "cn.vallario.app:id/iv_img" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
