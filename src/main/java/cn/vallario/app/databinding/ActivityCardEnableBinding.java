/*
 * Binds the activity_card_enable layout to typed references: a LinearLayout root with an inner
 * LinearLayout, a ViewCardFormRemark and three TextViews. One of those TextViews is
 * tvDisableRemark, which the disable layout's binding lacks. Inflation ends in bind, which
 * resolves the five children by id in a fixed order. It builds the object only if every one is
 * found, and otherwise throws with the first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.card.view.ViewCardFormRemark;

public final class ActivityCardEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ViewCardFormRemark layRemark;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDisableRemark;

  @NonNull
  public final TextView tvTip;

  private ActivityCardEnableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layContent, @NonNull ViewCardFormRemark layRemark,
      @NonNull TextView tvCommit, @NonNull TextView tvDisableRemark, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layRemark = layRemark;
    this.tvCommit = tvCommit;
    this.tvDisableRemark = tvDisableRemark;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the root then gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout; a parent passed in only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_card_enable, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardEnableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a layout lacking only tv_disable_remark passes the first three lookups, breaks with
    // id set to R.id.tv_disable_remark, and never looks up tv_tip.
    missingId: {
      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_remark;
      ViewCardFormRemark layRemark = ViewBindings.findChildViewById(rootView, id);
      if (layRemark == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_disable_remark;
      TextView tvDisableRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableRemark == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityCardEnableBinding((LinearLayout) rootView, layContent, layRemark, tvCommit,
          tvDisableRemark, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
