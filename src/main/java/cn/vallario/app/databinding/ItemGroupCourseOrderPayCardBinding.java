/*
 * Gives typed access to the card payment row inflated from item_group_course_order_pay_card: its
 * root LinearLayout, a status image, an inner content layout and two text views. Both inflate
 * overloads end in bind, the only path that builds an instance. bind checks the four children in a
 * fixed order and either passes them to the private constructor or throws naming the first one
 * that is absent. The public final fields are set once and never reassigned.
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

public final class ItemGroupCourseOrderPayCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupCourseOrderPayCardStatus;

  @NonNull
  public final LinearLayout layGroupCourseOrderPayCardContent;

  @NonNull
  public final TextView tvGroupCourseOrderPayCardName;

  @NonNull
  public final TextView tvGroupCourseOrderPayCardPromptInfo;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private ItemGroupCourseOrderPayCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupCourseOrderPayCardStatus,
      @NonNull LinearLayout layGroupCourseOrderPayCardContent,
      @NonNull TextView tvGroupCourseOrderPayCardName,
      @NonNull TextView tvGroupCourseOrderPayCardPromptInfo) {
    this.rootView = rootView;
    this.ivGroupCourseOrderPayCardStatus = ivGroupCourseOrderPayCardStatus;
    this.layGroupCourseOrderPayCardContent = layGroupCourseOrderPayCardContent;
    this.tvGroupCourseOrderPayCardName = tvGroupCourseOrderPayCardName;
    this.tvGroupCourseOrderPayCardPromptInfo = tvGroupCourseOrderPayCardPromptInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseOrderPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseOrderPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with false and added by hand, so parent still shapes its layout params.
    // attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_group_course_order_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseOrderPayCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id is updated before each search, so when a lookup returns null the break leaves it holding
    // that view's ID. Example: with the name text absent, the status image and content layout are
    // found, id becomes tv_group_course_order_pay_card_name, and the prompt text is never looked
    // up.
    missingId: {
      id = R.id.iv_group_course_order_pay_card_status;
      ImageView ivGroupCourseOrderPayCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCourseOrderPayCardStatus == null) {
        break missingId;
      }

      id = R.id.lay_group_course_order_pay_card_content;
      LinearLayout layGroupCourseOrderPayCardContent = ViewBindings.findChildViewById(rootView, id);
      if (layGroupCourseOrderPayCardContent == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_card_name;
      TextView tvGroupCourseOrderPayCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayCardName == null) {
        break missingId;
      }

      id = R.id.tv_group_course_order_pay_card_prompt_info;
      TextView tvGroupCourseOrderPayCardPromptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseOrderPayCardPromptInfo == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout throws
      // ClassCastException even when all four children exist.
      return new ItemGroupCourseOrderPayCardBinding((LinearLayout) rootView,
          ivGroupCourseOrderPayCardStatus, layGroupCourseOrderPayCardContent,
          tvGroupCourseOrderPayCardName, tvGroupCourseOrderPayCardPromptInfo);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
