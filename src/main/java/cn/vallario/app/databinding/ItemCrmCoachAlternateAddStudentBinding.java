/*
 * Binds item_crm_coach_alternate_add_student, whose root is a ShapeLinearLayout that also serves
 * as layItem. inflate creates the views and hands the root to bind, which looks up the image,
 * check mark and text by id. A missing one stops bind with a NullPointerException naming it;
 * otherwise the private constructor stores all four views plus the root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemCrmCoachAlternateAddStudentBinding implements ViewBinding {
  /**
   * Same instance as layItem; getRoot returns it with its ShapeLinearLayout type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ShapeLinearLayout layItem;

  @NonNull
  public final TextView tv;

  private ItemCrmCoachAlternateAddStudentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RoundedImageView iv, @NonNull ImageView ivCheck,
      @NonNull ShapeLinearLayout layItem, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.layItem = layItem;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCoachAlternateAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCoachAlternateAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so bind gets the item root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_crm_coach_alternate_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCoachAlternateAddStudentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root carries the item id, and findChildViewById skips the root itself, so a cast
      // replaces the lookup; a root of another type would throw ClassCastException.
      ShapeLinearLayout layItem = (ShapeLinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemCrmCoachAlternateAddStudentBinding((ShapeLinearLayout) rootView, iv, ivCheck,
          layItem, tv);
    }
    // Example: if iv is found but iv_check is not, id is R.id.iv_check here and tv is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
