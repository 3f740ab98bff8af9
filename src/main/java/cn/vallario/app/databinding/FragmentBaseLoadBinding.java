/*
 * Wraps the inflated fragment_base_load layout so callers reach its LoadMoreRecyclerView through a
 * typed field instead of looking it up themselves. Either inflate builds the tree and passes it to
 * bind, or a caller hands an already inflated tree to bind. In both cases getRoot returns the top
 * LinearLayout.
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

import cn.vallario.app.R;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

public final class FragmentBaseLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  private FragmentBaseLoadBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.rvBase = rvBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and attaching waits
    // for the next step. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_base_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseLoadBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // If rv_base is absent, the break skips construction and the message names it, ending in
    // id/rv_base. A root that is not a LinearLayout fails the cast instead.
    missingId: {
      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      return new FragmentBaseLoadBinding((LinearLayout) rootView, rvBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
