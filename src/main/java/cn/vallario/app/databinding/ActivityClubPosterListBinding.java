/*
 * Gives typed access to ten required views of the activity_club_poster_list layout under a
 * LinearLayout root. The views mix platform widgets, ShapeLinearLayout from com.hjq.shape and two
 * app views. Both inflate overloads reach bind, which looks the ids up one by one in alphabetical
 * field order. It stops at the first absent id and throws with its resource name; otherwise it
 * hands all ten views to the private constructor.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.ViewClubPosterListThemes;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityClubPosterListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnDiy;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared as a plain View, so whatever widget carries lay_divider is accepted. For the other
   * fields, the generic lookup result is cast to the declared type when assigned in bind. A
   * different widget class there fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final ShapeLinearLayout laySearch;

  @NonNull
  public final ViewClubPosterListThemes layThemes;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LoadMoreRecyclerView rvPosters;

  @NonNull
  public final TextView tvDiy;

  private ActivityClubPosterListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnDiy, @NonNull EditText etSearch, @NonNull ImageView ivDiy,
      @NonNull ImageView ivSearch, @NonNull View layDivider, @NonNull ShapeLinearLayout laySearch,
      @NonNull ViewClubPosterListThemes layThemes, @NonNull LinearLayout layTop,
      @NonNull LoadMoreRecyclerView rvPosters, @NonNull TextView tvDiy) {
    // Every field is final and set once here from bind's non-null results.
    this.rootView = rootView;
    this.btnDiy = btnDiy;
    this.etSearch = etSearch;
    this.ivDiy = ivDiy;
    this.ivSearch = ivSearch;
    this.layDivider = layDivider;
    this.laySearch = laySearch;
    this.layThemes = layThemes;
    this.layTop = layTop;
    this.rvPosters = rvPosters;
    this.tvDiy = tvDiy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubPosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubPosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_club_poster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubPosterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups run in this order. A missing lay_themes ends the block after the seventh call,
      // so lay_top, rv_posters and tv_diy are not searched and only lay_themes appears in the
      // message.
      id = R.id.btn_diy;
      ShapeLinearLayout btnDiy = ViewBindings.findChildViewById(rootView, id);
      if (btnDiy == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_diy;
      ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_search;
      ShapeLinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_themes;
      ViewClubPosterListThemes layThemes = ViewBindings.findChildViewById(rootView, id);
      if (layThemes == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_posters;
      LoadMoreRecyclerView rvPosters = ViewBindings.findChildViewById(rootView, id);
      if (rvPosters == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      TextView tvDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiy == null) {
        break missingId;
      }

      // Runs only after all ten views are found; a root other than a LinearLayout still fails here
      // with ClassCastException.
      return new ActivityClubPosterListBinding((LinearLayout) rootView, btnDiy, etSearch, ivDiy,
          ivSearch, layDivider, laySearch, layThemes, layTop, rvPosters, tvDiy);
    }
    // Turns the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
