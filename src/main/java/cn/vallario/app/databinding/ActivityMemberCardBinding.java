/*
 * Binds the activity_member_card layout, whose LinearLayout root holds a FrameLayout and a
 * TextView that must both be present. inflate creates the tree and defers to bind. bind finds the
 * two children by id and throws a NullPointerException naming the first one it cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMemberCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layMemberCardContent;

  @NonNull
  public final TextView tvMemberCardInfo;

  private ActivityMemberCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layMemberCardContent, @NonNull TextView tvMemberCardInfo) {
    this.rootView = rootView;
    this.layMemberCardContent = layMemberCardContent;
    this.tvMemberCardInfo = tvMemberCardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root, which bind
    // needs. The parent, if any, still supplies layout parameters, and attaching through addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If lay_member_card_content is missing, tv_member_card_info is never looked up and the
    // message names lay_member_card_content.
    missingId: {
      id = R.id.lay_member_card_content;
      FrameLayout layMemberCardContent = ViewBindings.findChildViewById(rootView, id);
      if (layMemberCardContent == null) {
        break missingId;
      }

      id = R.id.tv_member_card_info;
      TextView tvMemberCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCardInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMemberCardBinding((LinearLayout) rootView, layMemberCardContent,
          tvMemberCardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
