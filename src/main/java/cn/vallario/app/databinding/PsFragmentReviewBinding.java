/*
 * Binds the ps_fragment_review layout, rooted in a LinearLayout, to five typed fields: a
 * ViewPager, a selector image and its LinearLayout, an edit TextView and a bottom RelativeLayout.
 * Callers either inflate through one of the inflate overloads or wrap an already inflated view
 * with bind. Both routes end in bind, which resolves the five ids under the root before calling
 * the private constructor, so a binding never exists with a view missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

public final class PsFragmentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView psImgSelector;

  @NonNull
  public final RelativeLayout psLayoutBottom;

  @NonNull
  public final LinearLayout psLayoutSelector;

  @NonNull
  public final TextView psTvEdit;

  @NonNull
  public final ViewPager psViewPager;

  private PsFragmentReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView psImgSelector, @NonNull RelativeLayout psLayoutBottom,
      @NonNull LinearLayout psLayoutSelector, @NonNull TextView psTvEdit,
      @NonNull ViewPager psViewPager) {
    // Reached only from bind, once all five lookups have returned non-null.
    this.rootView = rootView;
    this.psImgSelector = psImgSelector;
    this.psLayoutBottom = psLayoutBottom;
    this.psLayoutSelector = psLayoutSelector;
    this.psTvEdit = psTvEdit;
    this.psViewPager = psViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root; the parent, if given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.ps_fragment_review, parent, false);
    // A true attachToParent with a null parent would fail on this call, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id holding the first id not found. Lookups run from ps_img_selector to
    // ps_view_pager, so a layout missing both ps_tv_edit and ps_view_pager reports only
    // ps_tv_edit.
    missingId: {
      id = R.id.ps_img_selector;
      ImageView psImgSelector = ViewBindings.findChildViewById(rootView, id);
      if (psImgSelector == null) {
        break missingId;
      }

      id = R.id.ps_layout_bottom;
      RelativeLayout psLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutBottom == null) {
        break missingId;
      }

      id = R.id.ps_layout_selector;
      LinearLayout psLayoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutSelector == null) {
        break missingId;
      }

      id = R.id.ps_tv_edit;
      TextView psTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (psTvEdit == null) {
        break missingId;
      }

      id = R.id.ps_view_pager;
      ViewPager psViewPager = ViewBindings.findChildViewById(rootView, id);
      if (psViewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new PsFragmentReviewBinding((LinearLayout) rootView, psImgSelector, psLayoutBottom,
          psLayoutSelector, psTvEdit, psViewPager);
    }
    // The resource name gives a readable id in the exception message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
