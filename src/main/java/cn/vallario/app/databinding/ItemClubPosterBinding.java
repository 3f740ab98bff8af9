/*
 * Inflates the item_club_poster layout, or wraps a view tree already inflated from it, and keeps
 * typed references to its LinearLayout root and seven descendants, among them a ShapeTextView and
 * a ShapeRelativeLayout. Each inflate overload ends in bind. bind checks the ids in order and
 * throws a NullPointerException naming the first absent one; otherwise it casts the root and
 * builds the binding.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemClubPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnDiy;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final LinearLayout layDiy;

  @NonNull
  public final ShapeRelativeLayout layTop;

  @NonNull
  public final TextView tvDiy;

  @NonNull
  public final TextView tvTitle;

  private ItemClubPosterBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnDiy,
      @NonNull RoundedImageView ivBg, @NonNull ImageView ivDiy, @NonNull LinearLayout layDiy,
      @NonNull ShapeRelativeLayout layTop, @NonNull TextView tvDiy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiy = btnDiy;
    this.ivBg = ivBg;
    this.ivDiy = ivDiy;
    this.layDiy = layDiy;
    this.layTop = layTop;
    this.tvDiy = tvDiy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no parent
    // to produce layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_poster, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // btn_diy is checked first, so if it is missing, id stays R.id.btn_diy and none of the other
    // six ids is searched.
    missingId: {
      id = R.id.btn_diy;
      ShapeTextView btnDiy = ViewBindings.findChildViewById(rootView, id);
      if (btnDiy == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_diy;
      ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.lay_diy;
      LinearLayout layDiy = ViewBindings.findChildViewById(rootView, id);
      if (layDiy == null) {
        break missingId;
      }

      id = R.id.lay_top;
      // The assignment to ShapeRelativeLayout casts the found view, so a view of another class
      // under lay_top throws ClassCastException rather than the missing-view error.
      ShapeRelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      TextView tvDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, so a root of the wrong class
      // throws ClassCastException only once every lookup has passed.
      return new ItemClubPosterBinding((LinearLayout) rootView, btnDiy, ivBg, ivDiy, layDiy,
          layTop, tvDiy, tvTitle);
    }
    // Only the earliest missing id is reported: if both iv_diy and tv_diy are absent, the message
    // names iv_diy and tv_diy is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
