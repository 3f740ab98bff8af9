package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

/**
 * A view binding class for the layout "dialog_action_detail".
 *
 * This class provides type-safe access to the views within the layout.
 */
public final class DialogActionDetailBinding implements ViewBinding {
  /**
   * The root view returned by this ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the "cpv_loading" view defined in the current layout.
   */
  @NonNull
  public final CircularProgressView cpvLoading;

  /**
   * Reference to the "iv_dialog_action" view defined in the current layout.
   */
  @NonNull
  public final ImageView ivDialogAction;

  /**
   * Reference to the "lay_dialog" view defined in the current layout.
   */
  @NonNull
  public final LinearLayout layDialog;

  /**
   * Reference to the "lay_dialog_action_image" view defined in the current layout.
   */
  @NonNull
  public final RelativeLayout layDialogActionImage;

  /**
   * Reference to the "sv_dialog_action" view defined in the current layout.
   */
  @NonNull
  public final ScrollView svDialogAction;

  /**
   * Reference to the "tv_dialog_cancel" view defined in the current layout.
   */
  @NonNull
  public final Button tvDialogCancel;

  /**
   * Reference to the "tv_dialog_confirm" view defined in the current layout.
   */
  @NonNull
  public final Button tvDialogConfirm;

  /**
   * Reference to the "tv_dialog_description" view defined in the current layout.
   */
  @NonNull
  public final TextView tvDialogDescription;

  /**
   * Reference to the "tv_dialog_title" view defined in the current layout.
   */
  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Reference to the "tv_loading" view defined in the current layout.
   */
  @NonNull
  public final TextView tvLoading;

  /**
   * All ten views are required. Construction only happens after bind() has found every one of
   * them.
   */
  private DialogActionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView cpvLoading, @NonNull ImageView ivDialogAction,
      @NonNull LinearLayout layDialog, @NonNull RelativeLayout layDialogActionImage,
      @NonNull ScrollView svDialogAction, @NonNull Button tvDialogCancel,
      @NonNull Button tvDialogConfirm, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.cpvLoading = cpvLoading;
    this.ivDialogAction = ivDialogAction;
    this.layDialog = layDialog;
    this.layDialogActionImage = layDialogActionImage;
    this.svDialogAction = svDialogAction;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of DialogActionDetailBinding from the layout XML file.
   */
  @NonNull
  public static DialogActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of DialogActionDetailBinding from the layout XML file.
   */
  @NonNull
  public static DialogActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by addView below. This keeps
    // bind() working on the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_action_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of DialogActionDetailBinding to an already inflated view.
   */
  @NonNull
  public static DialogActionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups search the whole tree below rootView, not just its direct children, so nested views
    // such as those inside layDialog are found from the root. They run in the order listed, and id
    // always holds the last one tried.
    missingId: {
      id = R.id.cpv_loading;
      // CircularProgressView is an app widget. The found view must be that class, or the
      // assignment throws ClassCastException.
      CircularProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      id = R.id.iv_dialog_action;
      ImageView ivDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAction == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.lay_dialog_action_image;
      RelativeLayout layDialogActionImage = ViewBindings.findChildViewById(rootView, id);
      if (layDialogActionImage == null) {
        break missingId;
      }

      id = R.id.sv_dialog_action;
      ScrollView svDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (svDialogAction == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      // tv_dialog_cancel and tv_dialog_confirm must be Buttons despite their tv prefix. Any other
      // widget type fails here.
      Button tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      Button tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogActionDetailBinding((LinearLayout) rootView, cpvLoading, ivDialogAction,
          layDialog, layDialogActionImage, svDialogAction, tvDialogCancel, tvDialogConfirm,
          tvDialogDescription, tvDialogTitle, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
