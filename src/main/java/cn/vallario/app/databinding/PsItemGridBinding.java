/*
 * Binds the ps_item_grid layout, rooted in a LinearLayout, to three typed fields: a
 * RoundedImageView, a delete ImageView and a RelativeLayout. Both inflate overloads delegate to
 * bind, which resolves the three ids in order. bind then either builds the binding or throws,
 * naming the first id that was absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class PsItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPsGridItem;

  @NonNull
  public final ImageView ivPsGridItemDelete;

  @NonNull
  public final RelativeLayout layPsGridItem;

  private PsItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPsGridItem, @NonNull ImageView ivPsGridItemDelete,
      @NonNull RelativeLayout layPsGridItem) {
    this.rootView = rootView;
    this.ivPsGridItem = ivPsGridItem;
    this.ivPsGridItemDelete = ivPsGridItemDelete;
    this.layPsGridItem = layPsGridItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. Any requested attaching
    // happens afterwards through addView, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_ps_grid_item;
      // The generic lookup means the view with this id must be a RoundedImageView, or this
      // assignment throws ClassCastException.
      RoundedImageView ivPsGridItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPsGridItem == null) {
        break missingId;
      }

      id = R.id.iv_ps_grid_item_delete;
      ImageView ivPsGridItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPsGridItemDelete == null) {
        break missingId;
      }

      id = R.id.lay_ps_grid_item;
      RelativeLayout layPsGridItem = ViewBindings.findChildViewById(rootView, id);
      if (layPsGridItem == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new PsItemGridBinding((LinearLayout) rootView, ivPsGridItem, ivPsGridItemDelete,
          layPsGridItem);
    }
    // Converts the failing id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
