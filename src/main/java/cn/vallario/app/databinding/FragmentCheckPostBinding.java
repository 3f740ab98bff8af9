/*
 * Gives typed access to the fragment_check_post layout, whose LinearLayout root holds an EditText,
 * a MeasuredGridView, an ImageView, three LinearLayouts, a RelativeLayout and two TextViews, each
 * exposed as a public final field. The inflate overloads build the tree and hand it to bind. bind
 * looks up the nine required children by id in a fixed order and constructs the binding only after
 * every one is found. The binding only keeps references to views that belong to the inflated tree,
 * and it creates none of its own.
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
import cn.vallario.app.common.view.MeasuredGridView;

public final class FragmentCheckPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckPost;

  /**
   * Holds the app's MeasuredGridView type. bind assigns the looked-up view straight to this type,
   * so an element with this id of another class fails with a cast error.
   */
  @NonNull
  public final MeasuredGridView gvCheckPostImage;

  @NonNull
  public final ImageView ivCheckPostAddImage;

  @NonNull
  public final LinearLayout layCheckPostAddImage;

  @NonNull
  public final RelativeLayout layCheckPostBottom;

  @NonNull
  public final LinearLayout layCheckPostContainer;

  @NonNull
  public final LinearLayout layCheckPostPost;

  @NonNull
  public final TextView tvCheckPostAddImage;

  @NonNull
  public final TextView tvCheckPostPost;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentCheckPostBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheckPost,
      @NonNull MeasuredGridView gvCheckPostImage, @NonNull ImageView ivCheckPostAddImage,
      @NonNull LinearLayout layCheckPostAddImage, @NonNull RelativeLayout layCheckPostBottom,
      @NonNull LinearLayout layCheckPostContainer, @NonNull LinearLayout layCheckPostPost,
      @NonNull TextView tvCheckPostAddImage, @NonNull TextView tvCheckPostPost) {
    this.rootView = rootView;
    this.etCheckPost = etCheckPost;
    this.gvCheckPostImage = gvCheckPostImage;
    this.ivCheckPostAddImage = ivCheckPostAddImage;
    this.layCheckPostAddImage = layCheckPostAddImage;
    this.layCheckPostBottom = layCheckPostBottom;
    this.layCheckPostContainer = layCheckPostContainer;
    this.layCheckPostPost = layCheckPostPost;
    this.tvCheckPostAddImage = tvCheckPostAddImage;
    this.tvCheckPostPost = tvCheckPostPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentCheckPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand just below. This lets a
    // null parent pass when nothing is to be attached.
    View root = inflater.inflate(R.layout.fragment_check_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPostBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id still names
    // the view that failed. Any lookups after it are skipped.
    missingId: {
      id = R.id.et_check_post;
      EditText etCheckPost = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPost == null) {
        break missingId;
      }

      id = R.id.gv_check_post_image;
      MeasuredGridView gvCheckPostImage = ViewBindings.findChildViewById(rootView, id);
      if (gvCheckPostImage == null) {
        break missingId;
      }

      id = R.id.iv_check_post_add_image;
      ImageView ivCheckPostAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPostAddImage == null) {
        break missingId;
      }

      id = R.id.lay_check_post_add_image;
      LinearLayout layCheckPostAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostAddImage == null) {
        break missingId;
      }

      id = R.id.lay_check_post_bottom;
      RelativeLayout layCheckPostBottom = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostBottom == null) {
        break missingId;
      }

      id = R.id.lay_check_post_container;
      LinearLayout layCheckPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostContainer == null) {
        break missingId;
      }

      id = R.id.lay_check_post_post;
      LinearLayout layCheckPostPost = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostPost == null) {
        break missingId;
      }

      id = R.id.tv_check_post_add_image;
      TextView tvCheckPostAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPostAddImage == null) {
        break missingId;
      }

      id = R.id.tv_check_post_post;
      TextView tvCheckPostPost = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPostPost == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed. The cast assumes the layout's
      // top element is a LinearLayout.
      return new FragmentCheckPostBinding((LinearLayout) rootView, etCheckPost, gvCheckPostImage,
          ivCheckPostAddImage, layCheckPostAddImage, layCheckPostBottom, layCheckPostContainer,
          layCheckPostPost, tvCheckPostAddImage, tvCheckPostPost);
    }
    // If et_check_post and tv_check_post_post were both missing, only et_check_post is reported
    // because it is checked first. The message is the fixed prefix followed by a resource name of
    // the form package:id/et_check_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
