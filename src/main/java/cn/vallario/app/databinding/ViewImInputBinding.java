/*
 * Inflates or binds the view_im_input layout and holds its nine required child views. inflate
 * loads the layout and hands its root to bind. bind finds each child by id and wraps them with the
 * root in an immutable holder. Callers then reach each child through a public final field. If any
 * child is absent, bind throws NullPointerException naming the first missing id, so an instance
 * never exists with a field unset.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.im.view.ViewIMInputEmoj;
import cn.vallario.app.im.view.ViewIMInputMenu;

public final class ViewImInputBinding implements ViewBinding {
  /**
   * The LinearLayout the layout inflates to; getRoot returns this same instance, and bind fails
   * with ClassCastException if the layout's root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnImInputEmoj;

  @NonNull
  public final ImageView btnImInputKeyboard;

  @NonNull
  public final ImageView btnImInputMenu;

  @NonNull
  public final ImageView btnImInputSend;

  @NonNull
  public final ImageView btnImInputVoice;

  @NonNull
  public final EditText etImInput;

  /**
   * Typed as the app's own ViewIMInputEmoj class, so the view carrying this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewIMInputEmoj layImInputEmoj;

  @NonNull
  public final ViewIMInputMenu layImInputMenu;

  @NonNull
  public final TextView tvImInputPressToRecord;

  /**
   * Private so that bind is the only way to build an instance, and it calls this only after all
   * nine lookups succeeded.
   */
  private ViewImInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnImInputEmoj,
      @NonNull ImageView btnImInputKeyboard, @NonNull ImageView btnImInputMenu,
      @NonNull ImageView btnImInputSend, @NonNull ImageView btnImInputVoice,
      @NonNull EditText etImInput, @NonNull ViewIMInputEmoj layImInputEmoj,
      @NonNull ViewIMInputMenu layImInputMenu, @NonNull TextView tvImInputPressToRecord) {
    this.rootView = rootView;
    this.btnImInputEmoj = btnImInputEmoj;
    this.btnImInputKeyboard = btnImInputKeyboard;
    this.btnImInputMenu = btnImInputMenu;
    this.btnImInputSend = btnImInputSend;
    this.btnImInputVoice = btnImInputVoice;
    this.etImInput = etImInput;
    this.layImInputEmoj = layImInputEmoj;
    this.layImInputMenu = layImInputMenu;
    this.tvImInputPressToRecord = tvImInputPressToRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the parent only supplies layout
    // params, and attaching is done below, so the value handed to bind is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_im_input, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a full success
    // returns from inside it, so the code after the block runs only when a child is missing.
    missingId: {
      // id is set before every lookup, so after a break it holds the id that failed; lookups run
      // in field order, so if both btn_im_input_keyboard and et_im_input are missing, only the
      // keyboard id is reported.
      id = R.id.btn_im_input_emoj;
      ImageView btnImInputEmoj = ViewBindings.findChildViewById(rootView, id);
      if (btnImInputEmoj == null) {
        break missingId;
      }

      id = R.id.btn_im_input_keyboard;
      ImageView btnImInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnImInputKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_im_input_menu;
      ImageView btnImInputMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnImInputMenu == null) {
        break missingId;
      }

      id = R.id.btn_im_input_send;
      ImageView btnImInputSend = ViewBindings.findChildViewById(rootView, id);
      if (btnImInputSend == null) {
        break missingId;
      }

      id = R.id.btn_im_input_voice;
      ImageView btnImInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnImInputVoice == null) {
        break missingId;
      }

      id = R.id.et_im_input;
      EditText etImInput = ViewBindings.findChildViewById(rootView, id);
      if (etImInput == null) {
        break missingId;
      }

      id = R.id.lay_im_input_emoj;
      ViewIMInputEmoj layImInputEmoj = ViewBindings.findChildViewById(rootView, id);
      if (layImInputEmoj == null) {
        break missingId;
      }

      id = R.id.lay_im_input_menu;
      ViewIMInputMenu layImInputMenu = ViewBindings.findChildViewById(rootView, id);
      if (layImInputMenu == null) {
        break missingId;
      }

      id = R.id.tv_im_input_press_to_record;
      TextView tvImInputPressToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvImInputPressToRecord == null) {
        break missingId;
      }

      return new ViewImInputBinding((LinearLayout) rootView, btnImInputEmoj, btnImInputKeyboard,
          btnImInputMenu, btnImInputSend, btnImInputVoice, etImInput, layImInputEmoj,
          layImInputMenu, tvImInputPressToRecord);
    }
    // getResourceName turns the int id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
