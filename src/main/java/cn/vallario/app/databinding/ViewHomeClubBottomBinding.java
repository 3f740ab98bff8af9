/*
 * Binds the view_home_club_bottom layout and exposes five required children under a LinearLayout
 * root: an ImageView, two LinearLayout containers and two TextViews. The inflate overloads create
 * the view tree and pass its root to bind. bind checks the children in a fixed order and stops at
 * the first absent one with a NullPointerException that carries its resource name. The binding is
 * built only when all five are present.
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

public final class ViewHomeClubBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeClubBottomCall;

  @NonNull
  public final LinearLayout layHomeClubBottomAddress;

  @NonNull
  public final LinearLayout layHomeClubBottomTime;

  @NonNull
  public final TextView tvHomeClubBottomAddress;

  @NonNull
  public final TextView tvHomeClubBottomTime;

  private ViewHomeClubBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeClubBottomCall, @NonNull LinearLayout layHomeClubBottomAddress,
      @NonNull LinearLayout layHomeClubBottomTime, @NonNull TextView tvHomeClubBottomAddress,
      @NonNull TextView tvHomeClubBottomTime) {
    this.rootView = rootView;
    this.ivHomeClubBottomCall = ivHomeClubBottomCall;
    this.layHomeClubBottomAddress = layHomeClubBottomAddress;
    this.layHomeClubBottomTime = layHomeClubBottomTime;
    this.tvHomeClubBottomAddress = tvHomeClubBottomAddress;
    this.tvHomeClubBottomTime = tvHomeClubBottomTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeClubBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeClubBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_home_club_bottom, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeClubBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The first lookup in a fixed sequence. A missing view with this ID is reported before any
      // later missing one, for example before tv_home_club_bottom_time.
      id = R.id.iv_home_club_bottom_call;
      // A view found under this ID but of a class other than ImageView fails with
      // ClassCastException at this assignment.
      ImageView ivHomeClubBottomCall = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubBottomCall == null) {
        break missingId;
      }

      id = R.id.lay_home_club_bottom_address;
      LinearLayout layHomeClubBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubBottomAddress == null) {
        break missingId;
      }

      id = R.id.lay_home_club_bottom_time;
      LinearLayout layHomeClubBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (layHomeClubBottomTime == null) {
        break missingId;
      }

      id = R.id.tv_home_club_bottom_address;
      TextView tvHomeClubBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBottomAddress == null) {
        break missingId;
      }

      id = R.id.tv_home_club_bottom_time;
      TextView tvHomeClubBottomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubBottomTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all child lookups, so a wrong root class
      // surfaces as ClassCastException only once every child exists.
      return new ViewHomeClubBottomBinding((LinearLayout) rootView, ivHomeClubBottomCall,
          layHomeClubBottomAddress, layHomeClubBottomTime, tvHomeClubBottomAddress,
          tvHomeClubBottomTime);
    }
    // Runs only after a break, when id still holds the failed lookup's ID; getResourceName
    // converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
