/*
 * Gives typed access to the fragment_web_x5 layout. inflate() creates the tree from that resource,
 * and bind() resolves five required children (a TitleView, a RelativeLayout, a LinearLayout, a
 * ProgressBar and an X5WebView) before storing them with the LinearLayout root. Instances are
 * built only through bind(), so none exists with a missing child.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.X5WebView;

public final class FragmentWebX5Binding implements ViewBinding {
  /**
   * Same object that bind() received, kept with its LinearLayout type so getRoot() needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RelativeLayout layTitleBg;

  @NonNull
  public final LinearLayout layWebEmpty;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final X5WebView wvWeb;

  private FragmentWebX5Binding(@NonNull LinearLayout rootView, @NonNull TitleView layTitle,
      @NonNull RelativeLayout layTitleBg, @NonNull LinearLayout layWebEmpty,
      @NonNull ProgressBar pbWeb, @NonNull X5WebView wvWeb) {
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

  @NonNull
  public static FragmentWebX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebX5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this fixed order. If both lay_title_bg and pb_web are absent, only
    // lay_title_bg is named, since the block is left at the first null.
    missingId: {
      id = R.id.lay_title;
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
      X5WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // All five lookups passed here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new FragmentWebX5Binding((LinearLayout) rootView, layTitle, layTitleBg, layWebEmpty,
          pbWeb, wvWeb);
    }
    // Only reached via break. getResourceName turns the last id tried into a string of the form
    // package:id/entry, for example one ending in id/wv_web when only the web view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
