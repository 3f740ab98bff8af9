/*
 * Binds the header_diary layout. bind() requires a RoundedImageView and two TextViews under the
 * LinearLayout root and stores them. Both inflate() overloads end in bind(), so a layout without
 * one of the three ids throws a NullPointerException naming it.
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

public final class HeaderDiaryBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot(); bind() casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivDiaryHeaderAvatar;

  @NonNull
  public final TextView tvDiaryHeaderDiaryCount;

  @NonNull
  public final TextView tvDiaryHeaderName;

  private HeaderDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivDiaryHeaderAvatar, @NonNull TextView tvDiaryHeaderDiaryCount,
      @NonNull TextView tvDiaryHeaderName) {
    this.rootView = rootView;
    this.ivDiaryHeaderAvatar = ivDiaryHeaderAvatar;
    this.tvDiaryHeaderDiaryCount = tvDiaryHeaderDiaryCount;
    this.tvDiaryHeaderName = tvDiaryHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created unattached and without a parent to
   * supply layout params.
   */
  @NonNull
  public static HeaderDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDiaryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The order here is avatar, diary count, name. If the avatar is found but
    // tv_diary_header_diary_count is not, id stays at that count id and tv_diary_header_name is
    // never searched.
    missingId: {
      id = R.id.iv_diary_header_avatar;
      RoundedImageView ivDiaryHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.tv_diary_header_diary_count;
      TextView tvDiaryHeaderDiaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryHeaderDiaryCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_header_name;
      TextView tvDiaryHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryHeaderName == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws.
      return new HeaderDiaryBinding((LinearLayout) rootView, ivDiaryHeaderAvatar,
          tvDiaryHeaderDiaryCount, tvDiaryHeaderName);
    }
    // Runs only after a break, with id holding the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
