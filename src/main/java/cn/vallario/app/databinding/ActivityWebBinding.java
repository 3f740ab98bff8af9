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
 * A view binding class for the layout "activity_web".
 *
 * This class provides type-safe access to the views within the layout.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * The root view returned by this ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the "lay_web_content" view defined in the current layout.
   */
  @NonNull
  public final FrameLayout layWebContent;

  /**
   * layWebContent is the only child view bound from activity_web.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layWebContent) {
    this.rootView = rootView;
    this.layWebContent = layWebContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of ActivityWebBinding from your application layout XML file.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of ActivityWebBinding from your application layout XML file.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while parent still supplies layout params.
    // Attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of ActivityWebBinding to an already inflated view from your application layout XML file.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.lay_web_content;
      // With a single lookup, id can only ever name lay_web_content when this fails.
      FrameLayout layWebContent = ViewBindings.findChildViewById(rootView, id);
      if (layWebContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, layWebContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
