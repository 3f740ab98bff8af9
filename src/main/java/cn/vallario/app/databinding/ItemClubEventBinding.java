/*
 * Ties the six views of the item_club_event card to final typed fields: the cover ImageView, the
 * bottom bar, a ShadowLayout container and the name, status and time texts. inflate builds the
 * tree from the layout and hands its root to bind, which looks up the views in the order iv,
 * lay_bottom, lay_shape, tv_name, tv_status, tv_time. bind returns a binding only when all six are
 * found, and otherwise throws naming the first missing id.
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

import com.lihang.ShadowLayout;

/**
 * One club event card: cover image, then a bottom bar with name, time and status label.
 */
public final class ItemClubEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * The looked-up view is assigned to this ShadowLayout type in bind, so a view with the lay_shape
   * id of another class fails there with ClassCastException.
   */
  @NonNull
  public final ShadowLayout layShape;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemClubEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout layBottom, @NonNull ShadowLayout layShape, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.layBottom = layBottom;
    this.layShape = layShape;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout params from the root's XML are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_club_event, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search stops at the first miss: with tv_status and tv_time both absent, the message
    // names tv_status.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_shape;
      ShadowLayout layShape = ViewBindings.findChildViewById(rootView, id);
      if (layShape == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the card's root in the layout must be a LinearLayout
      // for the binding to be built.
      return new ItemClubEventBinding((LinearLayout) rootView, iv, layBottom, layShape, tvName,
          tvStatus, tvTime);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
