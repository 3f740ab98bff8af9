package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * A view binding class for the layout "dialog_alert".
 *
 * This class provides type-safe access to the views within the layout.
 */
public final class DialogAlertBinding implements ViewBinding {
  /**
   * The root view returned by this ViewBinding.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Reference to the "btn_confirm" view defined in the current layout.
   */
  @NonNull
  public final ShapeButton btnConfirm;

  /**
   * Reference to the "lay_frame" view defined in the current layout.
   */
  @NonNull
  public final ShapeLinearLayout layFrame;

  /**
   * Reference to the "tv_content" view defined in the current layout.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Reference to the "tv_title" view defined in the current layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * layFrame and rootView receive the same ShapeLinearLayout, so both refer to the root.
   */
  private DialogAlertBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeButton btnConfirm,
      @NonNull ShapeLinearLayout layFrame, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layFrame = layFrame;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of DialogAlertBinding from your application layout XML file.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of DialogAlertBinding from your application layout XML file.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout attributes resolve without attaching. The root handed
    // to bind() is always the dialog's own.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of DialogAlertBinding to an already inflated view from your application layout XML file.
   */
  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The found view must be a ShapeButton, or the assignment throws ClassCastException.
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // layFrame is the root itself, cast rather than looked up, so it can never be reported
      // missing. id still holds btn_confirm's value at this point, but no break follows the cast,
      // so the message stays accurate. The cast throws ClassCastException if the root is not a
      // ShapeLinearLayout.
      ShapeLinearLayout layFrame = (ShapeLinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layFrame.
      return new DialogAlertBinding((ShapeLinearLayout) rootView, btnConfirm, layFrame, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
