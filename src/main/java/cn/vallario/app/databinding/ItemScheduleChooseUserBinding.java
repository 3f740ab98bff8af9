/*
 * Binds the item_schedule_choose_user row, whose root is a RelativeLayout holding an avatar, a
 * role icon, a content LinearLayout, a divider view and two text views. Both inflate overloads
 * inflate the layout and then call bind. bind finds six children by ID, stopping with a
 * NullPointerException at the first one missing. layItem is taken from the root itself rather than
 * searched for, so layItem and getRoot return the same view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemScheduleChooseUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final LinearLayout layContent;

  /**
   * Typed as plain View because the layout only needs it to exist. Any view class in the layout
   * satisfies this field.
   */
  @NonNull
  public final View layDivider;

  /**
   * Always the same object as rootView, since bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layItem;

  @NonNull
  public final TextView tvLatestCourse;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, with every argument non-null, including layItem, which is
   * the root.
   */
  private ItemScheduleChooseUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRole,
      @NonNull LinearLayout layContent, @NonNull View layDivider,
      @NonNull RelativeLayout layItem, @NonNull TextView tvLatestCourse,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRole = ivRole;
    this.layContent = layContent;
    this.layDivider = layDivider;
    this.layItem = layItem;
    this.tvLatestCourse = tvLatestCourse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the row is attached is decided by
    // the next statement.
    View root = inflater.inflate(R.layout.item_schedule_choose_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleChooseUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each search assigns id first, so if the avatar is found but iv_role is not, the exception
      // will name iv_role.
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below the root and so
      // could not return the root itself. id is left unchanged, so this step can never be the
      // reported failure.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.tv_latest_course;
      TextView tvLatestCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestCourse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root has already been cast once for layItem, so a non-RelativeLayout root would have
      // thrown ClassCastException before the remaining lookups.
      return new ItemScheduleChooseUserBinding((RelativeLayout) rootView, ivAvatar, ivRole,
          layContent, layDivider, layItem, tvLatestCourse, tvName);
    }
    // id holds the ID from the last failed lookup, either tv_latest_course, tv_name or an earlier
    // one, never anything belonging to layItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
