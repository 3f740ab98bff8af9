/*
 * Gives typed access to the five required views of the activity_club_change layout under a
 * LinearLayout root. Inflating calls bind, which resolves the ids in declaration order and builds
 * the object from them. If an id is absent, bind throws with that id's name instead.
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

public final class ActivityClubChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivClubChangeLogo;

  @NonNull
  public final LinearLayout layClubChangeHistory;

  @NonNull
  public final LinearLayout layClubChangeHistoryTop;

  @NonNull
  public final TextView tvClubChangeName;

  @NonNull
  public final TextView tvClubChangeQuit;

  private ActivityClubChangeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivClubChangeLogo, @NonNull LinearLayout layClubChangeHistory,
      @NonNull LinearLayout layClubChangeHistoryTop, @NonNull TextView tvClubChangeName,
      @NonNull TextView tvClubChangeQuit) {
    // Only bind reaches this private constructor, and it passes each view after a null check, so
    // every field is non-null.
    this.rootView = rootView;
    this.ivClubChangeLogo = ivClubChangeLogo;
    this.layClubChangeHistory = layClubChangeHistory;
    this.layClubChangeHistoryTop = layClubChangeHistoryTop;
    this.tvClubChangeName = tvClubChangeName;
    this.tvClubChangeQuit = tvClubChangeQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind always receives the layout root.
    // Had the inflater attached, it would have returned the parent instead. Attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_club_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The logo is checked first. If it is missing, nothing else is looked up, and
      // iv_club_change_logo is the id reported even if later views are absent too.
      id = R.id.iv_club_change_logo;
      RoundedImageView ivClubChangeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubChangeLogo == null) {
        break missingId;
      }

      id = R.id.lay_club_change_history;
      LinearLayout layClubChangeHistory = ViewBindings.findChildViewById(rootView, id);
      if (layClubChangeHistory == null) {
        break missingId;
      }

      id = R.id.lay_club_change_history_top;
      LinearLayout layClubChangeHistoryTop = ViewBindings.findChildViewById(rootView, id);
      if (layClubChangeHistoryTop == null) {
        break missingId;
      }

      id = R.id.tv_club_change_name;
      TextView tvClubChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubChangeName == null) {
        break missingId;
      }

      id = R.id.tv_club_change_quit;
      TextView tvClubChangeQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvClubChangeQuit == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens after all lookups; any other root type ends
      // in ClassCastException.
      return new ActivityClubChangeBinding((LinearLayout) rootView, ivClubChangeLogo,
          layClubChangeHistory, layClubChangeHistoryTop, tvClubChangeName, tvClubChangeQuit);
    }
    // The int id is turned into its full resource name so the exception message says which element
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
