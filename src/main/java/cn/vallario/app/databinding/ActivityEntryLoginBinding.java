/*
 * Binds a login layout whose root is a LinearLayout and which holds both a phone-entry group and a
 * validate-code group, each with its own confirm control, plus check, country code, switch-server
 * and version views. inflate builds the view tree from the layout resource and hands the root to
 * bind, and bind fills every typed field by id lookup in a fixed order, throwing on the first id
 * it cannot find. The root is also exposed a second time as layRoot. Instances are immutable
 * holders of view references and keep no other state.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityEntryLoginBinding implements ViewBinding {
  /**
   * The same object as layRoot; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  /**
   * Set, like each public view field, from one bind lookup; an instance never holds a null view.
   */
  @NonNull
  public final EditText etValidate;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final LinearLayout layCountryCode;

  @NonNull
  public final LinearLayout layPhone;

  /**
   * Unlike most containers here this one is a RelativeLayout, and bind casts the found view to
   * that class, so changing its tag in the layout means changing this type as well.
   */
  @NonNull
  public final RelativeLayout layPhoneContainer;

  /**
   * Not looked up by id: bind assigns the root itself, so this is always the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layRoot;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View laySwitchServer;

  @NonNull
  public final LinearLayout layValidateContainer;

  @NonNull
  public final TextView tvBackToPhone;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneConfirm;

  @NonNull
  public final TextView tvValidateConfirm;

  @NonNull
  public final TextView tvValidateRetry;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWechat;

  /**
   * Only bind calls this, and only once every required view is in hand.
   */
  private ActivityEntryLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etValidate, @NonNull ImageView ivCheck, @NonNull ImageView ivTop,
      @NonNull LinearLayout layCheck, @NonNull LinearLayout layContainer,
      @NonNull LinearLayout layCountryCode, @NonNull LinearLayout layPhone,
      @NonNull RelativeLayout layPhoneContainer, @NonNull LinearLayout layRoot,
      @NonNull View laySwitchServer, @NonNull LinearLayout layValidateContainer,
      @NonNull TextView tvBackToPhone, @NonNull TextView tvCheck,
      @NonNull TextView tvCountryCode, @NonNull TextView tvPhoneConfirm,
      @NonNull TextView tvValidateConfirm, @NonNull TextView tvValidateRetry,
      @NonNull TextView tvVersion, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etValidate = etValidate;
    this.ivCheck = ivCheck;
    this.ivTop = ivTop;
    this.layCheck = layCheck;
    this.layContainer = layContainer;
    this.layCountryCode = layCountryCode;
    this.layPhone = layPhone;
    this.layPhoneContainer = layPhoneContainer;
    this.layRoot = layRoot;
    this.laySwitchServer = laySwitchServer;
    this.layValidateContainer = layValidateContainer;
    this.tvBackToPhone = tvBackToPhone;
    this.tvCheck = tvCheck;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneConfirm = tvPhoneConfirm;
    this.tvValidateConfirm = tvValidateConfirm;
    this.tvValidateRetry = tvValidateRetry;
    this.tvVersion = tvVersion;
    this.tvWechat = tvWechat;
  }

  /**
   * Returns the LinearLayout root, the same reference as layRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the root to a container or window
   * itself.
   */
  @NonNull
  public static ActivityEntryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced by addView.
   */
  @NonNull
  public static ActivityEntryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching, so a single return path serves both cases.
    View root = inflater.inflate(R.layout.activity_entry_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the exception is thrown while the
    // root already sits in the parent.
    return bind(root);
  }

  /**
   * Lookups run in the order of the calls below, and that order decides which id the exception
   * names when more than one is missing.
   */
  @NonNull
  public static ActivityEntryLoginBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means some view was absent; id still holds the id of that failed
    // lookup.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_validate;
      EditText etValidate = ViewBindings.findChildViewById(rootView, id);
      if (etValidate == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_container;
      LinearLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.lay_country_code;
      LinearLayout layCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layCountryCode == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_phone_container;
      RelativeLayout layPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (layPhoneContainer == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since findChildViewById looks only
      // among the root's descendants; no check is needed, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.lay_switch_server;
      View laySwitchServer = ViewBindings.findChildViewById(rootView, id);
      if (laySwitchServer == null) {
        break missingId;
      }

      id = R.id.lay_validate_container;
      LinearLayout layValidateContainer = ViewBindings.findChildViewById(rootView, id);
      if (layValidateContainer == null) {
        break missingId;
      }

      id = R.id.tv_back_to_phone;
      TextView tvBackToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToPhone == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_confirm;
      TextView tvPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneConfirm == null) {
        break missingId;
      }

      id = R.id.tv_validate_confirm;
      TextView tvValidateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_validate_retry;
      TextView tvValidateRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateRetry == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached with all 20 lookups non-null plus layRoot, so the constructor receives no null
      // argument.
      return new ActivityEntryLoginBinding((LinearLayout) rootView, etPhone, etValidate, ivCheck,
          ivTop, layCheck, layContainer, layCountryCode, layPhone, layPhoneContainer, layRoot,
          laySwitchServer, layValidateContainer, tvBackToPhone, tvCheck, tvCountryCode,
          tvPhoneConfirm, tvValidateConfirm, tvValidateRetry, tvVersion, tvWechat);
    }
    // Turns the last tried id into its resource name, e.g. a root lacking tv_validate_retry but
    // having every view checked earlier yields a message ending in the resource name for
    // tv_validate_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
