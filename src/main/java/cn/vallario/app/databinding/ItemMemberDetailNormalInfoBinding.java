/*
 * Binds the item_member_detail_normal_info layout, whose root is a LinearLayout, to seven typed
 * child views: two ImageViews, two nested LinearLayouts and three TextViews. Callers get an
 * instance from inflate, which builds and optionally attaches the root before calling bind, or
 * from bind directly on an existing view. bind resolves the seven ids in a fixed order and calls
 * the private constructor only when every one is found. The first missing id ends the search and
 * is reported in a NullPointerException.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemMemberDetailNormalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberDetailNormalInfoItemFocus;

  @NonNull
  public final ImageView ivMemberDetailNormalInfoItemMore;

  /**
   * Looked up by id below the root, so it is held apart from rootView even though both are
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layMemberDetailNormalInfoItemRoot;

  /**
   * bind looks this up as R.id.ly_member_normal_info_item_content, so renaming the id in the
   * layout requires changing that lookup too.
   */
  @NonNull
  public final LinearLayout lyMemberNormalInfoItemContent;

  @NonNull
  public final TextView tvMemberDetailNormalInfoItemBindingStatus;

  @NonNull
  public final TextView tvMemberDetailNormalInfoItemContent;

  @NonNull
  public final TextView tvMemberDetailNormalInfoItemName;

  /**
   * Stores the views without checks. Parameter order must match the call in bind, since the two
   * ImageView, two LinearLayout and three TextView parameters can be swapped within a type without
   * a compile error.
   */
  private ItemMemberDetailNormalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberDetailNormalInfoItemFocus,
      @NonNull ImageView ivMemberDetailNormalInfoItemMore,
      @NonNull LinearLayout layMemberDetailNormalInfoItemRoot,
      @NonNull LinearLayout lyMemberNormalInfoItemContent,
      @NonNull TextView tvMemberDetailNormalInfoItemBindingStatus,
      @NonNull TextView tvMemberDetailNormalInfoItemContent,
      @NonNull TextView tvMemberDetailNormalInfoItemName) {
    this.rootView = rootView;
    this.ivMemberDetailNormalInfoItemFocus = ivMemberDetailNormalInfoItemFocus;
    this.ivMemberDetailNormalInfoItemMore = ivMemberDetailNormalInfoItemMore;
    this.layMemberDetailNormalInfoItemRoot = layMemberDetailNormalInfoItemRoot;
    this.lyMemberNormalInfoItemContent = lyMemberNormalInfoItemContent;
    this.tvMemberDetailNormalInfoItemBindingStatus = tvMemberDetailNormalInfoItemBindingStatus;
    this.tvMemberDetailNormalInfoItemContent = tvMemberDetailNormalInfoItemContent;
    this.tvMemberDetailNormalInfoItemName = tvMemberDetailNormalInfoItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDetailNormalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller must attach getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDetailNormalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view, not parent, as the return value, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.item_member_detail_normal_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDetailNormalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block. id is always set before the lookup, so at
    // the break it names the failing view.
    missingId: {
      id = R.id.iv_member_detail_normal_info_item_focus;
      ImageView ivMemberDetailNormalInfoItemFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberDetailNormalInfoItemFocus == null) {
        break missingId;
      }

      id = R.id.iv_member_detail_normal_info_item_more;
      ImageView ivMemberDetailNormalInfoItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberDetailNormalInfoItemMore == null) {
        break missingId;
      }

      // If the two ImageViews are found but this one is not, id stays
      // R.id.lay_member_detail_normal_info_item_root and the last four lookups are skipped.
      id = R.id.lay_member_detail_normal_info_item_root;
      LinearLayout layMemberDetailNormalInfoItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (layMemberDetailNormalInfoItemRoot == null) {
        break missingId;
      }

      id = R.id.ly_member_normal_info_item_content;
      LinearLayout lyMemberNormalInfoItemContent = ViewBindings.findChildViewById(rootView, id);
      if (lyMemberNormalInfoItemContent == null) {
        break missingId;
      }

      id = R.id.tv_member_detail_normal_info_item_binding_status;
      TextView tvMemberDetailNormalInfoItemBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetailNormalInfoItemBindingStatus == null) {
        break missingId;
      }

      id = R.id.tv_member_detail_normal_info_item_content;
      TextView tvMemberDetailNormalInfoItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetailNormalInfoItemContent == null) {
        break missingId;
      }

      id = R.id.tv_member_detail_normal_info_item_name;
      TextView tvMemberDetailNormalInfoItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDetailNormalInfoItemName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemMemberDetailNormalInfoBinding((LinearLayout) rootView,
          ivMemberDetailNormalInfoItemFocus, ivMemberDetailNormalInfoItemMore,
          layMemberDetailNormalInfoItemRoot, lyMemberNormalInfoItemContent,
          tvMemberDetailNormalInfoItemBindingStatus, tvMemberDetailNormalInfoItemContent,
          tvMemberDetailNormalInfoItemName);
    }
    // Maps the leftover numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
