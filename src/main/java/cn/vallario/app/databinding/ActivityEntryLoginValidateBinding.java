/*
 * Binds a code-validation layout whose root is a RelativeLayout, holding the code input, its
 * container, back and confirm buttons and two top text lines. The inflate methods create the view
 * tree and pass its root to bind, which looks up the nine required views by id and builds the
 * binding only when all are found, otherwise throwing with the missing view's resource name.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityEntryLoginValidateBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind's cast fixes its class to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once from a successful bind lookup and is never null.
   */
  @NonNull
  public final EditText etValidate;

  @NonNull
  public final ShapeLinearLayout layBottom;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ShapeLinearLayout layValidate;

  @NonNull
  public final ShapeTextView tvBack;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvValidate;

  /**
   * Reachable only through bind after all nine lookups succeed.
   */
  private ActivityEntryLoginValidateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etValidate, @NonNull ShapeLinearLayout layBottom,
      @NonNull LinearLayout layTop, @NonNull ShapeLinearLayout layValidate,
      @NonNull ShapeTextView tvBack, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvTop1,
      @NonNull TextView tvTop2, @NonNull TextView tvValidate) {
    this.rootView = rootView;
    this.etValidate = etValidate;
    this.layBottom = layBottom;
    this.layTop = layTop;
    this.layValidate = layValidate;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvValidate = tvValidate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryLoginValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityEntryLoginValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params while
    // keeping the root as the return value.
    View root = inflater.inflate(R.layout.activity_entry_login_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view, as the required views are found among its
   * descendants.
   */
  @NonNull
  public static ActivityEntryLoginValidateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id set to the id that was not found, which the code
    // after the block reports.
    missingId: {
      id = R.id.et_validate;
      EditText etValidate = ViewBindings.findChildViewById(rootView, id);
      if (etValidate == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ShapeLinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_validate;
      ShapeLinearLayout layValidate = ViewBindings.findChildViewById(rootView, id);
      if (layValidate == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ShapeTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      TextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.tv_validate;
      TextView tvValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidate == null) {
        break missingId;
      }

      // A root of a class other than RelativeLayout fails this cast with ClassCastException rather
      // than the missing-view exception.
      return new ActivityEntryLoginValidateBinding((RelativeLayout) rootView, etValidate, layBottom,
          layTop, layValidate, tvBack, tvConfirm, tvTop1, tvTop2, tvValidate);
    }
    // Only the first missing view in lookup order is named; e.g. if both tv_back and tv_top1 are
    // absent, the message names tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
