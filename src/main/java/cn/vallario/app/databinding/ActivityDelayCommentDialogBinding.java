/*
 * Holds typed references to the seven views of the activity_delay_comment_dialog layout, whose
 * root is a LinearLayout. inflate builds the view tree, adds it to a parent only when asked, and
 * passes the root to bind. bind looks up each child in a fixed order and either throws on the
 * first missing id or builds an instance whose fields are all non-null. Nothing else is stored, so
 * a binding stays tied to the one tree it was made from.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.StarView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ActivityDelayCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once, in the private constructor, from the view bind found under the
   * matching id; the list mixes framework views with this app's FlowLayout, RoundedImageView and
   * StarView classes.
   */
  @NonNull
  public final EditText etDelayComment;

  @NonNull
  public final FlowLayout flDelayComment;

  @NonNull
  public final ImageView ivDelayCommentClose;

  @NonNull
  public final RoundedImageView ivDelayCommentCoachAvatar;

  @NonNull
  public final StarView svDelayComment;

  @NonNull
  public final TextView tvDelayCommentCoachName;

  @NonNull
  public final TextView tvDelayCommentConfirm;

  /**
   * Only bind calls this, and its argument order must follow the parameter order here; the two
   * TextView parameters would swap silently if reordered.
   */
  private ActivityDelayCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDelayComment, @NonNull FlowLayout flDelayComment,
      @NonNull ImageView ivDelayCommentClose,
      @NonNull RoundedImageView ivDelayCommentCoachAvatar, @NonNull StarView svDelayComment,
      @NonNull TextView tvDelayCommentCoachName, @NonNull TextView tvDelayCommentConfirm) {
    this.rootView = rootView;
    this.etDelayComment = etDelayComment;
    this.flDelayComment = flDelayComment;
    this.ivDelayCommentClose = ivDelayCommentClose;
    this.ivDelayCommentCoachAvatar = ivDelayCommentCoachAvatar;
    this.svDelayComment = svDelayComment;
    this.tvDelayCommentCoachName = tvDelayCommentCoachName;
    this.tvDelayCommentConfirm = tvDelayCommentConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelayCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false inflate the tree detached, with no parent to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelayCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the inflated root as the return value; inflating with true would return
    // parent instead, which is not this layout's root.
    View root = inflater.inflate(R.layout.activity_delay_comment_dialog, parent, false);
    // Needs a non-null parent when true; the root is attached before bind runs, so a failed bind
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelayCommentDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.et_delay_comment;
      EditText etDelayComment = ViewBindings.findChildViewById(rootView, id);
      if (etDelayComment == null) {
        break missingId;
      }

      id = R.id.fl_delay_comment;
      FlowLayout flDelayComment = ViewBindings.findChildViewById(rootView, id);
      if (flDelayComment == null) {
        break missingId;
      }

      id = R.id.iv_delay_comment_close;
      ImageView ivDelayCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayCommentClose == null) {
        break missingId;
      }

      // The assignment casts to RoundedImageView, so another view class under this id throws
      // ClassCastException instead of reaching the null check.
      id = R.id.iv_delay_comment_coach_avatar;
      RoundedImageView ivDelayCommentCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayCommentCoachAvatar == null) {
        break missingId;
      }

      id = R.id.sv_delay_comment;
      StarView svDelayComment = ViewBindings.findChildViewById(rootView, id);
      if (svDelayComment == null) {
        break missingId;
      }

      id = R.id.tv_delay_comment_coach_name;
      TextView tvDelayCommentCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayCommentCoachName == null) {
        break missingId;
      }

      // Last lookup; passing it means all seven children were found.
      id = R.id.tv_delay_comment_confirm;
      TextView tvDelayCommentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayCommentConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though every child lookup
      // succeeded.
      return new ActivityDelayCommentDialogBinding((LinearLayout) rootView, etDelayComment,
          flDelayComment, ivDelayCommentClose, ivDelayCommentCoachAvatar, svDelayComment,
          tvDelayCommentCoachName, tvDelayCommentConfirm);
    }
    // id still holds the first id that failed, so the message names exactly that view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
