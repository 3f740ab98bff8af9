/*
 * Shows live readings from a connected Bluetooth treadmill and closes itself when the session
 * ends. Device updates arrive as FitSportDevice events, which onGetMessage handles on the main
 * thread. onGetMessage writes time, calories, speed and slope, then adjusts controls in updateUi
 * and reacts to status transitions in updateStatus. Three events disconnect Bluetooth or turn the
 * device off and finish the screen after a short delay: stopping after running, a safety-lock
 * state, or a reported disconnect. The disconnect button only calls turnOff on FitSportManager.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityDeviceFsbleDetailBinding;

import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.fitshow.bean.DeviceConnectState;
import com.xm.fit.fsble.fitshow.bean.FitTreadmillData;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;
import com.xm.fit.fsble.fitshow.device.FitSportManager;
import com.xm.fit.fsble.fitshow.device.TreadsDeviceStatus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityDeviceFsbleDetail extends BaseBindingActivity<ActivityDeviceFsbleDetailBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityDeviceFsbleDetail.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onListener() {
        b.btnDisconnect.setOnClickListener(v->FitSportManager.getInstance().turnOff());
    }

    private FitSportDevice getConnectDevice() {
        return FitSportManager.getInstance().getConnectDevice();
    }

    /**
     * Limits the disconnect toast and the delayed finish in onGetMessage to one run per activity
     * instance, even if more Disconnected events arrive.
     */
    private boolean showDisconnect = true;

    protected void updateUi(FitSportDevice device) {
        // Assumes the device data is a FitTreadmillData; any other type makes this cast throw
        // ClassCastException.
        FitTreadmillData treadmillData = (FitTreadmillData) device.getDeviceData();
        // With a maximum slope of 0, the slope reading and both slope control rows are hidden. Any
        // nonzero maximum shows all three.
        if (treadmillData.getMaxSlope() == 0) {
            b.llSlope.setVisibility(View.GONE);
            b.llSlopeControl.setVisibility(View.GONE);
            b.llSlopeControlTitle.setVisibility(View.GONE);
        } else {
            b.llSlope.setVisibility(View.VISIBLE);
            b.llSlopeControl.setVisibility(View.VISIBLE);
            b.llSlopeControlTitle.setVisibility(View.VISIBLE);
        }

        // Reduce-speed stops accepting taps while speed equals the minimum, and becomes clickable
        // again as soon as the two differ.
        if (treadmillData.getSpeed() == treadmillData.getMinSpeed()) {
            b.btnReduceSpeed.setClickable(false);
        } else {
            b.btnReduceSpeed.setClickable(true);
        }
    }

    protected void updateStatus(FitSportDevice device) {
        FitTreadmillData treadmillData = (FitTreadmillData) device.getDeviceData();
        // Each branch compares the previous and current status, so it fires on the transition
        // reported in this update. The device's showDialog flag limits the Stopping toast to once.
        if (treadmillData.getPreviousStatus() == TreadsDeviceStatus.RUNNING && treadmillData.getCurrentStatus() == TreadsDeviceStatus.STOPPING) {
            if (device.isShowDialog()) {
                ToastUtils.show("Stopping.....");
                device.setShowDialog(false);
            }
        } else if (treadmillData.getPreviousStatus() == TreadsDeviceStatus.RUNNING && treadmillData.getCurrentStatus() == TreadsDeviceStatus.NORMAL) {
            // The device's disconnected flag stops repeated RUNNING-to-NORMAL updates from
            // dropping all BLE connections and scheduling the 1000 ms finish more than once.
            if (!device.isDisconnected()) {
                device.setDisconnected(true);
                Ble.getInstance().disconnectAll();
                RxSchedulerUtils.runOnUiThreadDelay(this::finish, 1000);
            }
        } else if (treadmillData.getCurrentStatus() == TreadsDeviceStatus.SAFETY) {
            // On SAFETY, the toast and turnOff run on the UI thread. After 1000 ms the device is
            // marked Disconnected and the screen finishes.
            RxSchedulerUtils.runOnUiThread(() -> {
                ToastUtils.show("The safe lock is disconnected");
                FitSportManager.getInstance().turnOff();
                RxSchedulerUtils.runOnUiThreadDelay(() -> {
                    device.setConnectState(DeviceConnectState.Disconnected);
                    finish();
                }, 1000);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(FitSportDevice treadmill) {
        // Updates without a device type or data are skipped, so the text fields and both update
        // methods only see devices with data.
        if (treadmill.getDeviceType() == null || treadmill.getDeviceData() == null) return;
        b.tvTime.setText(treadmill.getDeviceData().getTimeStr());
        b.tvCalorie.setText(treadmill.getDeviceData().getCaloriesStr());
        b.tvSpeed.setText(treadmill.getDeviceData().getSpeedStr());
        b.tvSlope.setText(treadmill.getDeviceData().getSlope());

        updateUi(treadmill);
        updateStatus(treadmill);

        //断开连接事件
        if (treadmill.getConnectState() == DeviceConnectState.Disconnected && showDisconnect) {
            // Reached only while showDisconnect is still true, so the toast, the BLE disconnect
            // and the 1500 ms delayed finish happen together once.
            ToastUtils.show("The device is disconnected");
            showDisconnect = false;
            Ble.getInstance().disconnectAll();
            addDisposable(RxSchedulerUtils.runOnUiThreadDelay(this::finish, 1500));
        }
    }
}
