/*
 * Connects the view_moments_list_liking_fit_top layout to typed fields for an ImageView, a nested
 * LinearLayout and a TextView. Each inflate path produces the tree and passes it to bind, which
 * checks the three children in order and builds the instance only when none is missing. The fields
 * are final and non-null for as long as the instance exists.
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

public final class ViewMomentsListLikingFitTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClub;

  /**
   * Kept as a field of its own, apart from tvCity, so callers can act on this container as a
   * whole.
   */
  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final TextView tvCity;

  private ViewMomentsListLikingFitTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClub, @NonNull LinearLayout layCity, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivClub = ivClub;
    this.layCity = layCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomentsListLikingFitTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomentsListLikingFitTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent, so bind receives the
    // tree it expects.
    View root = inflater.inflate(R.layout.view_moments_list_liking_fit_top, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomentsListLikingFitTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_club;
      ImageView ivClub = ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.lay_city;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewMomentsListLikingFitTopBinding((LinearLayout) rootView, ivClub, layCity,
          tvCity);
    }
    // The order of checks decides the message: with lay_city and tv_city both absent, id still
    // holds lay_city's ID when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
