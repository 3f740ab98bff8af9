/*
 * Holds typed references to the scan layout's bottom LinearLayout, the ViewScanCenter frame, the
 * FrameLayout reader frame and the subtitle TextView. inflate builds R.layout.activity_scan_base
 * and passes the tree to bind. bind resolves the four children in order and throws a
 * NullPointerException with the resource name of the first one missing. Only an instance with all
 * four views present is ever constructed.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.ViewScanCenter;

public final class ActivityScanBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layScanBottom;

  @NonNull
  public final ViewScanCenter layScanFrame;

  @NonNull
  public final FrameLayout layScanReaderFrame;

  @NonNull
  public final TextView tvScanSubtitle;

  private ActivityScanBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layScanBottom, @NonNull ViewScanCenter layScanFrame,
      @NonNull FrameLayout layScanReaderFrame, @NonNull TextView tvScanSubtitle) {
    this.rootView = rootView;
    this.layScanBottom = layScanBottom;
    this.layScanFrame = layScanFrame;
    this.layScanReaderFrame = layScanReaderFrame;
    this.tvScanSubtitle = tvScanSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityScanBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_scan_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lay_scan_bottom;
      LinearLayout layScanBottom = ViewBindings.findChildViewById(rootView, id);
      if (layScanBottom == null) {
        break missingId;
      }

      id = R.id.lay_scan_frame;
      // Because findChildViewById has a generic return type, its result can be assigned to
      // ViewScanCenter. If the view with this id has another type, a ClassCastException is thrown
      // here instead of the missing-id error.
      ViewScanCenter layScanFrame = ViewBindings.findChildViewById(rootView, id);
      if (layScanFrame == null) {
        break missingId;
      }

      id = R.id.lay_scan_reader_frame;
      FrameLayout layScanReaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (layScanReaderFrame == null) {
        break missingId;
      }

      id = R.id.tv_scan_subtitle;
      TextView tvScanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSubtitle == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a LinearLayout.
      return new ActivityScanBaseBinding((LinearLayout) rootView, layScanBottom, layScanFrame,
          layScanReaderFrame, tvScanSubtitle);
    }
    // id holds whichever of the four ids failed, since each one is assigned just before its
    // lookup. For example, if tv_scan_subtitle is absent, the message ends with its resource name,
    // such as cn.vallario.app:id/tv_scan_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
