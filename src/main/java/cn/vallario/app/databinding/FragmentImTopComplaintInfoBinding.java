/*
 * Binds the fragment_im_top_complaint_info layout, whose root is a ShapeRelativeLayout holding an
 * avatar, a call icon and three text views. inflate creates the tree and delegates to bind, which
 * finds five children by id. Unlike the other children, layInfo is not looked up: it refers to the
 * root itself, so getRoot and layInfo return the same view object.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeRelativeLayout;

public final class FragmentImTopComplaintInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  /**
   * The same object as rootView, so changes made through layInfo also apply to the view getRoot
   * returns.
   */
  @NonNull
  public final ShapeRelativeLayout layInfo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private FragmentImTopComplaintInfoBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCall,
      @NonNull ShapeRelativeLayout layInfo, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.layInfo = layInfo;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImTopComplaintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImTopComplaintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. addView runs afterwards when attachToParent is
    // true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_top_complaint_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImTopComplaintInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each one sets id before it searches.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // lay_info is the root view itself
      ShapeRelativeLayout layInfo = (ShapeRelativeLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layInfo, because both refer to the
      // same view.
      return new FragmentImTopComplaintInfoBinding((ShapeRelativeLayout) rootView, ivAvatar, ivCall,
          layInfo, tvDes, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
