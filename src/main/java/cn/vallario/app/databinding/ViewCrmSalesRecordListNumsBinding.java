package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * This class wraps a view with {@link android.R.id} ids to allow programmatic access to that view.
 *
 * <p>Instances of this class are intended to be used to hold references to views immediately after
 * they have been inflated and should not be used outside of the UI thread. Prefer retrieving the
 * view directly from the {@code Activity} if you are going to only immediately set a property on
 * that view.
 *
 * <p>Instances of this class should be used with care around operations the could result in a view
 * being removed from the view hierarchy and re-added.
 */
public final class ViewCrmSalesRecordListNumsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given view to it. The top of
   * view_crm_sales_record_list_nums must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  private ViewCrmSalesRecordListNumsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCount, @NonNull ImageView ivMoney, @NonNull TextView tvCount,
      @NonNull TextView tvCountTitle, @NonNull TextView tvMoney, @NonNull TextView tvMoneyTitle) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivMoney = ivMoney;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmSalesRecordListNumsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmSalesRecordListNumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view while the parent informs its layout
    // params. Attachment follows below.
    View root = inflater.inflate(R.layout.view_crm_sales_record_list_nums, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmSalesRecordListNumsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, it still names the missing view after a break. Only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new ViewCrmSalesRecordListNumsBinding((LinearLayout) rootView, ivCount, ivMoney,
          tvCount, tvCountTitle, tvMoney, tvMoneyTitle);
    }
    // Reached only by break. This resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
