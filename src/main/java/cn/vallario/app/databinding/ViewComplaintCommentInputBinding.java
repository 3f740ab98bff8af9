/*
 * Binds the view_complaint_comment_input layout, a LinearLayout holding a commit button, an edit
 * field, an input row and a bottom view. The root itself is also exposed as layAll. The inflate
 * methods create the tree and hand it to bind. bind finds the four children by id, then builds the
 * holder. A missing child stops it with an exception naming the id.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ViewComplaintCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than through a
   * lookup.
   */
  @NonNull
  public final LinearLayout layAll;

  @NonNull
  public final View layBottom;

  @NonNull
  public final LinearLayout layInput;

  private ViewComplaintCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ShapeEditText etInput, @NonNull LinearLayout layAll,
      @NonNull View layBottom, @NonNull LinearLayout layInput) {
    // rootView and layAll receive the same view when built through bind.
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etInput = etInput;
    this.layAll = layAll;
    this.layBottom = layBottom;
    this.layInput = layInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComplaintCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComplaintCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the attach follows if requested.
    View root = inflater.inflate(R.layout.view_complaint_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComplaintCommentInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_input;
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById skips the root, so a lookup would return
      // null. Taking the root directly avoids that. This step cannot fail, so id keeps its
      // previous value.
      LinearLayout layAll = (LinearLayout) rootView;

      // Lookup order is commit button, edit field, bottom view, input row; the earliest missing
      // one is reported.
      id = R.id.lay_bottom;
      View layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_input;
      LinearLayout layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the earlier cast at layAll would already throw
      // ClassCastException for any other type.
      return new ViewComplaintCommentInputBinding((LinearLayout) rootView, btnCommit, etInput,
          layAll, layBottom, layInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
