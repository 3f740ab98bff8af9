/*
 * Binds the fragment_im_messages layout, exposing its input, message list and voice recorder views
 * plus a TextView, all under a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind fetches each of the four children by id in order and throws a NullPointerException naming
 * the first one it cannot find, or else returns a binding that holds them all.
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
import cn.vallario.app.im.view.ViewIMInput;
import cn.vallario.app.im.view.ViewIMMessagesList;
import cn.vallario.app.im.view.ViewIMVoiceRecorder;

public final class FragmentImMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field types are the project's own view classes, so the layout must declare exactly these
   * classes under these ids or the lookup casts in bind fail.
   */
  @NonNull
  public final ViewIMInput layImInput;

  @NonNull
  public final ViewIMMessagesList layImMessages;

  @NonNull
  public final ViewIMVoiceRecorder layImVoiceRecorder;

  @NonNull
  public final TextView tvImDisconnected;

  /**
   * Private, so each instance comes out of bind with all four views already checked for null.
   */
  private FragmentImMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewIMInput layImInput, @NonNull ViewIMMessagesList layImMessages,
      @NonNull ViewIMVoiceRecorder layImVoiceRecorder, @NonNull TextView tvImDisconnected) {
    this.rootView = rootView;
    this.layImInput = layImInput;
    this.layImMessages = layImMessages;
    this.layImVoiceRecorder = layImVoiceRecorder;
    this.tvImDisconnected = tvImDisconnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the returned
    // root belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating rather than by the inflater, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_im_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a failed lookup breaks out with it still set, which
    // is how the message below can name the missing view.
    missingId: {
      id = R.id.lay_im_input;
      ViewIMInput layImInput = ViewBindings.findChildViewById(rootView, id);
      if (layImInput == null) {
        break missingId;
      }

      id = R.id.lay_im_messages;
      ViewIMMessagesList layImMessages = ViewBindings.findChildViewById(rootView, id);
      if (layImMessages == null) {
        break missingId;
      }

      id = R.id.lay_im_voice_recorder;
      ViewIMVoiceRecorder layImVoiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (layImVoiceRecorder == null) {
        break missingId;
      }

      id = R.id.tv_im_disconnected;
      TextView tvImDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvImDisconnected == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs a LinearLayout root.
      return new FragmentImMessagesBinding((LinearLayout) rootView, layImInput, layImMessages,
          layImVoiceRecorder, tvImDisconnected);
    }
    // Example message: "Missing required view with ID: cn.vallario.app:id/lay_im_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
