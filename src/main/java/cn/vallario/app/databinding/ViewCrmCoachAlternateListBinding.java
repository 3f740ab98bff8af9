/*
 * Wraps the coach-alternate-list layout, whose root is a ShadowLayout, and holds typed references
 * to its inner LinearLayout, its RecyclerView and three TextViews. Both inflate overloads end in
 * bind, which can also be called on a view already inflated from the same layout. bind resolves
 * every required child once and fails fast if any one is missing.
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

import com.lihang.ShadowLayout;

public final class ViewCrmCoachAlternateListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same object as the root view, because bind casts the root into this field rather than looking
   * it up by ID.
   */
  @NonNull
  public final ShadowLayout layList;

  @NonNull
  public final LinearLayout layListInner;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvListEmpty;

  @NonNull
  public final TextView tvListStatus;

  @NonNull
  public final TextView tvListTitle;

  /**
   * Private, so instances come only from bind, after every child has been resolved.
   */
  private ViewCrmCoachAlternateListBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout layList, @NonNull LinearLayout layListInner,
      @NonNull RecyclerView rvList, @NonNull TextView tvListEmpty,
      @NonNull TextView tvListStatus, @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.layList = layList;
    this.layListInner = layListInner;
    this.rvList = rvList;
    this.tvListEmpty = tvListEmpty;
    this.tvListStatus = tvListStatus;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmCoachAlternateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmCoachAlternateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_crm_coach_alternate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmCoachAlternateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is a cast, not a lookup, so a root that is not a ShadowLayout throws
      // ClassCastException instead of the missing-ID error.
      ShadowLayout layList = (ShadowLayout) rootView;

      id = R.id.lay_list_inner;
      LinearLayout layListInner = ViewBindings.findChildViewById(rootView, id);
      if (layListInner == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_list_status;
      TextView tvListStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvListStatus == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      return new ViewCrmCoachAlternateListBinding((ShadowLayout) rootView, layList, layListInner,
          rvList, tvListEmpty, tvListStatus, tvListTitle);
    }
    // id still holds the last ID tried, so the message names the first absent view. For example,
    // if rv_list and tv_list_title are both absent, only rv_list is reported, because lookup stops
    // at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
