/*
 * Binds the text-editing layout, whose root is a LayoutChangeLinearLayout. It exposes an EditText,
 * a ColorBarLayout and the cancel and confirm text views. bind looks up the four children by id in
 * order and stops at the first missing one with a NullPointerException naming it. The psLayoutEdit
 * field is not looked up: it is the root itself, so psLayoutEdit and getRoot() return the same
 * object.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.pictureselector.uis.views.ColorBarLayout;
import cn.vallario.app.pictureselector.uis.views.LayoutChangeLinearLayout;

public final class PsLayoutEditTextBinding implements ViewBinding {
  @NonNull
  private final LayoutChangeLinearLayout rootView;

  @NonNull
  public final EditText psEdText;

  @NonNull
  public final ColorBarLayout psEditColorBar;

  /**
   * Same object as rootView, held under a typed public name.
   */
  @NonNull
  public final LayoutChangeLinearLayout psLayoutEdit;

  @NonNull
  public final TextView psTvCancelEdit;

  @NonNull
  public final TextView psTvEnsureEdit;

  private PsLayoutEditTextBinding(@NonNull LayoutChangeLinearLayout rootView,
      @NonNull EditText psEdText, @NonNull ColorBarLayout psEditColorBar,
      @NonNull LayoutChangeLinearLayout psLayoutEdit, @NonNull TextView psTvCancelEdit,
      @NonNull TextView psTvEnsureEdit) {
    this.rootView = rootView;
    this.psEdText = psEdText;
    this.psEditColorBar = psEditColorBar;
    this.psLayoutEdit = psLayoutEdit;
    this.psTvCancelEdit = psTvCancelEdit;
    this.psTvEnsureEdit = psTvEnsureEdit;
  }

  @Override
  @NonNull
  public LayoutChangeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsLayoutEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsLayoutEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ps_layout_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsLayoutEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the throw, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.ps_ed_text;
      EditText psEdText = ViewBindings.findChildViewById(rootView, id);
      if (psEdText == null) {
        break missingId;
      }

      id = R.id.ps_edit_color_bar;
      ColorBarLayout psEditColorBar = ViewBindings.findChildViewById(rootView, id);
      if (psEditColorBar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root of another type throws
      // ClassCastException before the cancel and confirm views are looked up.
      LayoutChangeLinearLayout psLayoutEdit = (LayoutChangeLinearLayout) rootView;

      id = R.id.ps_tv_cancel_edit;
      TextView psTvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (psTvCancelEdit == null) {
        break missingId;
      }

      id = R.id.ps_tv_ensure_edit;
      TextView psTvEnsureEdit = ViewBindings.findChildViewById(rootView, id);
      if (psTvEnsureEdit == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and psLayoutEdit.
      return new PsLayoutEditTextBinding((LayoutChangeLinearLayout) rootView, psEdText,
          psEditColorBar, psLayoutEdit, psTvCancelEdit, psTvEnsureEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
