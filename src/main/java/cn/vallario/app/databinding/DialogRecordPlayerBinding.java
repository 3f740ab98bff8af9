/*
 * Binds the dialog_record_player layout, whose root is a ShadowLayout from the com.lihang library,
 * to eight typed children: an ImageView, a RelativeLayout, a ProgressBar, a SeekBar and four
 * TextViews. inflate builds the tree and passes its root to bind. bind resolves the children in
 * field order and constructs the binding only if all eight exist, so every field of a returned
 * instance is non-null.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class DialogRecordPlayerBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns that type and callers can use its API without
   * casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layPlay;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private DialogRecordPlayerBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout layPlay, @NonNull ProgressBar pbLoading, @NonNull SeekBar sbProgress,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvDuration, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layPlay = layPlay;
    this.pbLoading = pbLoading;
    this.sbProgress = sbProgress;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvDuration = tvDuration;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only lends layout params. The root is attached by addView below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordPlayerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Eight lookups run in field order from iv_play to tv_title2. If, say, sb_progress and
      // tv_duration are both absent, the block breaks at sb_progress with id set to it, so the
      // message names sb_progress and the four text-view lookups never run.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lay_play;
      RelativeLayout layPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPlay == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast to ShadowLayout comes only after all eight lookups, so a root of another type
      // fails with ClassCastException, not with the missing-ID message.
      return new DialogRecordPlayerBinding((ShadowLayout) rootView, ivPlay, layPlay, pbLoading,
          sbProgress, tvCurrentPosition, tvDuration, tvTitle1, tvTitle2);
    }
    // The break leaves id on the first absent view, and getResourceName turns it into a readable
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
