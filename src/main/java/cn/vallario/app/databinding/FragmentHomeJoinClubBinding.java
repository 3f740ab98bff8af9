/*
 * Wraps the fragment_home_join_club layout, exposing its six required children as fields on a
 * LinearLayout root. inflate produces the view tree and bind resolves each ID in turn. bind
 * returns a binding only if all six resolve, and otherwise throws, naming the first one missing.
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

public final class FragmentHomeJoinClubBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTrial;

  @NonNull
  public final TextView tvCertify;

  @NonNull
  public final TextView tvJoin;

  private FragmentHomeJoinClubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull LinearLayout layTop, @NonNull LinearLayout layTrial,
      @NonNull TextView tvCertify, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.layTop = layTop;
    this.layTrial = layTrial;
    this.tvCertify = tvCertify;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeJoinClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeJoinClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root; the parent only supplies
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_join_club, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeJoinClubBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID, which becomes the reported ID if that lookup returns
    // null.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_trial;
      LinearLayout layTrial = ViewBindings.findChildViewById(rootView, id);
      if (layTrial == null) {
        break missingId;
      }

      id = R.id.tv_certify;
      TextView tvCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvCertify == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. A root that is not a LinearLayout makes this
      // cast throw.
      return new FragmentHomeJoinClubBinding((LinearLayout) rootView, ivBottom, ivTop, layTop,
          layTrial, tvCertify, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lay_trial is absent, id stays R.id.lay_trial, and the message carries that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
