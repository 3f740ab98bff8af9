/*
 * Shows a paged list of call records for one member, using BaseLoadActivity for paging. start
 * reads the relative from a serialized extra, and its targetId becomes the member id in each
 * request. loadData posts a page offset and size, parses the returned array and passes it to
 * loadSuccess or, on error, to loadFail.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmDetailCallRecordList;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetailCallRecord;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmDetailCallRecordBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrmDetailCallRecordList extends BaseLoadActivity<ItemCrmDetailCallRecord, ItemCrmDetailCallRecordBinding, ActivityBaseLoadBinding> {
    private ItemCrmRelative mRelative;

    public static void start(Context context, ItemCrmRelative relative) {
        Intent i = new Intent(context, ActivityCrmDetailCallRecordList.class);
        // This key must match the one read in initData.
        i.putExtra("intent_item", relative);
        context.startActivity(i);
    }

    @Override
    protected void initData() {
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra("intent_item");
        b.layTitle.setTitle(R.string.txt_crm_detail_call_record_title);
    }

    @Override
    protected void onListener() {

    }

    @Override
    public BaseBindingAdapter<ItemCrmDetailCallRecord, ItemCrmDetailCallRecordBinding> getAdapter() {
        return new AdapterCrmDetailCallRecordList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        // A fresh load starts at offset 0. A load-more starts at the adapter's current item count,
        // so with 20 rows shown and a page size of 20 the next request asks for start 20.
        map.put("start", isLoadMore ? mAdapter.getItemCount():0); //起始位置
        map.put("limit", mPageSize); //每次获取的条数
        map.put("vipUserId", mRelative.targetId); //会员用户ID

        // The request is kept in the base class's mDisposable.
        mDisposable = RxHttpUtils.post("app/club/vip-user/get-call-list", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                // The parsed page goes to loadSuccess, which receives it whether it is full, short
                // or empty.
                ArrayList<ItemCrmDetailCallRecord> list = BaseItem.parseList(response.dataArray, ItemCrmDetailCallRecord.class);
                loadSuccess(list);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }
}
