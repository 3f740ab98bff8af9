/*
 * Wraps the header_notify_sticky layout, which has one required child, a date TextView; inflate
 * builds the tree and bind finds that child or throws with its resource name.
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

public final class HeaderNotifyStickyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotifyHeaderDate;

  private HeaderNotifyStickyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotifyHeaderDate) {
    this.rootView = rootView;
    this.tvNotifyHeaderDate = tvNotifyHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNotifyStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNotifyStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout's own root because attachToRoot is false, and adding it to
    // parent happens afterwards, so bind always gets the layout's top view.
    View root = inflater.inflate(R.layout.header_notify_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNotifyStickyBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the id is already known when the check
    // fails, so the message can be built right away.
    int id = R.id.tv_notify_header_date;
    TextView tvNotifyHeaderDate = ViewBindings.findChildViewById(rootView, id);
    if (tvNotifyHeaderDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached when the date view exists; rootView must be a LinearLayout for this cast to
    // succeed.
    return new HeaderNotifyStickyBinding((LinearLayout) rootView, tvNotifyHeaderDate);
  }
}
