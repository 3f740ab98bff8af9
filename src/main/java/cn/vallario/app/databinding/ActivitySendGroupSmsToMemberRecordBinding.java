/*
 * Binds the four views of the activity_send_group_sms_to_member_record layout, with a LinearLayout
 * root, to typed fields. Both inflate methods inflate that layout detached and hand the root to
 * bind. bind looks up the views by id in declaration order and builds the binding only when all
 * are found; otherwise it throws NullPointerException naming the first id that was missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivitySendGroupSmsToMemberRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own FooterListView, so the view with this id must be that class or a
   * subclass; otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final FooterListView flSmsSendRecord;

  @NonNull
  public final LinearLayout layEmptyPage;

  @NonNull
  public final SwipeRefreshLayout swipeSmsRecord;

  @NonNull
  public final TextView tvLoadStatus;

  private ActivitySendGroupSmsToMemberRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView flSmsSendRecord, @NonNull LinearLayout layEmptyPage,
      @NonNull SwipeRefreshLayout swipeSmsRecord, @NonNull TextView tvLoadStatus) {
    this.rootView = rootView;
    this.flSmsSendRecord = flSmsSendRecord;
    this.layEmptyPage = layEmptyPage;
    this.swipeSmsRecord = swipeSmsRecord;
    this.tvLoadStatus = tvLoadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendGroupSmsToMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGroupSmsToMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root itself; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_send_group_sms_to_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendGroupSmsToMemberRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_sms_send_record;
      FooterListView flSmsSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (flSmsSendRecord == null) {
        break missingId;
      }

      id = R.id.lay_empty_page;
      LinearLayout layEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyPage == null) {
        break missingId;
      }

      id = R.id.swipe_sms_record;
      SwipeRefreshLayout swipeSmsRecord = ViewBindings.findChildViewById(rootView, id);
      if (swipeSmsRecord == null) {
        break missingId;
      }

      id = R.id.tv_load_status;
      TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast requires the layout root to be a LinearLayout.
      return new ActivitySendGroupSmsToMemberRecordBinding((LinearLayout) rootView, flSmsSendRecord,
          layEmptyPage, swipeSmsRecord, tvLoadStatus);
    }
    // Only reached through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
