/*
 * Pages through one member's group class bookings from the server and shows them in the base load
 * list, without any filter. Each request carries the page offset, the page size and the member id
 * taken from the host ActivityCrmOrderRecord. Parsed rows go to loadSuccess and errors go to
 * loadFail, following the same paging as the coach booking list.
 */
package cn.vallario.app.crm.fragment;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmOrderRecord;
import cn.vallario.app.crm.adapter.AdapterCrmOrderRecordGroup;
import cn.vallario.app.crm.model.ItemCrmOrderRecordGroup;
import cn.vallario.app.databinding.FragmentBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmOrderRecordGroupBinding;

import java.util.HashMap;

public class FragmentCrmOrderRecordGroup extends BaseLoadFragment<ItemCrmOrderRecordGroup, ItemCrmOrderRecordGroupBinding, FragmentBaseLoadBinding> {

    @Override
    public BaseBindingAdapter<ItemCrmOrderRecordGroup, ItemCrmOrderRecordGroupBinding> getAdapter() {
        return new AdapterCrmOrderRecordGroup(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The offset equals the rows already shown when loading more, e.g. 10 loaded rows give
        // start=10; a refresh starts at 0.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // The cast requires the fragment to be hosted by ActivityCrmOrderRecord.
        params.put("vipUserId", ((ActivityCrmOrderRecord) mActivity).getRelative().targetId);

        mDisposable = RxHttpUtils.post("app/club/vip-user/get-group-booked-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) {
                // Each element of the response's data array becomes one row in the adapter.
                loadSuccess(BaseItem.parseList(item.dataArray, ItemCrmOrderRecordGroup.class));
            }

            @Override
            public void onError(int code, String msg) {
                // The server's message is handed on as the failure text.
                loadFail(msg);
            }
        });
    }
    
    /**
     * The group list offers no filter or other control, so no listeners are set.
     */
    @Override
    protected void onListener() {
        // No Action
    }
}
