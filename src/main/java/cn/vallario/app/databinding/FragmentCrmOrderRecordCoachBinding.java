/*
 * Binds the fragment_crm_order_record_coach layout: a LinearLayout root with an ImageView, a
 * LinearLayout, a LoadMoreRecyclerView and a TextView. inflate creates the hierarchy and delegates
 * to bind. bind looks up the four children by id and either returns a fully populated binding or
 * throws an exception naming the first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

public final class FragmentCrmOrderRecordCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final LinearLayout layFilter;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvFilter;

  private FragmentCrmOrderRecordCoachBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterArrow, @NonNull LinearLayout layFilter,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.ivFilterArrow = ivFilterArrow;
    this.layFilter = layFilter;
    this.rvBase = rvBase;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmOrderRecordCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container, and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmOrderRecordCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crm_order_record_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmOrderRecordCoachBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first null breaks out with id still pointing at that
    // view, so only that one id appears in the exception.
    missingId: {
      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      LinearLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FragmentCrmOrderRecordCoachBinding((LinearLayout) rootView, ivFilterArrow, layFilter,
          rvBase, tvFilter);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
