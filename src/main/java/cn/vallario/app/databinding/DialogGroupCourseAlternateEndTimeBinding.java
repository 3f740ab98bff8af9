/*
 * Binds the dialog_group_course_alternate_end_time layout's views to typed fields: two WheelView
 * pickers named for date and time, layPickers, a divider, two titles, a confirm button, and the
 * root exposed as layDialog. Callers inflate the layout, which hands its root to bind, or bind an
 * existing root. bind checks seven children in order and throws naming a missing one, so a
 * returned binding holds no null field.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogGroupCourseAlternateEndTimeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  /**
   * This is an alias of rootView: bind casts the root instead of looking up an id.
   */
  @NonNull
  public final ShapeLinearLayout layDialog;

  /**
   * The field is typed as a plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layPickers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final WheelView wvDate;

  @NonNull
  public final WheelView wvTime;

  private DialogGroupCourseAlternateEndTimeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnConfirm, @NonNull ShapeLinearLayout layDialog,
      @NonNull View layDivider, @NonNull LinearLayout layPickers, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull WheelView wvDate, @NonNull WheelView wvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layDialog = layDialog;
    this.layDivider = layDivider;
    this.layPickers = layPickers;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.wvDate = wvDate;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupCourseAlternateEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from the root's layout_ attributes, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCourseAlternateEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is always the layout root. parent only provides layout
    // params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_group_course_alternate_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupCourseAlternateEndTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so if btn_confirm is absent, the
      // NullPointerException is thrown even when the root type is also wrong.
      ShapeLinearLayout layDialog = (ShapeLinearLayout) rootView;

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_pickers;
      LinearLayout layPickers = ViewBindings.findChildViewById(rootView, id);
      if (layPickers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The two wheels are checked last, so a layout missing wv_date but with every earlier view
      // present fails only here.
      id = R.id.wv_date;
      WheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_time;
      WheelView wvTime = ViewBindings.findChildViewById(rootView, id);
      if (wvTime == null) {
        break missingId;
      }

      return new DialogGroupCourseAlternateEndTimeBinding((ShapeLinearLayout) rootView, btnConfirm,
          layDialog, layDivider, layPickers, tvTitle, tvTitle2, wvDate, wvTime);
    }
    // Only the first missing view is named, e.g. "cn.vallario.app:id/wv_date", even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
