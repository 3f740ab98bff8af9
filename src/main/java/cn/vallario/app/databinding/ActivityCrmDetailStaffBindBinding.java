/*
 * Binds the staff-binding screen layout, R.layout.activity_crm_detail_staff_bind, to typed fields
 * for its bind button, bottom layout, title view and list. The inflate overloads create the tree
 * and pass its root to bind. bind checks the four ids in a fixed order and throws at the first one
 * absent, so a returned binding has all four fields set. The root is a LinearLayout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.view.ShapeTextView;

public final class ActivityCrmDetailStaffBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeTextView from the imported shape library; the binding only holds it and attaches no
   * listeners.
   */
  @NonNull
  public final ShapeTextView btnBind;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * Private; bind is the only caller and passes views that each passed a null check.
   */
  private ActivityCrmDetailStaffBindBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnBind, @NonNull RelativeLayout layBottom,
      @NonNull TitleView layTitle, @NonNull LoadMoreRecyclerView rvBase) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.layBottom = layBottom;
    this.layTitle = layTitle;
    this.rvBase = rvBase;
  }

  /**
   * Returns the LinearLayout root so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmDetailStaffBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with the parent's layout params but not attached; the attach follows, and
   * a null parent with attachToParent true throws NullPointerException there.
   */
  @NonNull
  public static ActivityCrmDetailStaffBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_detail_staff_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailStaffBindBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Any null lookup breaks to the throw below with id set to that lookup, skipping construction.
    missingId: {
      // Order matters for the report: if lay_bottom and rv_base are both absent, id is left at
      // lay_bottom, so only that name appears in the message.
      id = R.id.btn_bind;
      ShapeTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityCrmDetailStaffBindBinding((LinearLayout) rootView, btnBind, layBottom,
          layTitle, rvBase);
    }
    // getResourceName turns the failed integer id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
