/*
 * Lists the electronic clothes cabinets and offers three actions on them. loadData fetches every
 * cabinet in one request. Each row can either open that cabinet's locker grid in
 * ActivityDeviceCabinetChoose or, after confirmation, clear all of its lockers. Separately, the
 * open button looks up a user's lockers by the phone number typed into etPhone. When more than one
 * locker comes back, dialogLockers lists them, and its callback posts the chosen one to
 * cabinet-select with type "phone". Every server action shows a wait dialog, dismisses it in both
 * callbacks, and ends with a toast.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityDeviceCabinetListBinding;
import cn.vallario.app.databinding.ItemDeviceCabinetListBinding;
import cn.vallario.app.device.adapter.AdapterDeviceCabinetList;
import cn.vallario.app.device.model.ItemDeviceCabinet;
import cn.vallario.app.device.model.ItemDeviceCabinetLocker;
import cn.vallario.app.device.view.DialogDeviceCabinetUserLockers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 电子存衣柜列表页面
 */
public class ActivityDeviceCabinetList extends BaseLoadActivity<ItemDeviceCabinet, ItemDeviceCabinetListBinding, ActivityDeviceCabinetListBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityDeviceCabinetList.class);
        context.startActivity(intent);
    }

    /**
     * Created once in initData with openClosetToServer as its selection callback, then reused for
     * every phone lookup.
     */
    private DialogDeviceCabinetUserLockers dialogLockers;

    @Override
    protected void initData() {
        dialogLockers = new DialogDeviceCabinetUserLockers(mActivity, this::openClosetToServer);
    }

    @Override
    protected void onListener() {
        // The button does no checks itself; validation and the request both happen in
        // getLockersByPhoneFromServer.
        b.btnOpen.setOnClickListener(v -> getLockersByPhoneFromServer());
    }

    @Override
    public BaseBindingAdapter<ItemDeviceCabinet, ItemDeviceCabinetListBinding> getAdapter() {
        return new AdapterDeviceCabinetList(mActivity, new AdapterDeviceCabinetList.OnCabinetClickListener() {
            @Override
            public void chooseLocker(int position, ItemDeviceCabinet item) {
                // Passes the cabinet id, which the choose page stores and sends as areaId when
                // loading that cabinet's lockers.
                ActivityDeviceCabinetChoose.start(mActivity, item.id);
            }

            @Override
            public void openAll(int position, final ItemDeviceCabinet item) {
                // Asks first. Only onConfirm sends the clear request, using item.id as the area.
                new DialogConfirm(mActivity,
                        getString(R.string.txt_device_cabinet_all_open_dialog_title),
                        getString(R.string.txt_device_cabinet_all_open_dialog_content, item.name),
                        new DialogConfirm.OnDialogButtonClickListener() {
                            @Override
                            public boolean onConfirm(DialogConfirm dialog) {
                                clearClosetToServer(item.id);
                                return false;
                            }

                            @Override
                            public void onCancel(DialogConfirm dialog) {
                            }
                        }).show();
            }
        });
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // type "cabinet" selects cabinets from the get-list endpoint. isRefresh is ignored and the
        // whole list loads at once, matching canLoadMore returning false.
        params.put("type", "cabinet");
        mDisposable = RxHttpUtils.post("app/club/device-control/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                loadSuccess(ItemDeviceCabinet.parseList(responseBase.dataArray));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    /**
     * 根据用户手机号查询存储柜柜号
     */
    private void getLockersByPhoneFromServer() {
        String phone = b.etPhone.getText().toString().trim();
        // After trimming, the input must be exactly 11 characters starting with "1". For example,
        // " 10000000000 " passes as 10000000000. A 10-character entry, or one starting with "2",
        // shows the hint toast and sends nothing.
        if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.show(R.string.toast_device_cabinet_open_phone);
            return;
        }
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("phone", phone);
        // workerType from the current role accompanies the phone, as it does in every request on
        // this page.
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/device-control/cabinet-search-phone", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                dismissWaitDialog();
                ArrayList<ItemDeviceCabinetLocker> array = ItemDeviceCabinetLocker.parseList(responseBase.dataArray);
                // Only two or more lockers open the picker. With zero or one locker, nothing is
                // opened and only the server message is toasted.
                if (array.size() > 1) {
                    dialogLockers.show(array);
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Runs as the dialogLockers callback with the locker the user chose from the lookup result.
     */
    private void openClosetToServer(final ItemDeviceCabinetLocker item) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("areaId", item.cabinetId);
        params.put("cabinetNum", item.lockerId);
        // This is the same endpoint the choose page uses, but type "phone" marks a locker found by
        // phone lookup. areaId and cabinetNum come from the chosen locker.
        params.put("type", "phone");
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/device-control/cabinet-select", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Clears all lockers of one cabinet, sent as areaId together with the current workerType. It
     * is called only from the confirm dialog in openAll.
     */
    private void clearClosetToServer(String cabinetId) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("areaId", cabinetId);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/device-control/clear-all-cabinet", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
