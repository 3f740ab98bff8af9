/*
 * Binds the ps_fragment_selector layout, rooted in a LinearLayout, to four typed fields: a
 * RecyclerView, two TextViews and a bottom RelativeLayout. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and either passes all of them to
 * the private constructor or throws, naming the first id it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class PsFragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView psRecyclerView;

  @NonNull
  public final TextView psTvFolderName;

  @NonNull
  public final TextView psTvReview;

  private PsFragmentSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull RecyclerView psRecyclerView,
      @NonNull TextView psTvFolderName, @NonNull TextView psTvReview) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.psRecyclerView = psRecyclerView;
    this.psTvFolderName = psTvFolderName;
    this.psTvReview = psTvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when requested,
    // happens afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFragmentSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // First of four lookups. If it fails, the message names layout_bottom and the remaining
      // three ids are not searched.
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ps_recycler_view;
      RecyclerView psRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (psRecyclerView == null) {
        break missingId;
      }

      id = R.id.ps_tv_folder_name;
      TextView psTvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (psTvFolderName == null) {
        break missingId;
      }

      id = R.id.ps_tv_review;
      TextView psTvReview = ViewBindings.findChildViewById(rootView, id);
      if (psTvReview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast then requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new PsFragmentSelectorBinding((LinearLayout) rootView, layoutBottom, psRecyclerView,
          psTvFolderName, psTvReview);
    }
    // Converts the failing id into its resource name for the exception message, so the log shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
