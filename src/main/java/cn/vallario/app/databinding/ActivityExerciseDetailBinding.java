/*
 * Gives typed access to the views of the activity_exercise_detail layout, so callers need no
 * findViewById calls of their own. One of the two inflate methods builds the view tree and passes
 * its root to bind. bind looks up twenty-three child views by id in a fixed order and creates an
 * instance only when every one of them is found. If any view is absent, binding stops with a
 * NullPointerException that names the first missing id, so a binding that is returned has every
 * field set. After construction nothing is reassigned, and the fields point at the same view
 * objects that hang under getRoot.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Only bind can create instances, because the constructor is private, so each instance wraps a
 * view tree that was checked for all its required ids.
 */
public final class ActivityExerciseDetailBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the inflated layout, reached through getRoot rather than a public
   * field; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's RoundedImageView, and bind assigns the lookup result to that type, so
   * the view with this id must be of that class.
   */
  @NonNull
  public final RoundedImageView ivExerciseDetailAvatar;

  /**
   * bind checks image slots 1 to 4 in ascending order, so a missing lower slot is reported before
   * a missing higher one.
   */
  @NonNull
  public final ImageView ivExerciseDetailData1;

  @NonNull
  public final ImageView ivExerciseDetailData2;

  @NonNull
  public final ImageView ivExerciseDetailData3;

  @NonNull
  public final ImageView ivExerciseDetailData4;

  @NonNull
  public final ImageView ivExerciseDetailQrCode;

  /**
   * This and the share container are inner LinearLayouts found by id; neither is the root returned
   * by getRoot, even though all three share the same type.
   */
  @NonNull
  public final LinearLayout layExerciseDetailContent;

  @NonNull
  public final LinearLayout layExerciseDetailShare;

  /**
   * The numbered value and name text views are checked after the image views and containers, in
   * the order they are declared here.
   */
  @NonNull
  public final TextView tvExerciseDetailData1;

  @NonNull
  public final TextView tvExerciseDetailData2;

  @NonNull
  public final TextView tvExerciseDetailData3;

  @NonNull
  public final TextView tvExerciseDetailData4;

  @NonNull
  public final TextView tvExerciseDetailDataName1;

  @NonNull
  public final TextView tvExerciseDetailDataName2;

  @NonNull
  public final TextView tvExerciseDetailDataName3;

  @NonNull
  public final TextView tvExerciseDetailDataName4;

  @NonNull
  public final TextView tvExerciseDetailMainData;

  @NonNull
  public final TextView tvExerciseDetailMainDataDes;

  @NonNull
  public final TextView tvExerciseDetailMainDataName;

  @NonNull
  public final TextView tvExerciseDetailName;

  @NonNull
  public final TextView tvExerciseDetailShare;

  @NonNull
  public final TextView tvExerciseDetailShareClub;

  @NonNull
  public final TextView tvExerciseDetailTime;

  /**
   * Only stores views that bind has already resolved and checked; it does no lookup or null check
   * of its own.
   */
  private ActivityExerciseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivExerciseDetailAvatar, @NonNull ImageView ivExerciseDetailData1,
      @NonNull ImageView ivExerciseDetailData2, @NonNull ImageView ivExerciseDetailData3,
      @NonNull ImageView ivExerciseDetailData4, @NonNull ImageView ivExerciseDetailQrCode,
      @NonNull LinearLayout layExerciseDetailContent, @NonNull LinearLayout layExerciseDetailShare,
      @NonNull TextView tvExerciseDetailData1, @NonNull TextView tvExerciseDetailData2,
      @NonNull TextView tvExerciseDetailData3, @NonNull TextView tvExerciseDetailData4,
      @NonNull TextView tvExerciseDetailDataName1, @NonNull TextView tvExerciseDetailDataName2,
      @NonNull TextView tvExerciseDetailDataName3, @NonNull TextView tvExerciseDetailDataName4,
      @NonNull TextView tvExerciseDetailMainData, @NonNull TextView tvExerciseDetailMainDataDes,
      @NonNull TextView tvExerciseDetailMainDataName, @NonNull TextView tvExerciseDetailName,
      @NonNull TextView tvExerciseDetailShare, @NonNull TextView tvExerciseDetailShareClub,
      @NonNull TextView tvExerciseDetailTime) {
    this.rootView = rootView;
    this.ivExerciseDetailAvatar = ivExerciseDetailAvatar;
    this.ivExerciseDetailData1 = ivExerciseDetailData1;
    this.ivExerciseDetailData2 = ivExerciseDetailData2;
    this.ivExerciseDetailData3 = ivExerciseDetailData3;
    this.ivExerciseDetailData4 = ivExerciseDetailData4;
    this.ivExerciseDetailQrCode = ivExerciseDetailQrCode;
    this.layExerciseDetailContent = layExerciseDetailContent;
    this.layExerciseDetailShare = layExerciseDetailShare;
    this.tvExerciseDetailData1 = tvExerciseDetailData1;
    this.tvExerciseDetailData2 = tvExerciseDetailData2;
    this.tvExerciseDetailData3 = tvExerciseDetailData3;
    this.tvExerciseDetailData4 = tvExerciseDetailData4;
    this.tvExerciseDetailDataName1 = tvExerciseDetailDataName1;
    this.tvExerciseDetailDataName2 = tvExerciseDetailDataName2;
    this.tvExerciseDetailDataName3 = tvExerciseDetailDataName3;
    this.tvExerciseDetailDataName4 = tvExerciseDetailDataName4;
    this.tvExerciseDetailMainData = tvExerciseDetailMainData;
    this.tvExerciseDetailMainDataDes = tvExerciseDetailMainDataDes;
    this.tvExerciseDetailMainDataName = tvExerciseDetailMainDataName;
    this.tvExerciseDetailName = tvExerciseDetailName;
    this.tvExerciseDetailShare = tvExerciseDetailShare;
    this.tvExerciseDetailShareClub = tvExerciseDetailShareClub;
    this.tvExerciseDetailTime = tvExerciseDetailTime;
  }

  /**
   * Returns the exact view that bind received, so adding it to a window or parent displays the
   * views these fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and its XML layout parameters
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing true for attachToParent must also pass a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root and not
    // the parent; a non-null parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_exercise_detail, parent, false);
    // The root is attached by hand after inflation so that the layout's root, and not the parent,
    // is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing child, so an exception here means the layout and this class
    // disagree on the ids.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, whether it was inflated here or elsewhere. Each id is
   * searched below rootView with ViewBindings.findChildViewById, and a null result breaks out of
   * the labeled block, which skips the constructor.
   */
  @NonNull
  public static ActivityExerciseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is declared outside the block and set before every break, so once the block is left it
      // holds the id that just failed. For example, if every view up to tv_exercise_detail_data2
      // is found and tv_exercise_detail_data3 is absent, id equals R.id.tv_exercise_detail_data3,
      // and the later lookups never run.
      id = R.id.iv_exercise_detail_avatar;
      // Assigning the result to RoundedImageView checks the found view's class, so a view of
      // another class with this id throws ClassCastException instead of the missing-view error.
      RoundedImageView ivExerciseDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseDetailAvatar == null) {
        break missingId;
      }

      id = R.id.iv_exercise_detail_data1;
      ImageView ivExerciseDetailData1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseDetailData1 == null) {
        break missingId;
      }

      id = R.id.iv_exercise_detail_data2;
      ImageView ivExerciseDetailData2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseDetailData2 == null) {
        break missingId;
      }

      id = R.id.iv_exercise_detail_data3;
      ImageView ivExerciseDetailData3 = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseDetailData3 == null) {
        break missingId;
      }

      id = R.id.iv_exercise_detail_data4;
      ImageView ivExerciseDetailData4 = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseDetailData4 == null) {
        break missingId;
      }

      id = R.id.iv_exercise_detail_qr_code;
      ImageView ivExerciseDetailQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseDetailQrCode == null) {
        break missingId;
      }

      id = R.id.lay_exercise_detail_content;
      LinearLayout layExerciseDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (layExerciseDetailContent == null) {
        break missingId;
      }

      id = R.id.lay_exercise_detail_share;
      LinearLayout layExerciseDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (layExerciseDetailShare == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data1;
      TextView tvExerciseDetailData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailData1 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data2;
      TextView tvExerciseDetailData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailData2 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data3;
      TextView tvExerciseDetailData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailData3 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data4;
      TextView tvExerciseDetailData4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailData4 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data_name1;
      TextView tvExerciseDetailDataName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailDataName1 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data_name2;
      TextView tvExerciseDetailDataName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailDataName2 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data_name3;
      TextView tvExerciseDetailDataName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailDataName3 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_data_name4;
      TextView tvExerciseDetailDataName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailDataName4 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_main_data;
      TextView tvExerciseDetailMainData = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailMainData == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_main_data_des;
      TextView tvExerciseDetailMainDataDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailMainDataDes == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_main_data_name;
      TextView tvExerciseDetailMainDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailMainDataName == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_name;
      TextView tvExerciseDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailName == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_share;
      TextView tvExerciseDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailShare == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_share_club;
      TextView tvExerciseDetailShareClub = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailShareClub == null) {
        break missingId;
      }

      id = R.id.tv_exercise_detail_time;
      TextView tvExerciseDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDetailTime == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityExerciseDetailBinding((LinearLayout) rootView, ivExerciseDetailAvatar,
          ivExerciseDetailData1, ivExerciseDetailData2, ivExerciseDetailData3, ivExerciseDetailData4,
          ivExerciseDetailQrCode, layExerciseDetailContent, layExerciseDetailShare,
          tvExerciseDetailData1, tvExerciseDetailData2, tvExerciseDetailData3, tvExerciseDetailData4,
          tvExerciseDetailDataName1, tvExerciseDetailDataName2, tvExerciseDetailDataName3,
          tvExerciseDetailDataName4, tvExerciseDetailMainData, tvExerciseDetailMainDataDes,
          tvExerciseDetailMainDataName, tvExerciseDetailName, tvExerciseDetailShare,
          tvExerciseDetailShareClub, tvExerciseDetailTime);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is thrown as NullPointerException, callers that handle missing views
    // must catch that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
