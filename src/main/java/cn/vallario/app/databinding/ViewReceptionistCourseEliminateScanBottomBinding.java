/*
 * Connects the view_receptionist_course_eliminate_scan_bottom layout to typed fields for two
 * TextViews under a LinearLayout root. Callers inflate it through one of the inflate methods or
 * pass an existing tree to bind. bind checks tv_money_count and then tv_scan_detail, and builds
 * the instance only when both exist, so neither field is ever null.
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

public final class ViewReceptionistCourseEliminateScanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvScanDetail;

  private ViewReceptionistCourseEliminateScanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoneyCount, @NonNull TextView tvScanDetail) {
    this.rootView = rootView;
    this.tvMoneyCount = tvMoneyCount;
    this.tvScanDetail = tvScanDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceptionistCourseEliminateScanBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller supplies them
    // when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceptionistCourseEliminateScanBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's own root; a non-null parent only helps build the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_receptionist_course_eliminate_scan_bottom, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceptionistCourseEliminateScanBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_money_count;
      TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      // Checked only after tv_money_count is found, so if both are absent the error reports
      // tv_money_count.
      id = R.id.tv_scan_detail;
      TextView tvScanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewReceptionistCourseEliminateScanBottomBinding((LinearLayout) rootView,
          tvMoneyCount, tvScanDetail);
    }
    // id holds the ID that failed, and getResourceName turns it into the resource name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
