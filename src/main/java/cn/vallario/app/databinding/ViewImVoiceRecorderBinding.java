/*
 * Inflates or binds the view_im_voice_recorder layout, a LinearLayout holding a microphone image
 * and a hint text. inflate produces the views and delegates to bind. bind requires both children
 * by id and exposes them as public final fields. A missing child ends in NullPointerException
 * naming its resource id.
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

public final class ViewImVoiceRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImVoiceRecorderMic;

  @NonNull
  public final TextView tvImVoiceRecorderHint;

  private ViewImVoiceRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImVoiceRecorderMic, @NonNull TextView tvImVoiceRecorderHint) {
    this.rootView = rootView;
    this.ivImVoiceRecorderMic = ivImVoiceRecorderMic;
    this.tvImVoiceRecorderHint = tvImVoiceRecorderHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; the optional addView attaches it
    // without changing what bind receives.
    View root = inflater.inflate(R.layout.view_im_voice_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImVoiceRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is looked up first, so it is the one named in the error when neither child
      // exists.
      id = R.id.iv_im_voice_recorder_mic;
      ImageView ivImVoiceRecorderMic = ViewBindings.findChildViewById(rootView, id);
      if (ivImVoiceRecorderMic == null) {
        break missingId;
      }

      id = R.id.tv_im_voice_recorder_hint;
      TextView tvImVoiceRecorderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImVoiceRecorderHint == null) {
        break missingId;
      }

      // Only reached after both lookups return non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new ViewImVoiceRecorderBinding((LinearLayout) rootView, ivImVoiceRecorderMic,
          tvImVoiceRecorderHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
