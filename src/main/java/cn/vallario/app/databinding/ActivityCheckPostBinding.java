/*
 * Binds the seven required children of the activity_check_post layout to final fields: a
 * RoundedImageView, an ImageView, three LinearLayouts and two TextViews. inflate produces the tree
 * and hands its root to bind. bind searches for each child by id and throws a NullPointerException
 * naming the first one it cannot find; otherwise it builds the binding through the private
 * constructor. The fields are fixed once set, so a binding always refers to the views it was
 * created from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Class representing a {@link ViewBinding} for the root layout of {@link R.layout#activity_check_post}.
 */
public final class ActivityCheckPostBinding implements ViewBinding {
  /**
   * Root that bind receives and casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCheckPostAvatar;

  @NonNull
  public final ImageView ivCheckPostToMoments;

  @NonNull
  public final LinearLayout layCheckPostPosting;

  @NonNull
  public final LinearLayout layCheckPostSuccess;

  @NonNull
  public final LinearLayout layCheckPostToMoments;

  @NonNull
  public final TextView tvCheckPostName;

  @NonNull
  public final TextView tvCheckPostToMoments;

  /**
   * Called only from bind once every child has been found.
   */
  private ActivityCheckPostBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCheckPostAvatar, @NonNull ImageView ivCheckPostToMoments,
      @NonNull LinearLayout layCheckPostPosting, @NonNull LinearLayout layCheckPostSuccess,
      @NonNull LinearLayout layCheckPostToMoments, @NonNull TextView tvCheckPostName,
      @NonNull TextView tvCheckPostToMoments) {
    this.rootView = rootView;
    this.ivCheckPostAvatar = ivCheckPostAvatar;
    this.ivCheckPostToMoments = ivCheckPostToMoments;
    this.layCheckPostPosting = layCheckPostPosting;
    this.layCheckPostSuccess = layCheckPostSuccess;
    this.layCheckPostToMoments = layCheckPostToMoments;
    this.tvCheckPostName = tvCheckPostName;
    this.tvCheckPostToMoments = tvCheckPostToMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ActivityCheckPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the layout params. The conditional addView below performs the
    // attach, and attaching with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_check_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPostBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming that
    // child, skipping every later lookup.
    missingId: {
      id = R.id.iv_check_post_avatar;
      RoundedImageView ivCheckPostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPostAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_post_to_moments;
      ImageView ivCheckPostToMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPostToMoments == null) {
        break missingId;
      }

      id = R.id.lay_check_post_posting;
      LinearLayout layCheckPostPosting = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostPosting == null) {
        break missingId;
      }

      id = R.id.lay_check_post_success;
      LinearLayout layCheckPostSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostSuccess == null) {
        break missingId;
      }

      id = R.id.lay_check_post_to_moments;
      LinearLayout layCheckPostToMoments = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostToMoments == null) {
        break missingId;
      }

      id = R.id.tv_check_post_name;
      TextView tvCheckPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPostName == null) {
        break missingId;
      }

      id = R.id.tv_check_post_to_moments;
      TextView tvCheckPostToMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPostToMoments == null) {
        break missingId;
      }

      // Every lookup succeeded; the only thing that can still throw is the LinearLayout cast of
      // rootView.
      return new ActivityCheckPostBinding((LinearLayout) rootView, ivCheckPostAvatar,
          ivCheckPostToMoments, layCheckPostPosting, layCheckPostSuccess, layCheckPostToMoments,
          tvCheckPostName, tvCheckPostToMoments);
    }
    // Turns the failing id into a name such as cn.vallario.app:id/tv_check_post_name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
