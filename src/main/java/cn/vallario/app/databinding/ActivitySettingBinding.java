/*
 * Binds the nineteen views of the activity_setting layout to typed fields, with the root kept as a
 * LinearLayout. inflate creates the layout detached, optionally adds it to a parent, and then
 * defers to bind; bind can also be called directly on a view inflated elsewhere. bind looks up
 * every id under the root in a fixed order and constructs the binding only when all were found.
 * Otherwise it throws NullPointerException carrying the full resource name of the first missing
 * id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layAbout;

  @NonNull
  public final RelativeLayout layAgreement;

  @NonNull
  public final View layDividerAbout;

  @NonNull
  public final LinearLayout layLanguage;

  @NonNull
  public final RelativeLayout layLogoff;

  @NonNull
  public final RelativeLayout layNotify;

  @NonNull
  public final RelativeLayout layPrivate;

  @NonNull
  public final RelativeLayout laySdk;

  /**
   * Typed as the app's TitleView, so the lookup in bind only succeeds if the view with id
   * lay_title is that class; a different class there fails with ClassCastException at the
   * assignment rather than with the missing-view error.
   */
  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RelativeLayout layUserInfo;

  @NonNull
  public final LinearLayout layVersion;

  /**
   * SwitchCompat from AppCompat rather than the platform Switch; a platform Switch under this id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchKeepAlive;

  @NonNull
  public final TextView tvBottomBackup;

  @NonNull
  public final TextView tvBottomRights;

  @NonNull
  public final TextView tvBottomVersion;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvNotifyTip;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layAbout,
      @NonNull RelativeLayout layAgreement, @NonNull View layDividerAbout,
      @NonNull LinearLayout layLanguage, @NonNull RelativeLayout layLogoff,
      @NonNull RelativeLayout layNotify, @NonNull RelativeLayout layPrivate,
      @NonNull RelativeLayout laySdk, @NonNull TitleView layTitle,
      @NonNull RelativeLayout layUserInfo, @NonNull LinearLayout layVersion,
      @NonNull SwitchCompat switchKeepAlive, @NonNull TextView tvBottomBackup,
      @NonNull TextView tvBottomRights, @NonNull TextView tvBottomVersion,
      @NonNull TextView tvLanguage, @NonNull TextView tvNotify, @NonNull TextView tvNotifyTip,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layAbout = layAbout;
    this.layAgreement = layAgreement;
    this.layDividerAbout = layDividerAbout;
    this.layLanguage = layLanguage;
    this.layLogoff = layLogoff;
    this.layNotify = layNotify;
    this.layPrivate = layPrivate;
    this.laySdk = laySdk;
    this.layTitle = layTitle;
    this.layUserInfo = layUserInfo;
    this.layVersion = layVersion;
    this.switchKeepAlive = switchKeepAlive;
    this.tvBottomBackup = tvBottomBackup;
    this.tvBottomRights = tvBottomRights;
    this.tvBottomVersion = tvBottomVersion;
    this.tvLanguage = tvLanguage;
    this.tvNotify = tvNotify;
    this.tvNotifyTip = tvNotifyTip;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root bind received; every view in the fields is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not turned into
   * layout params by a container, and the root is returned unattached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false to the inflater keeps the returned view as the layout root instead
   * of parent; attaching, when asked, is done afterwards by addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search, so later ids are not checked: if lay_sdk and tv_version
   * were both absent, only lay_sdk appears in the error, and tv_version would be reported only
   * after lay_sdk is restored.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lay_about;
      RelativeLayout layAbout = ViewBindings.findChildViewById(rootView, id);
      if (layAbout == null) {
        break missingId;
      }

      id = R.id.lay_agreement;
      RelativeLayout layAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layAgreement == null) {
        break missingId;
      }

      id = R.id.lay_divider_about;
      View layDividerAbout = ViewBindings.findChildViewById(rootView, id);
      if (layDividerAbout == null) {
        break missingId;
      }

      id = R.id.lay_language;
      LinearLayout layLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layLanguage == null) {
        break missingId;
      }

      id = R.id.lay_logoff;
      RelativeLayout layLogoff = ViewBindings.findChildViewById(rootView, id);
      if (layLogoff == null) {
        break missingId;
      }

      id = R.id.lay_notify;
      RelativeLayout layNotify = ViewBindings.findChildViewById(rootView, id);
      if (layNotify == null) {
        break missingId;
      }

      id = R.id.lay_private;
      RelativeLayout layPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layPrivate == null) {
        break missingId;
      }

      id = R.id.lay_sdk;
      RelativeLayout laySdk = ViewBindings.findChildViewById(rootView, id);
      if (laySdk == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_user_info;
      RelativeLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.lay_version;
      LinearLayout layVersion = ViewBindings.findChildViewById(rootView, id);
      if (layVersion == null) {
        break missingId;
      }

      id = R.id.switch_keep_alive;
      SwitchCompat switchKeepAlive = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepAlive == null) {
        break missingId;
      }

      id = R.id.tv_bottom_backup;
      TextView tvBottomBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBackup == null) {
        break missingId;
      }

      id = R.id.tv_bottom_rights;
      TextView tvBottomRights = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRights == null) {
        break missingId;
      }

      id = R.id.tv_bottom_version;
      TextView tvBottomVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomVersion == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_notify_tip;
      TextView tvNotifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTip == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all
      // nineteen children were found.
      return new ActivitySettingBinding((LinearLayout) rootView, layAbout, layAgreement,
          layDividerAbout, layLanguage, layLogoff, layNotify, layPrivate, laySdk, layTitle,
          layUserInfo, layVersion, switchKeepAlive, tvBottomBackup, tvBottomRights, tvBottomVersion,
          tvLanguage, tvNotify, tvNotifyTip, tvVersion);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
