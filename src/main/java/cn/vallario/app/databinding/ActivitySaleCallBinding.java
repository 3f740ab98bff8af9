/*
 * Binds the views of the sale call layout: an image button, two images, two inner layouts and
 * seven text views. inflate builds the tree from R.layout.activity_sale_call and passes it to
 * bind. bind checks twelve child ids in a fixed order and builds an instance only if each is
 * found; otherwise it throws with the name of the first missing id. activityMain is not looked up
 * like the others but is taken as the root itself, so it and rootView always refer to one object.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivitySaleCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ImageButton ibtnHangUpAm;

  @NonNull
  public final ImageView ivAm;

  @NonNull
  public final ImageView ivToFloating;

  @NonNull
  public final LinearLayout llDailLayout;

  @NonNull
  public final LinearLayout llOptionAm;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallDurtionPhone;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDailAm;

  @NonNull
  public final TextView tvHiddenDail;

  @NonNull
  public final TextView tvMuteAm;

  @NonNull
  public final TextView tvSpeakerAm;

  private ActivitySaleCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull ImageButton ibtnHangUpAm,
      @NonNull ImageView ivAm, @NonNull ImageView ivToFloating, @NonNull LinearLayout llDailLayout,
      @NonNull LinearLayout llOptionAm, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallDurtionPhone, @NonNull TextView tvContactPhone,
      @NonNull TextView tvDailAm, @NonNull TextView tvHiddenDail, @NonNull TextView tvMuteAm,
      @NonNull TextView tvSpeakerAm) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ibtnHangUpAm = ibtnHangUpAm;
    this.ivAm = ivAm;
    this.ivToFloating = ivToFloating;
    this.llDailLayout = llDailLayout;
    this.llOptionAm = llOptionAm;
    this.tvCallDuration = tvCallDuration;
    this.tvCallDurtionPhone = tvCallDurtionPhone;
    this.tvContactPhone = tvContactPhone;
    this.tvDailAm = tvDailAm;
    this.tvHiddenDail = tvHiddenDail;
    this.tvMuteAm = tvMuteAm;
    this.tvSpeakerAm = tvSpeakerAm;
  }

  /**
   * Returns rootView, which is also stored in activityMain, so both fields refer to one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySaleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root rather than
    // parent, which bind needs for its cast and its child searches.
    View root = inflater.inflate(R.layout.activity_sale_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly because ViewBindings.findChildViewById only searches children
      // and would never return the root for its own id. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Each id is assigned just before its lookup, so that the failure path after the block can
      // report it.
      id = R.id.ibtn_hang_up_am;
      ImageButton ibtnHangUpAm = ViewBindings.findChildViewById(rootView, id);
      if (ibtnHangUpAm == null) {
        break missingId;
      }

      id = R.id.iv_am;
      ImageView ivAm = ViewBindings.findChildViewById(rootView, id);
      if (ivAm == null) {
        break missingId;
      }

      id = R.id.iv_to_floating;
      ImageView ivToFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivToFloating == null) {
        break missingId;
      }

      id = R.id.ll_dail_layout;
      LinearLayout llDailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDailLayout == null) {
        break missingId;
      }

      id = R.id.ll_option_am;
      LinearLayout llOptionAm = ViewBindings.findChildViewById(rootView, id);
      if (llOptionAm == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_durtion_phone;
      TextView tvCallDurtionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDurtionPhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_dail_am;
      TextView tvDailAm = ViewBindings.findChildViewById(rootView, id);
      if (tvDailAm == null) {
        break missingId;
      }

      id = R.id.tv_hidden_dail;
      TextView tvHiddenDail = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenDail == null) {
        break missingId;
      }

      id = R.id.tv_mute_am;
      TextView tvMuteAm = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteAm == null) {
        break missingId;
      }

      id = R.id.tv_speaker_am;
      TextView tvSpeakerAm = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerAm == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityMain.
      return new ActivitySaleCallBinding((LinearLayout) rootView, activityMain, ibtnHangUpAm, ivAm,
          ivToFloating, llDailLayout, llOptionAm, tvCallDuration, tvCallDurtionPhone,
          tvContactPhone, tvDailAm, tvHiddenDail, tvMuteAm, tvSpeakerAm);
    }
    // For example, if ibtn_hang_up_am and iv_am are found but iv_to_floating is not, id is left at
    // R.id.iv_to_floating. The message then ends with its resource name, such as
    // cn.vallario.app:id/iv_to_floating, and the nine later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
