/*
 * Lets the user scan for Bluetooth treadmills, pick one from a list dialog, and open the treadmill
 * screen once it connects. The static start method asks for Bluetooth scan, Bluetooth connect and
 * fine-location permissions, then initializes Bluetooth before opening this activity. Tapping the
 * ring button starts a scan through the activity-scoped device model. The scan-result observer
 * keeps only named treadmills and fills the dialog, and picking an entry asks the model to
 * connect. Connection states arrive as FitSportDevice events, each shown once through four flags,
 * and the LiveData observers it registers are removed in onDestroy.
 */
package cn.vallario.app.device.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogAlert;
import cn.vallario.app.databinding.ActivityDeviceFsbleFindBinding;
import cn.vallario.app.device.model.FitSportDeviceModel;
import cn.vallario.app.device.model.ItemDeviceFsble;
import cn.vallario.app.device.view.DialogDeviceFsbleList;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.fitshow.BlueConfiguration;
import com.xm.fit.fsble.fitshow.bean.DeviceConnectState;
import com.xm.fit.fsble.fitshow.device.DeviceType;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityDeviceFsbleFind extends BaseBindingActivity<ActivityDeviceFsbleFindBinding> {
    private DialogDeviceFsbleList dialogDevices;
    private FitSportDeviceModel mSportDeviceModel;
    private ValueAnimator mLoadingAnim;
    /**
     * Gates the scan-result observer. Results that arrive while it is false are ignored, and the
     * first result clears it, so each scan opens the dialog at most once.
     */
    private boolean mIsScanning;//是否正在扫描
    /**
     * Holds one removal action per observer added by observeUntilDestroy. onDestroy runs them all
     * and then clears the list.
     */
    private final List<Runnable> mObserverRemovals = new ArrayList<>();

    //静态方法：申请权限并决定跳转目标
    public static void start(Context context) {
        IPermission[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new IPermission[]{
                PermissionLists.getBluetoothScanPermission(),
                PermissionLists.getBluetoothConnectPermission(),
                PermissionLists.getAccessFineLocationPermission()
        } : new IPermission[]{
                PermissionLists.getBluetoothScanPermission(),
                PermissionLists.getBluetoothConnectPermission(),
                PermissionLists.getAccessFineLocationPermission()
        };
        // Casts the context to FragmentActivity, so callers must pass such an activity. A denied
        // permission leaves the callback with nothing to do, and the page is not opened.
        PermissionUtils.showAskPermissionDialog((FragmentActivity) context,
                context.getString(R.string.txt_get_permission_dialog_content_bluetooth, context.getString(R.string.app_name)),
                null, false, isGranted -> {
                    if (isGranted) {
                        //获取权限成功，初始化蓝牙
                        BlueConfiguration.initBlue(context, new Ble.InitCallback() {
                            @Override
                            public void success() {
                                //初始化蓝牙成功，跳转到扫描页面
                                Intent intent = new Intent(context, ActivityDeviceFsbleFind.class);
                                context.startActivity(intent);
                            }

                            @Override
                            public void failed(int i) {
                                // Failure code 2001 opens the scan page just as success does. Any
                                // other code only shows a toast that includes the code.
                                if (i == 2001) {
                                    Intent intent = new Intent(context, ActivityDeviceFsbleFind.class);
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.show("初始化蓝牙失败, code " + i);
                                }
                            }
                        });
                    }
                }, permissions);
    }

    @Override
    protected void initData() {
        // The model is fetched with mActivity as its owner, so later lookups with the same owner
        // return this same instance.
        mSportDeviceModel = new ViewModelProvider(mActivity).get(FitSportDeviceModel.class);

        //扫描到的设备列表
        dialogDevices = new DialogDeviceFsbleList(mActivity, new DialogDeviceFsbleList.OnDeviceChooseListener() {
            @Override
            public void onDeviceChoose(ItemDeviceFsble item, int position) {
                // Resets the one-shot flags before each attempt so its timeout, exception and
                // connected outcomes can each show once. isShowConnecting is set to true because
                // the wait dialog is shown right here, so a later Connecting event does not show
                // it again.
                showConnected = false;
                isShowConnecting = true;
                isConnectOutTime = false;
                isConnectException = false;
                mSportDeviceModel.connect(position);
                showWaitDialog();
            }

            @Override
            public void onDeviceRefresh() {
                //刷新设备，继续扫描
                startScanning();
            }
        });

    }

    @Override
    protected void initView() {
        //外圈
        resizeView(b.layBtn, 130, 130);
        // The corner radius equals the scaled side length, which is more than half of it, so the
        // square background draws as a circle. The same holds for the two inner rings.
        b.btnOutside.getShapeDrawableBuilder().setRadius(realPx(130)).intoBackground();
        //中圈
        resizeView(b.btnMiddle, 88, 88);
        b.btnMiddle.getShapeDrawableBuilder().setRadius(realPx(88)).intoBackground();
        //内圈
        resizeView(b.btnCenter, 76, 76);
        b.btnCenter.getShapeDrawableBuilder().setRadius(realPx(76)).intoBackground();

        resizeMargin(b.tvScan, 0, 17, 0, 0);
        resizeText(b.tvScan, 15);

        resizePadding(b.tvHistory, 46, 46, 46, 46);
        resizeText(b.tvHistory, 14);
    }

    @Override
    protected void onListener() {
        //连接跑步机
        b.layBtn.setOnClickListener(view -> {
            //判断蓝牙是否打开，未打开则提示打开
            if (!Ble.getInstance().isBleEnable()) {
                // Returns without scanning. The dialog action asks Ble to turn Bluetooth on, and
                // the user must tap again to scan.
                new DialogAlert(mActivity, "请打开蓝牙后重试", () -> Ble.getInstance().turnOnBlueTooth(mActivity)).show();
                return;
            }
            //已经打开，执行设备扫描
            if (!mIsScanning) {
                startScanning();
            }
        });

        observeUntilDestroy(mSportDeviceModel.getScanDevices(), fitSportDevices -> {
            if (!mIsScanning) {
                return;
            }

            mIsScanning = false;
            dismissWaitDialog();
            //过滤掉无名称的设备，过滤类型不是跑步机的设备
            if (fitSportDevices != null) {
                // Walks backwards so that remove(i) only shifts items already checked. For
                // example, with size 3 it removes index 2 and then safely tests index 1.
                for (int i = fitSportDevices.size() - 1; i >= 0; i--) {
                    FitSportDevice item = fitSportDevices.get(i);
                    // An item is kept only if it has a Bluetooth device, is a treadmill, and has a
                    // non-empty BLE name. Anything else is removed in place from the delivered
                    // list.
                    if (item.getBlueDevice() != null && item.getDeviceType() == DeviceType.Treadmill && !TextUtils.isEmpty(item.getBlueDevice().getBleName())) {
                        continue;
                    }
                    fitSportDevices.remove(i);
                }
            }

            // A null list and a list emptied by the filter are handled the same way: the dialog
            // closes and a toast is shown.
            if (fitSportDevices == null || fitSportDevices.size() == 0) {
                //没有扫描到设备
                dialogDevices.dismiss();
                ToastUtils.show("未扫描到设备");
            } else {
                //显示设备列表
                dialogDevices.show(ItemDeviceFsble.parseList(fitSportDevices));
            }
        });

        //历史记录
        b.tvHistory.setOnClickListener(view -> {
            ActivityWeb.start(mActivity, Constant.getBaseUrl() + "app/page/running", null);
        });

        observeUntilDestroy(mSportDeviceModel.getConnectedDevice(), fitSportDevice -> {
            // Only treadmills that carry device data are posted, as the same FitSportDevice type
            // that onGetMessage subscribes to.
            if (fitSportDevice != null && fitSportDevice.getDeviceData() != null && fitSportDevice.getDeviceType() == DeviceType.Treadmill) {
                EventBus.getDefault().post(fitSportDevice);
            }
        });
    }

    @Override
    protected void bindData() {
        // The pulse starts once the data is bound and runs until onDestroy cancels it.
        showLoadingAnim(true);
    }

    private <T> void observeUntilDestroy(LiveData<T> data, Observer<T> observer) {
        // observeForever is not tied to a lifecycle, so the matching removeObserver is stored.
        // Without it, these lambdas would keep running and keep this activity alive after it is
        // destroyed.
        data.observeForever(observer);
        mObserverRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    protected void onDestroy() {
        for (Runnable removal : mObserverRemovals) {
            removal.run();
        }
        mObserverRemovals.clear();
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
            mLoadingAnim = null;
        }
        super.onDestroy();
    }

    private void startScanning() {
        showWaitDialog();
        // The flag is set before startScan so that results delivered right away are not ignored by
        // the observer.
        mIsScanning = true;
        mSportDeviceModel.startScan();
    }

    //显示等待动画
    private void showLoadingAnim(boolean show) {
        // Cancels any running animator first, so only one of them drives the ring alphas at a
        // time.
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
            mLoadingAnim = null;
        }

        // Passing false stops the pulse and resets all three rings to full opacity by using
        // progress 0.
        if (!show) {
            setShadowProgress(0);
            return;
        }

        mLoadingAnim = new ValueAnimator();
        mLoadingAnim.setDuration(1000);
        // Infinite reverse repeat moves the value from 0 to 1 over 1000 ms and back again, without
        // end.
        mLoadingAnim.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnim.setRepeatMode(ValueAnimator.REVERSE);
        mLoadingAnim.setFloatValues(0, 1.f);
        mLoadingAnim.addUpdateListener(valueAnimator -> setShadowProgress((float) valueAnimator.getAnimatedValue()));
        mLoadingAnim.start();
    }

    private void setShadowProgress(float f) {
        // The outer ring fades the most. At f = 1, the outer ring is 1/3 opaque, the middle ring
        // 2/3, and the center 0.8. At f = 0, all three are fully opaque.
        b.btnOutside.setAlpha(1 - f / 3 * 2);
        b.btnMiddle.setAlpha(1 - f / 3);
        b.btnCenter.setAlpha(1 - f / 5);
    }

    /**
     * These flags make each connection state trigger its UI only once per attempt. onDeviceChoose
     * resets all four.
     */
    private boolean showConnected = false;                  //是否已显示连接成功
    private boolean isShowConnecting = false;               //是否已显示连接中
    private boolean isConnectOutTime = false;               //是否已提示过连接超时
    private boolean isConnectException = false;             //是否已提示过连接异常

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing this on resume lets a user who comes back from the treadmill page be taken
        // there again on the next Connected event.
        showConnected = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(FitSportDevice fitSportDevice) {
        if (fitSportDevice == null) {
            return;
        }

        // The else-if chain handles at most one state per event. The timeout and exception toasts
        // close the wait dialog so the user can pick again.
        if (fitSportDevice.getConnectState() == DeviceConnectState.ConnectedOutTime && !isConnectOutTime) {
            //提示连接超时
            ToastUtils.show("连接超时!");
            isConnectOutTime = true;
            dismissWaitDialog();
        } else if (fitSportDevice.getConnectState() == DeviceConnectState.ConnectException && !isConnectException) {
            //提示连接异常
            ToastUtils.show("连接异常!");
            isConnectException = true;
            dismissWaitDialog();
        } else if (fitSportDevice.getConnectState() == DeviceConnectState.Connecting && !isShowConnecting) {
            //连接中显示动画
            showWaitDialog();
            isShowConnecting = true;
        } else if (fitSportDevice.getConnectState() == DeviceConnectState.Connected && !showConnected) {
            //跑步机蓝牙连接成功，跳转到跑步机页面
            dismissWaitDialog();
            showConnected = true;
            // On the first Connected event, the wait dialog and the device list close, and the
            // treadmill page opens.
            ActivityDeviceFsbleTreadmill.start(mActivity);
            dismissWaitDialog();
            dialogDevices.dismiss();
        }
    }

}
