/*
 * Binds the ps_item_folder layout, rooted in a LinearLayout, to five typed fields: two ImageViews,
 * a FolderBackGroundLayout and two TextViews. The inflate overloads inflate the layout and hand
 * its root to bind. bind resolves the five ids in order and constructs the binding only when every
 * one was found; otherwise it throws, naming the first missing id.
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
import cn.vallario.app.pictureselector.uis.views.FolderBackGroundLayout;

public final class PsItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView psImgFirst;

  @NonNull
  public final ImageView psImgSelector;

  @NonNull
  public final FolderBackGroundLayout psLayoutImg;

  @NonNull
  public final TextView psTvFolderCount;

  @NonNull
  public final TextView psTvFolderName;

  private PsItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView psImgFirst,
      @NonNull ImageView psImgSelector, @NonNull FolderBackGroundLayout psLayoutImg,
      @NonNull TextView psTvFolderCount, @NonNull TextView psTvFolderName) {
    this.rootView = rootView;
    this.psImgFirst = psImgFirst;
    this.psImgSelector = psImgSelector;
    this.psLayoutImg = psLayoutImg;
    this.psTvFolderCount = psTvFolderCount;
    this.psTvFolderName = psTvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root that bind needs; the parent, if any, only
    // supplies layout params, and attaching is a separate addView step.
    View root = inflater.inflate(R.layout.ps_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemFolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run from ps_img_first to ps_tv_folder_name. A break at any step leaves id on the
      // view that failed, and later ids are not searched.
      id = R.id.ps_img_first;
      ImageView psImgFirst = ViewBindings.findChildViewById(rootView, id);
      if (psImgFirst == null) {
        break missingId;
      }

      id = R.id.ps_img_selector;
      ImageView psImgSelector = ViewBindings.findChildViewById(rootView, id);
      if (psImgSelector == null) {
        break missingId;
      }

      id = R.id.ps_layout_img;
      // The lookup is generic, so the view found under this id must actually be a
      // FolderBackGroundLayout, or this assignment throws ClassCastException.
      FolderBackGroundLayout psLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutImg == null) {
        break missingId;
      }

      id = R.id.ps_tv_folder_count;
      TextView psTvFolderCount = ViewBindings.findChildViewById(rootView, id);
      if (psTvFolderCount == null) {
        break missingId;
      }

      id = R.id.ps_tv_folder_name;
      TextView psTvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (psTvFolderName == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout, or it throws ClassCastException.
      return new PsItemFolderBinding((LinearLayout) rootView, psImgFirst, psImgSelector,
          psLayoutImg, psTvFolderCount, psTvFolderName);
    }
    // The resource name turns the failing numeric id into a readable one for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
