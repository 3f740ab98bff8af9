/*
 * Wraps the view_mall_network_error layout. It finds one ImageView by ID and exposes the
 * LinearLayout root under two names. The inflate overloads create the layout and pass the root to
 * bind. bind throws a NullPointerException naming the ID if the image is absent.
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

public final class ViewMallNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the ID imageView; a view with that ID that is not an ImageView fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layMallNetworkError;

  private ViewMallNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout layMallNetworkError) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layMallNetworkError = layMallNetworkError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; if attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_mall_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallNetworkErrorBinding bind(@NonNull View rootView) {
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // There is no lookup here, because this field is the root itself. layMallNetworkError and
    // getRoot() return the same object, so changing one, for example its visibility, changes the
    // other.
    LinearLayout layMallNetworkError = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException at the cast just above, before
    // this line runs.
    return new ViewMallNetworkErrorBinding((LinearLayout) rootView, imageView, layMallNetworkError);
  }
}
