/*
 * Binds the activity_crm_order_record layout, whose LinearLayout root holds an XTabLayout tab
 * strip and a ViewPager, to typed fields. inflate passes the inflated root to bind, which looks up
 * lay_tabs and then vp. It returns a binding only when both exist, and otherwise throws with the
 * first missing id.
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
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityCrmOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout layTabs;

  @NonNull
  public final ViewPager vp;

  private ActivityCrmOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout layTabs, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.layTabs = layTabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. It must be non-null when attachToParent
   * is true, because the root is then added with addView.
   */
  @NonNull
  public static ActivityCrmOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmOrderRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If lay_tabs is found but vp is not, id ends as R.id.vp and the exception names vp. If
    // lay_tabs is absent, vp is never searched.
    missingId: {
      id = R.id.lay_tabs;
      XTabLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityCrmOrderRecordBinding((LinearLayout) rootView, layTabs, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
