/*
 * Drives a treadmill that is already connected over BLE through a small status machine, then stops
 * it, uploads the run and closes. Device reports arrive through EventBus in onGetMessage. That
 * method first shows one-shot connection toasts via refreshConnectStatus, then lets updateTread
 * map the treadmill's own status onto setStatus, which swaps buttons, icons and the data panel.
 * Stopping goes through showStopDialog: it turns the belt off, drops the BLE link, clears the
 * device from both the manager and the view model, and then uploads with sendDataToServer. mDevice
 * is read once in initData and then dereferenced without null checks, so the manager must hold a
 * device when this screen opens.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.ActivityDeviceFsbleTreadmillBinding;
import cn.vallario.app.device.model.FitSportDeviceModel;
import cn.vallario.app.device.view.DialogDeviceFsbleDetailStop;

import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.fitshow.bean.DeviceConnectState;
import com.xm.fit.fsble.fitshow.bean.FitTreadmillData;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;
import com.xm.fit.fsble.fitshow.device.FitSportManager;
import com.xm.fit.fsble.fitshow.device.TreadsDeviceStatus;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

// 跑步机 设备详情
public class ActivityDeviceFsbleTreadmill extends BaseBindingActivity<ActivityDeviceFsbleTreadmillBinding> {

    // 跑步机状态
    public enum Status {
        Disconnect,
        Connected,
        StartingRun,
        Running,
        Ending
    }

    /**
     * Starts as Connected, so the first tap on btnStart sends turnOn. setStatus returns early on a
     * repeated value, so its Connected view setup never runs for this initial value.
     */
    private Status mStatus = Status.Connected;

    private FitSportManager mManager;
    private FitSportDevice mDevice;
    private FitTreadmillData mData;
    private FitSportDeviceModel mSportDeviceModel;

    /**
     * One-shot guards for the toasts in refreshConnectStatus: each is cleared after its toast so
     * repeated reports don't repeat it, and onResume sets all four back to true. isConnectOutTime
     * also decides whether updateTread closes the screen on a NORMAL report.
     */
    private boolean showConnected = true;
    private boolean isShowConnecting = true;
    private boolean isConnectOutTime = true;
    private boolean isConnectException = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityDeviceFsbleTreadmill.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mSportDeviceModel = new ViewModelProvider(mActivity).get(FitSportDeviceModel.class);

        mManager = FitSportManager.getInstance();
        // Taken once here; later manager changes (setConnectDevice(null)) do not clear this field,
        // so the upload after stopping can still read the device address.
        mDevice = mManager.getConnectDevice();
    }

    @Override
    protected void initView() {
        // 上部分背景布局
        b.layTopBg.getLayoutParams().height = realPx(121);
        // 第2段
        resizeMargin(b.layTop, 3.0f, 10.0f, 3.0f, 0.0f);
        resizePadding(b.layTop, 0.0f, 14.0f, 0.0f, 19.0f);
        b.layTop.getShapeDrawableBuilder()
                .setRadius(realPx(4.0f))
                .setShadowSize(realPx(8.0f))
                .intoBackground();
        // 第3段
        resizeView(b.ivDevice, 154.0f, 154.0f); // 第3段 设备图片
        resizeMargin(b.ivDevice, 0.0f, 0.0f, 0.0f, 8.0f);
        resizeView(b.ivNameDot, 4.0f, 4.0f); // 第3段 名称圆点
        resizeText(b.tvName, 13.0f); // 第3段 标题
        resizeMargin(b.tvName, 7.0f, 0.0f, 0.0f, 0.0f);
        resizeView(b.btnDisconnect, 77.0f, 31.0f); // 第3段 未开始 断开控件
        resizeText(b.btnDisconnect, 12.0f); // 第3段 未开始 断开控件 字体
        resizeMargin(b.btnDisconnect, 0.0f, 36.0f, 18.0f, 0.0f);
        resizeView(b.btnStart, 92.0f, 92.0f); // 第3段 控制按钮
        resizeMargin(b.btnStart, 0.0f, 34.0f, 0.0f, 8.0f);
        resizePadding(b.btnStart, 8.0f, 8.0f, 8.0f, 8.0f);
        b.btnStart.getShapeDrawableBuilder()
                .setRadius(realPx(92.0f))
                .setShadowSize(realPx(8.0f))
                .intoBackground();
        resizeText(b.tvStart, 15.0f); // 第3段 开始按钮字体
        resizePadding(b.tvHistory, 46.0f, 46.0f, 46.0f, 46.0f);
        resizeText(b.tvHistory, 14.0f);
        // 第4段底部数值布局
        b.layBottom.getLayoutParams().height = realPx(157);
        b.layBottom.setSpecialCorner(realPx(17), realPx(17), 0, 0);
        b.layBottom.setShadowLimit(realPx(6));
        resizePadding(b.layBottomData, 0.0f, 41.0f, 0.0f, 34.0f);
        // 第4段 距离
        resizeDataLine(b.tvDistance, b.ivDistance, b.tvDistanceTitle);
        // 第4段 时间
        resizeDataLine(b.tvTime, b.ivTime, b.tvTimeTitle);
        // 第4段 速度
        resizeDataLine(b.tvSpeed, b.ivSpeed, b.tvSpeedTitle);
    }


    /**
     * Applies the same sizing to each of the three bottom data rows: value text 23, title text 15
     * with a left margin of 3, icon 17 by 17.
     */
    private void resizeDataLine(TextView value, ImageView icon, TextView title) {
        resizeText(value, 23.0f);
        resizeText(title, 15.0f);
        resizeMargin(title, 3.0f, 0.0f, 0.0f, 0.0f);
        // 图标
        resizeView(icon, 17.0f, 17.0f);
    }

    @Override
    protected void bindData() {}

    @Override
    protected void onListener() {
        // 开始
        b.btnStart.setOnClickListener(view -> {
            // Only Connected and Running react; taps during StartingRun, Disconnect or Ending do
            // nothing.
            if (mStatus == Status.Connected) {
                // 开始
                mManager.turnOn();
                setStatus(Status.StartingRun);
            } else if (mStatus == Status.Running) {
                // 停止
                showStopDialog();
            }
        });
        // 断开
        b.btnDisconnect.setOnClickListener(view -> {
            disconnectAndClose();
        });
        // 返回
        b.layTitle.getBackButton().setOnClickListener(view -> onBackPressed());
        // System back and the title-bar back button both land here. During a run, back asks to
        // stop so the run is uploaded; in any other status it disconnects and leaves without
        // uploading.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mStatus == Status.Running) {
                    showStopDialog();
                } else {
                    disconnectAndClose();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms every connection toast each time the screen returns to the foreground, so the
        // next matching report is announced again.
        showConnected = true;
        isConnectException = true;
        isConnectOutTime = true;
        isShowConnecting = true;
    }

    private void updateTread() {
        // Casts the device data to FitTreadmillData, so the connected device must be a treadmill.
        // Statuses other than NORMAL and RUNNING leave the screen unchanged.
        mData = (FitTreadmillData) mDevice.getDeviceData();
        if (mData.getCurrentStatus() == TreadsDeviceStatus.NORMAL) {
            setStatus(Status.Connected);
            // isConnectOutTime is false only after a timeout toast was shown, so a NORMAL report
            // following a timeout is treated as a lost link and the screen closes.
            if (!isConnectOutTime) {
                ToastUtils.show("连接断开");
                finish();
            }
        } else if (mData.getCurrentStatus() == TreadsDeviceStatus.RUNNING) {
            setStatus(Status.Running);
            b.tvTime.setText(mData.getTimeStr());
            b.tvSpeed.setText(mData.getSpeedStr());
            // Divides the raw distance by 1000 and shows two decimals, e.g. 1234 becomes 1.234,
            // shown as "1.23".
            b.tvDistance.setText(new DecimalFormat("0.00").format(mData.getDistance() / 1000.0f));
        }
    }

    private void setStatus(Status status) {
        // Skipping a repeated status keeps the wait dialog and the views from being reapplied on
        // every report.
        if (mStatus == status) {
            return;
        }

        // After turnOn, a NORMAL report arriving before RUNNING would otherwise drop back to
        // Connected. Only Running, Disconnect or Ending can leave StartingRun.
        if (mStatus == Status.StartingRun && status == Status.Connected) {
            return;
        }

        mStatus = status;

        // Disconnect and Ending are stored without any view change.
        if (status == Status.Connected) {
            b.btnDisconnect.setVisibility(View.VISIBLE);
            b.tvHistory.setVisibility(View.VISIBLE);
            b.layBottom.setVisibility(View.GONE);
            b.btnStart.setImageResource(R.drawable.ic_device_fsble_start);
            b.tvStart.setText(R.string.txt_device_fsble_device_start);
        } else if (mStatus == Status.StartingRun) {
            showWaitDialog();
            // The wait dialog can't be dismissed by an outside tap, so the Running branch, which
            // dismisses it, is what ends the wait.
            getWaitDialog().setCanceledOnTouchOutside(false);
            b.tvHistory.setVisibility(View.GONE);
            b.btnDisconnect.setVisibility(View.GONE);
        } else if (mStatus == Status.Running) {
            dismissWaitDialog();
            b.btnDisconnect.setVisibility(View.GONE);
            b.tvHistory.setVisibility(View.GONE);
            b.layBottom.setVisibility(View.VISIBLE);
            b.btnStart.setImageResource(R.drawable.ic_device_fsble_pause);
            b.tvStart.setText(R.string.txt_device_fsble_device_stop);
        }
    }


    /**
     * Only the first matching branch runs per report, and each toast shows once until onResume
     * re-arms its flag.
     */
    private void refreshConnectStatus() {
        if (mDevice.getConnectState() == DeviceConnectState.ConnectedOutTime && isConnectOutTime) {
            ToastUtils.show("连接超时");
            isConnectOutTime = false;
        } else if (mDevice.getConnectState() == DeviceConnectState.ConnectException && isConnectException) {
            ToastUtils.show("连接异常.....");
            isConnectException = false;
        } else if (mDevice.getConnectState() == DeviceConnectState.Connecting && isShowConnecting) {
            ToastUtils.show("连接中.....");
            isShowConnecting = false;
        } else if (mDevice.getConnectState() == DeviceConnectState.Connected && showConnected) {
            ToastUtils.show("连接成功");
            showConnected = false;
        }
    }

    // 将本次跑步数据上传到服务器
    private void sendDataToServer() {
        showWaitDialog();

        // The values come from mData, the last snapshot stored by updateTread, so at least one
        // report must have reached updateTread. The call happens after disconnect, so these are
        // the figures last reported before stopping.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("time", mData.getTime());
        params.put("distance", mData.getDistance());
        params.put("hot", mData.getCalories());
        params.put("feet", mData.getCount());
        params.put("heart", mData.getHeart());
        params.put("deviceId", mDevice.getBlueDevice().getBleAddress());
        RxHttpUtils.post("wx/uber/api/sync-run", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                dismissWaitDialog();
                // On success, the web screen opens with the jumpUrl from the response data and
                // this screen closes.
                ActivityWeb.start(mActivity, responseBase.data.getString("jumpUrl"), null);
                finish();
            }

            @Override
            public void onError(int apiCode, String msg) {
                dismissWaitDialog();
                // On failure, onConfirm calls this method again to retry, while onCancel closes
                // the screen and the run is not uploaded.
                new DialogConfirm(mActivity, "提示",
                        "上传本次跑步数据失败 " + msg,
                        "直接退出", "重新提交", new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        sendDataToServer();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {
                        finish();
                    }
                }).show();
            }
        });
    }

    private void showStopDialog() {
        // turnOff is sent before the BLE link is dropped. The manager and the view model are then
        // cleared of the device, and the upload runs last using the fields still held by this
        // activity.
        new DialogDeviceFsbleDetailStop(mActivity, () -> {
            mManager.turnOff();
            Ble.getInstance().disconnect(mDevice.getBlueDevice());
            mManager.setConnectDevice(null);
            mSportDeviceModel.setConnectedDevice(null);
            // 停止后，将本次的运动信息上传到服务器
            sendDataToServer();
        }).show();
    }

    private void disconnectAndClose() {
        // Leaves without turnOff and without uploading any data.
        Ble.getInstance().disconnect(mDevice.getBlueDevice());
        mManager.setConnectDevice(null);
        mSportDeviceModel.setConnectedDevice(null);
        finish();
    }

    /**
     * EventBus delivers on the main thread, so views can be updated directly. Only reports with
     * both a type and data update the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(FitSportDevice device) {
        // Runs for every report, including those without a type or data. updateTread then reads
        // mDevice rather than the event's device, and rewrites time and speed only when the status
        // is RUNNING.
        refreshConnectStatus();
        if (device.getDeviceType() != null && device.getDeviceData() != null) {
            b.tvTime.setText(device.getDeviceData().getTimeStr());
            b.tvSpeed.setText(device.getDeviceData().getSpeedStr());
            updateTread();
        }
    }


}
