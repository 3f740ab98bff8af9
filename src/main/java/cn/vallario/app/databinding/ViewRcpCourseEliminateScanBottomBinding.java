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
public final class ViewRcpCourseEliminateScanBottomBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout because bind casts to it. Another root element in
   * view_rcp_course_eliminate_scan_bottom throws ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvBottomTitle;

  /**
   * Private, so both TextViews are guaranteed found by bind before construction.
   */
  private ViewRcpCourseEliminateScanBottomBinding(@NonNull ShapeLinearLayout rootView,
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
  public static ViewRcpCourseEliminateScanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRcpCourseEliminateScanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view while the parent informs its layout
    // params. Attaching is done below.
    View root = inflater.inflate(R.layout.view_rcp_course_eliminate_scan_bottom, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRcpCourseEliminateScanBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it holds the first ID that was not found.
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

      return new ViewRcpCourseEliminateScanBottomBinding((ShapeLinearLayout) rootView, tvBottomTip,
          tvBottomTitle);
    }
    // Reached only by break. This turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
