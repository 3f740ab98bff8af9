/*
 * Shows a paged, filterable list of court booking records, with a date button added to the title
 * bar. The week, category and filter views each call startRefresh when they change. loadData then
 * builds the request from their current state (chosen day, category id, filter params) and posts
 * it, passing the parsed rows to loadSuccess or the error message to loadFail. A first-page load
 * also puts the server's total into the filter view. Each refresh moves the app bar back to offset
 * zero so the header is fully shown.
 */
package cn.vallario.app.gym.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityGymRecordBinding;
import cn.vallario.app.databinding.ItemGymRecordBinding;
import cn.vallario.app.databinding.ViewGymRecordTitleDateBinding;
import cn.vallario.app.gym.adapter.AdapterGymRecord;
import cn.vallario.app.gym.model.ItemGymRecord;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityGymRecord extends BaseLoadActivity<ItemGymRecord, ItemGymRecordBinding, ActivityGymRecordBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityGymRecord.class));
    }

    /**
     * Root of the title-bar date button. It is set in initView and read in onListener, so initView
     * must run first.
     */
    private View layDate;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        ViewGymRecordTitleDateBinding binding = ViewGymRecordTitleDateBinding.inflate(getLayoutInflater());
        resizeView(binding.ivTitleDate, 15, 15);
        resizeText(binding.tvTitleDate, 12);
        resizeMargin(binding.tvTitleDate, 2, 0, 0, 0);
        resizePadding(binding.getRoot(), 7, 5, 7, 5);
        // Keeps the inflated root in layDate while adding it to the title bar, sized to wrap its
        // width and fill the bar's height.
        b.layTitle.getBtnContainer(false).addView(layDate = binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        resizeHeight(b.layDivider, 1);

        b.layWeek.initCalendarDialog(42);
    }

    @Override
    protected void onListener() {
        // The date button only opens the week view's calendar dialog. A day picked there reaches
        // startRefresh through the week view's listener.
        layDate.setOnClickListener(v -> b.layWeek.showCalendarDialog());
        b.layWeek.setListener(this::startRefresh);
        b.layCates.setListener(this::startRefresh);
        b.layFilter.setListener(this::startRefresh);
    }

    @Override
    public BaseBindingAdapter<ItemGymRecord, ItemGymRecordBinding> getAdapter() {
        return new AdapterGymRecord(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Load-more uses the adapter's current row count as the offset, so with 20 rows loaded the
        // next page starts at 20. A refresh always starts at 0.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // The current day value is divided by 1000 before it is sent.
        params.put("date", b.layWeek.getCurrentDay() / 1000);
        b.layFilter.addFilterParams(params);

        String cateId = b.layCates.getCurrentId();
        // The category id is sent only when one is selected. An empty or null id leaves
        // courtProjectId out of the request.
        if (!TextUtils.isEmpty(cateId)) {
            params.put("courtProjectId", cateId);
        }

        // The request is kept in mDisposable, the base class field that holds the running load.
        mDisposable = RxHttpUtils.post("app/Club/Charge/getCourtDetailList", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                ArrayList<ItemGymRecord> list = BaseItem.parseList(base.dataArray, ItemGymRecord.class);
                loadSuccess(list);

                // The total is updated only on a refresh, because load-more pages leave the count
                // shown unchanged.
                if (!isLoadMore) {
                    b.layFilter.setCount(String.valueOf(BaseItem.getInt(base.data, "total")));
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) b.layAppBar.getLayoutParams()).getBehavior();
        // The instanceof test also skips a null behavior, so layouts without an
        // AppBarLayout.Behavior are left alone.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // Resets only when the bar is not already at offset zero.
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }
}
