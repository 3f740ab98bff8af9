/*
 * Gives typed access to the fragment_crm_sales_record layout. Its RelativeLayout root holds
 * fifteen looked-up children: three ViewCrmFilterOne views, two LinearLayouts, a SearchView, a
 * nested RelativeLayout, a LoadMoreRecyclerView, a plain View and six TextViews. inflate builds
 * the hierarchy and passes its root to bind, which finds every child by id before calling the
 * private constructor. The fields are final and set once, so the binding always reflects the views
 * found at bind time.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

public final class FragmentCrmSalesRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewCrmFilterOne layFilterCoach;

  @NonNull
  public final ViewCrmFilterOne layFilterMembership;

  @NonNull
  public final ViewCrmFilterOne layFilterRcp;

  @NonNull
  public final LinearLayout layFilters;

  @NonNull
  public final LinearLayout layPickMonth;

  @NonNull
  public final SearchView laySearch;

  @NonNull
  public final RelativeLayout laySearchFrame;

  @NonNull
  public final LoadMoreRecyclerView rvBase;

  /**
   * Typed as a plain View, so callers get only base View methods such as visibility and click
   * handling unless they cast.
   */
  @NonNull
  public final View salesTagPopWindowBg;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountValue;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyValue;

  @NonNull
  public final TextView tvYear;

  /**
   * Arguments come in the same order in which bind looks up their ids, which is alphabetical. Many
   * share a type, so swapping two TextView arguments would still compile but bind the wrong views.
   */
  private FragmentCrmSalesRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewCrmFilterOne layFilterCoach, @NonNull ViewCrmFilterOne layFilterMembership,
      @NonNull ViewCrmFilterOne layFilterRcp, @NonNull LinearLayout layFilters,
      @NonNull LinearLayout layPickMonth, @NonNull SearchView laySearch,
      @NonNull RelativeLayout laySearchFrame, @NonNull LoadMoreRecyclerView rvBase,
      @NonNull View salesTagPopWindowBg, @NonNull TextView tvMonth, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCountValue, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalMoneyValue, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.layFilterCoach = layFilterCoach;
    this.layFilterMembership = layFilterMembership;
    this.layFilterRcp = layFilterRcp;
    this.layFilters = layFilters;
    this.layPickMonth = layPickMonth;
    this.laySearch = laySearch;
    this.laySearchFrame = laySearchFrame;
    this.rvBase = rvBase;
    this.salesTagPopWindowBg = salesTagPopWindowBg;
    this.tvMonth = tvMonth;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountValue = tvTotalCountValue;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyValue = tvTotalMoneyValue;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSalesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSalesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get layout params. Attaching is done separately
    // so that bind always receives the inflated root; inflating with attachment would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_crm_sales_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSalesRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and can name the missing view.
    int id;
    missingId: {
      id = R.id.lay_filter_coach;
      ViewCrmFilterOne layFilterCoach = ViewBindings.findChildViewById(rootView, id);
      if (layFilterCoach == null) {
        break missingId;
      }

      id = R.id.lay_filter_membership;
      ViewCrmFilterOne layFilterMembership = ViewBindings.findChildViewById(rootView, id);
      if (layFilterMembership == null) {
        break missingId;
      }

      id = R.id.lay_filter_rcp;
      ViewCrmFilterOne layFilterRcp = ViewBindings.findChildViewById(rootView, id);
      if (layFilterRcp == null) {
        break missingId;
      }

      id = R.id.lay_filters;
      LinearLayout layFilters = ViewBindings.findChildViewById(rootView, id);
      if (layFilters == null) {
        break missingId;
      }

      id = R.id.lay_pick_month;
      LinearLayout layPickMonth = ViewBindings.findChildViewById(rootView, id);
      if (layPickMonth == null) {
        break missingId;
      }

      id = R.id.lay_search;
      SearchView laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_search_frame;
      RelativeLayout laySearchFrame = ViewBindings.findChildViewById(rootView, id);
      if (laySearchFrame == null) {
        break missingId;
      }

      // rv_base is also an id in fragment_crm_order_record_coach. findChildViewById searches only
      // beneath this rootView, so the two layouts do not clash.
      id = R.id.rv_base;
      LoadMoreRecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.sales_tag_pop_window_bg;
      View salesTagPopWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (salesTagPopWindowBg == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count_value;
      TextView tvTotalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountValue == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_value;
      TextView tvTotalMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentCrmSalesRecordBinding((RelativeLayout) rootView, layFilterCoach,
          layFilterMembership, layFilterRcp, layFilters, layPickMonth, laySearch, laySearchFrame,
          rvBase, salesTagPopWindowBg, tvMonth, tvTotalCount, tvTotalCountValue, tvTotalMoney,
          tvTotalMoneyValue, tvYear);
    }
    // For example, if every view up to tv_total_money is found but tv_total_money_value is not, id
    // holds R.id.tv_total_money_value here and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
