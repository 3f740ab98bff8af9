/*
 * Inflates or binds the view_im_input_menu layout, a LinearLayout root with two required
 * LinearLayout children. inflate creates the views and passes the root to bind. bind finds both
 * children by id and stores them with the root in public final fields.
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

public final class ViewImInputMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layImInputMenuSelectPicture;

  @NonNull
  public final LinearLayout layImInputMenuTakePicture;

  private ViewImInputMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layImInputMenuSelectPicture,
      @NonNull LinearLayout layImInputMenuTakePicture) {
    this.rootView = rootView;
    this.layImInputMenuSelectPicture = layImInputMenuSelectPicture;
    this.layImInputMenuTakePicture = layImInputMenuTakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImInputMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImInputMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is what bind inspects; attaching
    // afterwards with addView keeps the same result either way.
    View root = inflater.inflate(R.layout.view_im_input_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImInputMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The select-picture child is checked first, so when both children are missing the error
      // names lay_im_input_menu_select_picture.
      id = R.id.lay_im_input_menu_select_picture;
      LinearLayout layImInputMenuSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (layImInputMenuSelectPicture == null) {
        break missingId;
      }

      id = R.id.lay_im_input_menu_take_picture;
      LinearLayout layImInputMenuTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (layImInputMenuTakePicture == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ViewImInputMenuBinding((LinearLayout) rootView, layImInputMenuSelectPicture,
          layImInputMenuTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
