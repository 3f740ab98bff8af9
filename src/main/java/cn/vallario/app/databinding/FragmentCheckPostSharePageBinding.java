/*
 * Holds typed references into the fragment_check_post_share_page layout. Its LinearLayout root
 * contains a ScrollView, a FlowLayout, two RoundedImageViews, two plain ImageViews, four
 * LinearLayouts and eight TextViews. Control goes from inflate, which builds the tree from the
 * layout resource, into bind, which looks up the eighteen child ids one after another. The
 * constructor runs only once all eighteen are found, so every public field is non-null for the
 * binding's lifetime. Because the fields are final, a binding stays tied to one view tree, and a
 * new tree needs a new bind call.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The root field is
 * private and is exposed only that way.
 */
public final class FragmentCheckPostSharePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the app's FlowLayout type. bind requires the view with this id to be of that class, not
   * just any ViewGroup.
   */
  @NonNull
  public final FlowLayout flCheckShareImages;

  /**
   * This field is a RoundedImageView, as is ivCheckShareUserAvatar, while the other two image
   * fields are plain ImageViews. Swapping the element types in the layout would break the
   * assignments in bind.
   */
  @NonNull
  public final RoundedImageView ivCheckShareClub;

  @NonNull
  public final ImageView ivCheckShareQrCode;

  @NonNull
  public final ImageView ivCheckShareTopImage;

  @NonNull
  public final RoundedImageView ivCheckShareUserAvatar;

  @NonNull
  public final LinearLayout layCheckShareClub;

  @NonNull
  public final LinearLayout layCheckShareTopImage;

  @NonNull
  public final LinearLayout layCheckShareTopText;

  @NonNull
  public final LinearLayout layCheckShareTopTextCount;

  /**
   * The ScrollView is a child field, not the root, so getRoot still returns the outer
   * LinearLayout.
   */
  @NonNull
  public final ScrollView svCheckShare;

  @NonNull
  public final TextView tvCheckShareClub;

  @NonNull
  public final TextView tvCheckShareContent;

  @NonNull
  public final TextView tvCheckShareTopImageCount;

  @NonNull
  public final TextView tvCheckShareTopTextCount;

  /**
   * The prefix and suffix views are each required on their own. bind fails if either is absent,
   * even when the count view itself exists.
   */
  @NonNull
  public final TextView tvCheckShareTopTextCountPrefix;

  @NonNull
  public final TextView tvCheckShareTopTextCountSuffix;

  @NonNull
  public final TextView tvCheckShareUserName;

  @NonNull
  public final TextView tvCheckShareUserTime;

  /**
   * Takes the root plus eighteen views in the order bind passes them. Many parameters share the
   * TextView or LinearLayout type, so two swapped arguments would still compile but would point
   * fields at the wrong views.
   */
  private FragmentCheckPostSharePageBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flCheckShareImages, @NonNull RoundedImageView ivCheckShareClub,
      @NonNull ImageView ivCheckShareQrCode, @NonNull ImageView ivCheckShareTopImage,
      @NonNull RoundedImageView ivCheckShareUserAvatar, @NonNull LinearLayout layCheckShareClub,
      @NonNull LinearLayout layCheckShareTopImage, @NonNull LinearLayout layCheckShareTopText,
      @NonNull LinearLayout layCheckShareTopTextCount, @NonNull ScrollView svCheckShare,
      @NonNull TextView tvCheckShareClub, @NonNull TextView tvCheckShareContent,
      @NonNull TextView tvCheckShareTopImageCount, @NonNull TextView tvCheckShareTopTextCount,
      @NonNull TextView tvCheckShareTopTextCountPrefix,
      @NonNull TextView tvCheckShareTopTextCountSuffix, @NonNull TextView tvCheckShareUserName,
      @NonNull TextView tvCheckShareUserTime) {
    this.rootView = rootView;
    this.flCheckShareImages = flCheckShareImages;
    this.ivCheckShareClub = ivCheckShareClub;
    this.ivCheckShareQrCode = ivCheckShareQrCode;
    this.ivCheckShareTopImage = ivCheckShareTopImage;
    this.ivCheckShareUserAvatar = ivCheckShareUserAvatar;
    this.layCheckShareClub = layCheckShareClub;
    this.layCheckShareTopImage = layCheckShareTopImage;
    this.layCheckShareTopText = layCheckShareTopText;
    this.layCheckShareTopTextCount = layCheckShareTopTextCount;
    this.svCheckShare = svCheckShare;
    this.tvCheckShareClub = tvCheckShareClub;
    this.tvCheckShareContent = tvCheckShareContent;
    this.tvCheckShareTopImageCount = tvCheckShareTopImageCount;
    this.tvCheckShareTopTextCount = tvCheckShareTopTextCount;
    this.tvCheckShareTopTextCountPrefix = tvCheckShareTopTextCountPrefix;
    this.tvCheckShareTopTextCountSuffix = tvCheckShareTopTextCountSuffix;
    this.tvCheckShareUserName = tvCheckShareUserName;
    this.tvCheckShareUserTime = tvCheckShareUserTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPostSharePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPostSharePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, its generateLayoutParams supplies the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_check_post_share_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, including one inflated elsewhere, as long as its
   * root is a LinearLayout and all eighteen ids are present with matching types.
   */
  @NonNull
  public static FragmentCheckPostSharePageBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so leaving the block through break carries the failing
    // id to the error path below.
    missingId: {
      id = R.id.fl_check_share_images;
      FlowLayout flCheckShareImages = ViewBindings.findChildViewById(rootView, id);
      if (flCheckShareImages == null) {
        break missingId;
      }

      id = R.id.iv_check_share_club;
      RoundedImageView ivCheckShareClub = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckShareClub == null) {
        break missingId;
      }

      id = R.id.iv_check_share_qr_code;
      ImageView ivCheckShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckShareQrCode == null) {
        break missingId;
      }

      id = R.id.iv_check_share_top_image;
      ImageView ivCheckShareTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckShareTopImage == null) {
        break missingId;
      }

      id = R.id.iv_check_share_user_avatar;
      RoundedImageView ivCheckShareUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckShareUserAvatar == null) {
        break missingId;
      }

      id = R.id.lay_check_share_club;
      LinearLayout layCheckShareClub = ViewBindings.findChildViewById(rootView, id);
      if (layCheckShareClub == null) {
        break missingId;
      }

      id = R.id.lay_check_share_top_image;
      LinearLayout layCheckShareTopImage = ViewBindings.findChildViewById(rootView, id);
      if (layCheckShareTopImage == null) {
        break missingId;
      }

      id = R.id.lay_check_share_top_text;
      LinearLayout layCheckShareTopText = ViewBindings.findChildViewById(rootView, id);
      if (layCheckShareTopText == null) {
        break missingId;
      }

      id = R.id.lay_check_share_top_text_count;
      LinearLayout layCheckShareTopTextCount = ViewBindings.findChildViewById(rootView, id);
      if (layCheckShareTopTextCount == null) {
        break missingId;
      }

      // Finding the ScrollView does not narrow later lookups. Each later lookup still searches the
      // views under rootView.
      id = R.id.sv_check_share;
      ScrollView svCheckShare = ViewBindings.findChildViewById(rootView, id);
      if (svCheckShare == null) {
        break missingId;
      }

      id = R.id.tv_check_share_club;
      TextView tvCheckShareClub = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareClub == null) {
        break missingId;
      }

      id = R.id.tv_check_share_content;
      TextView tvCheckShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareContent == null) {
        break missingId;
      }

      id = R.id.tv_check_share_top_image_count;
      TextView tvCheckShareTopImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareTopImageCount == null) {
        break missingId;
      }

      id = R.id.tv_check_share_top_text_count;
      TextView tvCheckShareTopTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareTopTextCount == null) {
        break missingId;
      }

      id = R.id.tv_check_share_top_text_count_prefix;
      TextView tvCheckShareTopTextCountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareTopTextCountPrefix == null) {
        break missingId;
      }

      id = R.id.tv_check_share_top_text_count_suffix;
      TextView tvCheckShareTopTextCountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareTopTextCountSuffix == null) {
        break missingId;
      }

      id = R.id.tv_check_share_user_name;
      TextView tvCheckShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareUserName == null) {
        break missingId;
      }

      id = R.id.tv_check_share_user_time;
      TextView tvCheckShareUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckShareUserTime == null) {
        break missingId;
      }

      // All eighteen lookups passed. The arguments follow the constructor's parameter order
      // exactly.
      return new FragmentCheckPostSharePageBinding((LinearLayout) rootView, flCheckShareImages,
          ivCheckShareClub, ivCheckShareQrCode, ivCheckShareTopImage, ivCheckShareUserAvatar,
          layCheckShareClub, layCheckShareTopImage, layCheckShareTopText, layCheckShareTopTextCount,
          svCheckShare, tvCheckShareClub, tvCheckShareContent, tvCheckShareTopImageCount,
          tvCheckShareTopTextCount, tvCheckShareTopTextCountPrefix, tvCheckShareTopTextCountSuffix,
          tvCheckShareUserName, tvCheckShareUserTime);
    }
    // With eighteen checks in order, a layout lacking both sv_check_share and
    // tv_check_share_user_time reports only sv_check_share. That is because the break happens at
    // the tenth lookup, before the eighteenth is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
