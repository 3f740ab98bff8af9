/*
 * Holds typed references to the children of the item_crm_tag_all layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind, which resolves nine
 * children by id and reuses the root itself as layTag. The private constructor runs only after
 * every lookup succeeds, so all ten public fields are non-null. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCrmTagAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView etAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEditDelete;

  @NonNull
  public final ShapeLinearLayout layAdd;

  @NonNull
  public final ShapeLinearLayout layEdit;

  /**
   * Refers to the same object as rootView, so changes made through layTag apply to the whole item
   * root.
   */
  @NonNull
  public final RelativeLayout layTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ShapeTextView tvNormal;

  @NonNull
  public final ShapeTextView tvSelected;

  private ItemCrmTagAllBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView etAdd,
      @NonNull ImageView ivAdd, @NonNull ImageView ivEditDelete, @NonNull ShapeLinearLayout layAdd,
      @NonNull ShapeLinearLayout layEdit, @NonNull RelativeLayout layTag, @NonNull TextView tvAdd,
      @NonNull TextView tvEdit, @NonNull ShapeTextView tvNormal,
      @NonNull ShapeTextView tvSelected) {
    this.rootView = rootView;
    this.etAdd = etAdd;
    this.ivAdd = ivAdd;
    this.ivEditDelete = ivEditDelete;
    this.layAdd = layAdd;
    this.layEdit = layEdit;
    this.layTag = layTag;
    this.tvAdd = tvAdd;
    this.tvEdit = tvEdit;
    this.tvNormal = tvNormal;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmTagAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmTagAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind needs;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_tag_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmTagAllBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; breaks out with the id of the first missing one.
    int id;
    // Children are checked in field order and id is reassigned before each lookup, so a break
    // reports the earliest missing one. With iv_add and tv_edit both absent, iv_add is named.
    missingId: {
      id = R.id.et_add;
      ShapeTextView etAdd = ViewBindings.findChildViewById(rootView, id);
      if (etAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit_delete;
      ImageView ivEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDelete == null) {
        break missingId;
      }

      id = R.id.lay_add;
      ShapeLinearLayout layAdd = ViewBindings.findChildViewById(rootView, id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      ShapeLinearLayout layEdit = ViewBindings.findChildViewById(rootView, id);
      if (layEdit == null) {
        break missingId;
      }

      // layTag is the root itself, taken by cast rather than by lookup. This step has no null
      // check and does not change id, and a root of another type would throw ClassCastException
      // here rather than the missing-view error.
      RelativeLayout layTag = (RelativeLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      ShapeTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      ShapeTextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layTag, so getRoot() and layTag
      // return the same view.
      return new ItemCrmTagAllBinding((RelativeLayout) rootView, etAdd, ivAdd, ivEditDelete, layAdd,
          layEdit, layTag, tvAdd, tvEdit, tvNormal, tvSelected);
    }
    // The resource name has the package:type/entry form, so a missing iv_add gives a message
    // ending in id/iv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
