/*
 * Binds the report screen's commit button, description field, description container and title bar
 * to typed fields under a LinearLayout root. The inflate overloads build the root from
 * activity_im_report and pass it to bind. bind looks up all four children by ID and throws a
 * NullPointerException naming the first missing one. Three of the four field types come from the
 * com.hjq.shape library.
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
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

/**
 *    desc:   举报
 */
public final class ActivityImReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, this is final and non-null once bind succeeds; bind's lookup is the
   * only way it gets a value.
   */
  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final ShapeEditText etDes;

  @NonNull
  public final ShapeLinearLayout layDes;

  @NonNull
  public final TitleView layTitle;

  private ActivityImReportBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnCommit,
      @NonNull ShapeEditText etDes, @NonNull ShapeLinearLayout layDes,
      @NonNull TitleView layTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etDes = etDes;
    this.layDes = layDes;
    this.layTitle = layTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_im_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run button, field, container, title. For example, with the field and the title both
    // missing, the message names et_des.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_des;
      ShapeEditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.lay_des;
      ShapeLinearLayout layDes = ViewBindings.findChildViewById(rootView, id);
      if (layDes == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException even when
      // all four children were found.
      return new ActivityImReportBinding((LinearLayout) rootView, btnCommit, etDes, layDes,
          layTitle);
    }
    // id holds the ID of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
