/*
 * Binds the dialog_menu layout, whose LinearLayout root holds one required LinearLayout with id
 * lay_dialog_menu. inflate delegates to bind, which returns the binding or throws
 * NullPointerException naming that id.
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

/**
 * ViewBinding class for R.layout.dialog_menu.
 */
public final class DialogMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView: bind looks it up by id among the views below the root.
   */
  @NonNull
  public final LinearLayout layDialogMenu;

  private DialogMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDialogMenu) {
    this.rootView = rootView;
    this.layDialogMenu = layDialogMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_dialog_menu;
      LinearLayout layDialogMenu = ViewBindings.findChildViewById(rootView, id);
      if (layDialogMenu == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogMenuBinding((LinearLayout) rootView, layDialogMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
