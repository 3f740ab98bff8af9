/*
 * Binds the fourteen child views of the item_club_joined2 layout under a LinearLayout root: a
 * ShapeButton, a RoundedImageView, two images, three ShapeLinearLayouts, a LinearLayout and six
 * TextViews. The inflate overloads inflate that layout and call bind, which can also be used on a
 * root inflated elsewhere. bind looks the children up one at a time in a fixed order, and the
 * first one that is absent stops the search. Its resource name goes into a NullPointerException,
 * so a returned binding always holds all fourteen views.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ItemClubJoined2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnJoin;

  @NonNull
  public final RoundedImageView ivClub;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ShapeLinearLayout layBottomQr;

  @NonNull
  public final ShapeLinearLayout layEmpty;

  @NonNull
  public final ShapeLinearLayout layItem;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvClubDes;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvQr;

  /**
   * Private so that instances come only from bind; the fields are final and set once, so the
   * references never change after construction.
   */
  private ItemClubJoined2Binding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnJoin,
      @NonNull RoundedImageView ivClub, @NonNull ImageView ivEmpty, @NonNull ImageView ivQr,
      @NonNull LinearLayout layBottom, @NonNull ShapeLinearLayout layBottomQr,
      @NonNull ShapeLinearLayout layEmpty, @NonNull ShapeLinearLayout layItem,
      @NonNull TextView tvBottom, @NonNull TextView tvClubDes, @NonNull TextView tvClubName,
      @NonNull TextView tvEmpty1, @NonNull TextView tvEmpty2, @NonNull TextView tvQr) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivClub = ivClub;
    this.ivEmpty = ivEmpty;
    this.ivQr = ivQr;
    this.layBottom = layBottom;
    this.layBottomQr = layBottomQr;
    this.layEmpty = layEmpty;
    this.layItem = layItem;
    this.tvBottom = tvBottom;
    this.tvClubDes = tvClubDes;
    this.tvClubName = tvClubName;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvQr = tvQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the same view the inflate overloads produced.
    return rootView;
  }

  @NonNull
  public static ItemClubJoined2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubJoined2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_club_joined2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubJoined2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before the lookup, so on a break id still holds the ID that failed;
      // if btn_join and tv_qr are both missing, btn_join is reported.
      id = R.id.btn_join;
      ShapeButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_club;
      // The lookup result is cast to the variable's type, so a view with iv_club that is not a
      // RoundedImageView throws ClassCastException instead of taking the missing-view path.
      RoundedImageView ivClub = ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_bottom_qr;
      ShapeLinearLayout layBottomQr = ViewBindings.findChildViewById(rootView, id);
      if (layBottomQr == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      ShapeLinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_item;
      ShapeLinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_club_des;
      TextView tvClubDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDes == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_empty1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the root must itself be a
      // LinearLayout or this cast throws.
      return new ItemClubJoined2Binding((LinearLayout) rootView, btnJoin, ivClub, ivEmpty, ivQr,
          layBottom, layBottomQr, layEmpty, layItem, tvBottom, tvClubDes, tvClubName, tvEmpty1,
          tvEmpty2, tvQr);
    }
    // Only reachable through a break from the block above, with id set to the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
