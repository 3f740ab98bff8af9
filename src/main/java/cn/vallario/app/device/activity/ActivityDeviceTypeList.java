/*
 * Fetches the list of device types in one request and opens the matching screen when a type is
 * tapped. The tap routing depends only on item.type: "door" opens the gate list and "light" opens
 * the light list, both receiving the item. "cabinet" opens the cabinet list without the item, and
 * any other value does nothing. Paging is off.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemDeviceTypeListBinding;
import cn.vallario.app.device.adapter.AdapterDeviceTypeList;
import cn.vallario.app.device.model.ItemDeviceType;

import org.json.JSONException;

public class ActivityDeviceTypeList extends BaseLoadActivity<ItemDeviceType, ItemDeviceTypeListBinding, ActivityBaseLoadBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityDeviceTypeList.class));
    }

    @Override
    public BaseBindingAdapter<ItemDeviceType, ItemDeviceTypeListBinding> getAdapter() {
        return new AdapterDeviceTypeList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();

        b.layTitle.setTitle(R.string.txt_device_type_list_title);

        // 初始化列表
        resizeMargin(b.rvBase,
                12, 0, 12, 0);
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemDeviceType>() {
            @Override
            public void onClick(ItemDeviceType item, int position) {
                // The string literal is on the left of equals, so a null type does not throw. It
                // simply matches no branch.
                if ("door".equals(item.type)) {
                    ActivityDeviceGateList.start(mActivity, item);
                } else if ("light".equals(item.type)) {
                    ActivityDeviceLightList.start(mActivity, item);
                } else if ("cabinet".equals(item.type)) {
                    // Unlike the door and light screens, the cabinet screen is started without the
                    // tapped item.
                    ActivityDeviceCabinetList.start(mActivity);
                }
            }

            @Override
            public void onLongClick(ItemDeviceType item, int position) {

            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The request takes no parameters, and the response array is parsed directly into the
        // list.
        mDisposable = RxHttpUtils.post("app/club/device-control/get-type", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                loadSuccess(ItemDeviceType.parseList(response.dataArray));
            }

            @Override
            public void onError(int errorCode, String error) {
                loadFail(error);
            }
        });
    }

    /**
     * Types come in a single page, so load-more stays disabled.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }
}
