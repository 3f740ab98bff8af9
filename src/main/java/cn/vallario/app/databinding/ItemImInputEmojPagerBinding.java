/*
 * Binds the item_im_input_emoj_pager layout, a LinearLayout holding one MeasuredGridView. inflate
 * creates the views and calls bind, which returns a binding only if the grid view is present under
 * the root and otherwise throws a NullPointerException naming its id.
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
import cn.vallario.app.common.view.MeasuredGridView;

public final class ItemImInputEmojPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasuredGridView gvImInputEmojPager;

  private ItemImInputEmojPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MeasuredGridView gvImInputEmojPager) {
    this.rootView = rootView;
    this.gvImInputEmojPager = gvImInputEmojPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImInputEmojPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImInputEmojPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the addView below is the only path into parent;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_im_input_emoj_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImInputEmojPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gv_im_input_emoj_pager;
      MeasuredGridView gvImInputEmojPager = ViewBindings.findChildViewById(rootView, id);
      if (gvImInputEmojPager == null) {
        break missingId;
      }

      // Only one child is required, so the grid view is the only id this bind can report; the cast
      // needs a LinearLayout root.
      return new ItemImInputEmojPagerBinding((LinearLayout) rootView, gvImInputEmojPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
