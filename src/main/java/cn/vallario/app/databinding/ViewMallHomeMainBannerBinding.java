/*
 * Wraps the view_mall_home_main_banner layout: a RelativeLayout root holding one AutoScrollBanner
 * found by ID. The inflate overloads create the layout and pass the root to bind. bind returns a
 * binding only if the banner is present, and throws a NullPointerException naming its ID
 * otherwise.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;

public final class ViewMallHomeMainBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoScrollBanner, so a view with this ID of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final AutoScrollBanner layMallMainItemBanner;

  private ViewMallHomeMainBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollBanner layMallMainItemBanner) {
    this.rootView = rootView;
    this.layMallMainItemBanner = layMallMainItemBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallHomeMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallHomeMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mall_home_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallHomeMainBannerBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the break leads to the shared throw, which uses id to name the
    // missing view.
    missingId: {
      id = R.id.lay_mall_main_item_banner;
      AutoScrollBanner layMallMainItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (layMallMainItemBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewMallHomeMainBannerBinding((RelativeLayout) rootView, layMallMainItemBanner);
    }
    // If the banner is absent, the message ends in "cn.vallario.app:id/lay_mall_main_item_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
