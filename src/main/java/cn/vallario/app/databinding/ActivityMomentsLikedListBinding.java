/*
 * Binds the activity_moments_liked_list layout, a LinearLayout root with one required FrameLayout
 * child. inflate builds the tree and passes the root to bind. bind looks the FrameLayout up by id
 * and either builds the instance or throws a NullPointerException naming the id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMomentsLikedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layMomentsLikedList;

  private ActivityMomentsLikedListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layMomentsLikedList) {
    this.rootView = rootView;
    this.layMomentsLikedList = layMomentsLikedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsLikedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsLikedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. A true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_moments_liked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsLikedListBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the single check throws directly.
    int id = R.id.lay_moments_liked_list;
    FrameLayout layMomentsLikedList = ViewBindings.findChildViewById(rootView, id);
    if (layMomentsLikedList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityMomentsLikedListBinding((LinearLayout) rootView, layMomentsLikedList);
  }
}
