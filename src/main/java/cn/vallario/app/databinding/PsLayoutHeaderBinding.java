/*
 * Binds the header layout: a back image, a title text and a confirm text inside a LinearLayout
 * root. inflate creates the layout and passes it to bind, which finds the three children by id and
 * throws a NullPointerException naming the first missing one. psLayoutHeader is not found by id.
 * It is the root cast to LinearLayout, so it is the same view getRoot returns.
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

public final class PsLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView psImgBack;

  /**
   * The root view itself, exposed under a layout-specific name.
   */
  @NonNull
  public final LinearLayout psLayoutHeader;

  @NonNull
  public final TextView psTvEnsure;

  @NonNull
  public final TextView psTvTitle;

  private PsLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView psImgBack,
      @NonNull LinearLayout psLayoutHeader, @NonNull TextView psTvEnsure,
      @NonNull TextView psTvTitle) {
    this.rootView = rootView;
    this.psImgBack = psImgBack;
    this.psLayoutHeader = psLayoutHeader;
    this.psTvEnsure = psTvEnsure;
    this.psTvTitle = psTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set up the root's layout params. attachToParent
    // true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsLayoutHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ps_img_back;
      ImageView psImgBack = ViewBindings.findChildViewById(rootView, id);
      if (psImgBack == null) {
        break missingId;
      }

      // The cast comes between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the ensure and title views are checked.
      LinearLayout psLayoutHeader = (LinearLayout) rootView;

      id = R.id.ps_tv_ensure;
      TextView psTvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (psTvEnsure == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      TextView psTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (psTvTitle == null) {
        break missingId;
      }

      return new PsLayoutHeaderBinding((LinearLayout) rootView, psImgBack, psLayoutHeader,
          psTvEnsure, psTvTitle);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
