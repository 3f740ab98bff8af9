/*
 * Inflates item_club_poster_theme, or wraps a view tree already inflated from it, and holds its
 * ShapeRelativeLayout root along with two views found beneath it. bind looks up lay_indicator and
 * then tv_name, and throws a NullPointerException naming whichever is absent first. Only when both
 * are present does it cast the root and build the binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemClubPosterThemeBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final View layIndicator;

  @NonNull
  public final ShapeTextView tvName;

  private ItemClubPosterThemeBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull View layIndicator, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.layIndicator = layIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubPosterThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubPosterThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_poster_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubPosterThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lay_indicator;
      // Declared as plain View, so any class under lay_indicator is accepted; only its absence
      // fails.
      View layIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // With both lookups passed, the only remaining way to fail is a root that is not a
      // ShapeRelativeLayout.
      return new ItemClubPosterThemeBinding((ShapeRelativeLayout) rootView, layIndicator, tvName);
    }
    // If lay_indicator is absent, id still holds R.id.lay_indicator here and tv_name was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
