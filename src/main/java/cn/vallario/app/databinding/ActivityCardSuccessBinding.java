/*
 * Binds the activity_card_success layout. inflate creates the hierarchy and hands its root to
 * bind, which resolves each required child view by id and calls the private constructor only once
 * all of them are present. An incomplete layout never yields a binding; bind throws and names the
 * first id it could not find.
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
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.view.ShapeTextView;

public final class ActivityCardSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btn;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Only bind can call this, so callers cannot pass their own views, and every public field is
   * guaranteed non-null.
   */
  private ActivityCardSuccessBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btn,
      @NonNull ImageView ivSuccess, @NonNull TitleView layTitle, @NonNull LinearLayout layTop,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivSuccess = ivSuccess;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. The
    // optional manual addView below keeps that root as the value given to bind.
    View root = inflater.inflate(R.layout.activity_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order. If both btn and tv_success are missing, the
      // exception names btn, and tv_success is never checked.
      id = R.id.btn;
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ActivityCardSuccessBinding((LinearLayout) rootView, btn, ivSuccess, layTitle,
          layTop, tvSuccess);
    }
    // The failure surfaces here, at bind time, carrying the layout's own id name rather than a
    // later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
