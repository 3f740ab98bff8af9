/*
 * Binds the view_home_club_branch_list layout: a RoundedImageView, an ImageView, a LinearLayout
 * container and a TextView under a LinearLayout root. Inflation and external callers both use
 * bind. bind looks up each child in a fixed order and builds the binding only when all four are
 * found. Otherwise it throws a NullPointerException that names the first missing ID.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ViewHomeClubBranchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHomeClubTopLogo;

  @NonNull
  public final ImageView ivHomeClubTopType1Bg;

  @NonNull
  public final LinearLayout layHomeClubBranchesList;

  @NonNull
  public final TextView tvHomeClubTopName;

  private ViewHomeClubBranchListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHomeClubTopLogo, @NonNull ImageView ivHomeClubTopType1Bg,
      @NonNull LinearLayout layHomeClubBranchesList, @NonNull TextView tvHomeClubTopName) {
    this.rootView = rootView;
    this.ivHomeClubTopLogo = ivHomeClubTopLogo;
    this.ivHomeClubTopType1Bg = ivHomeClubTopType1Bg;
    this.layHomeClubBranchesList = layHomeClubBranchesList;
    this.tvHomeClubTopName = tvHomeClubTopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeClubBranchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeClubBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens below, so a null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_club_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeClubBranchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_home_club_top_logo;
      // The found view must be a RoundedImageView, or a subclass of it. A plain ImageView with
      // this ID fails here with ClassCastException.
      RoundedImageView ivHomeClubTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubTopLogo == null) {
        break missingId;
      }

      // Searched only after the logo view was found. If both are missing, the message names
      // iv_home_club_top_logo.
      id = R.id.iv_home_club_top_type1_bg;
      ImageView ivHomeClubTopType1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubTopType1Bg == null) {
        break missingId;
      }

      id = R.id.lay_home_club_branches_list;
      LinearLayout layHomeClubBranchesList = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubBranchesList == null) {
        break missingId;
      }

      id = R.id.tv_home_club_top_name;
      TextView tvHomeClubTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubTopName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new ViewHomeClubBranchListBinding((LinearLayout) rootView, ivHomeClubTopLogo,
          ivHomeClubTopType1Bg, layHomeClubBranchesList, tvHomeClubTopName);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
