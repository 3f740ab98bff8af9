/*
 * Binds the view_club_btn_frame layout, a RelativeLayout with a badge, a lock icon, a shadowed
 * frame, its content column and a lock overlay. The inflate methods create the tree and pass it to
 * bind. bind resolves all five children by id, then builds an immutable holder. The first absent
 * child stops the process with an exception.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BadgeView;

import com.lihang.ShadowLayout;

public final class ViewClubBtnFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BadgeView from the app's common view package; bind requires the view with this id to be
   * castable to it.
   */
  @NonNull
  public final BadgeView bvFrameUnread;

  @NonNull
  public final ImageView ivFrameLock;

  @NonNull
  public final ShadowLayout layFrame;

  @NonNull
  public final LinearLayout layFrameContent;

  /**
   * Declared as plain View, so the layout may use any view type for this id without changing this
   * class.
   */
  @NonNull
  public final View layFrameLock;

  private ViewClubBtnFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView bvFrameUnread, @NonNull ImageView ivFrameLock,
      @NonNull ShadowLayout layFrame, @NonNull LinearLayout layFrameContent,
      @NonNull View layFrameLock) {
    this.rootView = rootView;
    this.bvFrameUnread = bvFrameUnread;
    this.ivFrameLock = ivFrameLock;
    this.layFrame = layFrame;
    this.layFrameContent = layFrameContent;
    this.layFrameLock = layFrameLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubBtnFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubBtnFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params for the new root; the attach decision is made
    // on the next lines.
    View root = inflater.inflate(R.layout.view_club_btn_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubBtnFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: badge, lock icon, frame, content, lock overlay. With several
      // ids absent, the earliest in this sequence is reported.
      id = R.id.bv_frame_unread;
      BadgeView bvFrameUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvFrameUnread == null) {
        break missingId;
      }

      id = R.id.iv_frame_lock;
      ImageView ivFrameLock = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameLock == null) {
        break missingId;
      }

      id = R.id.lay_frame;
      // findChildViewById returns the view typed as the assigned variable; a view of another class
      // under this id would fail with ClassCastException.
      ShadowLayout layFrame = ViewBindings.findChildViewById(rootView, id);
      if (layFrame == null) {
        break missingId;
      }

      id = R.id.lay_frame_content;
      LinearLayout layFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (layFrameContent == null) {
        break missingId;
      }

      id = R.id.lay_frame_lock;
      View layFrameLock = ViewBindings.findChildViewById(rootView, id);
      if (layFrameLock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewClubBtnFrameBinding((RelativeLayout) rootView, bvFrameUnread, ivFrameLock,
          layFrame, layFrameContent, layFrameLock);
    }
    // Runs only after a break; each successful lookup path has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
