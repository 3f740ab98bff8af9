/*
 * Inflates or binds the view_im_input_emoj layout, whose RelativeLayout root holds two indicator
 * images, a delete area and a ViewPager. Both inflate overloads end in bind, which looks up the
 * four children in order and builds the holder only when all are present. Otherwise it throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

public final class ViewImInputEmojBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indicatorImInputEmoj1;

  @NonNull
  public final ImageView indicatorImInputEmoj2;

  /**
   * Despite the iv prefix this is a RelativeLayout, and bind looks it up as one; a layout that
   * declares an ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final RelativeLayout ivImInputEmojDelete;

  @NonNull
  public final ViewPager vpImInputEmoj;

  private ViewImInputEmojBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indicatorImInputEmoj1, @NonNull ImageView indicatorImInputEmoj2,
      @NonNull RelativeLayout ivImInputEmojDelete, @NonNull ViewPager vpImInputEmoj) {
    this.rootView = rootView;
    this.indicatorImInputEmoj1 = indicatorImInputEmoj1;
    this.indicatorImInputEmoj2 = indicatorImInputEmoj2;
    this.ivImInputEmojDelete = ivImInputEmojDelete;
    this.vpImInputEmoj = vpImInputEmoj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImInputEmojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImInputEmojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attachment is a separate addView
    // step so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_im_input_emoj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImInputEmojBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id ahead of each lookup lets the throw below name exactly the child that was
      // missing, e.g. indicator_im_input_emoj_2 if the first indicator was found and the second
      // was not.
      id = R.id.indicator_im_input_emoj_1;
      ImageView indicatorImInputEmoj1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImInputEmoj1 == null) {
        break missingId;
      }

      id = R.id.indicator_im_input_emoj_2;
      ImageView indicatorImInputEmoj2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImInputEmoj2 == null) {
        break missingId;
      }

      id = R.id.iv_im_input_emoj_delete;
      RelativeLayout ivImInputEmojDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImInputEmojDelete == null) {
        break missingId;
      }

      id = R.id.vp_im_input_emoj;
      // androidx ViewPager is expected here; a view with this id of another class causes
      // ClassCastException instead of the missing-view error.
      ViewPager vpImInputEmoj = ViewBindings.findChildViewById(rootView, id);
      if (vpImInputEmoj == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast requires the layout's
      // root to be a RelativeLayout.
      return new ViewImInputEmojBinding((RelativeLayout) rootView, indicatorImInputEmoj1,
          indicatorImInputEmoj2, ivImInputEmojDelete, vpImInputEmoj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
