package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * A view binding class for the layout "activity_text_viewer".
 *
 * This class provides type-safe access to the views within the layout.
 */
public final class ActivityTextViewerBinding implements ViewBinding {
  /**
   * The root view returned by this ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Root view of the layout associated with this ViewBinding
   */
  @NonNull
  public final RelativeLayout layTextViewer;

  /**
   * Reference to the "sv_text_viewer" view defined in the current layout.
   */
  @NonNull
  public final ScrollView svTextViewer;

  /**
   * Reference to the "tv_text_viewer_big" view defined in the current layout.
   */
  @NonNull
  public final TextView tvTextViewerBig;

  /**
   * Reference to the "tv_text_viewer_small" view defined in the current layout.
   */
  @NonNull
  public final TextView tvTextViewerSmall;

  /**
   * layTextViewer and rootView receive the same object, so both fields refer to the root.
   */
  private ActivityTextViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layTextViewer, @NonNull ScrollView svTextViewer,
      @NonNull TextView tvTextViewerBig, @NonNull TextView tvTextViewerSmall) {
    this.rootView = rootView;
    this.layTextViewer = layTextViewer;
    this.svTextViewer = svTextViewer;
    this.tvTextViewerBig = tvTextViewerBig;
    this.tvTextViewerSmall = tvTextViewerSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of ActivityTextViewerBinding from the layout XML file.
   */
  @NonNull
  public static ActivityTextViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of ActivityTextViewerBinding from the layout XML file.
   */
  @NonNull
  public static ActivityTextViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes resolve. Attaching is left to addView
    // so that bind() receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_text_viewer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of ActivityTextViewerBinding to an already inflated view.
   */
  @NonNull
  public static ActivityTextViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The root itself is bound here instead of being looked up, so it can never be reported
      // missing. The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layTextViewer = (RelativeLayout) rootView;

      // From here the checks run in order, and id keeps the last id tried. That id is the one
      // named when a lookup fails.
      id = R.id.sv_text_viewer;
      ScrollView svTextViewer = ViewBindings.findChildViewById(rootView, id);
      if (svTextViewer == null) {
        break missingId;
      }

      id = R.id.tv_text_viewer_big;
      TextView tvTextViewerBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTextViewerBig == null) {
        break missingId;
      }

      id = R.id.tv_text_viewer_small;
      TextView tvTextViewerSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTextViewerSmall == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as layTextViewer.
      return new ActivityTextViewerBinding((RelativeLayout) rootView, layTextViewer, svTextViewer,
          tvTextViewerBig, tvTextViewerSmall);
    }
    // Turns the numeric id into its full resource name so the exception points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
