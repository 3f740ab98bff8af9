/*
 * Binds one device's timers and handles their deletion. A delete tap asks for confirmation and
 * then posts the timer id to the server. On success, the timer is stamped with this adapter's
 * device id and handed to the listener given at construction; in AdapterDeviceLightList that
 * listener removes it from the owning device's list. A server error only shows a toast and leaves
 * the list as it was.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.ItemDeviceLightTimerBinding;
import cn.vallario.app.device.model.ItemDeviceTimer;

import java.util.HashMap;

public class AdapterDeviceLightTimerList extends BaseBindingAdapter<ItemDeviceTimer, ItemDeviceLightTimerBinding> {
    private final BaseActivity mActivity;
    private final String mDeviceId;
    private final OnTimerDeletedListener mListener;

    public AdapterDeviceLightTimerList(Context context, String deviceId, OnTimerDeletedListener listener) {
        super(context);
        // The context must be a BaseActivity, because the wait dialog is shown through it; any
        // other context fails this cast.
        mActivity = (BaseActivity) context;
        mDeviceId = deviceId;
        mListener = listener;
    }

    @Override
    protected void onBindItem(ItemDeviceLightTimerBinding binding, ItemDeviceTimer item, int position) {
        // Type 1 uses the timer-on text and every other type uses the off text, with item.time
        // filled into the string.
        binding.tvTime.setText(mContext.getString(item.type == 1 ? R.string.txt_device_light_item_timer_on : R.string.txt_device_light_item_timer_off, item.time));
        binding.ivDelete.setOnClickListener(v -> {
            DialogConfirm dialog = new DialogConfirm(mContext, mContext.getString(R.string.txt_device_timer_delete_title), mContext.getString(R.string.txt_device_timer_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public void onCancel(DialogConfirm dialog) {
                }

                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    deleteTimerToServer(item);
                    return false;
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void resizeView(ItemDeviceLightTimerBinding binding, int position) {
        resizeText(binding.tvTimer, 12);
        resizeText(binding.tvTime, 12);
        resizeMargin(binding.layTimer, 0, 3, 0, 0);
        resizeMargin(binding.tvTimer, 10, 0, 0, 0);
        resizeMargin(binding.tvTime, 5, 0, 0, 0);
        resizeView(binding.ivDelete, 34, 28);
        resizePadding(binding.ivDelete, 10, 7, 10, 7);
    }

    /**
     * The wait dialog is dismissed in both the success and the error callback, so it closes
     * whichever way the request ends.
     */
    private void deleteTimerToServer(ItemDeviceTimer item) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", item.id);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/device-control/del-light-timer", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                mActivity.dismissWaitDialog();
                // Parsed timers need not carry a device id, so it is set here so the listener can
                // find the owning device.
                item.deviceId = mDeviceId;
                mListener.onTimerDeleted(item);
                ToastUtils.show(resultMessage);
            }

            @Override
            public void onError(int code, String desc) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(desc, R.string.toast_network_error);
            }
        });
    }

    /**
     * Removes the first timer whose id matches and redraws the list; an unknown id leaves the list
     * unchanged.
     */
    public void removeTimerById(String timerId) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).id.equals(timerId)) {
                mItems.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnTimerDeletedListener {
        void onTimerDeleted(ItemDeviceTimer timer);
    }
}
