/*
 * Gives typed access to the views of the dialog_make_action_progress layout: a
 * CircularProgressView and two TextViews under a RelativeLayout root. inflate builds the tree and
 * hands it to bind, which finds the three children by id and passes them to the private
 * constructor. The object only holds these final references, so the caller updates progress and
 * text through them.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;

public final class DialogMakeActionProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpvLoading;

  @NonNull
  public final TextView tvDialogProgress;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogMakeActionProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView cpvLoading, @NonNull TextView tvDialogProgress,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cpvLoading = cpvLoading;
    this.tvDialogProgress = tvDialogProgress;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeActionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeActionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_make_action_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeActionProgressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, skipping the rest.
    missingId: {
      id = R.id.cpv_loading;
      CircularProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_progress;
      TextView tvDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogMakeActionProgressBinding((RelativeLayout) rootView, cpvLoading,
          tvDialogProgress, tvDialogTitle);
    }
    // Example: if tv_dialog_progress is missing, tv_dialog_title is never checked and the message
    // names package:id/tv_dialog_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
