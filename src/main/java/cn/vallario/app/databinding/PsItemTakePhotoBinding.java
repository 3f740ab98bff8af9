/*
 * Inflates or wraps the take-photo item layout and hands out typed references to its image view
 * and its text view. Both inflate overloads end in bind, which looks up each required child by id
 * under the root and builds the binding only when all of them are found. Otherwise bind throws a
 * NullPointerException naming the missing id. The root view must be a FrameLayout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class PsItemTakePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView isItemImg;

  @NonNull
  public final TextView isTakePhotoTv;

  private PsItemTakePhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView isItemImg,
      @NonNull TextView isTakePhotoTv) {
    this.rootView = rootView;
    this.isItemImg = isItemImg;
    this.isTakePhotoTv = isTakePhotoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_item_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the id that failed. The message therefore names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.is_item_img;
      ImageView isItemImg = ViewBindings.findChildViewById(rootView, id);
      if (isItemImg == null) {
        break missingId;
      }

      id = R.id.is_take_photo_tv;
      TextView isTakePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (isTakePhotoTv == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. Any other root type throws ClassCastException here, and
      // only after both lookups have succeeded.
      return new PsItemTakePhotoBinding((FrameLayout) rootView, isItemImg, isTakePhotoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
