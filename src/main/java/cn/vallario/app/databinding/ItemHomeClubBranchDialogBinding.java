/*
 * Binds the item_home_club_branch_dialog layout. inflate creates the views, and bind collects the
 * chosen and nearest image views, the lay_club_branch container and the name and address text
 * views under the LinearLayout root into final public fields. Callers either use one of the
 * inflate overloads or pass an existing root to bind directly. bind checks the five children one
 * at a time and throws as soon as one is missing, so it never builds a partly filled instance.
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

public final class ItemHomeClubBranchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeClubBranchDialogChosen;

  @NonNull
  public final ImageView ivHomeClubBranchDialogNearest;

  @NonNull
  public final LinearLayout layClubBranch;

  @NonNull
  public final TextView tvClubBranchName;

  @NonNull
  public final TextView tvHomeClubBranchDialogAddress;

  private ItemHomeClubBranchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeClubBranchDialogChosen,
      @NonNull ImageView ivHomeClubBranchDialogNearest,
      @NonNull LinearLayout layClubBranch,
      @NonNull TextView tvClubBranchName,
      @NonNull TextView tvHomeClubBranchDialogAddress) {
    this.rootView = rootView;
    this.ivHomeClubBranchDialogChosen = ivHomeClubBranchDialogChosen;
    this.ivHomeClubBranchDialogNearest = ivHomeClubBranchDialogNearest;
    this.layClubBranch = layClubBranch;
    this.tvClubBranchName = tvClubBranchName;
    this.tvHomeClubBranchDialogAddress = tvHomeClubBranchDialogAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClubBranchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is returned unattached and its XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClubBranchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Adding to it is left to the addView
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_home_club_branch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClubBranchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks past the rest with id still holding
    // the failed identifier. Example: if iv_home_club_branch_dialog_chosen is found but
    // iv_home_club_branch_dialog_nearest is not, id holds the nearest id and the exception names
    // it.
    missingId: {
      id = R.id.iv_home_club_branch_dialog_chosen;
      ImageView ivHomeClubBranchDialogChosen = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubBranchDialogChosen == null) {
        break missingId;
      }

      id = R.id.iv_home_club_branch_dialog_nearest;
      ImageView ivHomeClubBranchDialogNearest = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubBranchDialogNearest == null) {
        break missingId;
      }

      id = R.id.lay_club_branch;
      LinearLayout layClubBranch = ViewBindings.findChildViewById(rootView, id);
      if (layClubBranch == null) {
        break missingId;
      }

      id = R.id.tv_club_branch_name;
      TextView tvClubBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubBranchName == null) {
        break missingId;
      }

      id = R.id.tv_home_club_branch_dialog_address;
      TextView tvHomeClubBranchDialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBranchDialogAddress == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemHomeClubBranchDialogBinding((LinearLayout) rootView,
          ivHomeClubBranchDialogChosen, ivHomeClubBranchDialogNearest, layClubBranch,
          tvClubBranchName, tvHomeClubBranchDialogAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
