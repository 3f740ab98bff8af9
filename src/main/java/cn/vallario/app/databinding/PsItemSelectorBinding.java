/*
 * Binds the ps_item_selector layout, rooted in a RelativeLayout, to three typed fields: a content
 * ImageView, a selector ImageView and a FrameLayout around the selector. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the three ids in order and either
 * constructs the binding or throws, naming the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class PsItemSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView psImgContent;

  @NonNull
  public final ImageView psImgSelector;

  @NonNull
  public final FrameLayout psLayoutSelector;

  private PsItemSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView psImgContent, @NonNull ImageView psImgSelector,
      @NonNull FrameLayout psLayoutSelector) {
    this.rootView = rootView;
    this.psImgContent = psImgContent;
    this.psImgSelector = psImgSelector;
    this.psLayoutSelector = psLayoutSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root for bind; the parent only contributes
    // layout params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.ps_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ps_img_content;
      ImageView psImgContent = ViewBindings.findChildViewById(rootView, id);
      if (psImgContent == null) {
        break missingId;
      }

      // Reached only if ps_img_content was found. If both this id and ps_layout_selector are
      // absent, only ps_img_selector is reported.
      id = R.id.ps_img_selector;
      ImageView psImgSelector = ViewBindings.findChildViewById(rootView, id);
      if (psImgSelector == null) {
        break missingId;
      }

      id = R.id.ps_layout_selector;
      FrameLayout psLayoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutSelector == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new PsItemSelectorBinding((RelativeLayout) rootView, psImgContent, psImgSelector,
          psLayoutSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
