/*
 * Wraps an already inflated login layout whose root is a RelativeLayout, exposing its phone field,
 * login-type rows, check row, confirm button and version text as typed final fields. Callers use
 * one of the two inflate methods, which inflate the layout resource and pass the root to bind, or
 * call bind directly on a root they already hold. bind looks up every required descendant by id in
 * a fixed order and either builds the binding or throws, so an instance never exists with a null
 * field. The class holds no state beyond these view references.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityEntryLogin2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root passed to it to RelativeLayout, so a root of another
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, set once in the constructor from the matching bind lookup
   * and never null afterwards.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCountryCode;

  @NonNull
  public final ImageView ivNumAuth;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final LinearLayout layCountryCode;

  @NonNull
  public final LinearLayout layNumAuth;

  @NonNull
  public final ShapeLinearLayout layPhone;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only the
   * View API.
   */
  @NonNull
  public final View layPhoneDivider;

  @NonNull
  public final View laySwitchServer;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout layTypes;

  @NonNull
  public final LinearLayout layWechat;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNumAuth;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWechat;

  private ActivityEntryLogin2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageView ivCheck, @NonNull ImageView ivCountryCode,
      @NonNull ImageView ivNumAuth, @NonNull ImageView ivWechat,
      @NonNull ShapeLinearLayout layBottom, @NonNull LinearLayout layCheck,
      @NonNull LinearLayout layCountryCode, @NonNull LinearLayout layNumAuth,
      @NonNull ShapeLinearLayout layPhone, @NonNull View layPhoneDivider,
      @NonNull View laySwitchServer, @NonNull RelativeLayout layTop, @NonNull LinearLayout layTypes,
      @NonNull LinearLayout layWechat, @NonNull TextView tvCheck, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvCountryCode, @NonNull TextView tvNumAuth, @NonNull TextView tvTop,
      @NonNull TextView tvVersion, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.ivCountryCode = ivCountryCode;
    this.ivNumAuth = ivNumAuth;
    this.ivWechat = ivWechat;
    this.layBottom = layBottom;
    this.layCheck = layCheck;
    this.layCountryCode = layCountryCode;
    this.layNumAuth = layNumAuth;
    this.layPhone = layPhone;
    this.layPhoneDivider = layPhoneDivider;
    this.laySwitchServer = laySwitchServer;
    this.layTop = layTop;
    this.layTypes = layTypes;
    this.layWechat = layWechat;
    this.tvCheck = tvCheck;
    this.tvConfirm = tvConfirm;
    this.tvCountryCode = tvCountryCode;
    this.tvNumAuth = tvNumAuth;
    this.tvTop = tvTop;
    this.tvVersion = tvVersion;
    this.tvWechat = tvWechat;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers such as
   * setContentView(binding.getRoot()) need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent, so it is not attached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivityEntryLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityEntryLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is always false
    // here; the optional attach happens as a separate step so the method still returns this
    // binding's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_entry_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root is already in the parent.
    return bind(root);
  }

  /**
   * The root must be the top view of this layout; lookups go through
   * ViewBindings.findChildViewById, which searches the root's descendants.
   */
  @NonNull
  public static ActivityEntryLogin2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path after the labeled block can name
    // the view that was not found.
    int id;
    // Each failed lookup leaves this block with break, skipping the constructor and falling
    // through to the throw; only a full run reaches the return.
    missingId: {
      id = R.id.et_phone;
      // The lookup's result is cast to the declared type, so a view under this id of another class
      // throws ClassCastException instead of breaking out.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_country_code;
      ImageView ivCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryCode == null) {
        break missingId;
      }

      id = R.id.iv_num_auth;
      ImageView ivNumAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivNumAuth == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_country_code;
      LinearLayout layCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layCountryCode == null) {
        break missingId;
      }

      id = R.id.lay_num_auth;
      LinearLayout layNumAuth = ViewBindings.findChildViewById(rootView, id);
      if (layNumAuth == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      ShapeLinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_phone_divider;
      View layPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (layPhoneDivider == null) {
        break missingId;
      }

      id = R.id.lay_switch_server;
      View laySwitchServer = ViewBindings.findChildViewById(rootView, id);
      if (laySwitchServer == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_types;
      LinearLayout layTypes = ViewBindings.findChildViewById(rootView, id);
      if (layTypes == null) {
        break missingId;
      }

      id = R.id.lay_wechat;
      LinearLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_num_auth;
      TextView tvNumAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAuth == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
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

      // Reached only when all 22 lookups returned non-null; the root cast is the same one that the
      // rootView field relies on.
      return new ActivityEntryLogin2Binding((RelativeLayout) rootView, etPhone, ivCheck,
          ivCountryCode, ivNumAuth, ivWechat, layBottom, layCheck, layCountryCode, layNumAuth,
          layPhone, layPhoneDivider, laySwitchServer, layTop, layTypes, layWechat, tvCheck,
          tvConfirm, tvCountryCode, tvNumAuth, tvTop, tvVersion, tvWechat);
    }
    // Resolves the last id tried, e.g. when et_phone exists but iv_check does not, id still equals
    // R.id.iv_check and the message ends with the resource name for iv_check; lookups stop at the
    // first missing view, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
