package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

/**
 * A view binding class for the layout "activity_web_sys".
 *
 * This class provides type-safe access to the views within the layout.
 */
public final class ActivityWebSysBinding implements ViewBinding {
  /**
   * The root view returned by this ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the "lay_title" view defined in the current layout.
   */
  @NonNull
  public final TitleView layTitle;

  /**
   * Reference to the "lay_title_bg" view defined in the current layout.
   */
  @NonNull
  public final RelativeLayout layTitleBg;

  /**
   * Reference to the "lay_web_empty" view defined in the current layout.
   */
  @NonNull
  public final LinearLayout layWebEmpty;

  /**
   * Reference to the "pb_web" view defined in the current layout.
   */
  @NonNull
  public final ProgressBar pbWeb;

  /**
   * Reference to the "wv_web" view defined in the current layout.
   */
  @NonNull
  public final WebView wvWeb;

  /**
   * Every argument comes from bind(), which never calls this with a null view.
   */
  private ActivityWebSysBinding(@NonNull LinearLayout rootView, @NonNull TitleView layTitle,
      @NonNull RelativeLayout layTitleBg, @NonNull LinearLayout layWebEmpty,
      @NonNull ProgressBar pbWeb, @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.layTitleBg = layTitleBg;
    this.layWebEmpty = layWebEmpty;
    this.pbWeb = pbWeb;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of ActivityWebSysBinding from your application layout XML file.
   */
  @NonNull
  public static ActivityWebSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of ActivityWebSysBinding from your application layout XML file.
   */
  @NonNull
  public static ActivityWebSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means bind() always receives the inflated root rather than the parent, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_web_sys, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of ActivityWebSysBinding to an already inflated view from your application layout XML file.
   */
  @NonNull
  public static ActivityWebSysBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first checked is
    // reported.
    missingId: {
      id = R.id.lay_title;
      // TitleView comes from the app's own view package. The view found must be that class, or the
      // assignment throws ClassCastException.
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_title_bg;
      RelativeLayout layTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (layTitleBg == null) {
        break missingId;
      }

      id = R.id.lay_web_empty;
      LinearLayout layWebEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layWebEmpty == null) {
        break missingId;
      }

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.wv_web;
      // The view under wv_web must be a WebView. A different widget type fails here with
      // ClassCastException, not as a missing view.
      WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityWebSysBinding((LinearLayout) rootView, layTitle, layTitleBg, layWebEmpty,
          pbWeb, wvWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name produced by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
