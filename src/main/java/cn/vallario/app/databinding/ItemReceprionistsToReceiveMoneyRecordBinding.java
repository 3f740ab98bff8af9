/*
 * Binds the item_receprionists_to_receive_money_record row: one avatar image and five text views,
 * reached through public final fields after a single lookup pass. Both inflate overloads inflate
 * the layout and then delegate to bind, so bind is the single place where children are found and
 * checked. bind resolves the six IDs in a fixed sequence and stops at the first missing one,
 * throwing a NullPointerException that names that resource. The layout root must be a
 * LinearLayout, or the cast in bind fails.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemReceprionistsToReceiveMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rvUserAvatar;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayRemark;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so all six child
   * fields are non-null.
   */
  private ItemReceprionistsToReceiveMoneyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rvUserAvatar, @NonNull TextView tvMemberName,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPayRemark, @NonNull TextView tvPayTime,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.rvUserAvatar = rvUserAvatar;
    this.tvMemberName = tvMemberName;
    this.tvPayMethod = tvPayMethod;
    this.tvPayRemark = tvPayRemark;
    this.tvPayTime = tvPayTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceprionistsToReceiveMoneyRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller has to add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceprionistsToReceiveMoneyRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receprionists_to_receive_money_record, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceprionistsToReceiveMoneyRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so at the failure exit id names the first
      // missing child. For example, if tv_pay_method is absent, the avatar and member name are
      // found, id becomes tv_pay_method, and the message reports that name.
      id = R.id.rv_user_avatar;
      RoundedImageView rvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_remark;
      TextView tvPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRemark == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is anything other than a LinearLayout.
      return new ItemReceprionistsToReceiveMoneyRecordBinding((LinearLayout) rootView, rvUserAvatar,
          tvMemberName, tvPayMethod, tvPayRemark, tvPayTime, tvTotalMoney);
    }
    // getResourceName turns the failing integer ID back into its resource name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
