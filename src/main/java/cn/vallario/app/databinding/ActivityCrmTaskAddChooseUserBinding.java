/*
 * Binds the activity_crm_task_add_choose_user layout to typed fields. These are two groups of
 * views named member and potential, each with a LinearLayout, an ImageView and a ShapeTextView,
 * plus a divider, a search LinearLayout, the app's SearchView and a load-more list. inflate
 * inflates the layout and hands its root to bind. bind looks up ten ids in field order and returns
 * a binding with every field non-null, or throws naming the first missing id. The root must be a
 * LinearLayout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;

import com.hjq.shape.view.ShapeTextView;

public final class ActivityCrmTaskAddChooseUserBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivPotential;

  /**
   * Typed as plain View, so any view class under lay_divider is accepted.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layMember;

  @NonNull
  public final LinearLayout layPotential;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * A LoadMoreRecyclerView from the app's common view package. The view under rv_base must be that
   * class or a subclass.
   */
  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final ShapeTextView tvMember;

  @NonNull
  public final ShapeTextView tvPotential;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null.
   */
  private ActivityCrmTaskAddChooseUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMember, @NonNull ImageView ivPotential, @NonNull View layDivider,
      @NonNull LinearLayout layMember, @NonNull LinearLayout layPotential,
      @NonNull LinearLayout laySearch, @NonNull LoadMoreRecyclerView rvBase,
      @NonNull SearchView svSearch, @NonNull ShapeTextView tvMember,
      @NonNull ShapeTextView tvPotential) {
    this.rootView = rootView;
    this.ivMember = ivMember;
    this.ivPotential = ivPotential;
    this.layDivider = layDivider;
    this.layMember = layMember;
    this.layPotential = layPotential;
    this.laySearch = laySearch;
    this.rvBase = rvBase;
    this.svSearch = svSearch;
    this.tvMember = tvMember;
    this.tvPotential = tvPotential;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmTaskAddChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflated root. The root is added with addView
   * afterwards when attachToParent is true, so parent must not be null then.
   */
  @NonNull
  public static ActivityCrmTaskAddChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_task_add_choose_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmTaskAddChooseUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If iv_member and iv_potential exist but lay_divider does not, the third check breaks with id
    // = R.id.lay_divider, and the exception names lay_divider.
    missingId: {
      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_potential;
      ImageView ivPotential = ViewBindings.findChildViewById(rootView, id);
      if (ivPotential == null) {
        break missingId;
      }

      // Because layDivider is declared as View, this lookup can fail only when the id is absent,
      // never on the view's type.
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_member;
      LinearLayout layMember = ViewBindings.findChildViewById(rootView, id);
      if (layMember == null) {
        break missingId;
      }

      id = R.id.lay_potential;
      LinearLayout layPotential = ViewBindings.findChildViewById(rootView, id);
      if (layPotential == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.sv_search;
      // This is cn.vallario.app.common.view.SearchView, not the platform SearchView. The view under
      // sv_search must be that class or the assignment throws.
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_member;
      ShapeTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_potential;
      ShapeTextView tvPotential = ViewBindings.findChildViewById(rootView, id);
      if (tvPotential == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCrmTaskAddChooseUserBinding((LinearLayout) rootView, ivMember, ivPotential,
          layDivider, layMember, layPotential, laySearch, rvBase, svSearch, tvMember, tvPotential);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. id then holds the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
