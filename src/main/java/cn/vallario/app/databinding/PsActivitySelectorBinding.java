/*
 * Binds the ps_activity_selector layout, whose root is itself the one exposed view: inflate builds
 * the tree and bind casts that root to FrameLayout without any child lookup. As a result,
 * psContent and getRoot() return the same object, and no missing-id failure can occur.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

public final class PsActivitySelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout psContent;

  private PsActivitySelectorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout psContent) {
    this.rootView = rootView;
    this.psContent = psContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsActivitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_activity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsActivitySelectorBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so a null root is the only failure this method reports itself. A
    // root that is not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout psContent = (FrameLayout) rootView;

    return new PsActivitySelectorBinding((FrameLayout) rootView, psContent);
  }
}
