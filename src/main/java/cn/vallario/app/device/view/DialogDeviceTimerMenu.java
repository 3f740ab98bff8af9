package cn.vallario.app.device.view;

import android.content.Context;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;
import cn.vallario.app.databinding.DialogDeviceTimerMenuBinding;
import cn.vallario.app.device.model.ItemDeviceTimer;

import com.alibaba.fastjson.JSON;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Adds a timer to a light: pick "on" or "off", then the time of day. The new timer goes to the
 * server first and reaches the listener only once the server has it.
 */
public class DialogDeviceTimerMenu extends BaseBindingDialog<DialogDeviceTimerMenuBinding> {

    public interface OnTimerAddedListener {
        void onTimerAdded(ItemDeviceTimer timer);
    }

    private final String mDeviceId;
    private final OnTimerAddedListener mListener;

    public DialogDeviceTimerMenu(Context context, String deviceId, OnTimerAddedListener listener) {
        super(context);
        mDeviceId = deviceId;
        mListener = listener;

        b.layOn.setOnClickListener(v -> chooseTime(1));
        b.layOff.setOnClickListener(v -> chooseTime(0));
        b.layCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    private void chooseTime(int type) {
        dismiss();
        Calendar now = Calendar.getInstance();
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) now.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        new DialogBottomTimePicker(mContext, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(Calendar date) {
                addTimerToServer(type, DateUtils.formatDate(date.getTimeInMillis(), "HH:mm"));
                return true;
            }

            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding binding) {
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setRangDate(start, end, now)
                .setTitle(mContext.getString(type == 1 ? R.string.txt_device_light_item_timer_on
                        : R.string.txt_device_light_item_timer_off, "").trim())
                .show();
    }

    private void addTimerToServer(int type, String time) {
        BaseActivity activity = (BaseActivity) mContext;
        activity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mDeviceId);
        params.put("type", type);
        params.put("time", time);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/device-control/add-light-timer", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) throws JSONException {
                activity.dismissWaitDialog();
                ItemDeviceTimer timer = JSON.parseObject(response.data.toString(), ItemDeviceTimer.class);
                timer.deviceId = mDeviceId;
                mListener.onTimerAdded(timer);
                ToastUtils.show(message);
            }

            @Override
            public void onError(int errorCode, String error) {
                activity.dismissWaitDialog();
                ToastUtils.show(error, R.string.toast_network_error);
            }
        });
    }
}
