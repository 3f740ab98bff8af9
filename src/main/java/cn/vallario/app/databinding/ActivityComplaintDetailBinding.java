/*
 * Binds the activity_complaint_detail layout to a set of final, typed view references rooted at a
 * LinearLayout. A caller either inflates through one of the two inflate overloads, which both end
 * in bind, or calls bind on a root it already has. bind runs one lookup per required id in a fixed
 * order and reaches the private constructor only if all of them succeed. On the first miss it
 * throws with the resource name of that id. The fields never change after construction, so every
 * reference belongs to the tree that bind received.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.widget.FixedAppBarLayout;
import cn.vallario.app.im.view.ViewComplaintCommentInput;

public final class ActivityComplaintDetailBinding implements ViewBinding {
  /**
   * The same view given to bind, returned by getRoot as a LinearLayout so callers can hand it to
   * setContentView without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and non-null; bind fills them in one step, so a reference is never
   * swapped for a later view.
   */
  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final FixedAppBarLayout layAppBar;

  @NonNull
  public final CoordinatorLayout layContent;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layImg;

  @NonNull
  public final ViewComplaintCommentInput layInput;

  @NonNull
  public final LinearLayout layListTitle;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus one argument per looked-up view, in the same order as the lookups in bind;
   * it performs no checks of its own.
   */
  private ActivityComplaintDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComment, @NonNull FixedAppBarLayout layAppBar,
      @NonNull CoordinatorLayout layContent, @NonNull LinearLayout layDetail,
      @NonNull LinearLayout layImg, @NonNull ViewComplaintCommentInput layInput,
      @NonNull LinearLayout layListTitle, @NonNull TitleView layTitle, @NonNull LinearLayout layTop,
      @NonNull LoadMoreRecyclerView rvBase, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.layAppBar = layAppBar;
    this.layContent = layContent;
    this.layDetail = layDetail;
    this.layImg = layImg;
    this.layInput = layInput;
    this.layListTitle = layListTitle;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.rvBase = rvBase;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to resolve the root's layout_*
    // attributes against, so those attributes are dropped; use the three-argument overload when
    // they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    // Attaching here instead of through the inflater keeps the result pointing at the layout root;
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every failed lookup a single exit to the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.iv_comment;
      // findChildViewById is generic, so the result is cast to the declared type here; a view with
      // this id but of another class would fail at this assignment with ClassCastException instead
      // of being reported as missing.
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.lay_app_bar;
      FixedAppBarLayout layAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.lay_content;
      CoordinatorLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.lay_img;
      LinearLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_input;
      // The same rule applies to custom view classes such as this one: the layout must declare
      // exactly this class, or a subclass of it, under lay_input.
      ViewComplaintCommentInput layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.lay_list_title;
      LinearLayout layListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layListTitle == null) {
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

      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivityComplaintDetailBinding((LinearLayout) rootView, ivComment, layAppBar,
          layContent, layDetail, layImg, layInput, layListTitle, layTitle, layTop, rvBase, tvComment,
          tvContent, tvTime);
    }
    // getResourceName resolves the failing id to its full name, so the message identifies the
    // first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
