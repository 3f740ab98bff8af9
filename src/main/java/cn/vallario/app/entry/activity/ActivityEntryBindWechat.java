/*
 * Links a WeChat account to the signed-in user, or lets the user skip to the home screen. Confirm
 * starts a WeChat authorization through the UMeng SDK. Its callbacks post message codes to
 * mHandler, which handles them on the main thread: success sends the collected WeChat data to
 * bind-wx through Volley, while failure or cancel closes the wait dialog with a toast. A server
 * reply with cn equal to 0 opens the home screen and finishes this activity.
 */
package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.activity.ActivityHome;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEntryBindWechat extends BaseActivity implements View.OnClickListener {
    /**
     * Volley queue created in initVariable and stopped in onDestroy.
     */
    private RequestQueue mQueue;
    /**
     * JSON text built from the WeChat authorization map in getSSOWechat; bindWechatToServer sends
     * it as "wxdata".
     */
    private String mWechatData;

    private View laySkip;
    private View tvConfirm;

    private static final int MSG_WECHAT_SUCCESS = 101;
    private static final int MSG_SSO_FAIL = 200;
    private static final int MSG_SSO_CANCEL = 300;

    /**
     * Translates the SDK's authorization callbacks into UI work. Each message code maps to one
     * outcome, and codes without a case are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WECHAT_SUCCESS:
                    //向服务器发送微信数据
                    bindWechatToServer();
                    break;

                case MSG_SSO_FAIL:
                    dismissWaitDialog();
                    ToastUtils.show(R.string.toast_login_wechat_fail);
                    break;

                case MSG_SSO_CANCEL:
                    dismissWaitDialog();
                    ToastUtils.show(R.string.toast_login_wechat_cancel);
                    break;
            }
        }
    };

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityEntryBindWechat.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity type must be set before super.onCreate, which runs first thereafter.
        this.mActivityType = ActivityType.Entry;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_bind_wechat);

        // Order matters: views must exist before listeners are attached to laySkip and tvConfirm.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        // Instantiate the RequestQueue.
        mQueue = Volley.newRequestQueue(mActivity);
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layTitle.getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        // Skip is added as a text button on the title bar and kept for the identity comparison in
        // onClick.
        laySkip = layTitle.addTextButton(false, getString(R.string.txt_bind_wechat_title_skip));
        tvConfirm = findViewById(R.id.tv_entry_bind_wechat_confirm);
    }

    private void initListener() {
        laySkip.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // The callback is enabled and does nothing, so system back is swallowed; the only ways out
        // are skip or a successful bind.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    private void bindData() {

    }

    /**
     * 第三方登录
     */
    private void getSSOWechat() {
        showWaitDialog();

        UMShareAPI umAPI = UMShareAPI.get(mActivity);
        umAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int act, Map<String, String> data) {
                // A null data map counts as failure. Otherwise every key-value pair is copied into
                // a flat JSON object, e.g. {"openid":"…","name":"…"}, and sent as its string form.
                if (data == null) {
                    mHandler.sendEmptyMessage(MSG_SSO_FAIL);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        for (String key : data.keySet()) {
                            jsonObject.put(key, data.get(key));
                        }
                        mWechatData = jsonObject.toString();
                    } catch (JSONException ex) {
                        Logger.e(ex, ex.getMessage());
                    }

                    // This message is sent after the try block, so it is sent even when the JSON
                    // copy throws.
                    mHandler.sendEmptyMessage(MSG_WECHAT_SUCCESS);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int act, Throwable error) {
                mHandler.sendEmptyMessage(MSG_SSO_FAIL);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int act) {
                mHandler.sendEmptyMessage(MSG_SSO_CANCEL);
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }
        });
    }

    private void bindWechatToServer() {
        // The wait dialog is shown again here, although getSSOWechat already opened one.
        showWaitDialog();

        String url = Constant.getBaseUrl() + "app/users/bind-wx";
        HashMap<String, String> param = VolleyUtils.getBaseParams();
        param.put("wxdata", mWechatData);
        VolleyUtils.post(mQueue, url, param, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {
                dismissWaitDialog();
                try {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(json);
                    // The home screen opens only for cn == 0, while the server message is shown as
                    // a toast in every parsed case.
                    if (itemResponse.cn == 0) {
                        ActivityHome.start(mActivity);
                        finish();
                    }

                    ToastUtils.show(itemResponse.message);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stopping the queue halts its request dispatchers when the activity goes away.
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored references: skip goes to the home
        // screen, and confirm starts WeChat authorization.
        if (v == laySkip) {
            ActivityHome.start(mActivity);
            finish();
        } else if (v == tvConfirm) {
            getSSOWechat();
        }
    }
}
