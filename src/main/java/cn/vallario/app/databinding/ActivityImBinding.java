/*
 * Binds the instant-messaging screen's two FrameLayout hosts, one for a top section and one for
 * messages, to typed fields. Either inflate overload leads to bind. bind requires both frames;
 * otherwise it throws a NullPointerException naming the first missing ID. The root is stored
 * twice: as the private rootView returned by getRoot, and as the public rootLayout field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 *    desc:   即时通讯
 */
public final class ActivityImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layImMessagesFragment;

  @NonNull
  public final FrameLayout layImTopFragment;

  /**
   * Refers to the same object as getRoot, since bind passes the cast root view for both arguments
   * rather than looking up a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityImBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layImMessagesFragment, @NonNull FrameLayout layImTopFragment,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.layImMessagesFragment = layImMessagesFragment;
    this.layImTopFragment = layImTopFragment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The messages frame is looked up before the top frame; if both are absent, the message names
    // lay_im_messages_fragment.
    missingId: {
      id = R.id.lay_im_messages_fragment;
      FrameLayout layImMessagesFragment = ViewBindings.findChildViewById(rootView, id);
      if (layImMessagesFragment == null) {
        break missingId;
      }

      id = R.id.lay_im_top_fragment;
      FrameLayout layImTopFragment = ViewBindings.findChildViewById(rootView, id);
      if (layImTopFragment == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself fills this field. A root of another class
      // throws ClassCastException at this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityImBinding((LinearLayout) rootView, layImMessagesFragment, layImTopFragment,
          rootLayout);
    }
    // Only a failed frame lookup reaches this point, with id naming that frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
