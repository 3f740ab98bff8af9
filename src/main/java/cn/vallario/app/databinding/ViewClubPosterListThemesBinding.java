/*
 * Binds the view_club_poster_list_themes layout, a LinearLayout with a RecyclerView of themes and
 * a status TextView. The inflate methods create the tree and pass it to bind. bind finds both
 * children by id and returns the holder, throwing if either is missing. The fields are final, so a
 * binding always points at the views found when bind ran.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewClubPosterListThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list of themes; setting its adapter and layout manager is left to whoever holds this
   * binding.
   */
  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TextView tvStatus;

  private ViewClubPosterListThemesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvThemes, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvThemes = rvThemes;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClubPosterListThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubPosterListThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params
    // while keeping the attach under the caller's flag.
    View root = inflater.inflate(R.layout.view_club_poster_list_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubPosterListThemesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first; if the list and the status text are both absent, the message names
      // rv_themes.
      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException instead of
      // reporting a missing view.
      return new ViewClubPosterListThemesBinding((LinearLayout) rootView, rvThemes, tvStatus);
    }
    // Only reached via break, with id still holding the last lookup attempted, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
