/*
 * Binds the item_send_group_sms_to_member_record layout to typed fields: the inflate methods build
 * the view tree and pass its root to bind, which looks up two TextViews beneath that root and
 * hands them, with the root, to the private constructor. A binding is produced only once both
 * views are found, so both public fields are set on every instance. Otherwise bind throws
 * NullPointerException naming the first missing id.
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

public final class ItemSendGroupSmsToMemberRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSmsRecordContent;

  @NonNull
  public final TextView tvSmsSendInfo;

  private ItemSendGroupSmsToMemberRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSmsRecordContent, @NonNull TextView tvSmsSendInfo) {
    this.rootView = rootView;
    this.tvSmsRecordContent = tvSmsRecordContent;
    this.tvSmsSendInfo = tvSmsSendInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGroupSmsToMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGroupSmsToMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply that parent's layout parameters, while false leaves
    // attaching to addView below, which runs only when asked. Calling with attachToParent true and
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_send_group_sms_to_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGroupSmsToMemberRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_sms_record_content;
      TextView tvSmsRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_sms_send_info;
      TextView tvSmsSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSendInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // here instead of returning a binding.
      return new ItemSendGroupSmsToMemberRecordBinding((LinearLayout) rootView, tvSmsRecordContent,
          tvSmsSendInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
