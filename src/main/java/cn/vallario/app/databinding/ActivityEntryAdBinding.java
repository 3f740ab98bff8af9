/*
 * Wraps the entry-ad layout in four typed fields: a LinearLayout root holding an ad ImageView, a
 * bottom RelativeLayout, and a skip LinearLayout with a TextView. inflate creates the tree and
 * hands it to bind. bind resolves each child by id and throws with the missing id's name if any is
 * absent, so a returned instance never carries a null view.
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

public final class ActivityEntryAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEntryAd;

  @NonNull
  public final RelativeLayout layEntryAdBottom;

  @NonNull
  public final LinearLayout layEntryAdSkip;

  @NonNull
  public final TextView tvEntryAdSkipTime;

  private ActivityEntryAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEntryAd,
      @NonNull RelativeLayout layEntryAdBottom, @NonNull LinearLayout layEntryAdSkip,
      @NonNull TextView tvEntryAdSkipTime) {
    this.rootView = rootView;
    this.ivEntryAd = ivEntryAd;
    this.layEntryAdBottom = layEntryAdBottom;
    this.layEntryAdSkip = layEntryAdSkip;
    this.tvEntryAdSkipTime = tvEntryAdSkipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done explicitly below, so this call returns the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_entry_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryAdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If iv_entry_ad and tv_entry_ad_skip_time are both absent, only iv_entry_ad is reported,
    // because lookups stop at the first null.
    missingId: {
      id = R.id.iv_entry_ad;
      ImageView ivEntryAd = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryAd == null) {
        break missingId;
      }

      id = R.id.lay_entry_ad_bottom;
      RelativeLayout layEntryAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layEntryAdBottom == null) {
        break missingId;
      }

      id = R.id.lay_entry_ad_skip;
      LinearLayout layEntryAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (layEntryAdSkip == null) {
        break missingId;
      }

      id = R.id.tv_entry_ad_skip_time;
      TextView tvEntryAdSkipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryAdSkipTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityEntryAdBinding((LinearLayout) rootView, ivEntryAd, layEntryAdBottom,
          layEntryAdSkip, tvEntryAdSkipTime);
    }
    // Converts the numeric id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
