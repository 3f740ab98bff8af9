/*
 * Binds a layout whose root is a ShadowLayout holding a LinearLayout content area and a
 * ShapeTextView title. inflate builds the tree and hands it to bind. bind finds both children by
 * id in order and throws NullPointerException naming the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ViewGymRecordDetailFrameBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Resolved from lay_frame_content; non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout layFrameContent;

  @NonNull
  public final ShapeTextView tvTitle;

  private ViewGymRecordDetailFrameBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout layFrameContent, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.layFrameContent = layFrameContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymRecordDetailFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymRecordDetailFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the ShadowLayout root, not the parent. Attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gym_record_detail_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymRecordDetailFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_frame_content;
      LinearLayout layFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (layFrameContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is checked after lay_frame_content, so with both missing only lay_frame_content
      // appears in the message.
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; any other root type throws
      // ClassCastException.
      return new ViewGymRecordDetailFrameBinding((ShadowLayout) rootView, layFrameContent, tvTitle);
    }
    // Reached only via a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
