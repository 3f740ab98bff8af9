/*
 * Lists a coach's schedule records from the server in pages, narrowed by a filter that the filter
 * layout supplies. The list is scoped to mCoachId from the intent; when that id is 0, only a
 * director gets a coach picker and sends a coachId. A date button added to the title bar opens the
 * filter's calendar dialog. Each filter change replaces mFilter and refreshes, and loadData turns
 * the current filter into request parameters. EventBus events on the main thread keep the
 * serve-type selector in step and tell the adapter when a schedule gains an alternate.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmCoachOrderList;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.crm.model.ItemCrmCoachOrderFilter;
import cn.vallario.app.crm.model.event.EventCrmCoachAlternateAdded;
import cn.vallario.app.databinding.ActivityCrmCoachOrderListBinding;
import cn.vallario.app.databinding.ItemCrmCoachOrderBinding;
import cn.vallario.app.databinding.ViewCrmCoachOrderListTitleDateBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教练单据列表Activity
 */
public class ActivityCrmCoachOrderList extends BaseLoadActivity<ItemCrmCoachOrder, ItemCrmCoachOrderBinding, ActivityCrmCoachOrderListBinding> {
    /**
     * Holds the defaults until the filter layout's listener supplies a new object, which replaces
     * this one entirely.
     */
    private ItemCrmCoachOrderFilter mFilter = new ItemCrmCoachOrderFilter();

    /**
     * Set in initView and used in onListener, so onListener depends on initView having run first.
     */
    private View layDate;

    /**
     * 0不限制，大于0则表示是某个具体的教练名下的列表
     */
    private int mCoachId;

    public static void start(Context context) {
        // A coach id of 0 means the list is not limited to one coach.
        start(context, 0);
    }

    public static void start(Context context, int coachId) {
        Intent intent = new Intent(context, ActivityCrmCoachOrderList.class);
        intent.putExtra("intent_id", coachId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCoachId = getIntent().getIntExtra("intent_id", 0);

        // The coach picker appears only for a director on the unscoped list, because a scoped list
        // already fixes the coach.
        b.layFilter.showCoach(GlobalModels.getCurrentRole() == RoleType.Director && mCoachId == 0);
        b.layServeType.checkRole();
    }

    @Override
    protected void initView() {
        super.initView();

        ViewCrmCoachOrderListTitleDateBinding headerBinding = ViewCrmCoachOrderListTitleDateBinding.inflate(getLayoutInflater());
        resizeView(headerBinding.ivTitleDate, 15, 15);
        resizeText(headerBinding.tvTitleDate, 12);
        resizeMargin(headerBinding.tvTitleDate, 2, 0, 0, 0);
        resizePadding(headerBinding.getRoot(), 7, 5, 7, 5);
        // The header fills the button container's height and is sized to its own width; the root
        // is also kept in layDate for the click listener.
        b.layTitle.getBtnContainer(false).addView(layDate = headerBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onListener() {
        layDate.setOnClickListener(v -> b.layFilter.showCalendarDialog());

        b.layFilter.setListener(filters -> {
            // The new filter replaces the old one, and startRefresh reloads from start 0 with it.
            mFilter = filters;

            startRefresh();
        });
    }

    @Override
    public BaseBindingAdapter<ItemCrmCoachOrder, ItemCrmCoachOrderBinding> getAdapter() {
        return new AdapterCrmCoachOrderList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // The filter date is divided by 1000 before sending, so 86400000 is sent as 86400.
        params.put("date", mFilter.date / 1000);
        params.put("sortBy", mFilter.sortBy);
        // An empty keyword or status is left out of the request rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(mFilter.keyWord)) params.put("keyWord", mFilter.keyWord);
        if (!TextUtils.isEmpty(mFilter.statusId)) params.put("state", mFilter.statusId);
        params.put("readied", mFilter.alternateType);
        // The coach id sent follows an order of precedence: the scoped mCoachId wins first. Next,
        // a director sends the picked coach's id, or -1 when none is picked. Any other role sends
        // no coachId.
        if (mCoachId != 0) {
            params.put("coachId", mCoachId);
        } else if (GlobalModels.getCurrentRole() == RoleType.Director) {
            params.put("coachId", mFilter.coach != null ? mFilter.coach.id : -1);
        }
        mDisposable = RxHttpUtils.post("app/club/coache/getScheduleRecords", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) {
                loadSuccess(BaseItem.parseList(response.dataArray, ItemCrmCoachOrder.class));
            }

            @Override
            public void onError(int code, String message) {
                loadFail(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        // The selector is moved to the new serve type, and the coach choice in the filter is
        // cleared.
        b.layServeType.setCurrentItem(event.type);

        b.layFilter.clearCoach();
    }

    /**
     * Lets the adapter update the row for the schedule that gained an alternate, without reloading
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoachAlternateAdded(EventCrmCoachAlternateAdded event) {
        ((AdapterCrmCoachOrderList) mAdapter).onAlternateAdded(event.scheduleId);
    }

}
