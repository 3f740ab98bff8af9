/*
 * Binds a LinearLayout root carrying eleven named children: an EditText, three ImageViews, two
 * LinearLayouts, two TextViews, a ShapeView, and the custom ViewCrmMemberTopFilter and
 * ViewCrmMemberTopSort views. inflate builds the layout and hands it to bind. bind looks the
 * children up in a fixed order and constructs the binding only once all eleven are found, so
 * callers can use every public field without null checks. A layout edit that drops or renames any
 * of these ids makes bind throw rather than return a partial binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberTopFilter;
import cn.vallario.app.crm.view.memberlist.ViewCrmMemberTopSort;

import com.hjq.shape.view.ShapeView;

public final class ViewCrmMemberTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final LinearLayout layFilter;

  /**
   * Typed as the custom ViewCrmMemberTopFilter, so the view at lay_filter_dialog must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewCrmMemberTopFilter layFilterDialog;

  /**
   * Typed as ShapeView from the com.hjq.shape library. The view at lay_shadow must be that class
   * or a subclass.
   */
  @NonNull
  public final ShapeView layShadow;

  @NonNull
  public final LinearLayout laySort;

  /**
   * Typed as the custom ViewCrmMemberTopSort. The same class requirement as layFilterDialog
   * applies to lay_sort_dialog.
   */
  @NonNull
  public final ViewCrmMemberTopSort laySortDialog;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  private ViewCrmMemberTopBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivFilterArrow, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout layFilter,
      @NonNull ViewCrmMemberTopFilter layFilterDialog, @NonNull ShapeView layShadow,
      @NonNull LinearLayout laySort, @NonNull ViewCrmMemberTopSort laySortDialog,
      @NonNull TextView tvFilter, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFilterArrow = ivFilterArrow;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.layFilter = layFilter;
    this.layFilterDialog = layFilterDialog;
    this.layShadow = layShadow;
    this.laySort = laySort;
    this.laySortDialog = laySortDialog;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_crm_member_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name. That order only decides which id is
      // reported when several are missing.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      LinearLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_filter_dialog;
      // Because the local is typed, a view of another class at this id throws ClassCastException
      // instead of reaching the break.
      ViewCrmMemberTopFilter layFilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (layFilterDialog == null) {
        break missingId;
      }

      id = R.id.lay_shadow;
      ShapeView layShadow = ViewBindings.findChildViewById(rootView, id);
      if (layShadow == null) {
        break missingId;
      }

      id = R.id.lay_sort;
      LinearLayout laySort = ViewBindings.findChildViewById(rootView, id);
      if (laySort == null) {
        break missingId;
      }

      id = R.id.lay_sort_dialog;
      ViewCrmMemberTopSort laySortDialog = ViewBindings.findChildViewById(rootView, id);
      if (laySortDialog == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // All eleven children were found. The root must itself be a LinearLayout for this cast.
      return new ViewCrmMemberTopBinding((LinearLayout) rootView, etSearch, ivFilterArrow, ivSearch,
          ivSortArrow, layFilter, layFilterDialog, layShadow, laySort, laySortDialog, tvFilter,
          tvSort);
    }
    // Example: with only lay_sort_dialog and tv_sort missing, the first eight lookups succeed and
    // the break fires at lay_sort_dialog. tv_sort is never checked, and only lay_sort_dialog
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
