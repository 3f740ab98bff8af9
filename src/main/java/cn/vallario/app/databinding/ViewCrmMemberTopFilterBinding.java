/*
 * Binds a layout whose root is a RelativeLayout, unlike the LinearLayout roots of the other
 * bindings here. The root holds a plain View, four ViewCrmMemberTopFilterType views and two
 * TextViews. inflate builds the layout and delegates to bind. bind resolves the seven ids in order
 * and constructs the binding only when all are present, so each public field is non-null for the
 * binding's lifetime. getRoot is typed as RelativeLayout, so callers get that type without
 * casting.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberTopFilterType;

public final class ViewCrmMemberTopFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class at lay_empty satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View layEmpty;

  /**
   * The four filter-type fields share one custom class. Each maps to its own id, and they are
   * looked up in the order card, group, other, valid.
   */
  @NonNull
  public final ViewCrmMemberTopFilterType layTypeCard;

  @NonNull
  public final ViewCrmMemberTopFilterType layTypeGroup;

  @NonNull
  public final ViewCrmMemberTopFilterType layTypeOther;

  @NonNull
  public final ViewCrmMemberTopFilterType layTypeValid;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  private ViewCrmMemberTopFilterBinding(@NonNull RelativeLayout rootView, @NonNull View layEmpty,
      @NonNull ViewCrmMemberTopFilterType layTypeCard,
      @NonNull ViewCrmMemberTopFilterType layTypeGroup,
      @NonNull ViewCrmMemberTopFilterType layTypeOther,
      @NonNull ViewCrmMemberTopFilterType layTypeValid, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layEmpty = layEmpty;
    this.layTypeCard = layTypeCard;
    this.layTypeGroup = layTypeGroup;
    this.layTypeOther = layTypeOther;
    this.layTypeValid = layTypeValid;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberTopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent contributes only layout params.
    // addView performs attachment and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_crm_member_top_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.lay_empty;
      // Because this local is typed View, the lookup can fail only by absence, never by
      // ClassCastException.
      View layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_type_card;
      ViewCrmMemberTopFilterType layTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (layTypeCard == null) {
        break missingId;
      }

      id = R.id.lay_type_group;
      ViewCrmMemberTopFilterType layTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (layTypeGroup == null) {
        break missingId;
      }

      id = R.id.lay_type_other;
      ViewCrmMemberTopFilterType layTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (layTypeOther == null) {
        break missingId;
      }

      id = R.id.lay_type_valid;
      ViewCrmMemberTopFilterType layTypeValid = ViewBindings.findChildViewById(rootView, id);
      if (layTypeValid == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A LinearLayout root would throw here even if all
      // seven children exist.
      return new ViewCrmMemberTopFilterBinding((RelativeLayout) rootView, layEmpty, layTypeCard,
          layTypeGroup, layTypeOther, layTypeValid, tvClear, tvConfirm);
    }
    // Example: if lay_type_group is missing, lay_empty and lay_type_card are found first. The
    // break then leaves id at R.id.lay_type_group, and the remaining four ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
