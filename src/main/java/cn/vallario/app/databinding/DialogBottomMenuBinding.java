package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * A view binding class for the layout "dialog_bottom_menu".
 *
 * This class provides type-safe access to the views within the layout.
 */
public final class DialogBottomMenuBinding implements ViewBinding {
  /**
   * The root view returned by this ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the "lay_options" view defined in the current layout.
   */
  @NonNull
  public final LinearLayout layOptions;

  /**
   * Reference to the "tv_cancel" view defined in the current layout.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Reference to the "tv_title" view defined in the current layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Instances exist only after bind() has found all three views, so none of these fields is null.
   */
  private DialogBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layOptions, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layOptions = layOptions;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of DialogBottomMenuBinding from your application layout XML file.
   */
  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of DialogBottomMenuBinding from your application layout XML file.
   */
  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while parent supplies layout params. Attachment
    // is done by addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of DialogBottomMenuBinding to an already inflated view from your application layout XML file.
   */
  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order, and the first absent view decides which id is reported.
    missingId: {
      id = R.id.lay_options;
      // lay_options must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout layOptions = ViewBindings.findChildViewById(rootView, id);
      if (layOptions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogBottomMenuBinding((LinearLayout) rootView, layOptions, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the full resource, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
