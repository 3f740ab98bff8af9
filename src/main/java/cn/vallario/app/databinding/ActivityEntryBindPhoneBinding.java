/*
 * Gives typed access to the nineteen child views of the phone-binding layout. These are two
 * EditText inputs, tip icons and texts, country-code views, three ShapeLinearLayout containers, a
 * divider, the title and a ShapeTextView tvConfirm. Both inflate overloads build the tree and pass
 * it to bind. bind looks up each id in field order and either constructs the holder or throws
 * naming the first id it could not find. All fields are final and set only through the private
 * constructor, so a returned instance never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityEntryBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etValidate;

  @NonNull
  public final ImageView ivCountryCode;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  @NonNull
  public final ImageView ivTip3;

  /**
   * layBottom, layPhone and layValidate are declared as ShapeLinearLayout, so the views with those
   * ids must be that class. A plain LinearLayout would fail the implicit cast when bind assigns
   * it.
   */
  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layCountryCode;

  @NonNull
  public final ShapeLinearLayout layPhone;

  /**
   * Typed as plain View, so only the base View API is available and any view class under
   * lay_phone_divider is accepted.
   */
  @NonNull
  public final View layPhoneDivider;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ShapeLinearLayout layValidate;

  /**
   * ShapeTextView from com.hjq.shape; the view under tv_confirm must be of that class or a
   * subclass.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvValidate;

  /**
   * Takes the root plus all nineteen views in field order. Only bind calls it, after every lookup
   * has succeeded.
   */
  private ActivityEntryBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etValidate, @NonNull ImageView ivCountryCode, @NonNull ImageView ivTip1,
      @NonNull ImageView ivTip2, @NonNull ImageView ivTip3,
      @NonNull ShapeLinearLayout layBottom, @NonNull LinearLayout layCountryCode,
      @NonNull ShapeLinearLayout layPhone, @NonNull View layPhoneDivider,
      @NonNull TitleView layTitle, @NonNull LinearLayout layTop,
      @NonNull ShapeLinearLayout layValidate, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvCountryCode, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvValidate) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etValidate = etValidate;
    this.ivCountryCode = ivCountryCode;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivTip3 = ivTip3;
    this.layBottom = layBottom;
    this.layCountryCode = layCountryCode;
    this.layPhone = layPhone;
    this.layPhoneDivider = layPhoneDivider;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.layValidate = layValidate;
    this.tvConfirm = tvConfirm;
    this.tvCountryCode = tvCountryCode;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvValidate = tvValidate;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one bind checked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not applied until getRoot() is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, the inflater is told not to, so the returned view is the layout root.
    // The parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_entry_bind_phone, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. The view is added before bind runs, so a failed bind
      // leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated by other code, as long as it contains all nineteen ids below
   * rootView.
   */
  @NonNull
  public static ActivityEntryBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With nineteen lookups, the order decides which id is reported. A layout missing tv_tip2 and
    // tv_validate fails on tv_tip2 and never searches tv_tip3 or tv_validate.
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

      id = R.id.iv_country_code;
      ImageView ivCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryCode == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.iv_tip3;
      ImageView ivTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip3 == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_country_code;
      LinearLayout layCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layCountryCode == null) {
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

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_validate;
      ShapeLinearLayout layValidate = ViewBindings.findChildViewById(rootView, id);
      if (layValidate == null) {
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

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_validate;
      TextView tvValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidate == null) {
        break missingId;
      }

      // Arguments follow constructor order. The cast requires rootView to be a LinearLayout,
      // otherwise ClassCastException is thrown after all lookups have passed.
      return new ActivityEntryBindPhoneBinding((LinearLayout) rootView, etPhone, etValidate,
          ivCountryCode, ivTip1, ivTip2, ivTip3, layBottom, layCountryCode, layPhone,
          layPhoneDivider, layTitle, layTop, layValidate, tvConfirm, tvCountryCode, tvTip1, tvTip2,
          tvTip3, tvValidate);
    }
    // The full resource name, for instance cn.vallario.app:id/tv_tip2, makes the
    // NullPointerException point at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
