/*
 * Binds the fragment_moments_list layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up four child views by id and either wraps them,
 * together with the root, in one instance or throws an exception naming the first id it could not
 * find. The constructor is private, so every instance comes from bind and holds only views that
 * were found.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.moments.view.ViewMomentListLikingFitTop;

public final class FragmentMomentsListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMomentListLikingFitTop layMomentsTop;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final FooterListView lvMoments;

  @NonNull
  public final SwipeRefreshLayout swipeMoments;

  private FragmentMomentsListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMomentListLikingFitTop layMomentsTop, @NonNull TitleView layTitle,
      @NonNull FooterListView lvMoments, @NonNull SwipeRefreshLayout swipeMoments) {
    this.rootView = rootView;
    this.layMomentsTop = layMomentsTop;
    this.layTitle = layTitle;
    this.lvMoments = lvMoments;
    this.swipeMoments = swipeMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the inflated root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is done by hand
    // below. A true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_moments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. The return inside is
    // reached only when all four views exist, and the first miss skips every later lookup.
    missingId: {
      id = R.id.lay_moments_top;
      ViewMomentListLikingFitTop layMomentsTop = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsTop == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lv_moments;
      FooterListView lvMoments = ViewBindings.findChildViewById(rootView, id);
      if (lvMoments == null) {
        break missingId;
      }

      id = R.id.swipe_moments;
      SwipeRefreshLayout swipeMoments = ViewBindings.findChildViewById(rootView, id);
      if (swipeMoments == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMomentsListBinding((LinearLayout) rootView, layMomentsTop, layTitle,
          lvMoments, swipeMoments);
    }
    // Example: if lay_title is absent, id still holds R.id.lay_title, so the message ends with
    // that view's full resource name, in package:id/lay_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
