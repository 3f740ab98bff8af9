/*
 * Holds typed references to the views of the activity_card_pay_qr_check_result layout: a title
 * view, a top container, a shaped button, a loading image and text, and a countdown text. An
 * instance comes from inflate, which inflates the layout and passes its root to bind, or from bind
 * on a root that already exists. Bind checks the six children in a fixed order and throws on the
 * first one it cannot find, so every public field of a returned binding is set.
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
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.view.ShapeTextView;

public final class ActivityCardPayQrCheckResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field is typed LinearLayout only because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvLoading;

  private ActivityCardPayQrCheckResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btn, @NonNull ImageView ivLoading, @NonNull TitleView layTitle,
      @NonNull LinearLayout layTop, @NonNull TextView tvCountdown, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivLoading = ivLoading;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.tvCountdown = tvCountdown;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPayQrCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent, leaving layout params to whoever adds the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPayQrCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while the false flag keeps the
    // returned view the layout root; handing a parent but attaching through the inflater would
    // return the parent instead and break bind.
    View root = inflater.inflate(R.layout.activity_card_pay_qr_check_result, parent, false);
    // Manual attach; parent must be non-null here even though it is nullable when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPayQrCheckResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.btn;
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class ends in a ClassCastException
      // here.
      return new ActivityCardPayQrCheckResultBinding((LinearLayout) rootView, btn, ivLoading,
          layTitle, layTop, tvCountdown, tvLoading);
    }
    // Example: a missing tv_countdown gives "Missing required view with ID: " followed by its full
    // resource name, such as cn.vallario.app:id/tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
