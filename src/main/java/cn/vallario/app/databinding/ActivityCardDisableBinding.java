/*
 * Binds the activity_card_disable layout to typed references: a LinearLayout root with an inner
 * LinearLayout, a ViewCardFormRemark and two TextViews. Both inflate overloads end in bind, which
 * resolves those four children by id in a fixed order. It constructs the object only when all are
 * present, and otherwise throws with the first missing id. Unlike the enable binding, it has no
 * tvDisableRemark view.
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

public final class ActivityCardDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ViewCardFormRemark layRemark;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityCardDisableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layContent, @NonNull ViewCardFormRemark layRemark,
      @NonNull TextView tvCommit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layRemark = layRemark;
    this.tvCommit = tvCommit;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root, which is what bind must
    // search; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_card_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDisableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if lay_content and lay_remark resolve but tv_commit does not, id holds
    // R.id.tv_commit when the block is left and tv_tip is skipped.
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityCardDisableBinding((LinearLayout) rootView, layContent, layRemark,
          tvCommit, tvTip);
    }
    // The id is reported by resource name rather than number, in the form package:id/tv_tip when
    // tv_tip is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
