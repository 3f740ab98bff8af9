/*
 * Wraps the item_post_message_image layout and exposes its single image child as a typed field.
 * Both inflate overloads build the view tree and then hand it to bind, so bind is the only place
 * where the child is located and checked. bind looks the image up by ID and casts the root to
 * LinearLayout. If the image is missing, it throws a NullPointerException that names the missing
 * resource.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemPostMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostMessageImage;

  /**
   * Private, so bind is the only way to create an instance, and both fields are known to be
   * non-null once it returns.
   */
  private ItemPostMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPostMessageImage) {
    this.rootView = rootView;
    this.ivPostMessageImage = ivPostMessageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while the decision to attach is made on the next line.
    View root = inflater.inflate(R.layout.item_post_message_image, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostMessageImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_post_message_image;
      ImageView ivPostMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostMessageImage == null) {
        break missingId;
      }

      return new ItemPostMessageImageBinding((LinearLayout) rootView, ivPostMessageImage);
    }
    // Control only reaches this line through the break, and id still holds the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
