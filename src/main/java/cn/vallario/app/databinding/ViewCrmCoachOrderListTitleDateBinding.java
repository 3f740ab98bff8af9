/*
 * Binds a small date-title layout to typed fields: a LinearLayout root holding an ImageView and a
 * ShapeTextView. inflate creates the view from view_crm_coach_order_list_title_date, and bind
 * looks up both children, throwing with the missing view's resource name if either is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

/**
 * 教练预约列表-日期
 */
public final class ViewCrmCoachOrderListTitleDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleDate;

  @NonNull
  public final ShapeTextView tvTitleDate;

  private ViewCrmCoachOrderListTitleDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitleDate, @NonNull ShapeTextView tvTitleDate) {
    this.rootView = rootView;
    this.ivTitleDate = ivTitleDate;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmCoachOrderListTitleDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCoachOrderListTitleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_coach_order_list_title_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCoachOrderListTitleDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The image is looked up first; if it is absent, the text view is never searched and the
      // error names iv_title_date.
      id = R.id.iv_title_date;
      ImageView ivTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      ShapeTextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      return new ViewCrmCoachOrderListTitleDateBinding((LinearLayout) rootView, ivTitleDate,
          tvTitleDate);
    }
    // id holds whichever of the two IDs failed, and getResourceName resolves it to a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
