/*
 * Binds the activity_moment_detail layout: a LinearLayout root containing a LinearLayout, a
 * FooterListView and a SwipeRefreshLayout, all required. inflate produces the tree and hands it to
 * bind. bind resolves the three children, throwing a NullPointerException with the resource name
 * of the first absent one. Only when all are found does it build the instance whose public final
 * fields expose them.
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

public final class ActivityMomentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMomentDetailInput;

  @NonNull
  public final FooterListView lvMomentDetail;

  @NonNull
  public final SwipeRefreshLayout swipeMomentDetail;

  private ActivityMomentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMomentDetailInput, @NonNull FooterListView lvMomentDetail,
      @NonNull SwipeRefreshLayout swipeMomentDetail) {
    this.rootView = rootView;
    this.layMomentDetailInput = layMomentDetailInput;
    this.lvMomentDetail = lvMomentDetail;
    this.swipeMomentDetail = swipeMomentDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root rather than the parent. The
    // addView call below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The lookup order is lay_moment_detail_input, lv_moment_detail, swipe_moment_detail. A break
    // from any of them skips the return and lands on the throw with that id.
    missingId: {
      id = R.id.lay_moment_detail_input;
      LinearLayout layMomentDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (layMomentDetailInput == null) {
        break missingId;
      }

      id = R.id.lv_moment_detail;
      FooterListView lvMomentDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvMomentDetail == null) {
        break missingId;
      }

      id = R.id.swipe_moment_detail;
      SwipeRefreshLayout swipeMomentDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeMomentDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMomentDetailBinding((LinearLayout) rootView, layMomentDetailInput,
          lvMomentDetail, swipeMomentDetail);
    }
    // Turns the int id into its resource name, ending in id/ plus the entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
