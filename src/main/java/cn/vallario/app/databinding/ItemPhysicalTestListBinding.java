/*
 * Binds the item_physical_test_list row layout. inflate builds the tree from that layout and hands
 * the root to bind, which looks up one ImageView and six TextViews by id and passes them, with the
 * root LinearLayout, to the private constructor. Every field is final and set once, so a binding
 * either holds all seven children or is never created.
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

public final class ItemPhysicalTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhysicalTestItemArrow;

  @NonNull
  public final TextView tvPhysicalTestItemBmi;

  @NonNull
  public final TextView tvPhysicalTestItemDate;

  @NonNull
  public final TextView tvPhysicalTestItemFatRate;

  @NonNull
  public final TextView tvPhysicalTestItemHeight;

  @NonNull
  public final TextView tvPhysicalTestItemType;

  @NonNull
  public final TextView tvPhysicalTestItemWeight;

  private ItemPhysicalTestListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhysicalTestItemArrow, @NonNull TextView tvPhysicalTestItemBmi,
      @NonNull TextView tvPhysicalTestItemDate, @NonNull TextView tvPhysicalTestItemFatRate,
      @NonNull TextView tvPhysicalTestItemHeight, @NonNull TextView tvPhysicalTestItemType,
      @NonNull TextView tvPhysicalTestItemWeight) {
    this.rootView = rootView;
    this.ivPhysicalTestItemArrow = ivPhysicalTestItemArrow;
    this.tvPhysicalTestItemBmi = tvPhysicalTestItemBmi;
    this.tvPhysicalTestItemDate = tvPhysicalTestItemDate;
    this.tvPhysicalTestItemFatRate = tvPhysicalTestItemFatRate;
    this.tvPhysicalTestItemHeight = tvPhysicalTestItemHeight;
    this.tvPhysicalTestItemType = tvPhysicalTestItemType;
    this.tvPhysicalTestItemWeight = tvPhysicalTestItemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the row themselves; it behaves like passing a null parent and
    // false, so the root gets no parent layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, which bind needs as its search
    // base; attaching, if asked, is done by addView just after.
    View root = inflater.inflate(R.layout.item_physical_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalTestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed sequence and stop at the first null, so when several views are
      // missing only the earliest one, starting with the arrow ImageView, is reported.
      id = R.id.iv_physical_test_item_arrow;
      // findChildViewById is generic over the view type, so the assignment casts to ImageView; a
      // view with this id but of another type raises ClassCastException instead of taking the
      // missing-view path.
      ImageView ivPhysicalTestItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalTestItemArrow == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_item_bmi;
      TextView tvPhysicalTestItemBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestItemBmi == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_item_date;
      TextView tvPhysicalTestItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestItemDate == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_item_fat_rate;
      TextView tvPhysicalTestItemFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestItemFatRate == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_item_height;
      TextView tvPhysicalTestItemHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestItemHeight == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_item_type;
      TextView tvPhysicalTestItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestItemType == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_item_weight;
      TextView tvPhysicalTestItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestItemWeight == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast assumes the layout's
      // root is a LinearLayout.
      return new ItemPhysicalTestListBinding((LinearLayout) rootView, ivPhysicalTestItemArrow,
          tvPhysicalTestItemBmi, tvPhysicalTestItemDate, tvPhysicalTestItemFatRate,
          tvPhysicalTestItemHeight, tvPhysicalTestItemType, tvPhysicalTestItemWeight);
    }
    // Example: a layout lacking tv_physical_test_item_fat_rate passes the first three lookups,
    // breaks with id set to that constant, and the message ends with
    // package:id/tv_physical_test_item_fat_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
