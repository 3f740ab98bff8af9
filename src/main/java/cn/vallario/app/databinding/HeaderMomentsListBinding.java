/*
 * Wraps the header_moments_list layout, exposing its banner, sticky row and related views as typed
 * fields. inflate builds the tree and delegates to bind. bind finds the five required children in
 * order and throws, naming the first one that is absent; otherwise it passes them with the root
 * into the private constructor.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;

public final class HeaderMomentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMomentsListHeaderStickyFlag;

  /**
   * Typed as the app's AutoScrollBanner; if another class sits under this id, the assignment in
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AutoScrollBanner layMomentsListHeaderBanner;

  /**
   * This field is a RelativeLayout and the container below is a LinearLayout; each field's type
   * must match the view class the layout declares for that id.
   */
  @NonNull
  public final RelativeLayout layMomentsListHeaderSticky;

  @NonNull
  public final LinearLayout layMomentsListHeaderStickyContainer;

  @NonNull
  public final TextView tvMomentsListHeaderStickyMore;

  private HeaderMomentsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMomentsListHeaderStickyFlag,
      @NonNull AutoScrollBanner layMomentsListHeaderBanner,
      @NonNull RelativeLayout layMomentsListHeaderSticky,
      @NonNull LinearLayout layMomentsListHeaderStickyContainer,
      @NonNull TextView tvMomentsListHeaderStickyMore) {
    this.rootView = rootView;
    this.ivMomentsListHeaderStickyFlag = ivMomentsListHeaderStickyFlag;
    this.layMomentsListHeaderBanner = layMomentsListHeaderBanner;
    this.layMomentsListHeaderSticky = layMomentsListHeaderSticky;
    this.layMomentsListHeaderStickyContainer = layMomentsListHeaderStickyContainer;
    this.tvMomentsListHeaderStickyMore = tvMomentsListHeaderStickyMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
   * layout params.
   */
  @NonNull
  public static HeaderMomentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMomentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when asked for, is done by addView below, so
    // the returned binding wraps the layout's root and not parent.
    View root = inflater.inflate(R.layout.header_moments_list, parent, false);
    // parent must be non-null when attachToParent is true, and the view is added to it before bind
    // checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMomentsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw. For example, if the banner is missing,
    // id is lay_moments_list_header_banner and the three later lookups are skipped.
    missingId: {
      id = R.id.iv_moments_list_header_sticky_flag;
      ImageView ivMomentsListHeaderStickyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsListHeaderStickyFlag == null) {
        break missingId;
      }

      id = R.id.lay_moments_list_header_banner;
      AutoScrollBanner layMomentsListHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsListHeaderBanner == null) {
        break missingId;
      }

      id = R.id.lay_moments_list_header_sticky;
      RelativeLayout layMomentsListHeaderSticky = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsListHeaderSticky == null) {
        break missingId;
      }

      id = R.id.lay_moments_list_header_sticky_container;
      LinearLayout layMomentsListHeaderStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsListHeaderStickyContainer == null) {
        break missingId;
      }

      id = R.id.tv_moments_list_header_sticky_more;
      TextView tvMomentsListHeaderStickyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsListHeaderStickyMore == null) {
        break missingId;
      }

      // Reached only after all five children are found; the root must be a LinearLayout or this
      // cast fails.
      return new HeaderMomentsListBinding((LinearLayout) rootView, ivMomentsListHeaderStickyFlag,
          layMomentsListHeaderBanner, layMomentsListHeaderSticky, layMomentsListHeaderStickyContainer,
          tvMomentsListHeaderStickyMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
