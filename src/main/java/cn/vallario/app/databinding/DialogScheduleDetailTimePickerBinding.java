/*
 * Binds the dialog_schedule_detail_time_picker layout: a ShadowLayout root, a LinearLayout, three
 * ShapeTextViews and three StringWheelViews for date, hour and minute. inflate builds the tree and
 * hands it to bind. bind takes layDialog from the root itself, then looks up the six other
 * children in field order and throws on the first absent one. A returned instance holds no null
 * field, and its rootView and layDialog are the same object.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.StringWheelView;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class DialogScheduleDetailTimePickerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Set to the root view itself rather than a child, so changes made through layDialog also affect
   * the view returned by getRoot.
   */
  @NonNull
  public final ShadowLayout layDialog;

  @NonNull
  public final LinearLayout layWheels;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final StringWheelView wvDate;

  @NonNull
  public final StringWheelView wvHour;

  @NonNull
  public final StringWheelView wvMinute;

  private DialogScheduleDetailTimePickerBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout layDialog, @NonNull LinearLayout layWheels,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvTitle, @NonNull StringWheelView wvDate,
      @NonNull StringWheelView wvHour, @NonNull StringWheelView wvMinute) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.layWheels = layWheels;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleDetailTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleDetailTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. With attachToParent true, the root is added by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_schedule_detail_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleDetailTimePickerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // There is no lookup for lay_dialog: the root is cast to ShadowLayout first, so a root of
      // another type throws ClassCastException before any child is searched.
      ShadowLayout layDialog = (ShadowLayout) rootView;

      // The six lookups stop at the first absent view with id set to it. If wv_hour and wv_minute
      // are both absent, only wv_hour is reported.
      id = R.id.lay_wheels;
      LinearLayout layWheels = ViewBindings.findChildViewById(rootView, id);
      if (layWheels == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_date;
      StringWheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      StringWheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      StringWheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // layDialog and the cast root are passed as separate arguments but are one object.
      return new DialogScheduleDetailTimePickerBinding((ShadowLayout) rootView, layDialog, layWheels,
          tvCancel, tvConfirm, tvTitle, wvDate, wvHour, wvMinute);
    }
    // id here can never be lay_dialog, because that view is not looked up; it always names one of
    // the six searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
