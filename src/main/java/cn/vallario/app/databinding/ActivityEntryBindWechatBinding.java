/*
 * Wraps the activity_entry_bind_wechat layout, a LinearLayout root with a RoundedImageView and two
 * TextViews, in three typed fields. Either inflate overload produces the tree and calls bind. bind
 * finds each id in turn and constructs the holder only when all three exist; otherwise it throws
 * with the missing id's resource name.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ActivityEntryBindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundedImageView is the app's own widget class, so the view with this id must be that type for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivBindWechatAvatar;

  @NonNull
  public final TextView tvBindWechatName;

  @NonNull
  public final TextView tvEntryBindWechatConfirm;

  private ActivityEntryBindWechatBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivBindWechatAvatar, @NonNull TextView tvBindWechatName,
      @NonNull TextView tvEntryBindWechatConfirm) {
    this.rootView = rootView;
    this.ivBindWechatAvatar = ivBindWechatAvatar;
    this.tvBindWechatName = tvBindWechatName;
    this.tvEntryBindWechatConfirm = tvEntryBindWechatConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached; the caller must place getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root. Attaching, when asked, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entry_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBindWechatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go avatar, name, confirm. The first null fixes id and skips the rest.
    missingId: {
      id = R.id.iv_bind_wechat_avatar;
      RoundedImageView ivBindWechatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBindWechatAvatar == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat_name;
      TextView tvBindWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechatName == null) {
        break missingId;
      }

      id = R.id.tv_entry_bind_wechat_confirm;
      TextView tvEntryBindWechatConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryBindWechatConfirm == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw.
      return new ActivityEntryBindWechatBinding((LinearLayout) rootView, ivBindWechatAvatar,
          tvBindWechatName, tvEntryBindWechatConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
