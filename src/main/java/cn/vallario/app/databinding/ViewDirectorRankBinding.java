/*
 * Turns the view_director_rank layout into a typed holder of its views. Either inflate overload
 * builds the view tree under a LinearLayout root and passes it to bind. bind looks up nineteen
 * descendant views by id in a fixed order and throws on the first one that is absent. The views
 * come in numbered sets (three avatars, names, values and rank rows, four dots), plus a title, an
 * empty-state text and a content container. Callers then use these final fields instead of
 * searching the tree again.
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

/**
 * Instances come only from bind, because the constructor is private. Each field is set once there,
 * so a binding always refers to the view objects of the tree it was made from.
 */
public final class ViewDirectorRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivAvatar3;

  @NonNull
  public final View ivDot1;

  @NonNull
  public final View ivDot2;

  @NonNull
  public final View ivDot3;

  @NonNull
  public final View ivDot4;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layRank1;

  @NonNull
  public final LinearLayout layRank2;

  @NonNull
  public final LinearLayout layRank3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Stores the views exactly as passed and checks nothing. bind calls it only after every lookup
   * has returned non-null, which is what the NonNull annotations rely on.
   */
  private ViewDirectorRankBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar1, @NonNull RoundedImageView ivAvatar2,
      @NonNull RoundedImageView ivAvatar3, @NonNull View ivDot1, @NonNull View ivDot2,
      @NonNull View ivDot3, @NonNull View ivDot4, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layRank1, @NonNull LinearLayout layRank2,
      @NonNull LinearLayout layRank3, @NonNull TextView tvEmpty, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvTitle,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.layContent = layContent;
    this.layRank1 = layRank1;
    this.layRank2 = layRank2;
    this.layRank3 = layRank3;
    this.tvEmpty = tvEmpty;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ViewDirectorRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from. The layout_
    // attributes on the root element therefore have no effect until the view is added somewhere
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectorRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the explicit addView below, so the returned binding wraps the new root whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.view_director_rank, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectorRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block reports the first missing view. Only the path where every lookup
    // succeeds returns from inside the block.
    missingId: {
      id = R.id.iv_avatar1;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself. It returns null when the root is not a ViewGroup, and in that case this first
      // lookup fails and iv_avatar1 is reported.
      RoundedImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      RoundedImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      RoundedImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      View ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      View ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot3;
      View ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.iv_dot4;
      View ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_rank1;
      LinearLayout layRank1 = ViewBindings.findChildViewById(rootView, id);
      if (layRank1 == null) {
        break missingId;
      }

      id = R.id.lay_rank2;
      LinearLayout layRank2 = ViewBindings.findChildViewById(rootView, id);
      if (layRank2 == null) {
        break missingId;
      }

      id = R.id.lay_rank3;
      LinearLayout layRank3 = ViewBindings.findChildViewById(rootView, id);
      if (layRank3 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It is reached
      // only after all nineteen views were found.
      return new ViewDirectorRankBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3,
          ivDot1, ivDot2, ivDot3, ivDot4, layContent, layRank1, layRank2, layRank3, tvEmpty, tvName1,
          tvName2, tvName3, tvTitle, tvValue1, tvValue2, tvValue3);
    }
    // getResourceName turns the numeric id into its package:id/entry form for the message. For
    // example, if the avatars and dots are found but lay_content is not, id still holds
    // R.id.lay_content and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
