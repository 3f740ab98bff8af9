/*
 * Binds the search bar layout, whose root is a ShapeLinearLayout holding an EditText, a TextView
 * (etSearchDisable) and two icons, ivClear and ivSearch. bind resolves the four children in that
 * order and throws a NullPointerException naming the first missing one. It then reuses the root as
 * laySearch, so laySearch and getRoot() are the same view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView etSearchDisable;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not a child: bind fills this with the root view.
   */
  @NonNull
  public final ShapeLinearLayout laySearch;

  private SearchViewBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView etSearchDisable, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ShapeLinearLayout laySearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etSearchDisable = etSearchDisable;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.laySearch = laySearch;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. attachToParent true then relies on a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id pointing at the view that was not found. If
    // the clear icon is absent, the message names R.id.iv_clear and ivSearch is never looked up.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_disable;
      TextView etSearchDisable = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDisable == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      ShapeLinearLayout laySearch = (ShapeLinearLayout) rootView;

      return new SearchViewBinding((ShapeLinearLayout) rootView, etSearch, etSearchDisable, ivClear,
          ivSearch, laySearch);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
