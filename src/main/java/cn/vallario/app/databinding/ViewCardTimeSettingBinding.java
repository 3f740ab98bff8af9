/*
 * Gives typed access to the views of the time-setting card layout. Either inflate method builds
 * the view tree without attaching it, adds it to the parent only on request, and passes the root
 * to bind. bind looks up each required child by id and returns a holder whose fields never change,
 * or throws naming the first child it could not find. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.card.view.ViewCardFormRow;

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
public final class ViewCardTimeSettingBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot, so callers can read it but not replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDueType1;

  @NonNull
  public final ImageView ivDueType2;

  @NonNull
  public final RelativeLayout layDueType;

  @NonNull
  public final LinearLayout layDueType1;

  @NonNull
  public final LinearLayout layDueType2;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View layDueTypeDivide;

  @NonNull
  public final LinearLayout layDueTypeKey;

  /**
   * ViewCardFormRow is a custom view; the generic lookup casts at the assignment, so a child of
   * another class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final ViewCardFormRow rowDays;

  @NonNull
  public final ViewCardFormRow rowDueTime;

  @NonNull
  public final ViewCardFormRow rowOpen;

  @NonNull
  public final ViewCardFormRow rowStartTime;

  @NonNull
  public final TextView tvDueType1;

  @NonNull
  public final TextView tvDueType2;

  @NonNull
  public final TextView tvDueTypeKey;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ViewCardTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDueType1, @NonNull ImageView ivDueType2,
      @NonNull RelativeLayout layDueType, @NonNull LinearLayout layDueType1,
      @NonNull LinearLayout layDueType2, @NonNull View layDueTypeDivide,
      @NonNull LinearLayout layDueTypeKey, @NonNull ViewCardFormRow rowDays,
      @NonNull ViewCardFormRow rowDueTime, @NonNull ViewCardFormRow rowOpen,
      @NonNull ViewCardFormRow rowStartTime, @NonNull TextView tvDueType1,
      @NonNull TextView tvDueType2, @NonNull TextView tvDueTypeKey) {
    this.rootView = rootView;
    this.ivDueType1 = ivDueType1;
    this.ivDueType2 = ivDueType2;
    this.layDueType = layDueType;
    this.layDueType1 = layDueType1;
    this.layDueType2 = layDueType2;
    this.layDueTypeDivide = layDueTypeDivide;
    this.layDueTypeKey = layDueTypeKey;
    this.rowDays = rowDays;
    this.rowDueTime = rowDueTime;
    this.rowOpen = rowOpen;
    this.rowStartTime = rowStartTime;
    this.tvDueType1 = tvDueType1;
    this.tvDueType2 = tvDueType2;
    this.tvDueTypeKey = tvDueTypeKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view object that bind received.
    return rootView;
  }

  @NonNull
  public static ViewCardTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; inflating with true would return
    // the parent instead. The parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.view_card_time_setting, parent, false);
    // A caller that passes true must also pass a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardTimeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // was missing. Lookups run in field order and stop at the first failure: if row_open is
    // absent, iv_due_type1 through row_due_time succeed and row_open is reported.
    missingId: {
      id = R.id.iv_due_type1;
      ImageView ivDueType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDueType1 == null) {
        break missingId;
      }

      id = R.id.iv_due_type2;
      ImageView ivDueType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDueType2 == null) {
        break missingId;
      }

      id = R.id.lay_due_type;
      RelativeLayout layDueType = ViewBindings.findChildViewById(rootView, id);
      if (layDueType == null) {
        break missingId;
      }

      id = R.id.lay_due_type1;
      LinearLayout layDueType1 = ViewBindings.findChildViewById(rootView, id);
      if (layDueType1 == null) {
        break missingId;
      }

      id = R.id.lay_due_type2;
      LinearLayout layDueType2 = ViewBindings.findChildViewById(rootView, id);
      if (layDueType2 == null) {
        break missingId;
      }

      id = R.id.lay_due_type_divide;
      View layDueTypeDivide = ViewBindings.findChildViewById(rootView, id);
      if (layDueTypeDivide == null) {
        break missingId;
      }

      id = R.id.lay_due_type_key;
      LinearLayout layDueTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (layDueTypeKey == null) {
        break missingId;
      }

      id = R.id.row_days;
      ViewCardFormRow rowDays = ViewBindings.findChildViewById(rootView, id);
      if (rowDays == null) {
        break missingId;
      }

      id = R.id.row_due_time;
      ViewCardFormRow rowDueTime = ViewBindings.findChildViewById(rootView, id);
      if (rowDueTime == null) {
        break missingId;
      }

      id = R.id.row_open;
      ViewCardFormRow rowOpen = ViewBindings.findChildViewById(rootView, id);
      if (rowOpen == null) {
        break missingId;
      }

      id = R.id.row_start_time;
      ViewCardFormRow rowStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowStartTime == null) {
        break missingId;
      }

      id = R.id.tv_due_type1;
      TextView tvDueType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDueType1 == null) {
        break missingId;
      }

      id = R.id.tv_due_type2;
      TextView tvDueType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDueType2 == null) {
        break missingId;
      }

      id = R.id.tv_due_type_key;
      TextView tvDueTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTypeKey == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ViewCardTimeSettingBinding((LinearLayout) rootView, ivDueType1, ivDueType2,
          layDueType, layDueType1, layDueType2, layDueTypeDivide, layDueTypeKey, rowDays, rowDueTime,
          rowOpen, rowStartTime, tvDueType1, tvDueType2, tvDueTypeKey);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    // Throwing NullPointerException here makes a layout that does not match this class fail while
    // binding, instead of failing later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
