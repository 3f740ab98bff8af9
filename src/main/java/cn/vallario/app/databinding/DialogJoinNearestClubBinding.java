/*
 * Gives typed access to the views of the dialog_join_nearest_club layout, rooted in a
 * LinearLayout: a RoundedImageView, a RelativeLayout, an ImageView and three TextViews. Both
 * inflate overloads end in bind, which locates each required child by id and passes all six to the
 * private constructor. bind can also wrap a view tree built elsewhere. References are final and
 * set once, and a missing child makes bind throw instead of returning a partial binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class DialogJoinNearestClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivJoinNearestClubDialogTitle;

  @NonNull
  public final RelativeLayout layDialog;

  /**
   * Declared and looked up as an ImageView despite its tv prefix, so it offers no text methods and
   * callers treat it as an image.
   */
  @NonNull
  public final ImageView tvJoinNearestClubDialogCancel;

  @NonNull
  public final TextView tvJoinNearestClubDialogConfirm;

  @NonNull
  public final TextView tvJoinNearestClubDialogContent;

  @NonNull
  public final TextView tvJoinNearestClubDialogTitle;

  private DialogJoinNearestClubBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivJoinNearestClubDialogTitle, @NonNull RelativeLayout layDialog,
      @NonNull ImageView tvJoinNearestClubDialogCancel,
      @NonNull TextView tvJoinNearestClubDialogConfirm,
      @NonNull TextView tvJoinNearestClubDialogContent,
      @NonNull TextView tvJoinNearestClubDialogTitle) {
    this.rootView = rootView;
    this.ivJoinNearestClubDialogTitle = ivJoinNearestClubDialogTitle;
    this.layDialog = layDialog;
    this.tvJoinNearestClubDialogCancel = tvJoinNearestClubDialogCancel;
    this.tvJoinNearestClubDialogConfirm = tvJoinNearestClubDialogConfirm;
    this.tvJoinNearestClubDialogContent = tvJoinNearestClubDialogContent;
    this.tvJoinNearestClubDialogTitle = tvJoinNearestClubDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinNearestClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinNearestClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root even when a parent is given. The
    // parent only supplies layout params, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_join_nearest_club, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinNearestClubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so breaking out of this block leaves id pointing at the
    // view that failed and skips all later lookups.
    missingId: {
      id = R.id.iv_join_nearest_club_dialog_title;
      RoundedImageView ivJoinNearestClubDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinNearestClubDialogTitle == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      RelativeLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.tv_join_nearest_club_dialog_cancel;
      ImageView tvJoinNearestClubDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNearestClubDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_join_nearest_club_dialog_confirm;
      TextView tvJoinNearestClubDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNearestClubDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_join_nearest_club_dialog_content;
      TextView tvJoinNearestClubDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNearestClubDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_join_nearest_club_dialog_title;
      TextView tvJoinNearestClubDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNearestClubDialogTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogJoinNearestClubBinding((LinearLayout) rootView, ivJoinNearestClubDialogTitle,
          layDialog, tvJoinNearestClubDialogCancel, tvJoinNearestClubDialogConfirm,
          tvJoinNearestClubDialogContent, tvJoinNearestClubDialogTitle);
    }
    // Example: with tv_join_nearest_club_dialog_confirm absent, the content and title lookups
    // never run, and the message ends with that id's full resource name,
    // package:id/tv_join_nearest_club_dialog_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
