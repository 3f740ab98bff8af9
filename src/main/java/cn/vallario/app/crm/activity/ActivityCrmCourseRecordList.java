/*
 * Lists course booking records page by page, filtered by search text, coach, payment type, month
 * and card category. The top filter bar holds an ItemCrmCourseRecordFilter taken from the launch
 * intent; each change replaces mFilter and reloads from the first item. loadData turns the filter
 * into request parameters, and a first-page reply also updates the totals bar with the record
 * count and amount. Tapping a row opens the detail page. A serve-type change event updates the
 * type selector and clears the coach filter.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmCourseRecordList;
import cn.vallario.app.crm.model.ItemCrmCourseRecord;
import cn.vallario.app.crm.model.ItemCrmCourseRecordFilter;
import cn.vallario.app.databinding.ActivityCrmCourseRecordListBinding;
import cn.vallario.app.databinding.ItemCrmCourseRecordBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ActivityCrmCourseRecordList extends BaseLoadActivity<ItemCrmCourseRecord, ItemCrmCourseRecordBinding, ActivityCrmCourseRecordListBinding> {

    /**
     * Current filter, created in the constructor and then replaced by the intent's filter in
     * initData.
     */
    private ItemCrmCourseRecordFilter mFilter;

    public static void start(Context context) {
        // An empty filter leaves every criterion at its unset value, so nothing extra is sent in
        // loadData.
        start(context, new ItemCrmCourseRecordFilter());
    }

    public static void start(Context context, ItemCrmCourseRecordFilter filter) {
        Intent intent = new Intent(context, ActivityCrmCourseRecordList.class);
        intent.putExtra("intent_item", filter);
        context.startActivity(intent);
    }

    public ActivityCrmCourseRecordList() {
        mFilter = new ItemCrmCourseRecordFilter();
    }

    @Override
    protected void initData() {
        // Both start methods put a filter under this key. Launches must go through them, since
        // loadData reads mFilter's fields without a null check.
        mFilter = (ItemCrmCourseRecordFilter) getIntent().getSerializableExtra("intent_item");
        b.layTop.setFilter(mFilter);
    }

    @Override
    protected void initView() {
        super.initView();
        // 设置空页面文字
        b.rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_crm_course_record_empty));
        b.layServeType.checkRole();
    }

    @Override
    protected void onListener() {
        // The new filter replaces the old one and the list reloads from offset 0.
        b.layTop.setCallback(filter -> {
            mFilter = filter;
            startRefresh();
        });

        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmCourseRecord>() {
            @Override
            public void onClick(ItemCrmCourseRecord item, int position) {
                // needComment is true only for a record with zero remarks whose allowCoachRemark
                // is 1; a record with remarkCount 2 gets false even when comments are allowed.
                ActivityCrmCourseRecordDetail.start(mActivity, item.id, item.remarkCount == 0 && item.allowCoachRemark == 1);
            }

            @Override
            public void onLongClick(ItemCrmCourseRecord item, int position) {
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemCrmCourseRecord, ItemCrmCourseRecordBinding> getAdapter() {
        return new AdapterCrmCourseRecordList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(final boolean loadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Offset paging: a refresh starts at 0, and a load-more starts after the rows already in
        // the adapter. For example, 20 rows shown with mPageSize 20 asks for start 20, limit 20.
        params.put("start", loadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // A criterion is sent only when set: non-empty search text, a chosen coach, payType other
        // than 0, month other than 0 (formatted yyyy-MM), and a card whose id is not 0.
        if (!TextUtils.isEmpty(mFilter.searchKey)) {
            params.put("userData", mFilter.searchKey);
        }
        if (mFilter.coach != null) {
            params.put("coachId", mFilter.coach.id);
        }
        if (mFilter.payType != 0) {
            params.put("payType", mFilter.payType);
        }
        if (mFilter.month != 0) {
            params.put("month", DateUtils.formatDate(mFilter.month, "yyyy-MM"));
        }
        if (mFilter.card != null && mFilter.card.id != 0) {
            params.put("cardCategoryId", mFilter.card.id);
        }
        // workerType of the current role is sent with every request, whatever the filter.
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        mDisposable = RxHttpUtils.post("app/club/coache/get-book-records", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // Totals are read only from the first page's reply; load-more replies leave the
                // totals bar unchanged.
                if (!loadMore) {
                    int total = BaseItem.getInt(response.data, "total");
                    double totalAmount = BaseItem.getDouble(response.data, "totalAmount");
                    b.layNums.setData(total, totalAmount);
                }
                // Rows are parsed from the response's dataArray and handed to BaseLoadActivity's
                // loadSuccess; failures go to loadFail with the server message.
                loadSuccess(ItemCrmCourseRecord.parseList(response.dataArray));
            }

            @Override
            public void onError(int errorCode, String error) {
                loadFail(error);
            }
        });
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN) so it can update views directly. The coach chosen
     * before the serve-type change is cleared from the filter bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        b.layServeType.setCurrentItem(event.type);
        b.layTop.clearCoach();
    }
}
