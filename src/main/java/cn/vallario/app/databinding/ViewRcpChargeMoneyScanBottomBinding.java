package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * This class wraps a view with {@link android.R.id} ids to allow programmatic access to that view.
 *
 * <p>Instances of this class are intended to be used to hold references to views immediately after
 * they have been inflated and should not be used outside of the UI thread. Prefer retrieving the
 * view directly from the {@code Activity} if you are going to only immediately set a property on
 * that view.
 *
 * <p>Instances of this class should be used with care around operations the could result in a view
 * being removed from the view hierarchy and re-added.
 */
public final class ViewRcpChargeMoneyScanBottomBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout because bind casts to it. Any other root element in
   * view_rcp_charge_money_scan_bottom throws ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvBottomTitle;

  /**
   * Private, so both TextViews are ones that bind has already found.
   */
  private ViewRcpChargeMoneyScanBottomBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvBottomTip, @NonNull TextView tvBottomTitle) {
    this.rootView = rootView;
    this.tvBottomTip = tvBottomTip;
    this.tvBottomTitle = tvBottomTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRcpChargeMoneyScanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRcpChargeMoneyScanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root while the parent supplies its layout params.
    // Attachment follows below.
    View root = inflater.inflate(R.layout.view_rcp_charge_money_scan_bottom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRcpChargeMoneyScanBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, after a break it names the first view found
    // missing.
    missingId: {
      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      return new ViewRcpChargeMoneyScanBottomBinding((ShapeLinearLayout) rootView, tvBottomTip,
          tvBottomTitle);
    }
    // Reached only via break. This converts the numeric ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
