/*
 * Binds the item_point_record row layout, a LinearLayout root with four TextViews. inflate builds
 * the tree and passes the root to bind, which looks up amount, description, remark and time by id
 * in that order. bind returns a binding only when all four are present; otherwise it throws with
 * the name of the first one missing.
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

public final class ItemPointRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointRecordItemAmount;

  @NonNull
  public final TextView tvPointRecordItemDes;

  @NonNull
  public final TextView tvPointRecordItemRemark;

  @NonNull
  public final TextView tvPointRecordItemTime;

  private ItemPointRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPointRecordItemAmount, @NonNull TextView tvPointRecordItemDes,
      @NonNull TextView tvPointRecordItemRemark, @NonNull TextView tvPointRecordItemTime) {
    this.rootView = rootView;
    this.tvPointRecordItemAmount = tvPointRecordItemAmount;
    this.tvPointRecordItemDes = tvPointRecordItemDes;
    this.tvPointRecordItemRemark = tvPointRecordItemRemark;
    this.tvPointRecordItemTime = tvPointRecordItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the row is neither attached nor given parent
    // layout params, which suits callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the base bind searches
    // from; attachment, if requested, follows by addView.
    View root = inflater.inflate(R.layout.item_point_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The four lookups stop at the first null, so the exception always names the earliest
      // missing view in the order amount, description, remark, time.
      id = R.id.tv_point_record_item_amount;
      TextView tvPointRecordItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRecordItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_point_record_item_des;
      TextView tvPointRecordItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRecordItemDes == null) {
        break missingId;
      }

      id = R.id.tv_point_record_item_remark;
      TextView tvPointRecordItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRecordItemRemark == null) {
        break missingId;
      }

      id = R.id.tv_point_record_item_time;
      TextView tvPointRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRecordItemTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast assumes the layout's root
      // is a LinearLayout.
      return new ItemPointRecordBinding((LinearLayout) rootView, tvPointRecordItemAmount,
          tvPointRecordItemDes, tvPointRecordItemRemark, tvPointRecordItemTime);
    }
    // Example: a layout with amount and description but no tv_point_record_item_remark breaks at
    // the third lookup, and the message ends with package:id/tv_point_record_item_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
