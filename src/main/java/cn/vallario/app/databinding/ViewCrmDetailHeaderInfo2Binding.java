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
 * Views of view_crm_detail_header_info2: the phone row, the expandable rows of card number,
 * birthday, source and remark, and the expand switch. The root is also bound as layInfo2.
 */
public final class ViewCrmDetailHeaderInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final LinearLayout layExpand;

  @NonNull
  public final LinearLayout layExpandable;

  @NonNull
  public final LinearLayout layInfo2;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayKey;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCardNumKey;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkKey;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceKey;

  private ViewCrmDetailHeaderInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandArrow, @NonNull LinearLayout layExpand,
      @NonNull LinearLayout layExpandable, @NonNull LinearLayout layInfo2,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayKey, @NonNull TextView tvCardNum,
      @NonNull TextView tvCardNumKey, @NonNull TextView tvExpand, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberKey, @NonNull TextView tvRemark, @NonNull TextView tvRemarkKey,
      @NonNull TextView tvSource, @NonNull TextView tvSourceKey) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.layExpand = layExpand;
    this.layExpandable = layExpandable;
    this.layInfo2 = layInfo2;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayKey = tvBirthdayKey;
    this.tvCardNum = tvCardNum;
    this.tvCardNumKey = tvCardNumKey;
    this.tvExpand = tvExpand;
    this.tvNumber = tvNumber;
    this.tvNumberKey = tvNumberKey;
    this.tvRemark = tvRemark;
    this.tvRemarkKey = tvRemarkKey;
    this.tvSource = tvSource;
    this.tvSourceKey = tvSourceKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailHeaderInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailHeaderInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_crm_detail_header_info2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailHeaderInfo2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.lay_expand;
      LinearLayout layExpand = ViewBindings.findChildViewById(rootView, id);
      if (layExpand == null) {
        break missingId;
      }

      id = R.id.lay_expandable;
      LinearLayout layExpandable = ViewBindings.findChildViewById(rootView, id);
      if (layExpandable == null) {
        break missingId;
      }

      // The root is not searched by ID, because the lookup only looks below it. It is cast
      // directly instead, and fails only if it is not a LinearLayout.
      LinearLayout layInfo2 = (LinearLayout) rootView;

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_key;
      TextView tvBirthdayKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayKey == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_card_num_key;
      TextView tvCardNumKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumKey == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_key;
      TextView tvRemarkKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkKey == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_key;
      TextView tvSourceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceKey == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCrmDetailHeaderInfo2Binding((LinearLayout) rootView, ivExpandArrow, layExpand,
          layExpandable, layInfo2, tvBirthday, tvBirthdayKey, tvCardNum, tvCardNumKey, tvExpand,
          tvNumber, tvNumberKey, tvRemark, tvRemarkKey, tvSource, tvSourceKey);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
