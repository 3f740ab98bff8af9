/*
 * Gives typed access to the views of the dialog_bottom_time_picker layout: six wheel views,
 * titles, and cancel and confirm buttons. The inflate overloads build the layout and hand its root
 * to bind, which looks up each required child by id and passes the results to the private
 * constructor. Every public field is non-null once a binding exists, since bind throws instead of
 * returning a partial one; layDialog is the root object itself.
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

import com.contrarywind.view.WheelView;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

/** 底部选择对话框。 */
public final class DialogBottomTimePickerBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as ShadowLayout rather than View.
   */
  @NonNull private final ShadowLayout rootView;

  /**
   * day, hour, min, month, second and year each come from their own id, so the layout must contain
   * all six wheels.
   */
  @NonNull public final WheelView day;

  @NonNull public final WheelView hour;

  /** 对话框布局。 */
  @NonNull public final ShadowLayout layDialog;

  @NonNull public final WheelView min;

  @NonNull public final WheelView month;

  @NonNull public final WheelView second;

  @NonNull public final LinearLayout timepicker;

  /** 取消按钮。 */
  @NonNull public final TextView tvCancel;

  /** 确定按钮。 */
  @NonNull public final ShapeTextView tvConfirm;

  /** 副标题。 */
  @NonNull public final TextView tvSubtitle;

  /** 标题。 */
  @NonNull public final TextView tvTitle;

  @NonNull public final WheelView year;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private DialogBottomTimePickerBinding(@NonNull ShadowLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ShadowLayout layDialog, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancel, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.layDialog = layDialog;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root is added to a container or window by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout parameters for it, while attaching is
    // left to addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id holds the first
    // missing view's id, checked in alphabetical field order.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // The root doubles as layDialog via a cast instead of a lookup. The cast sits after the day
      // and hour checks. A root that is not a ShadowLayout therefore gives a missing-view error if
      // either is absent, and a ClassCastException otherwise.
      ShadowLayout layDialog = (ShadowLayout) rootView;
      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new DialogBottomTimePickerBinding((ShadowLayout) rootView, day, hour, layDialog, min,
          month, second, timepicker, tvCancel, tvConfirm, tvSubtitle, tvTitle, year);
    }
    // The resource name, such as package:id/year, goes into the message. If hour and year are both
    // missing, only hour is reported, as its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
