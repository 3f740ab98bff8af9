/*
 * Wraps the view_mall_home_main_news layout: a LinearLayout root with one TextView found by ID.
 * The inflate overloads create the layout and pass the root to bind. bind either returns the
 * binding or throws a NullPointerException naming the missing ID.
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

public final class ViewMallHomeMainNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once bind succeeds; it refers to the child with ID tv_mall_home_main_news.
   */
  @NonNull
  public final TextView tvMallHomeMainNews;

  private ViewMallHomeMainNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMallHomeMainNews) {
    this.rootView = rootView;
    this.tvMallHomeMainNews = tvMallHomeMainNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallHomeMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallHomeMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; when attachToParent is true, it must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.view_mall_home_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallHomeMainNewsBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block, so the failure is thrown inline. A missing view
    // yields a message ending in "cn.vallario.app:id/tv_mall_home_main_news".
    int id = R.id.tv_mall_home_main_news;
    TextView tvMallHomeMainNews = ViewBindings.findChildViewById(rootView, id);
    if (tvMallHomeMainNews == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewMallHomeMainNewsBinding((LinearLayout) rootView, tvMallHomeMainNews);
  }
}
