/*
 * Binds item_crm_coach_alternate, whose LinearLayout root also serves as layItem. inflate builds
 * the tree and passes the root to bind, which looks up six child views by id in a fixed order: two
 * images, a RelativeLayout and three text views. bind returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find.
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

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeImageView;

public final class ItemCrmCoachAlternateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShapeImageView ivStudentsArrow;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final RelativeLayout layStudents;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStudents;

  @NonNull
  public final TextView tvTime;

  private ItemCrmCoachAlternateBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeImageView ivStudentsArrow, @NonNull LinearLayout layItem,
      @NonNull RelativeLayout layStudents, @NonNull TextView tvContent,
      @NonNull TextView tvStudents, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivStudentsArrow = ivStudentsArrow;
    this.layItem = layItem;
    this.layStudents = layStudents;
    this.tvContent = tvContent;
    this.tvStudents = tvStudents;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCoachAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCoachAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the item root that bind expects; a requested attach is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_coach_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCoachAlternateBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_students_arrow;
      ShapeImageView ivStudentsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentsArrow == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the item id on the root is resolved
      // by casting rootView; this also makes layItem and getRoot() one object.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.lay_students;
      RelativeLayout layStudents = ViewBindings.findChildViewById(rootView, id);
      if (layStudents == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_students;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached once all six lookups found a view, so every field passed to the constructor
      // is non-null.
      return new ItemCrmCoachAlternateBinding((LinearLayout) rootView, iv, ivStudentsArrow, layItem,
          layStudents, tvContent, tvStudents, tvTime);
    }
    // Example: with iv, the arrow and lay_students present but tv_content missing, id is
    // R.id.tv_content and the later text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
