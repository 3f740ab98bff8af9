/*
 * Keeps typed references to the views of the activity_complaint_add layout so callers do not have
 * to look them up themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and calls the private constructor only once every
 * child has been found. A caller that already holds an inflated root can call bind directly. A
 * missing child stops construction with an exception that names its id, so a finished binding
 * never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityComplaintAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree, and the same object that was passed to bind; it stays private and is
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set exactly once, after bind has found its id, so none can be null
   * in a constructed instance.
   */
  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final ShapeEditText etDes;

  @NonNull
  public final ShapeLinearLayout layDes;

  @NonNull
  public final ShapeLinearLayout layImg;

  @NonNull
  public final View layImgDivider;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvImgTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the body
   * only stores them.
   */
  private ActivityComplaintAddBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ShapeEditText etDes,
      @NonNull ShapeLinearLayout layDes, @NonNull ShapeLinearLayout layImg,
      @NonNull View layImgDivider, @NonNull TitleView layTitle, @NonNull RecyclerView rvImg,
      @NonNull TextView tvDesTitle, @NonNull TextView tvImgTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etDes = etDes;
    this.layDes = layDes;
    this.layImg = layImg;
    this.layImgDivider = layImgDivider;
    this.layTitle = layTitle;
    this.rvImg = rvImg;
    this.tvDesTitle = tvDesTitle;
    this.tvImgTitle = tvImgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityComplaintAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout_*
    // attributes against the parent's layout params without adding the root yet; with a null
    // parent those attributes are ignored.
    View root = inflater.inflate(R.layout.activity_complaint_add, parent, false);
    // The root is added here rather than through the inflater because inflate with attachToRoot
    // true would return the parent, not the layout root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path; at
    // that point id holds the id whose lookup failed.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches the views under rootView and returns null if none has the id;
      // lookups run in this fixed order and stop at the first miss, so if both et_des and rv_img
      // were absent only et_des would be reported.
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

      id = R.id.lay_img;
      ShapeLinearLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_img_divider;
      View layImgDivider = ViewBindings.findChildViewById(rootView, id);
      if (layImgDivider == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityComplaintAddBinding((LinearLayout) rootView, btnCommit, etDes, layDes,
          layImg, layImgDivider, layTitle, rvImg, tvDesTitle, tvImgTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
