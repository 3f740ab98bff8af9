/*
 * Gives typed access to the EditText, the LinearLayout and the three TextViews of the
 * view_card_form_remark layout, whose root is a LinearLayout. Inflation goes through the inflate
 * overloads into bind. Only bind creates instances: it resolves five views by id in a fixed order
 * and throws with the name of the first one absent, so a constructed binding never holds a null
 * field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the views within them.
 */
public final class ViewCardFormRemarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the view with id et_remark must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layRemarkKey;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkKey;

  @NonNull
  public final TextView tvRemarkRequired;

  /**
   * Private, so references reach the fields only after bind has checked every one for null.
   */
  private ViewCardFormRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull LinearLayout layRemarkKey, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRemarkKey, @NonNull TextView tvRemarkRequired) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.layRemarkKey = layRemarkKey;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkKey = tvRemarkKey;
    this.tvRemarkRequired = tvRemarkRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static ViewCardFormRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardFormRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately when attachToParent is
    // true, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_card_form_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardFormRemarkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run et_remark, lay_remark_key, tv_remark_count, tv_remark_key, tv_remark_required; a
    // break leaves id at the failed one. For example, if tv_remark_count and tv_remark_required
    // are both absent, only tv_remark_count is named.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.lay_remark_key;
      LinearLayout layRemarkKey = ViewBindings.findChildViewById(rootView, id);
      if (layRemarkKey == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_key;
      TextView tvRemarkKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkKey == null) {
        break missingId;
      }

      id = R.id.tv_remark_required;
      TextView tvRemarkRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkRequired == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // five children were found.
      return new ViewCardFormRemarkBinding((LinearLayout) rootView, etRemark, layRemarkKey,
          tvRemarkCount, tvRemarkKey, tvRemarkRequired);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
