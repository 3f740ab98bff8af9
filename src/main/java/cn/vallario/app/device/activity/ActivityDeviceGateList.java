/*
 * Lists the club devices of one type and sends a control command when the adapter reports an
 * action on a row. loadData fetches the whole list in one request and passes the result to the
 * base loader's loadSuccess or loadFail. The adapter listener calls sendDataToServer with the item
 * and its position. That method marks the item as loading and redraws the row, posts the command
 * with a role code, then clears the flag and redraws again. mType comes from the intent extra
 * "intent_item" and is read by initView and loadData.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemDeviceGateListBinding;
import cn.vallario.app.device.adapter.AdapterDeviceGateList;
import cn.vallario.app.device.model.ItemDeviceControl;
import cn.vallario.app.device.model.ItemDeviceType;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityDeviceGateList extends BaseLoadActivity<ItemDeviceControl, ItemDeviceGateListBinding, ActivityBaseLoadBinding> {

    private ItemDeviceType mType;

    public static void start(Context context, ItemDeviceType type) {
        Intent intent = new Intent(context, ActivityDeviceGateList.class);
        // Stored as a Serializable extra under "intent_item", the key initData casts back to
        // ItemDeviceType.
        intent.putExtra("intent_item", type);
        context.startActivity(intent);
    }

    @Override
    public BaseBindingAdapter<ItemDeviceControl, ItemDeviceGateListBinding> getAdapter() {
        return new AdapterDeviceGateList(mActivity);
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
    }

    @Override
    protected void onListener() {
        ((AdapterDeviceGateList) mAdapter).setListener(this::sendDataToServer);
    }

    @Override
    public boolean canLoadMore() {
        // Paging is off, since one get-list response holds every device of this type.
        return false;
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("type", mType.type);
        mDisposable = RxHttpUtils.post("app/club/device-control/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                loadSuccess(ItemDeviceControl.parseList(responseBase.dataArray));
            }

            @Override
            public void onError(int apiCode, String msg) {
                loadFail(msg);
            }
        });
    }


    private void sendDataToServer(final ItemDeviceControl info, final int position) {
        showWaitDialog();

        // The flag is set and the row redrawn before the request, so the adapter can show the row
        // as busy while the command is in flight.
        info.isLoading = true;
        mAdapter.notifyItemChanged(position);

        // 获取当前角色
        RoleType roleType = GlobalModels.getCurrentRole();
        // Maps the current role to workerType: Director 4, Receptionist 3, Membership 2, Coach 1,
        // and any other role 0; e.g. a Coach sends workerType 1.
        int role = 0;
        if (roleType == RoleType.Director) {
            role = 4;
        } else if (roleType == RoleType.Receptionist) {
            role = 3;
        } else if (roleType == RoleType.Membership) {
            role = 2;
        } else if (roleType == RoleType.Coach) {
            role = 1;
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", info.id);
        params.put("type", info.type);
        params.put("workerType", role);

        RxHttpUtils.post("app/club/device-control/control", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // On success the flag is cleared only after a 500 ms delay on the UI thread, so
                // the busy state stays briefly visible after the toast. On error it is cleared at
                // once.
                RxSchedulerUtils.runOnUiThreadDelay(() -> {
                    info.isLoading = false;
                    mAdapter.notifyItemChanged(position);
                }, 500);
            }

            @Override
            public void onError(int apiCode, String msg) {
                dismissWaitDialog();
                info.isLoading = false;
                mAdapter.notifyItemChanged(position);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });


    }
}
