/*
 * Gives typed access to the eleven views of the view_card_form_row layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each view by id, throws on the first one absent, and otherwise calls the private
 * constructor. Two fields use ShapeTextView, so the views with those ids must be of that class;
 * the rest are platform widgets or plain View.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the views within them.
 */
public final class ViewCardFormRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EditText, so the view with id et_row_value must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etRowValue;

  @NonNull
  public final ImageView ivRowArrow;

  @NonNull
  public final LinearLayout layRow;

  /**
   * Declared as plain View, so the lay_row_divide view may be any view type without failing the
   * assignment in bind.
   */
  @NonNull
  public final View layRowDivide;

  @NonNull
  public final LinearLayout layRowKey;

  @NonNull
  public final TextView tvRowKey;

  @NonNull
  public final TextView tvRowRequired;

  /**
   * Declared as ShapeTextView, like tvRowTag; a plain TextView under this id would make the
   * assignment in bind fail.
   */
  @NonNull
  public final ShapeTextView tvRowReset;

  @NonNull
  public final ShapeTextView tvRowTag;

  @NonNull
  public final TextView tvRowUnit;

  @NonNull
  public final TextView tvRowValue;

  /**
   * Private, so only bind constructs instances. Several parameters share the TextView or
   * LinearLayout type, so their order must match the call in bind exactly, because a swap would
   * still compile.
   */
  private ViewCardFormRowBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRowValue,
      @NonNull ImageView ivRowArrow, @NonNull LinearLayout layRow, @NonNull View layRowDivide,
      @NonNull LinearLayout layRowKey, @NonNull TextView tvRowKey,
      @NonNull TextView tvRowRequired, @NonNull ShapeTextView tvRowReset,
      @NonNull ShapeTextView tvRowTag, @NonNull TextView tvRowUnit, @NonNull TextView tvRowValue) {
    this.rootView = rootView;
    this.etRowValue = etRowValue;
    this.ivRowArrow = ivRowArrow;
    this.layRow = layRow;
    this.layRowDivide = layRowDivide;
    this.layRowKey = layRowKey;
    this.tvRowKey = tvRowKey;
    this.tvRowRequired = tvRowRequired;
    this.tvRowReset = tvRowReset;
    this.tvRowTag = tvRowTag;
    this.tvRowUnit = tvRowUnit;
    this.tvRowValue = tvRowValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ViewCardFormRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardFormRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the row's own root for bind. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_card_form_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardFormRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A break leaves id at the lookup that failed. Lookups run in alphabetical id order, so if
    // both tv_row_reset and tv_row_value are absent, only tv_row_reset is reported.
    missingId: {
      id = R.id.et_row_value;
      EditText etRowValue = ViewBindings.findChildViewById(rootView, id);
      if (etRowValue == null) {
        break missingId;
      }

      id = R.id.iv_row_arrow;
      ImageView ivRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRowArrow == null) {
        break missingId;
      }

      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.lay_row_divide;
      View layRowDivide = ViewBindings.findChildViewById(rootView, id);
      if (layRowDivide == null) {
        break missingId;
      }

      id = R.id.lay_row_key;
      LinearLayout layRowKey = ViewBindings.findChildViewById(rootView, id);
      if (layRowKey == null) {
        break missingId;
      }

      id = R.id.tv_row_key;
      TextView tvRowKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRowKey == null) {
        break missingId;
      }

      id = R.id.tv_row_required;
      TextView tvRowRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRowRequired == null) {
        break missingId;
      }

      id = R.id.tv_row_reset;
      ShapeTextView tvRowReset = ViewBindings.findChildViewById(rootView, id);
      if (tvRowReset == null) {
        break missingId;
      }

      id = R.id.tv_row_tag;
      ShapeTextView tvRowTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTag == null) {
        break missingId;
      }

      id = R.id.tv_row_unit;
      TextView tvRowUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRowUnit == null) {
        break missingId;
      }

      // The last lookup: once this succeeds, all eleven views are present and the binding is
      // built.
      id = R.id.tv_row_value;
      TextView tvRowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRowValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new ViewCardFormRowBinding((RelativeLayout) rootView, etRowValue, ivRowArrow, layRow,
          layRowDivide, layRowKey, tvRowKey, tvRowRequired, tvRowReset, tvRowTag, tvRowUnit,
          tvRowValue);
    }
    // Reached only by a break; the numeric id is turned into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
