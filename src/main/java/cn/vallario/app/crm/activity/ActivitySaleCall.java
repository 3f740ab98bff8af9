/*
 * Runs one outgoing sales call screen on top of the NativeInterface call SDK and keeps a floating
 * window service in step with it. start() passes the call item in the intent, initData() reads it
 * and binds ServiceSaleCallFloatingWindow, and bindData() starts the SDK once and connects with
 * the item's SIP host, port, user and password. SDK events come in through eventCallBack on
 * whatever thread the SDK uses and are posted to mHandler, which dispatches them through
 * callbackEvent. A successful connect places the call, an answer starts the duration timer and a
 * release closes the screen. When the screen is paused without closing, the call moves to the
 * floating window, and the floating window is hidden again on restart or destroy.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.model.ItemMemberSaleCallStatus;
import cn.vallario.app.crm.service.ServiceSaleCallFloatingWindow;
import cn.vallario.app.databinding.ActivitySaleCallBinding;

import com.CCP.phone.NativeInterface;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 点呼窗口
 */
public class ActivitySaleCall extends BaseBindingActivity<ActivitySaleCallBinding> {

    /**
     * Log tag
     */
    private static final String TAG = ActivitySaleCall.class.getSimpleName();
    /**
     * 连接事件
     */
    public static final int EVENT_CONNECT = 1; // 注册
    /**
     * 断开连接事件
     */
    private static final int EVENT_DISCONNECT = 2; // 注销
    /**
     * 呼叫相关事件
     */
    private static final int EVENT_CALL = 3; // 呼叫
    private static final int EVENT_DTMF_RECEIVED = 4;
    /**
     * state - CALL_STATE_CALL_INCOMING
     */
    private static final int CALL_STATE_CALL_INCOMING = 2;
    /**
     * state - CALL_STATE_CALL_ANSWERED
     */
    private static final int CALL_STATE_CALL_ANSWERED = 4;
    /**
     * state - CALL_STATE_CALL_PAUSED
     */
    private static final int CALL_STATE_CALL_PAUSED = 5;
    /**
     * state - CALL_STATE_CALL_REMOTE_PAUSED
     */
    private static final int CALL_STATE_CALL_REMOTE_PAUSED = 6;
    /**
     * state - CALL_STATE_CALL_RELEASED
     */
    private static final int CALL_STATE_CALL_RELEASED = 7;
    /**
     * state - CALL_STATE_CALL_TRANSFERRED
     */
    private static final int CALL_STATE_CALL_TRANSFERRED = 8;

    /**
     * EVENT_STATE_CALL_VIDEO_RATIO
     */
    private static final int EVENT_STATE_CALL_VIDEO_RATIO = 18;
    /**
     * state - CALL_STATE_CALL_VIDEO
     */
    private static final int CALL_STATE_CALL_VIDEO = 9;
    /**
     * state - CALL_STATE_CALL_PROCEEDING，呼叫正在建立
     */
    private static final int CALL_STATE_CALL_PROCEEDING = 10;
    /**
     * 视频请求升级.
     */
    private static final int CALL_STATE_CALL_VIDEO_UPDATE_REQUEST = 11;
    /**
     * Wall-clock time in milliseconds at which the call was answered, set in startTimer; each
     * timer tick subtracts it from the current time to get the elapsed duration.
     */
    private long mStartTime;
    /**
     * 是否已经初始化点呼
     */
    private boolean mIsInitEc;
    /**
     * 通话信息
     */
    private ItemMemberSaleCallStatus mItem;
    /**
     * 浮窗服务
     */
    private ServiceSaleCallFloatingWindow mServiceFloatingWindow;

    /**
     * 呼叫前往
     */
    public static void start(Context context, ItemMemberSaleCallStatus item) {
        // The item travels as a Serializable extra under "intent_item", and initData reads it back
        // with the same key, so both places must change together.
        Intent intent = new Intent(context, ActivitySaleCall.class);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    /**
     * 返回到通话窗口
     */
    public static void backToActivity(Context context) {
        // 可从非Activity的Context（如Service）中启动
        Intent intent = new Intent(context, ActivitySaleCall.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // mItem is used later by bindData for the connection details and the displayed number, and
        // by hang-up, DTMF and the call events for callId.
        mItem = (ItemMemberSaleCallStatus) getIntent().getSerializableExtra("intent_item");

        // 绑定浮窗服务
        Intent serviceFloatingWindow = new Intent(mActivity, ServiceSaleCallFloatingWindow.class);
        // Binding is asynchronous, so mServiceFloatingWindow is assigned only when
        // mConnection.onServiceConnected runs, not when this call returns; BIND_AUTO_CREATE starts
        // the service if it is not already running.
        bindService(serviceFloatingWindow, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        ScreenUtils.setFullScreen(mActivity);
    }

    @Override
    protected void onListener() {
        // 挂断按钮
        b.ibtnHangUpAm.setOnClickListener(v -> {
            // mIsClose is set before finish() so that the onPause which follows does not move the
            // call into the floating window.
            NativeInterface.releaseCall(mItem.callId, 0);
            mIsClose = true;
            finish();
        });
        // 静音按钮
        b.tvMuteAm.setOnClickListener(v -> {
            // The toggle reads the current mute state from the SDK instead of keeping a local
            // flag, so the icon and the green "enabled" colour always follow the SDK state at the
            // time of the click.
            if (NativeInterface.getMuteStatus()) {
                NativeInterface.setMute(false);
                setMuteTopDrawable(R.drawable.m7call_mute_unenable);
                b.tvMuteAm.setTextColor(Color.BLACK);
            } else {
                NativeInterface.setMute(true);
                setMuteTopDrawable(R.drawable.m7call_mute_enable);
                b.tvMuteAm.setTextColor(Color.parseColor("#4abc96"));
            }
        });
        // 拨号键盘
        b.tvDailAm.setOnClickListener(v -> showDailView());
        // 免提
        b.tvSpeakerAm.setOnClickListener(v -> {
            // Works like the mute toggle: it asks the SDK for the loudspeaker state, flips it and
            // then updates the top icon and text colour to match.
            if (NativeInterface.getLoudsSpeakerStatus()) {
                NativeInterface.enableLoudsSpeaker(false);
                setSpeakerTopDrawable(R.drawable.m7call_speaker_unenable);
                b.tvSpeakerAm.setTextColor(Color.BLACK);
            } else {
                NativeInterface.enableLoudsSpeaker(true);
                setSpeakerTopDrawable(R.drawable.m7call_speaker_enable);
                b.tvSpeakerAm.setTextColor(Color.parseColor("#4abc96"));
            }
        });
        // 收起拨号键盘，回到通话界面
        b.tvHiddenDail.setOnClickListener(v -> {
            // Undoes showDailView by hiding the keypad and its hide button and showing the avatar
            // and option row again; the keypad rows stay built for the next time.
            b.llDailLayout.setVisibility(View.GONE);
            b.tvHiddenDail.setVisibility(View.GONE);
            b.ivAm.setVisibility(View.VISIBLE);
            b.llOptionAm.setVisibility(View.VISIBLE);
        });
        // 跳转浮窗
        b.ivToFloating.setVisibility(View.VISIBLE);
        b.ivToFloating.setOnClickListener(v -> {
            // Without overlay permission no floating window can be drawn, so a confirm dialog is
            // shown instead and its confirm button opens the system permission screen.
            if (Settings.canDrawOverlays(this)) {
                showFloatingView();
            } else {
                new DialogConfirm(mActivity, "", getString(R.string.txt_sale_call_floating_dialog_content), getString(R.string.txt_sale_call_floating_dialog_cancel), getString(R.string.txt_sale_call_floating_dialog_confirm), new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm confirm) {
                        // The "package:" URI opens the overlay permission page for this app itself
                        // rather than the list of all apps.
                        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + App.getInstance().getPackageName())));
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm confirm) {

                    }
                }).show();
            }
        });
        // 系统返回键监听
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Because this callback is registered as enabled, the default back behaviour never
                // runs: with overlay permission the task goes to the background and the call
                // continues in the floating window, and without it back does nothing and the call
                // screen stays.
                if (hasFloatingPermission()) {
                    moveTaskToBack(true);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // mIsInitEc makes SDK setup, connection and unmuting happen only once, even if bindData
        // runs again for the same activity.
        if (!mIsInitEc) {
            // 创建连接
            initEC();
            // 开麦克风
            NativeInterface.setMute(false);
            // 设置界面
            b.tvContactPhone.setText(mItem.calleePhone);
            mIsInitEc = true;
        }
    }

    private void initEC() {
        // The callback is registered before connectToCCP so that the connect result, which arrives
        // as EVENT_CONNECT through eventCallBack and triggers call(), has somewhere to go. The
        // descriptor "(ILjava/lang/String;[BI)Ljava/lang/Object;" is the JNI form of
        // eventCallBack(int, String, byte[], int) returning Object. It must stay in step with that
        // method's name and signature.
        NativeInterface.init();
        NativeInterface.setTraceFlag(true);
        /*
         * 设置事件回调方法
         */
        NativeInterface.setCallBackParams(this, "eventCallBack", "(ILjava/lang/String;[BI)Ljava/lang/Object;");
        /*
         * 设置音频播放Context
         */
        NativeInterface.setAudioContext(getApplicationContext());
        /*
         * SDK初始化
         */
        NativeInterface.initialize();

        NativeInterface.setLogLevel(2);
        NativeInterface.setAudioConfig(1,
                true,
                2);

        /* 配置帐号信息 */
        NativeInterface.connectToCCP(mItem.sipHost, mItem.sipPort, mItem.sipUser, mItem.sipPwd, "");
    }

    @Override
    protected void onDestroy() {
        /*
         * 取消初始化EC
         */
        NativeInterface.unInitialize();
        // The SDK is uninitialized first, then the floating window is hidden and the service is
        // unbound, all before super.onDestroy().
        dismissFloatingView();
        if (mConnection != null) {
            // 解绑
            unbindService(mConnection);
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen from the background hides the floating window that onPause
        // showed.
        dismissFloatingView();
    }

    // 通话结束关闭页面时不再显示浮窗
    private boolean mIsClose = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause that is not a hang-up or release, such as the user leaving the app, hands the
        // call display over to the floating window.
        if (!mIsClose) {
            showFloatingView();
        }
    }

    private void setSpeakerTopDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the top slot of the compound drawables, above the button text.
        b.tvSpeakerAm.setCompoundDrawables(null, drawable, null, null);
    }

    private void setMuteTopDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        b.tvMuteAm.setCompoundDrawables(null, drawable, null, null);
    }

    private void showDailView() {
        Log.v(TAG, "showDailView called!");
        b.llDailLayout.setVisibility(View.VISIBLE);
        b.tvHiddenDail.setVisibility(View.VISIBLE);
        b.ivAm.setVisibility(View.GONE);
        b.llOptionAm.setVisibility(View.GONE);
        // More than two children is taken to mean the key rows were added before, so reopening the
        // keypad only changes visibility and does not add a second set of twelve keys.
        if (b.llDailLayout.getChildCount() > 2) {
            return;
        }
        LinearLayout layout = null;
        for (int i = 0; i < dailNumber.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9, giving four rows: 1-3, 4-6, 7-9 and *0#.
            // Index 0 always creates a row, so layout is never null when a key is added.
            if (i % 3 == 0) {
                layout = getLinearLayout(this);
                b.llDailLayout.addView(layout);
            }
            layout.addView(getItemView(dailNumber[i]));
        }
    }

    /**
     * Builds one horizontal, wrap-content row that holds three keypad keys.
     */
    public static LinearLayout getLinearLayout(Activity mContext) {
        LinearLayout llLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llLayout.setLayoutParams(params);
        llLayout.setOrientation(LinearLayout.HORIZONTAL);
        return llLayout;
    }

    /**
     * 数字布局
     */
    final String[] dailNumber = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};

    private TextView getItemView(String item) {
        TextView tvItem = new TextView(this);
        int width = ScreenUtils.getScreenWidth();
        // Sizes scale with the screen width. For example, a width of 1080 gives 216×216 keys, side
        // margins of 36, a top margin of 21 (integer division) and a text size of 27 sp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 5, width / 5);
        params.setMargins(width / 30, width / 50, width / 30, 0);
        tvItem.setLayoutParams(params);
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setTextSize(width / 40);
        tvItem.setText(item);
        tvItem.setBackgroundResource(R.drawable.m7call_bg_circle_white);
        tvItem.setTextColor(Color.parseColor("#4A7091"));
        // The tag stores the key's character so that the single shared dialOnClickListener can
        // tell which key was pressed.
        tvItem.setTag(item);
        tvItem.setOnClickListener(dialOnClickListener);
        return tvItem;
    }


    /**
     * Each key press is added to the end of the number shown on screen and also sent to the SDK as
     * a DTMF tone on the current call.
     */
    private View.OnClickListener dialOnClickListener = v -> {
        String num = (String) v.getTag();
        Log.i(TAG, "tag=" + num);
        String old = b.tvContactPhone.getText().toString().trim();
        b.tvContactPhone.setText(old + num);
        sendDTMF(num);
    };

    /**
     * Holds the four arguments of one SDK callback so they can travel together to mHandler in
     * Message.obj.
     */
    class CallBackData {
        int event;
        String id;
        byte[] message;
        int state;
    }

    private void call() {
        // The call id returned here is what releaseCall and sendDTMF use later; an incoming-call
        // event can replace it.
        mItem.callId = NativeInterface.makeCall(0, mItem.calleePhone);
    }

    // SDK通过反射按名称回调此方法，转到主线程处理
    public Object eventCallBack(int event, String id, byte[] message, int state) {

        // The callback data is copied into a Message so it can be handled on mHandler; the method
        // always returns null to the SDK.
        CallBackData data = new CallBackData();
        data.event = event;
        data.id = id;
        data.message = message;
        data.state = state;
        Message msg = mHandler.obtainMessage();
        msg.what = event;
        msg.obj = data;
        mHandler.sendMessage(msg);
        return null;
    }

    private void callbackEvent(int event, String id, String message, int state) {
        // Any exception thrown while handling an event, including from onCallEvent, is logged and
        // swallowed, so one bad event cannot stop later events from being handled.
        try {
            switch (event) {
                case EVENT_CONNECT: // 注册
                    Log.i(TAG, "EVENT_CONNECT");
                    // A connect state of 0 is taken as success and places the call at once. Any
                    // other value is only logged, with no retry, and the screen stays open.
                    if (0 == state) {
                        call();
                    } else {
                        Log.e("EC_TEST", "Not connected!");
                    }
                    break;
                case EVENT_DISCONNECT:  // 注销
                    Log.i(TAG, "EVENT_DISCONNECT");
                    break;
                case EVENT_CALL: // 呼叫
                    Log.i(TAG, "EVENT_CALL");
                    onCallEvent(id, message, state);
                    break;
                case EVENT_STATE_CALL_VIDEO_RATIO:
                    Log.i(TAG, "EVENT_STATE_CALL_VIDEO_RATIO");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.e(e, e.getMessage());

        }
    }

    private void onCallEvent(String id, String message, int state) throws Exception {
        switch (state) {
            case CALL_STATE_CALL_INCOMING:
                // The id from the SDK becomes the current callId, so hang-up and DTMF act on this
                // call.
                mItem.callId = id;
                break;
            case CALL_STATE_CALL_ANSWERED:
                Log.i(TAG, "CALL_STATE_CALL_ANSWERED");
                Log.i(TAG, "callid=" + id + " message=" + message);
                // The "dialing" text set by the PROCEEDING case is hidden here by startTimer,
                // which shows the running duration in its place.
                startTimer();
                break;
            case CALL_STATE_CALL_PAUSED:
                Log.i(TAG, "CALL_STATE_CALL_PAUSED");
                break;
            case CALL_STATE_CALL_REMOTE_PAUSED:
                Log.i(TAG, "CALL_STATE_CALL_REMOTE_PAUSED");
                break;
            case CALL_STATE_CALL_RELEASED: // 释放
                Log.i(TAG, "CALL_STATE_CALL_RELEASED");
                // When the call is released from either side, the screen closes without opening
                // the floating window, and onDestroy then uninitializes the SDK.
                mIsClose = true;
                finish();
                break;
            case CALL_STATE_CALL_TRANSFERRED: // 呼叫转移
                Log.i(TAG, "CALL_STATE_CALL_TRANSFERRED");
                break;
            case CALL_STATE_CALL_VIDEO:
                Log.i(TAG, "CALL_STATE_CALL_TRANSFERRED");
                break;
            case CALL_STATE_CALL_PROCEEDING:
                Log.i(TAG, "CALL_STATE_CALL_PROCEEDING");
                b.tvCallDurtionPhone.setText(R.string.txt_sale_call_dialing);
                break;
            case CALL_STATE_CALL_VIDEO_UPDATE_REQUEST:
                Log.i(TAG, "CALL_STATE_CALL_VIDEO_UPDATE_REQUEST");
                break;
            default:
                break;
        }
    }

    /**
     * 计时
     */
    private void startTimer() {
        b.tvCallDurtionPhone.setVisibility(View.GONE);
        b.tvCallDuration.setVisibility(View.VISIBLE);
        // Ticks every 200 ms and updates both the screen and the floating window service. For
        // example, an elapsed time of 125000 ms gives min = 2 and sec = 125000 % 60000 / 1000 = 5,
        // shown as "02:05". Minutes are not wrapped into hours, so 3700000 ms shows as "61:40".
        mStartTime = System.currentTimeMillis();
        addDisposable(Observable.interval(200, TimeUnit.MILLISECONDS).compose(RxSchedulerUtils.normalSchedulersTransformer()).subscribe(aLong -> {
            long time = System.currentTimeMillis() - mStartTime;
            StringBuilder builder = new StringBuilder();
            int min = (int) (time / 1000 / 60);
            builder.append(min < 10 ? "0" : "").append(min).append(":");
            int sec = (int) (time % (60 * 1000) / 1000);
            builder.append(sec < 10 ? "0" : "").append(sec);
            b.tvCallDuration.setText(builder.toString());
            mServiceFloatingWindow.updateTime(builder.toString());
        }));
    }

    /**
     * 发送按键编号
     *
     * @param num 按键编号
     */
    private void sendDTMF(String num) {
        // Only the first character is sent; every keypad key is a single character, so nothing is
        // lost.
        char c = num.charAt(0);
        NativeInterface.sendDTMF(mItem.callId, c);
    }

    // ***********************浮窗逻辑************************

    /**
     * 服务连接对象
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is the service's own FloatingWindowBinder, which is why the cast works;
            // the reference goes back to null when the service disconnects.
            mServiceFloatingWindow = ((ServiceSaleCallFloatingWindow.FloatingWindowBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceFloatingWindow = null;
        }
    };

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null message stays null; otherwise the bytes are decoded with new String(byte[]),
            // which uses the platform default charset.
            CallBackData data = (CallBackData) msg.obj;
            if (data.message == null) {
                callbackEvent(data.event, data.id, null, data.state);
            } else {
                callbackEvent(data.event, data.id, new String(data.message), data.state);
            }
        }
    };

    /**
     * 判断是否有悬浮权限
     */
    private boolean hasFloatingPermission() {
        // showFloatingView, dismissFloatingView and the back handler all check this first, so
        // without overlay permission they do nothing.
        return Settings.canDrawOverlays(this);
    }

    /**
     * 隐藏浮窗
     */
    private void dismissFloatingView() {
        // 悬浮窗显示权限判断
        if (hasFloatingPermission()) {
            mServiceFloatingWindow.showFloating(false);
        }
    }

    /**
     * 显示浮窗
     */
    private void showFloatingView() {
        // 悬浮窗显示权限判断
        if (hasFloatingPermission()) {
            // The whole task goes to the background before the floating window is shown. Because
            // onPause also calls this method, leaving the screen always backgrounds the task as
            // well.
            moveTaskToBack(true);
            mServiceFloatingWindow.showFloating(true);
        }
    }

}
