/*
 * Shows the light devices of one device type and lets the user switch each light on or off. A load
 * makes two requests in a row: the first fetches the devices of the type, and the second fetches
 * the current light state for those devices' MAC addresses, which is merged into the items by id
 * before the list is shown. When the adapter's listener fires, a control request is sent asking
 * for the opposite of the item's state, and the row is redrawn as its loading flag and state
 * change. A refresh button in the title bar is disabled while a load runs and re-enabled 500 ms
 * after the load succeeds or fails.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemDeviceLightListBinding;
import cn.vallario.app.databinding.ViewDeviceLightTitleRefreshBinding;
import cn.vallario.app.device.adapter.AdapterDeviceLightList;
import cn.vallario.app.device.model.ItemDeviceControl;
import cn.vallario.app.device.model.ItemDeviceType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceLightList extends BaseLoadActivity<ItemDeviceControl, ItemDeviceLightListBinding, ActivityBaseLoadBinding> {
    /**
     * Read from the intent extra in initData. initView uses its name and loadData uses its type,
     * so a start without the extra leaves nothing to read.
     */
    private ItemDeviceType mType;
    /**
     * Refresh button added to the title bar in initView. A click disables it, and loadSuccess or
     * loadFail enables it again.
     */
    private View layRefresh;

    /**
     * The type travels as a serializable extra under "intent_item", the same key initData reads
     * back.
     */
    public static void start(Context context, ItemDeviceType item) {
        Intent i = new Intent(context, ActivityDeviceLightList.class);
        i.putExtra("intent_item", item);
        context.startActivity(i);
    }

    @Override
    public BaseBindingAdapter<ItemDeviceControl, ItemDeviceLightListBinding> getAdapter() {
        return new AdapterDeviceLightList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initData() {
        mType = (ItemDeviceType) getIntent().getSerializableExtra("intent_item");
    }

    @Override
    protected void initView() {
        super.initView();

        b.layTitle.setTitle(mType.name);
        // The refresh view is inflated without a parent and then added to the title bar's button
        // container.
        layRefresh = ViewDeviceLightTitleRefreshBinding.inflate(getLayoutInflater()).getRoot();
        b.layTitle.getBtnContainer(false).addView(layRefresh);
    }

    @Override
    protected void onListener() {
        ((AdapterDeviceLightList) mAdapter).setListener(this::sendDataToServer);

        layRefresh.setOnClickListener(view -> {
            // Disabling the button before startRefresh stops repeated taps from stacking refreshes
            // until the current load finishes.
            layRefresh.setEnabled(false);
            startRefresh();
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> base = RxHttpUtils.getBaseParams();
        base.put("type", mType.type);
        // The first request returns every device of mType.type in one response, since canLoadMore
        // is false and isRefresh is not used.
        mDisposable = RxHttpUtils.post("app/club/device-control/get-list", base, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                List<ItemDeviceControl> items = ItemDeviceControl.parseList(response.dataArray);
                // With no devices there are no MAC addresses to query, so the state request is
                // skipped and the empty list is shown.
                if (items.size() == 0) {
                    loadSuccess(items);
                } else {
                    // 获取灯信息
                    HashMap<String, Object> baseLight = RxHttpUtils.getBaseParams();
                    baseLight.put("macs", ItemDeviceControl.getMacs(items));
                    // mDisposable is reassigned here, so from now on it holds the state request
                    // rather than the finished list request.
                    mDisposable = RxHttpUtils.post("app/club/device-control/get-light-state", baseLight, new RxHttpUtils.OnResponseListener() {
                        @Override
                        public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                            // For each state entry, the loop finds the item with the same id, sets
                            // its state and stops searching. Entries with no matching item are
                            // ignored, and items with no entry keep the state parseList gave them.
                            // For example, 3 entries against 5 items take at most 15 comparisons.
                            for (int i = 0; i < response.dataArray.length(); i++) {
                                JSONObject jsonObject = response.dataArray.getJSONObject(i);
                                String deviceId = BaseItem.getString(jsonObject, "id");
                                int state = BaseItem.getInt(jsonObject, "state");
                                for (int j = 0; j < items.size(); j++) {
                                    ItemDeviceControl item = items.get(j);
                                    if (item.id.equals(deviceId)) {
                                        item.state = state;
                                        break;
                                    }
                                }
                            }

                            // 列表赋值
                            loadSuccess(items);
                        }

                        @Override
                        public void onError(int errorCode, String error) {
                            // If the state request fails, the whole load fails, even though the
                            // device list itself arrived.
                            loadFail(error);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                loadFail(error);
            }
        });
    }

    /**
     * Shows the wait dialog and marks the row as loading, then sends the operation with the role's
     * workerType. The request is not stored in mDisposable.
     */
    private void sendDataToServer(ItemDeviceControl item, int position) {
        showWaitDialog();

        item.isLoading = true;
        mAdapter.notifyItemChanged(position);

        int workerType = GlobalModels.getCurrentRole().workerType;
        HashMap<String, Object> base = RxHttpUtils.getBaseParams();
        base.put("id", item.id);
        base.put("type", item.type);
        base.put("workerType", workerType);
        // The operation is the reverse of the current state: state 0 sends 1, and any other state
        // (1, 2, …) sends 0.
        base.put("operate", item.state != 0 ? 0 : 1);
        RxHttpUtils.post("app/club/device-control/control", base, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                dismissWaitDialog();
                // A reply counts as success only when data.status is 1. Any other status goes to
                // the failure path, with the server's message.
                int status = BaseItem.getInt(response.data, "status");
                if (status == 1) {
                    onOperateSuccess(item, position, message);
                } else {
                    onOperateFail(item, position, message);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                onOperateFail(item, position, error);
            }
        });
    }

    /**
     * The state is flipped locally instead of being reloaded: 0 becomes 1 and any non-zero value
     * becomes 0, so a state of 2 ends as 0.
     */
    private void onOperateSuccess(ItemDeviceControl item, int position, String message) {
        ToastUtils.show(message);
        item.isLoading = false;
        item.state = item.state == 0 ? 1 : 0;
        mAdapter.notifyItemChanged(position);
    }

    /**
     * The state is left unchanged and only the loading flag is cleared. The dialog is dismissed
     * here because the onError path has not dismissed it yet.
     */
    private void onOperateFail(ItemDeviceControl item, int position, String message) {
        dismissWaitDialog();
        item.isLoading = false;
        mAdapter.notifyItemChanged(position);
        ToastUtils.show(message, R.string.toast_network_error);
    }

    @Override
    public void loadSuccess(List<ItemDeviceControl> items) {
        super.loadSuccess(items);

        // The button comes back 500 ms after the list is set. The delayed task is registered
        // through addDisposable.
        addDisposable(RxSchedulerUtils.runOnUiThreadDelay(() -> layRefresh.setEnabled(true), 500));
    }

    @Override
    public void loadFail(String error) {
        super.loadFail(error);

        addDisposable(RxSchedulerUtils.runOnUiThreadDelay(() -> layRefresh.setEnabled(true), 500));
    }

    /**
     * Paging is off, so each load replaces the list with the full result.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }
}
