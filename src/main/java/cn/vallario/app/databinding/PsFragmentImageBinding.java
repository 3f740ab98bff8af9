/*
 * Binds the ps_fragment_image layout, whose root is a FrameLayout, to a single typed field holding
 * a PhotoView. Both inflate overloads delegate to bind, which looks up that one child and either
 * builds the binding or throws with the missing id's resource name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.pictureselector.uis.views.photoview.PhotoView;

public final class PsFragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView psLayoutCrop;

  private PsFragmentImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView psLayoutCrop) {
    this.rootView = rootView;
    this.psLayoutCrop = psLayoutCrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root bind expects. When
    // attaching is requested, it is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ps_layout_crop;
      PhotoView psLayoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutCrop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PsFragmentImageBinding((FrameLayout) rootView, psLayoutCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
