/*
 * Gives typed access to the views of the dialog_club_branch_choose layout, including a blur view,
 * a logo, a close control and a branch container in a ScrollView. inflate produces the layout and
 * passes its root to bind, which resolves every child by id and builds the binding only if none is
 * missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.lihang.ShadowLayout;

import eightbitlab.com.blurview.BlurView;

public final class DialogClubBranchChooseBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot exposes it as a LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final BlurView blurView;

  @NonNull public final ImageView ivClose;

  /**
   * RoundedImageView comes from the app's common widget package. The view at iv_logo must be of
   * that class or a subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull public final RoundedImageView ivLogo;

  @NonNull public final LinearLayout layBranch;

  @NonNull public final RelativeLayout layClose;

  @NonNull public final ShadowLayout layContent;

  @NonNull public final ScrollView svBranch;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvTitle;

  /**
   * Private; reached only from bind once all nine views are found.
   */
  private DialogClubBranchChooseBinding(@NonNull LinearLayout rootView,
      @NonNull BlurView blurView, @NonNull ImageView ivClose, @NonNull RoundedImageView ivLogo,
      @NonNull LinearLayout layBranch, @NonNull RelativeLayout layClose,
      @NonNull ShadowLayout layContent, @NonNull ScrollView svBranch, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.layBranch = layBranch;
    this.layClose = layClose;
    this.layContent = layContent;
    this.svBranch = svBranch;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubBranchChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubBranchChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, the root is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_club_branch_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubBranchChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, and each records its id in id before searching and
    // exits the block on null. The throw below therefore reports the first gap, e.g. lay_close
    // when both lay_close and tv_name are absent.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lay_branch;
      LinearLayout layBranch = ViewBindings.findChildViewById(rootView, id);
      if (layBranch == null) {
        break missingId;
      }

      id = R.id.lay_close;
      RelativeLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ShadowLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.sv_branch;
      ScrollView svBranch = ViewBindings.findChildViewById(rootView, id);
      if (svBranch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every lookup has passed.
      return new DialogClubBranchChooseBinding((LinearLayout) rootView, blurView, ivClose, ivLogo,
          layBranch, layClose, layContent, svBranch, tvName, tvTitle);
    }
    // The reported name has the form package:id/entry, resolved from the id left by the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
