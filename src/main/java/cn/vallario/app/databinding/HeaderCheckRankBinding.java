/*
 * Holds typed references to the 20 required views of the header_check_rank layout plus its
 * LinearLayout root. bind() fetches them one at a time in a fixed order and leaves the labelled
 * block at the first id that finds nothing, reporting that id by name. Otherwise it passes all of
 * them to the private constructor in the same order as the fields. inflate() only creates the tree
 * and delegates to bind(), so both entry points apply the same checks. The views fall into
 * numbered groups 1 to 3, a set of my_ views and a few single ones, each field matching the suffix
 * of its id.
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
import cn.vallario.app.common.view.TitlePlaceHolderView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class HeaderCheckRankBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot() returns it, and bind() casts the view it was
   * given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.iv_check_rank_header_avatar_1. The _2 and _3 fields below follow the same
   * pattern, so the numeric suffix of each field always equals that of its id.
   */
  @NonNull
  public final RoundedImageView ivCheckRankHeaderAvatar1;

  @NonNull
  public final RoundedImageView ivCheckRankHeaderAvatar2;

  @NonNull
  public final RoundedImageView ivCheckRankHeaderAvatar3;

  /**
   * The My fields are bound to ids containing my_, for example this one to
   * R.id.iv_check_rank_header_my_avatar, and are kept apart from the numbered sets.
   */
  @NonNull
  public final RoundedImageView ivCheckRankHeaderMyAvatar;

  /**
   * This is an ImageView, while the similarly named tvCheckRankHeaderMyTrend further down is a
   * TextView; the two come from separate ids.
   */
  @NonNull
  public final ImageView ivCheckRankHeaderMyTrend;

  /**
   * RelativeLayouts for ids lay_check_rank_header_1 to _3. They are looked up after all image
   * views, so a missing image view is reported before any of these.
   */
  @NonNull
  public final RelativeLayout layCheckRankHeader1;

  @NonNull
  public final RelativeLayout layCheckRankHeader2;

  @NonNull
  public final RelativeLayout layCheckRankHeader3;

  @NonNull
  public final LinearLayout layCheckRankHeaderMyRank;

  /**
   * A TitlePlaceHolderView bound to R.id.lay_status_bar; its lookup comes after the layout groups
   * in bind().
   */
  @NonNull
  public final TitlePlaceHolderView layStatusBar;

  /**
   * The TextViews start here and run through name 3. bind() finds them last, in the same order as
   * they are declared.
   */
  @NonNull
  public final TextView tvCheckRankHeaderClub;

  @NonNull
  public final TextView tvCheckRankHeaderCount1;

  @NonNull
  public final TextView tvCheckRankHeaderCount2;

  @NonNull
  public final TextView tvCheckRankHeaderCount3;

  @NonNull
  public final TextView tvCheckRankHeaderMyCount;

  @NonNull
  public final TextView tvCheckRankHeaderMyRank;

  @NonNull
  public final TextView tvCheckRankHeaderMyTrend;

  @NonNull
  public final TextView tvCheckRankHeaderName1;

  @NonNull
  public final TextView tvCheckRankHeaderName2;

  @NonNull
  public final TextView tvCheckRankHeaderName3;

  private HeaderCheckRankBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCheckRankHeaderAvatar1,
      @NonNull RoundedImageView ivCheckRankHeaderAvatar2,
      @NonNull RoundedImageView ivCheckRankHeaderAvatar3,
      @NonNull RoundedImageView ivCheckRankHeaderMyAvatar,
      @NonNull ImageView ivCheckRankHeaderMyTrend, @NonNull RelativeLayout layCheckRankHeader1,
      @NonNull RelativeLayout layCheckRankHeader2, @NonNull RelativeLayout layCheckRankHeader3,
      @NonNull LinearLayout layCheckRankHeaderMyRank, @NonNull TitlePlaceHolderView layStatusBar,
      @NonNull TextView tvCheckRankHeaderClub, @NonNull TextView tvCheckRankHeaderCount1,
      @NonNull TextView tvCheckRankHeaderCount2, @NonNull TextView tvCheckRankHeaderCount3,
      @NonNull TextView tvCheckRankHeaderMyCount, @NonNull TextView tvCheckRankHeaderMyRank,
      @NonNull TextView tvCheckRankHeaderMyTrend, @NonNull TextView tvCheckRankHeaderName1,
      @NonNull TextView tvCheckRankHeaderName2, @NonNull TextView tvCheckRankHeaderName3) {
    this.rootView = rootView;
    this.ivCheckRankHeaderAvatar1 = ivCheckRankHeaderAvatar1;
    this.ivCheckRankHeaderAvatar2 = ivCheckRankHeaderAvatar2;
    this.ivCheckRankHeaderAvatar3 = ivCheckRankHeaderAvatar3;
    this.ivCheckRankHeaderMyAvatar = ivCheckRankHeaderMyAvatar;
    this.ivCheckRankHeaderMyTrend = ivCheckRankHeaderMyTrend;
    this.layCheckRankHeader1 = layCheckRankHeader1;
    this.layCheckRankHeader2 = layCheckRankHeader2;
    this.layCheckRankHeader3 = layCheckRankHeader3;
    this.layCheckRankHeaderMyRank = layCheckRankHeaderMyRank;
    this.layStatusBar = layStatusBar;
    this.tvCheckRankHeaderClub = tvCheckRankHeaderClub;
    this.tvCheckRankHeaderCount1 = tvCheckRankHeaderCount1;
    this.tvCheckRankHeaderCount2 = tvCheckRankHeaderCount2;
    this.tvCheckRankHeaderCount3 = tvCheckRankHeaderCount3;
    this.tvCheckRankHeaderMyCount = tvCheckRankHeaderMyCount;
    this.tvCheckRankHeaderMyRank = tvCheckRankHeaderMyRank;
    this.tvCheckRankHeaderMyTrend = tvCheckRankHeaderMyTrend;
    this.tvCheckRankHeaderName1 = tvCheckRankHeaderName1;
    this.tvCheckRankHeaderName2 = tvCheckRankHeaderName2;
    this.tvCheckRankHeaderName3 = tvCheckRankHeaderName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes produce no LayoutParams until the
   * root is added somewhere.
   */
  @NonNull
  public static HeaderCheckRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only to build layout params. Attaching is done here by
   * addView, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static HeaderCheckRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_check_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCheckRankBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Twenty lookups share this block. A null result at any step breaks out with id still set to
    // that step's id. For example, a missing my_trend ImageView leaves id at
    // R.id.iv_check_rank_header_my_trend, and no later view is searched.
    missingId: {
      id = R.id.iv_check_rank_header_avatar_1;
      RoundedImageView ivCheckRankHeaderAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRankHeaderAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_check_rank_header_avatar_2;
      RoundedImageView ivCheckRankHeaderAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRankHeaderAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_check_rank_header_avatar_3;
      RoundedImageView ivCheckRankHeaderAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRankHeaderAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_check_rank_header_my_avatar;
      RoundedImageView ivCheckRankHeaderMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRankHeaderMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_rank_header_my_trend;
      ImageView ivCheckRankHeaderMyTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRankHeaderMyTrend == null) {
        break missingId;
      }

      id = R.id.lay_check_rank_header_1;
      RelativeLayout layCheckRankHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layCheckRankHeader1 == null) {
        break missingId;
      }

      id = R.id.lay_check_rank_header_2;
      RelativeLayout layCheckRankHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layCheckRankHeader2 == null) {
        break missingId;
      }

      id = R.id.lay_check_rank_header_3;
      RelativeLayout layCheckRankHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layCheckRankHeader3 == null) {
        break missingId;
      }

      id = R.id.lay_check_rank_header_my_rank;
      LinearLayout layCheckRankHeaderMyRank = ViewBindings.findChildViewById(rootView, id);
      if (layCheckRankHeaderMyRank == null) {
        break missingId;
      }

      // The one view of type TitlePlaceHolderView. findChildViewById is generic, so a view with
      // this id but of another class fails with ClassCastException at the assignment rather than
      // being reported as a missing view.
      id = R.id.lay_status_bar;
      TitlePlaceHolderView layStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (layStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_club;
      TextView tvCheckRankHeaderClub = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderClub == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_count_1;
      TextView tvCheckRankHeaderCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderCount1 == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_count_2;
      TextView tvCheckRankHeaderCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderCount2 == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_count_3;
      TextView tvCheckRankHeaderCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderCount3 == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_my_count;
      TextView tvCheckRankHeaderMyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderMyCount == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_my_rank;
      TextView tvCheckRankHeaderMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderMyRank == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_my_trend;
      TextView tvCheckRankHeaderMyTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderMyTrend == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_name_1;
      TextView tvCheckRankHeaderName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderName1 == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_name_2;
      TextView tvCheckRankHeaderName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderName2 == null) {
        break missingId;
      }

      id = R.id.tv_check_rank_header_name_3;
      TextView tvCheckRankHeaderName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRankHeaderName3 == null) {
        break missingId;
      }

      // Arguments follow the field order exactly. Two of the same type, such as two TextViews,
      // could be swapped and still compile, so order matters when editing.
      return new HeaderCheckRankBinding((LinearLayout) rootView, ivCheckRankHeaderAvatar1,
          ivCheckRankHeaderAvatar2, ivCheckRankHeaderAvatar3, ivCheckRankHeaderMyAvatar,
          ivCheckRankHeaderMyTrend, layCheckRankHeader1, layCheckRankHeader2, layCheckRankHeader3,
          layCheckRankHeaderMyRank, layStatusBar, tvCheckRankHeaderClub, tvCheckRankHeaderCount1,
          tvCheckRankHeaderCount2, tvCheckRankHeaderCount3, tvCheckRankHeaderMyCount,
          tvCheckRankHeaderMyRank, tvCheckRankHeaderMyTrend, tvCheckRankHeaderName1,
          tvCheckRankHeaderName2, tvCheckRankHeaderName3);
    }
    // Reached only by break; the resource name of the failing id goes into the exception, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
