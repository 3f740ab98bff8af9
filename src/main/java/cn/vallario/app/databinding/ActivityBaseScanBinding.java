/*
 * View binding for the activity_base_scan layout. It holds typed references to the scan screen's
 * root RelativeLayout and its seven required children, including the barcode view, torch image,
 * title bar and tip text. Both inflate overloads create the view tree and pass it to bind, which
 * looks up each child by id and builds the binding only when all of them are found.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewScanCenter;

import com.hjq.shape.view.ShapeImageView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityBaseScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivTorch;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layCenter;

  @NonNull
  public final DecoratedBarcodeView layScan;

  @NonNull
  public final ViewScanCenter layScanCenter;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvScanTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBaseScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivTorch, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layCenter, @NonNull DecoratedBarcodeView layScan,
      @NonNull ViewScanCenter layScanCenter, @NonNull TitleView layTitle,
      @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.ivTorch = ivTorch;
    this.layBottom = layBottom;
    this.layCenter = layCenter;
    this.layScan = layScan;
    this.layScanCenter = layScanCenter;
    this.layTitle = layTitle;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // root by hand. Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseScanBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it identifies the first view that
    // was not found.
    int id;
    // Each lookup breaks out of this labelled block on null. The block only completes by
    // returning, so reaching the lines after it means a view is missing.
    missingId: {
      id = R.id.iv_torch;
      ShapeImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_center;
      RelativeLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.lay_scan;
      DecoratedBarcodeView layScan = ViewBindings.findChildViewById(rootView, id);
      if (layScan == null) {
        break missingId;
      }

      id = R.id.lay_scan_center;
      ViewScanCenter layScanCenter = ViewBindings.findChildViewById(rootView, id);
      if (layScanCenter == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityBaseScanBinding((RelativeLayout) rootView, ivTorch, layBottom, layCenter,
          layScan, layScanCenter, layTitle, tvScanTip);
    }
    // Converts the id to its resource name so the exception says which view is absent; a missing
    // tv_scan_tip, for example, is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
