/*
 * Gives typed access to the parts of one to-do row: avatar image and text, check icon and area,
 * member tag, content block, name, content, time and time-tag text. The inflate methods inflate
 * the row layout and pass its RelativeLayout root to bind. bind looks up ten children by ID in a
 * fixed order and throws a NullPointerException naming the first one that is absent. One field,
 * layItem, is not looked up at all but is the root itself. The fields are final and set once by
 * the private constructor.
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

public final class ItemCrmTodoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMemberTag;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final LinearLayout layContent;

  /**
   * Refers to the same object as the root, so changing layItem changes the whole row that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layItem;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTag;

  private ItemCrmTodoBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivMemberTag, @NonNull LinearLayout layCheck,
      @NonNull LinearLayout layContent, @NonNull RelativeLayout layItem, @NonNull TextView tvAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivMemberTag = ivMemberTag;
    this.layCheck = layCheck;
    this.layContent = layContent;
    this.layItem = layItem;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeTag = tvTimeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so bind gets the row root; attaching happens below
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmTodoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the missing child. For
    // example, if lay_check is absent, the first three views are found, the fourth search fails,
    // and the message names lay_check.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_member_tag;
      ImageView ivMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTag == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // The root is used here as the item container and is not searched by ID, so no missing-view
      // error can ever name it; the cast fails if the root is not a RelativeLayout.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tag;
      TextView tvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast a second time, and that
      // second cast also becomes getRoot.
      return new ItemCrmTodoBinding((RelativeLayout) rootView, ivAvatar, ivCheck, ivMemberTag,
          layCheck, layContent, layItem, tvAvatar, tvContent, tvName, tvTime, tvTimeTag);
    }
    // The numeric ID is turned into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
