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

/**
 * One row of the director statistics list. The root is also bound as layItem, so its height can be
 * set.
 */
public final class ItemCrmDirectorStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final View layDivide;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final RelativeLayout layItem;

  @NonNull
  public final TextView tvExpiring;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotEnough;

  @NonNull
  public final TextView tvRecordTimes;

  @NonNull
  public final TextView tvTime;

  private ItemCrmDirectorStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRole,
      @NonNull LinearLayout layContent, @NonNull View layDivide, @NonNull LinearLayout layInfo,
      @NonNull RelativeLayout layItem, @NonNull TextView tvExpiring, @NonNull TextView tvName,
      @NonNull TextView tvNotEnough, @NonNull TextView tvRecordTimes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivRole = ivRole;
    this.layContent = layContent;
    this.layDivide = layDivide;
    this.layInfo = layInfo;
    this.layItem = layItem;
    this.tvExpiring = tvExpiring;
    this.tvName = tvName;
    this.tvNotEnough = tvNotEnough;
    this.tvRecordTimes = tvRecordTimes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmDirectorStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmDirectorStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_crm_director_statistics, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmDirectorStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.lay_divide;
      View layDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDivide == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      // The root is not searched by ID, because the lookup only looks below it. It is cast
      // directly instead, and fails only if it is not a RelativeLayout.
      RelativeLayout layItem = (RelativeLayout) rootView;

      id = R.id.tv_expiring;
      TextView tvExpiring = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiring == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_enough;
      TextView tvNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnough == null) {
        break missingId;
      }

      id = R.id.tv_record_times;
      TextView tvRecordTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemCrmDirectorStatisticsBinding((RelativeLayout) rootView, ivArrow, ivAvatar,
          ivRole, layContent, layDivide, layInfo, layItem, tvExpiring, tvName, tvNotEnough,
          tvRecordTimes, tvTime);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
