/*
 * Binds the color bar layout: a LinearLayout root with eight CircleView children, one per colour
 * name, each exposed as a final field. inflate creates the layout, and bind resolves the children
 * in a fixed order: black, blue, green, pink, purple, red, white, yellow. The first child not
 * found stops the lookup and is reported in a thrown NullPointerException. Every field is set once
 * in the private constructor, so a binding always describes the views of a single inflated layout.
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
import cn.vallario.app.pictureselector.uis.views.CircleView;

public final class PsLayoutColorBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView psCircleBlack;

  @NonNull
  public final CircleView psCircleBlue;

  @NonNull
  public final CircleView psCircleGreen;

  @NonNull
  public final CircleView psCirclePink;

  @NonNull
  public final CircleView psCirclePurple;

  @NonNull
  public final CircleView psCircleRed;

  @NonNull
  public final CircleView psCircleWhite;

  @NonNull
  public final CircleView psCircleYellow;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PsLayoutColorBarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView psCircleBlack, @NonNull CircleView psCircleBlue,
      @NonNull CircleView psCircleGreen, @NonNull CircleView psCirclePink,
      @NonNull CircleView psCirclePurple, @NonNull CircleView psCircleRed,
      @NonNull CircleView psCircleWhite, @NonNull CircleView psCircleYellow) {
    this.rootView = rootView;
    this.psCircleBlack = psCircleBlack;
    this.psCircleBlue = psCircleBlue;
    this.psCircleGreen = psCircleGreen;
    this.psCirclePink = psCirclePink;
    this.psCirclePurple = psCirclePurple;
    this.psCircleRed = psCircleRed;
    this.psCircleWhite = psCircleWhite;
    this.psCircleYellow = psCircleYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsLayoutColorBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from. The returned root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsLayoutColorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. addView below does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.ps_layout_color_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsLayoutColorBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so on a break the throw resolves the name of exactly
    // the view that was missing. For example, if the pink circle is absent, id is
    // R.id.ps_circle_pink and the lookup stops there, leaving purple through yellow unchecked.
    missingId: {
      id = R.id.ps_circle_black;
      CircleView psCircleBlack = ViewBindings.findChildViewById(rootView, id);
      if (psCircleBlack == null) {
        break missingId;
      }

      id = R.id.ps_circle_blue;
      CircleView psCircleBlue = ViewBindings.findChildViewById(rootView, id);
      if (psCircleBlue == null) {
        break missingId;
      }

      id = R.id.ps_circle_green;
      CircleView psCircleGreen = ViewBindings.findChildViewById(rootView, id);
      if (psCircleGreen == null) {
        break missingId;
      }

      id = R.id.ps_circle_pink;
      CircleView psCirclePink = ViewBindings.findChildViewById(rootView, id);
      if (psCirclePink == null) {
        break missingId;
      }

      id = R.id.ps_circle_purple;
      CircleView psCirclePurple = ViewBindings.findChildViewById(rootView, id);
      if (psCirclePurple == null) {
        break missingId;
      }

      id = R.id.ps_circle_red;
      CircleView psCircleRed = ViewBindings.findChildViewById(rootView, id);
      if (psCircleRed == null) {
        break missingId;
      }

      id = R.id.ps_circle_white;
      CircleView psCircleWhite = ViewBindings.findChildViewById(rootView, id);
      if (psCircleWhite == null) {
        break missingId;
      }

      id = R.id.ps_circle_yellow;
      CircleView psCircleYellow = ViewBindings.findChildViewById(rootView, id);
      if (psCircleYellow == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException here,
      // after all eight lookups have succeeded.
      return new PsLayoutColorBarBinding((LinearLayout) rootView, psCircleBlack, psCircleBlue,
          psCircleGreen, psCirclePink, psCirclePurple, psCircleRed, psCircleWhite, psCircleYellow);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
