/*
 * Gives typed access to the fragment_check_post_share layout: three LinearLayouts and a
 * LockableViewPager under a LinearLayout root. inflate builds the tree from the layout resource
 * and passes it to bind. bind resolves the four ids in turn and throws at the first one that is
 * absent, so a returned binding never holds a null view.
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

import cn.vallario.app.R;
import cn.vallario.app.common.view.LockableViewPager;

public final class FragmentCheckPostShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCheckPostBottom;

  @NonNull
  public final LinearLayout layCheckPostShareToWechat;

  @NonNull
  public final LinearLayout layCheckPostShareToWeibo;

  /**
   * Holds the app's LockableViewPager type. The element with this id must be of that class, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final LockableViewPager vpCheckPostShare;

  private FragmentCheckPostShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCheckPostBottom, @NonNull LinearLayout layCheckPostShareToWechat,
      @NonNull LinearLayout layCheckPostShareToWeibo,
      @NonNull LockableViewPager vpCheckPostShare) {
    this.rootView = rootView;
    this.layCheckPostBottom = layCheckPostBottom;
    this.layCheckPostShareToWechat = layCheckPostShareToWechat;
    this.layCheckPostShareToWeibo = layCheckPostShareToWeibo;
    this.vpCheckPostShare = vpCheckPostShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_post_share, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, carrying any layout params the parent generated
      // during the previous call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPostShareBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order starting here. This id is also used by the check-post layout,
      // where it is bound as a RelativeLayout. Here it must be a LinearLayout, because ids are
      // shared app-wide while element types differ per layout.
      id = R.id.lay_check_post_bottom;
      LinearLayout layCheckPostBottom = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostBottom == null) {
        break missingId;
      }

      id = R.id.lay_check_post_share_to_wechat;
      LinearLayout layCheckPostShareToWechat = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostShareToWechat == null) {
        break missingId;
      }

      id = R.id.lay_check_post_share_to_weibo;
      LinearLayout layCheckPostShareToWeibo = ViewBindings.findChildViewById(rootView, id);
      if (layCheckPostShareToWeibo == null) {
        break missingId;
      }

      id = R.id.vp_check_post_share;
      LockableViewPager vpCheckPostShare = ViewBindings.findChildViewById(rootView, id);
      if (vpCheckPostShare == null) {
        break missingId;
      }

      return new FragmentCheckPostShareBinding((LinearLayout) rootView, layCheckPostBottom,
          layCheckPostShareToWechat, layCheckPostShareToWeibo, vpCheckPostShare);
    }
    // id holds the first id that failed. For example, if only the pager is missing it is
    // vp_check_post_share, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
