/*
 * Inflates or binds the view_liking_chat layout, whose root is a com.lihang ShadowLayout. No child
 * views are looked up: bind only checks and casts the root, and getRoot returns it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class ViewLikingChatBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  private ViewLikingChatBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_liking_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikingChatBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place a null root is turned
    // into a NullPointerException, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShadowLayout.
    return new ViewLikingChatBinding((ShadowLayout) rootView);
  }
}
