/*
 * Binds the tag screen layout, R.layout.activity_crm_detail_tag, to seven typed fields. The fields
 * cover an edit button, a title row, a page-status view, a title view, two plain RecyclerViews and
 * a text view. The inflate overloads build the views and pass the root to bind. bind checks each
 * id in a fixed order and throws at the first one missing. A returned binding therefore holds
 * every view, under a LinearLayout root.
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
import cn.vallario.app.common.view.ViewPageStatus;

import com.hjq.shape.view.ShapeTextView;

public final class ActivityCrmDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnEdit;

  @NonNull
  public final LinearLayout layAllTitle;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final TitleView layTitle;

  /**
   * A plain RecyclerView, unlike the LoadMoreRecyclerView fields of the other screens; the binding
   * sets no adapter or layout manager, so the caller must.
   */
  @NonNull
  public final RecyclerView rvAllTag;

  /**
   * A second, separate RecyclerView; it shares nothing with rvAllTag apart from the root they both
   * sit under.
   */
  @NonNull
  public final RecyclerView rvUserTag;

  @NonNull
  public final TextView tvAllTag;

  /**
   * Private so bind is the only caller, and bind passes views in the same order it looked them up.
   */
  private ActivityCrmDetailTagBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnEdit, @NonNull LinearLayout layAllTitle,
      @NonNull ViewPageStatus layPageStatus, @NonNull TitleView layTitle,
      @NonNull RecyclerView rvAllTag, @NonNull RecyclerView rvUserTag,
      @NonNull TextView tvAllTag) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.layAllTitle = layAllTitle;
    this.layPageStatus = layPageStatus;
    this.layTitle = layTitle;
    this.rvAllTag = rvAllTag;
    this.rvUserTag = rvUserTag;
    this.tvAllTag = tvAllTag;
  }

  /**
   * Returns the LinearLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation gets the parent for layout params only; addView attaches afterwards, and it throws
   * NullPointerException if attachToParent is true with a null parent.
   */
  @NonNull
  public static ActivityCrmDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the new tree, so a layout missing an id fails during inflate, not later in
    // the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmDetailTagBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // On any null lookup, the break skips the constructor and reaches the throw with id still
    // naming that child.
    missingId: {
      // Seven lookups in this order, stopping at the first miss: if rv_all_tag and tv_all_tag are
      // both absent, the exception names rv_all_tag and tv_all_tag is never looked up.
      id = R.id.btn_edit;
      ShapeTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.lay_all_title;
      LinearLayout layAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (layAllTitle == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_all_tag;
      RecyclerView rvAllTag = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTag == null) {
        break missingId;
      }

      id = R.id.rv_user_tag;
      RecyclerView rvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (rvUserTag == null) {
        break missingId;
      }

      id = R.id.tv_all_tag;
      TextView tvAllTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // seven lookups succeed.
      return new ActivityCrmDetailTagBinding((LinearLayout) rootView, btnEdit, layAllTitle,
          layPageStatus, layTitle, rvAllTag, rvUserTag, tvAllTag);
    }
    // The id is turned into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
