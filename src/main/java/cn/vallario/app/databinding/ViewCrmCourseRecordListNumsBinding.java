/*
 * Binds a LinearLayout that holds a count group and a money group, each made of an ImageView, a
 * title TextView and a value TextView. inflate loads view_crm_course_record_list_nums, and bind
 * resolves six children by ID while also exposing the root as layView. A missing child stops
 * binding with an exception that names it.
 */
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
 * 上课记录列表-节数、扣除金额
 */
public final class ViewCrmCourseRecordListNumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivMoney;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  /**
   * Private, so only bind constructs instances, passing the root as both rootView and layView.
   */
  private ViewCrmCourseRecordListNumsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCount, @NonNull ImageView ivMoney, @NonNull LinearLayout layView,
      @NonNull TextView tvCount, @NonNull TextView tvCountTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyTitle) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivMoney = ivMoney;
    this.layView = layView;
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
  public static ViewCrmCourseRecordListNumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCourseRecordListNumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the addView below attaches the view, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_course_record_list_nums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCourseRecordListNumsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // A cast of the root rather than a lookup, so it never changes id; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layView = (LinearLayout) rootView;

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

      // The money texts are checked after both count texts. For example, with tv_count_title and
      // tv_money both absent, the exception names tv_count_title.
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

      return new ViewCrmCourseRecordListNumsBinding((LinearLayout) rootView, ivCount, ivMoney,
          layView, tvCount, tvCountTitle, tvMoney, tvMoneyTitle);
    }
    // id is the last ID assigned before the break, which is the first absent child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
