/*
 * Binds the dialog_member_card_share_times layout: a LinearLayout root with two EditTexts, the
 * lay_dialog container and four TextViews, all required. inflate builds the tree and passes its
 * root to bind; bind can also be called on a root inflated elsewhere. bind looks up the seven ids
 * in a fixed order and stops at the first one absent, so an instance exists only when every field
 * is non-null. The fields are public and final, assigned once in the private constructor.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * ViewBinding class for R.layout.dialog_member_card_share_times.
 */
public final class DialogMemberCardShareTimesBinding implements ViewBinding {
  /**
   * Same object callers get from getRoot: the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMemberCardShareDialogCount;

  @NonNull
  public final EditText etMemberCardShareDialogPeople;

  @NonNull
  public final LinearLayout layDialog;

  /**
   * Declared as TextView, so any TextView subclass in the layout under this id binds here.
   */
  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMemberCardShareDialogTotal;

  private DialogMemberCardShareTimesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMemberCardShareDialogCount,
      @NonNull EditText etMemberCardShareDialogPeople, @NonNull LinearLayout layDialog,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvMemberCardShareDialogTotal) {
    this.rootView = rootView;
    this.etMemberCardShareDialogCount = etMemberCardShareDialogCount;
    this.etMemberCardShareDialogPeople = etMemberCardShareDialogPeople;
    this.layDialog = layDialog;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMemberCardShareDialogTotal = tvMemberCardShareDialogTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberCardShareTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberCardShareTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root itself when asked. With attachToParent true and a
    // null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_member_card_share_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberCardShareTimesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it holds the id that failed. For example,
    // with both EditTexts and lay_dialog present but tv_dialog_cancel missing, the message is the
    // fixed prefix followed by a resource name such as package:id/tv_dialog_cancel. The last three
    // ids are then never searched.
    missingId: {
      id = R.id.et_member_card_share_dialog_count;
      EditText etMemberCardShareDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (etMemberCardShareDialogCount == null) {
        break missingId;
      }

      id = R.id.et_member_card_share_dialog_people;
      EditText etMemberCardShareDialogPeople = ViewBindings.findChildViewById(rootView, id);
      if (etMemberCardShareDialogPeople == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_card_share_dialog_total;
      TextView tvMemberCardShareDialogTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardShareDialogTotal == null) {
        break missingId;
      }

      return new DialogMemberCardShareTimesBinding((LinearLayout) rootView,
          etMemberCardShareDialogCount, etMemberCardShareDialogPeople, layDialog, tvDialogCancel,
          tvDialogConfirm, tvDialogTitle, tvMemberCardShareDialogTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
