/*
 * Binds item_crm_coach_alternate_students, whose LinearLayout root is also exposed as layItem.
 * inflate creates the views and hands the root to bind, which finds the image, a TextView and a
 * ShapeTextView by id, then stores them with the root. The first missing id ends bind with a
 * NullPointerException that names it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.view.ShapeTextView;

public final class ItemCrmCoachAlternateStudentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ShapeTextView tvStatus;

  private ItemCrmCoachAlternateStudentsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView iv, @NonNull LinearLayout layItem, @NonNull TextView tv,
      @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.layItem = layItem;
    this.tv = tv;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCoachAlternateStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCoachAlternateStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the item root; a true attachToParent calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_crm_coach_alternate_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCoachAlternateStudentsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only its descendants; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Last lookup, so its id appears in the message only when iv and tv were both found.
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemCrmCoachAlternateStudentsBinding((LinearLayout) rootView, iv, layItem, tv,
          tvStatus);
    }
    // getResourceName converts the int in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
