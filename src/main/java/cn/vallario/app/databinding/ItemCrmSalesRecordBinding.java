/*
 * Holds typed references to the eight required children of the item_crm_sales_record layout: seven
 * TextViews and one ShapeTextView under a LinearLayout root. The inflate overloads build the
 * layout and pass its root to bind, and only bind calls the private constructor, once every child
 * has been found. A binding therefore either holds all eight non-null views or is never created,
 * in which case bind throws a NullPointerException naming the first missing id.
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

import com.hjq.shape.view.ShapeTextView;

public final class ItemCrmSalesRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final ShapeTextView tvNotConfirmed;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStaffAndPayTime;

  private ItemCrmSalesRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCardName, @NonNull TextView tvCount, @NonNull TextView tvDueTime,
      @NonNull TextView tvMemberName, @NonNull ShapeTextView tvNotConfirmed,
      @NonNull TextView tvPrice, @NonNull TextView tvStaffAndPayTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
    this.tvCount = tvCount;
    this.tvDueTime = tvDueTime;
    this.tvMemberName = tvMemberName;
    this.tvNotConfirmed = tvNotConfirmed;
    this.tvPrice = tvPrice;
    this.tvStaffAndPayTime = tvStaffAndPayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmSalesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmSalesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root itself; attachment, if
    // wanted, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_sales_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmSalesRecordBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; breaks out with the id of the first missing one.
    int id;
    // Lookups run in the order of the fields, and a break leaves id on the child that failed. With
    // tv_count absent, the message names tv_count even if later children are also absent.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_not_confirmed;
      ShapeTextView tvNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_staff_and_pay_time;
      TextView tvStaffAndPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffAndPayTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must also be a LinearLayout
      // or this cast throws ClassCastException.
      return new ItemCrmSalesRecordBinding((LinearLayout) rootView, tvAmount, tvCardName, tvCount,
          tvDueTime, tvMemberName, tvNotConfirmed, tvPrice, tvStaffAndPayTime);
    }
    // Converts the numeric id back to its package:type/entry name, so the error names the layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
