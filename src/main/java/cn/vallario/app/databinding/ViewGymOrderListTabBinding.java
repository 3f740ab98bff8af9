/*
 * Binds a tab strip layout with a LinearLayout root to thirteen child views. Four groups share a
 * suffix (All, Paid, Paying, Started), each with an ImageView, a LinearLayout and a TextView, and
 * one more LinearLayout is the container. inflate builds the tree and calls bind, which can also
 * bind an existing tree. bind resolves the ids in a fixed order: all ImageViews, then the
 * LinearLayouts, then the TextViews. Only when all thirteen resolve does it call the private
 * constructor. Otherwise it throws NullPointerException naming the first missing id.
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

public final class ViewGymOrderListTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four suffixes has one image, one layout and one text field; this image belongs to
   * the All group.
   */
  @NonNull
  public final ImageView ivGymOrderTabAll;

  @NonNull
  public final ImageView ivGymOrderTabPaid;

  @NonNull
  public final ImageView ivGymOrderTabPaying;

  @NonNull
  public final ImageView ivGymOrderTabStarted;

  @NonNull
  public final LinearLayout layGymOrderTabAll;

  /**
   * The only layout field without a matching image or text field.
   */
  @NonNull
  public final LinearLayout layGymOrderTabContainer;

  @NonNull
  public final LinearLayout layGymOrderTabPaid;

  @NonNull
  public final LinearLayout layGymOrderTabPaying;

  @NonNull
  public final LinearLayout layGymOrderTabStarted;

  @NonNull
  public final TextView tvGymOrderTabAll;

  @NonNull
  public final TextView tvGymOrderTabPaid;

  @NonNull
  public final TextView tvGymOrderTabPaying;

  @NonNull
  public final TextView tvGymOrderTabStarted;

  /**
   * Parameter order must match the argument order in bind's return statement. The compiler cannot
   * catch a swap between two fields of the same type, such as the paid and paying text views.
   */
  private ViewGymOrderListTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGymOrderTabAll, @NonNull ImageView ivGymOrderTabPaid,
      @NonNull ImageView ivGymOrderTabPaying, @NonNull ImageView ivGymOrderTabStarted,
      @NonNull LinearLayout layGymOrderTabAll, @NonNull LinearLayout layGymOrderTabContainer,
      @NonNull LinearLayout layGymOrderTabPaid, @NonNull LinearLayout layGymOrderTabPaying,
      @NonNull LinearLayout layGymOrderTabStarted, @NonNull TextView tvGymOrderTabAll,
      @NonNull TextView tvGymOrderTabPaid, @NonNull TextView tvGymOrderTabPaying,
      @NonNull TextView tvGymOrderTabStarted) {
    this.rootView = rootView;
    this.ivGymOrderTabAll = ivGymOrderTabAll;
    this.ivGymOrderTabPaid = ivGymOrderTabPaid;
    this.ivGymOrderTabPaying = ivGymOrderTabPaying;
    this.ivGymOrderTabStarted = ivGymOrderTabStarted;
    this.layGymOrderTabAll = layGymOrderTabAll;
    this.layGymOrderTabContainer = layGymOrderTabContainer;
    this.layGymOrderTabPaid = layGymOrderTabPaid;
    this.layGymOrderTabPaying = layGymOrderTabPaying;
    this.layGymOrderTabStarted = layGymOrderTabStarted;
    this.tvGymOrderTabAll = tvGymOrderTabAll;
    this.tvGymOrderTabPaid = tvGymOrderTabPaid;
    this.tvGymOrderTabPaying = tvGymOrderTabPaying;
    this.tvGymOrderTabStarted = tvGymOrderTabStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymOrderListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymOrderListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.view_gym_order_list_tab, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymOrderListTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Images are checked first. If iv_gym_order_tab_paid and tv_gym_order_tab_all are both
      // missing, the message names iv_gym_order_tab_paid.
      id = R.id.iv_gym_order_tab_all;
      ImageView ivGymOrderTabAll = ViewBindings.findChildViewById(rootView, id);
      if (ivGymOrderTabAll == null) {
        break missingId;
      }

      id = R.id.iv_gym_order_tab_paid;
      ImageView ivGymOrderTabPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivGymOrderTabPaid == null) {
        break missingId;
      }

      id = R.id.iv_gym_order_tab_paying;
      ImageView ivGymOrderTabPaying = ViewBindings.findChildViewById(rootView, id);
      if (ivGymOrderTabPaying == null) {
        break missingId;
      }

      id = R.id.iv_gym_order_tab_started;
      ImageView ivGymOrderTabStarted = ViewBindings.findChildViewById(rootView, id);
      if (ivGymOrderTabStarted == null) {
        break missingId;
      }

      id = R.id.lay_gym_order_tab_all;
      LinearLayout layGymOrderTabAll = ViewBindings.findChildViewById(rootView, id);
      if (layGymOrderTabAll == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not only its direct children. The tab
      // layouts can therefore sit nested inside this container and still be found.
      id = R.id.lay_gym_order_tab_container;
      LinearLayout layGymOrderTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (layGymOrderTabContainer == null) {
        break missingId;
      }

      id = R.id.lay_gym_order_tab_paid;
      LinearLayout layGymOrderTabPaid = ViewBindings.findChildViewById(rootView, id);
      if (layGymOrderTabPaid == null) {
        break missingId;
      }

      id = R.id.lay_gym_order_tab_paying;
      LinearLayout layGymOrderTabPaying = ViewBindings.findChildViewById(rootView, id);
      if (layGymOrderTabPaying == null) {
        break missingId;
      }

      id = R.id.lay_gym_order_tab_started;
      LinearLayout layGymOrderTabStarted = ViewBindings.findChildViewById(rootView, id);
      if (layGymOrderTabStarted == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_tab_all;
      TextView tvGymOrderTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderTabAll == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_tab_paid;
      TextView tvGymOrderTabPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderTabPaid == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_tab_paying;
      TextView tvGymOrderTabPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderTabPaying == null) {
        break missingId;
      }

      id = R.id.tv_gym_order_tab_started;
      TextView tvGymOrderTabStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGymOrderTabStarted == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of another type throws ClassCastException
      // here.
      return new ViewGymOrderListTabBinding((LinearLayout) rootView, ivGymOrderTabAll,
          ivGymOrderTabPaid, ivGymOrderTabPaying, ivGymOrderTabStarted, layGymOrderTabAll,
          layGymOrderTabContainer, layGymOrderTabPaid, layGymOrderTabPaying, layGymOrderTabStarted,
          tvGymOrderTabAll, tvGymOrderTabPaid, tvGymOrderTabPaying, tvGymOrderTabStarted);
    }
    // Reached only by a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
