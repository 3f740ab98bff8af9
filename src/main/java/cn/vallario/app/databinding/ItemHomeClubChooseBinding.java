/*
 * Holds the views of item_home_club_choose. inflate builds the layout, and bind fetches two
 * RoundedImageView banners and the desc, enter and name text views from under the LinearLayout
 * root, storing them in final fields. bind accepts any root inflated from this layout, and it
 * throws rather than return a holder with a missing view.
 */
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemHomeClubChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivBanner1;

  @NonNull
  public final RoundedImageView ivBanner2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  private ItemHomeClubChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivBanner1, @NonNull RoundedImageView ivBanner2,
      @NonNull TextView tvDesc, @NonNull TextView tvEnter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.tvDesc = tvDesc;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClubChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. With no parent, the root's layout_ attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClubChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate addView call. The root therefore gets
    // the parent's layout params either way, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.item_home_club_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClubChooseBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order and stop at the first null; id then names that view for the
    // exception after the block.
    missingId: {
      id = R.id.iv_banner1;
      RoundedImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.iv_banner2;
      RoundedImageView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new ItemHomeClubChooseBinding((LinearLayout) rootView, ivBanner1, ivBanner2, tvDesc,
          tvEnter, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
