/*
 * Binds the views of the ps_fragment_edit layout to typed, final public fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind resolves thirteen child views by id, in a fixed order, and hands them with the
 * root to the private constructor. Because bind throws before construction if any view is absent,
 * a binding object always holds a full set of views taken from a single inflated layout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.pictureselector.uis.views.ColorBarLayout;
import cn.vallario.app.pictureselector.uis.views.FlexibleTextView;
import cn.vallario.app.pictureselector.uis.views.GraffitiView;
import cn.vallario.app.pictureselector.uis.views.photoview.PhotoView;

public final class PsFragmentEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraffitiView psGraffiti;

  @NonNull
  public final PhotoView psImgEdit;

  @NonNull
  public final ImageView psImgPencil;

  @NonNull
  public final ImageView psImgResize;

  @NonNull
  public final ImageView psImgText;

  @NonNull
  public final ImageView psImgUndo;

  @NonNull
  public final ColorBarLayout psLayoutColorBar;

  @NonNull
  public final FrameLayout psLayoutCompose;

  @NonNull
  public final RelativeLayout psLayoutOperateBar;

  @NonNull
  public final RelativeLayout psLayoutPencilTool;

  @NonNull
  public final TextView psTvCancel;

  @NonNull
  public final TextView psTvEnsure;

  @NonNull
  public final FlexibleTextView psTvFlexible;

  private PsFragmentEditBinding(@NonNull RelativeLayout rootView, @NonNull GraffitiView psGraffiti,
      @NonNull PhotoView psImgEdit, @NonNull ImageView psImgPencil, @NonNull ImageView psImgResize,
      @NonNull ImageView psImgText, @NonNull ImageView psImgUndo,
      @NonNull ColorBarLayout psLayoutColorBar, @NonNull FrameLayout psLayoutCompose,
      @NonNull RelativeLayout psLayoutOperateBar, @NonNull RelativeLayout psLayoutPencilTool,
      @NonNull TextView psTvCancel, @NonNull TextView psTvEnsure,
      @NonNull FlexibleTextView psTvFlexible) {
    // Only bind calls this constructor, and only after all thirteen lookups have returned
    // non-null, which is what allows every field to be marked @NonNull.
    this.rootView = rootView;
    this.psGraffiti = psGraffiti;
    this.psImgEdit = psImgEdit;
    this.psImgPencil = psImgPencil;
    this.psImgResize = psImgResize;
    this.psImgText = psImgText;
    this.psImgUndo = psImgUndo;
    this.psLayoutColorBar = psLayoutColorBar;
    this.psLayoutCompose = psLayoutCompose;
    this.psLayoutOperateBar = psLayoutOperateBar;
    this.psLayoutPencilTool = psLayoutPencilTool;
    this.psTvCancel = psTvCancel;
    this.psTvEnsure = psTvEnsure;
    this.psTvFlexible = psTvFlexible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
    // methods on the root without casting; each call returns the same instance.
    return rootView;
  }

  @NonNull
  public static PsFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because attaching here would make inflate
    // return the parent instead of the layout root that bind needs. The parent is still used to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.ps_fragment_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, so the code after the
    // block runs only on failure. The only normal exit is the return inside the block.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming exactly the view that
      // failed. Lookups run in id-name order, so if ps_img_pencil and ps_tv_cancel were both
      // absent, only ps_img_pencil would be reported.
      id = R.id.ps_graffiti;
      GraffitiView psGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (psGraffiti == null) {
        break missingId;
      }

      id = R.id.ps_img_edit;
      PhotoView psImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (psImgEdit == null) {
        break missingId;
      }

      id = R.id.ps_img_pencil;
      ImageView psImgPencil = ViewBindings.findChildViewById(rootView, id);
      if (psImgPencil == null) {
        break missingId;
      }

      id = R.id.ps_img_resize;
      ImageView psImgResize = ViewBindings.findChildViewById(rootView, id);
      if (psImgResize == null) {
        break missingId;
      }

      id = R.id.ps_img_text;
      ImageView psImgText = ViewBindings.findChildViewById(rootView, id);
      if (psImgText == null) {
        break missingId;
      }

      id = R.id.ps_img_undo;
      ImageView psImgUndo = ViewBindings.findChildViewById(rootView, id);
      if (psImgUndo == null) {
        break missingId;
      }

      id = R.id.ps_layout_color_bar;
      ColorBarLayout psLayoutColorBar = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutColorBar == null) {
        break missingId;
      }

      id = R.id.ps_layout_compose;
      FrameLayout psLayoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutCompose == null) {
        break missingId;
      }

      id = R.id.ps_layout_operate_bar;
      RelativeLayout psLayoutOperateBar = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutOperateBar == null) {
        break missingId;
      }

      id = R.id.ps_layout_pencil_tool;
      RelativeLayout psLayoutPencilTool = ViewBindings.findChildViewById(rootView, id);
      if (psLayoutPencilTool == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView psTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_ensure;
      TextView psTvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (psTvEnsure == null) {
        break missingId;
      }

      id = R.id.ps_tv_flexible;
      FlexibleTextView psTvFlexible = ViewBindings.findChildViewById(rootView, id);
      if (psTvFlexible == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new PsFragmentEditBinding((RelativeLayout) rootView, psGraffiti, psImgEdit, psImgPencil,
          psImgResize, psImgText, psImgUndo, psLayoutColorBar, psLayoutCompose, psLayoutOperateBar,
          psLayoutPencilTool, psTvCancel, psTvEnsure, psTvFlexible);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
