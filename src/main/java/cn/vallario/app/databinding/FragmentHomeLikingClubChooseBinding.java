/*
 * Gives field access to the five required children of the fragment_home_liking_club_choose layout.
 * inflate creates the tree and passes it to bind, which resolves the IDs in a fixed order and
 * builds the binding only if none is missing. When one is missing, bind throws with the name of
 * the first absent ID.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

public final class FragmentHomeLikingClubChooseBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClub;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvCity;

  /**
   * Instances are created only by bind, after every argument has been checked for null.
   */
  private FragmentHomeLikingClubChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClub, @NonNull LinearLayout layCity, @NonNull TitleView layTitle,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivClub = ivClub;
    this.layCity = layCity;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLikingClubChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLikingClubChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached guarantees the returned view is the layout root. The optional parent is
    // used only for layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_home_liking_club_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLikingClubChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first child that could
    // not be found.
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

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentHomeLikingClubChooseBinding((LinearLayout) rootView, ivClub, layCity,
          layTitle, rvBase, tvCity);
    }
    // Example: if rv_base is absent, id still equals R.id.rv_base, so this yields that view's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
