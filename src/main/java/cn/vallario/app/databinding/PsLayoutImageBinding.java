/*
 * Inflates the image-preview views straight into a caller's parent and binds a PhotoView and a
 * SubsamplingScaleImageView from it. There is no standalone inflate: the layout is always added to
 * the given parent, and that parent becomes the binding's root, so getRoot returns it. bind throws
 * a NullPointerException naming whichever of the two ids it fails to find first.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.pictureselector.uis.views.photoview.PhotoView;
import cn.vallario.app.pictureselector.uis.views.subscaleview.SubsamplingScaleImageView;

public final class PsLayoutImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PhotoView psImgReview;

  @NonNull
  public final SubsamplingScaleImageView psImgReviewBig;

  private PsLayoutImageBinding(@NonNull View rootView, @NonNull PhotoView psImgReview,
      @NonNull SubsamplingScaleImageView psImgReviewBig) {
    this.rootView = rootView;
    this.psImgReview = psImgReview;
    this.psImgReviewBig = psImgReviewBig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is the parameter name,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can search for them
    // under parent itself.
    inflater.inflate(R.layout.ps_layout_image, parent);
    return bind(parent);
  }

  @NonNull
  public static PsLayoutImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ps_img_review;
      PhotoView psImgReview = ViewBindings.findChildViewById(rootView, id);
      if (psImgReview == null) {
        break missingId;
      }

      id = R.id.ps_img_review_big;
      SubsamplingScaleImageView psImgReviewBig = ViewBindings.findChildViewById(rootView, id);
      if (psImgReviewBig == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View works as the root for this binding.
      return new PsLayoutImageBinding(rootView, psImgReview, psImgReviewBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
