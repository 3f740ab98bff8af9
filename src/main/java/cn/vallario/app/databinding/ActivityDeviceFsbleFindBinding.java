/*
 * Inflates or wraps the activity_device_fsble_find layout and keeps typed references to seven of
 * its views plus the root. The inflate overloads feed bind, which looks up btn_center through
 * tv_scan in that order and builds an instance only when none is missing. The first absent id is
 * reported by name in a NullPointerException.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;

public final class ActivityDeviceFsbleFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeImageView, while btnMiddle and btnOutside are ShapeRelativeLayout. The layout
   * must use these types or their subclasses, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeImageView btnCenter;

  @NonNull
  public final ShapeRelativeLayout btnMiddle;

  @NonNull
  public final ShapeRelativeLayout btnOutside;

  @NonNull
  public final RelativeLayout layBtn;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvScan;

  private ActivityDeviceFsbleFindBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView btnCenter, @NonNull ShapeRelativeLayout btnMiddle,
      @NonNull ShapeRelativeLayout btnOutside, @NonNull RelativeLayout layBtn,
      @NonNull TitleView layTitle, @NonNull TextView tvHistory, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnMiddle = btnMiddle;
    this.btnOutside = btnOutside;
    this.layBtn = layBtn;
    this.layTitle = layTitle;
    this.tvHistory = tvHistory;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFsbleFindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFsbleFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_fsble_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFsbleFindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    // A failed lookup jumps past the return, with id naming the view that was not found.
    missingId: {
      id = R.id.btn_center;
      // Searches below the root only; the root itself is never matched, and null means no
      // descendant has the id.
      ShapeImageView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_middle;
      ShapeRelativeLayout btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = R.id.btn_outside;
      ShapeRelativeLayout btnOutside = ViewBindings.findChildViewById(rootView, id);
      if (btnOutside == null) {
        break missingId;
      }

      id = R.id.lay_btn;
      RelativeLayout layBtn = ViewBindings.findChildViewById(rootView, id);
      if (layBtn == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. A root other than LinearLayout fails
      // this cast.
      return new ActivityDeviceFsbleFindBinding((LinearLayout) rootView, btnCenter, btnMiddle,
          btnOutside, layBtn, layTitle, tvHistory, tvScan);
    }
    // Example: if lay_btn is absent, btn_center, btn_middle and btn_outside were found, id holds
    // R.id.lay_btn, and the ids from lay_title onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
