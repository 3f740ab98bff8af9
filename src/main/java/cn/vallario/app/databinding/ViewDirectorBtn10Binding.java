/*
 * Binds the view_director_btn_10 layout, a LinearLayout root holding one required ViewPager, to
 * typed fields. inflate builds the tree and hands the root to bind, which throws a
 * NullPointerException naming the vp_charts id if the pager is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

public final class ViewDirectorBtn10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpCharts;

  private ViewDirectorBtn10Binding(@NonNull LinearLayout rootView, @NonNull ViewPager vpCharts) {
    this.rootView = rootView;
    this.vpCharts = vpCharts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDirectorBtn10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectorBtn10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; a true attachToParent needs it non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_director_btn_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectorBtn10Binding bind(@NonNull View rootView) {
    // id keeps the looked-up view so a missing one can be reported by name.
    int id;
    // With a single lookup, breaking out of this block always means vp_charts was not found below
    // the root.
    missingId: {
      id = R.id.vp_charts;
      ViewPager vpCharts = ViewBindings.findChildViewById(rootView, id);
      if (vpCharts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewDirectorBtn10Binding((LinearLayout) rootView, vpCharts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
