/*
 * Binds the activity_manage_send_group_sms layout. inflate builds it and passes the root to bind,
 * which requires four children (an EditText, a LinearLayout and two TextViews) and stores them
 * with the root in public final fields. A failed lookup ends in a NullPointerException naming the
 * missing id, so a returned instance always has every field set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityManageSendGroupSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSendSmsContent;

  @NonNull
  public final LinearLayout lyAllItem;

  @NonNull
  public final TextView tvSelectPersonPrompt;

  @NonNull
  public final TextView tvSmsContentLength;

  private ActivityManageSendGroupSmsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSendSmsContent, @NonNull LinearLayout lyAllItem,
      @NonNull TextView tvSelectPersonPrompt, @NonNull TextView tvSmsContentLength) {
    this.rootView = rootView;
    this.etSendSmsContent = etSendSmsContent;
    this.lyAllItem = lyAllItem;
    this.tvSelectPersonPrompt = tvSelectPersonPrompt;
    this.tvSmsContentLength = tvSmsContentLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSendGroupSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSendGroupSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind gets the layout root. Passing parent
    // still lets the inflater generate the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_manage_send_group_sms, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSendGroupSmsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The children are checked in the order et_send_sms_content, ly_all_item,
    // tv_select_person_prompt, tv_sms_content_length, and only the first one missing is reported.
    missingId: {
      id = R.id.et_send_sms_content;
      EditText etSendSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (etSendSmsContent == null) {
        break missingId;
      }

      id = R.id.ly_all_item;
      LinearLayout lyAllItem = ViewBindings.findChildViewById(rootView, id);
      if (lyAllItem == null) {
        break missingId;
      }

      id = R.id.tv_select_person_prompt;
      TextView tvSelectPersonPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPersonPrompt == null) {
        break missingId;
      }

      id = R.id.tv_sms_content_length;
      TextView tvSmsContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsContentLength == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; anything else throws
      // ClassCastException before an instance exists.
      return new ActivityManageSendGroupSmsBinding((LinearLayout) rootView, etSendSmsContent,
          lyAllItem, tvSelectPersonPrompt, tvSmsContentLength);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
