/*
 * Binds the ps_fragment_crop layout, a LinearLayout root around one CropImageLayout from the app's
 * picture selector package: inflate creates the tree and bind finds ps_layout_crop beneath the
 * root before building the binding. A missing view ends in a NullPointerException naming
 * ps_layout_crop, and a view of another class under that id throws ClassCastException at the typed
 * assignment in bind.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.pictureselector.uis.views.CropImageLayout;

public final class PsFragmentCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageLayout psLayoutCrop;

  private PsFragmentCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageLayout psLayoutCrop) {
    this.rootView = rootView;
    this.psLayoutCrop = psLayoutCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView attaches the root when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.ps_fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentCropBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ps_layout_crop;
      CropImageLayout psLayoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutCrop == null) {
        break missingId;
      }

      // Casts the root, so a root class other than LinearLayout throws ClassCastException here.
      return new PsFragmentCropBinding((LinearLayout) rootView, psLayoutCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
