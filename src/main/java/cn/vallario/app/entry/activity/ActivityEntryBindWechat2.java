/*
 * Offers to link a WeChat account to the user's account, with an opt-out. The confirm button
 * proceeds only while the agreement box, tracked in mIsChecked, is ticked. It then asks the Umeng
 * SDK for the user's WeChat profile, packs the returned key-value map into a JSON string and posts
 * it to the server's bind endpoint. A successful bind, or tapping the title-bar skip button, opens
 * the home page and closes this one. Failures and cancellation show a toast instead. The agreement
 * label holds two tappable phrases that open the user agreement and privacy policy pages.
 */
package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityEntryBindWechatBinding;
import cn.vallario.app.home.activity.ActivityHome;

import com.binaryfork.spanny.Spanny;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录 - 绑定微信
 */
public class ActivityEntryBindWechat2 extends BaseBindingActivity<ActivityEntryBindWechatBinding> {
    /**
     * Whether the agreement box is ticked. It starts false, changes only through setChecked, and
     * getSSOWechat refuses to run while it is false.
     */
    private boolean mIsChecked;

    /**
     * 本页面启动
     *
     * @param aContext context
     */
    public static void start(Context aContext) {
        Intent starter = new Intent(aContext, ActivityEntryBindWechat2.class);
        aContext.startActivity(starter);
    }

    @Override
    protected void initData() {
        mActivityType = getPageType();
    }

    @Override
    protected void initView() {
        resizeHeight(b.layTop, 240);
        resizePadding(b.layTop, 0, 47, 0, 0);
        resizeView(b.ivTip1, 60, 60);
        resizeText(b.tvTip1, 12);
        resizeMargin(b.tvTip1, 0, 16, 0, 0);
        resizeView(b.ivTip2, 60, 60);
        resizeText(b.tvTip2, 12);
        resizeMargin(b.tvTip2, 0, 16, 0, 0);
        resizeView(b.ivTip3, 60, 60);
        resizeText(b.tvTip3, 12);
        resizeMargin(b.tvTip3, 0, 16, 0, 0);

        resizeMargin(b.layBottom, 12, 192, 12, 0);
        b.layBottom.getShapeDrawableBuilder().setRadius(realPx(14)).intoBackground();
        resizeView(b.tvConfirm, 288, 42);
        resizeMargin(b.tvConfirm, 0, 38, 0, 0);
        resizeText(b.tvConfirm, 14);

        resizeMargin(b.layCheck, 5, 20, 5, 20);
        resizeView(b.ivCheck, 22, 22);
        resizePadding(b.ivCheck, 5, 5, 5, 5);
        resizeText(b.tvCheck, 11);
    }

    @Override
    protected void onListener() {
        // addTextButton adds a text button to the title bar and returns it, so the listener is
        // attached in the same statement. Skipping goes straight home without any WeChat request.
        b.layTitle.addTextButton(false, getString(R.string.txt_bind_wechat_title_skip)).setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            ActivityHome.start(mActivity);
            finish();
        });

        b.tvConfirm.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            getSSOWechat();
        });

        // Both the check row and its label flip the current state, so tapping either toggles the
        // box.
        b.layCheck.setOnClickListener(v -> setChecked(!mIsChecked));
        b.tvCheck.setOnClickListener(v -> setChecked(!mIsChecked));
    }

    @Override
    protected void bindData() {
        makeCheckSpan();
    }

    protected BaseActivity.ActivityType getPageType() {
        return BaseActivity.ActivityType.Entry;
    }

    /**
     * 设置复选框 和 同意隐私协议
     */
    private void makeCheckSpan() {
        // The label is also a toggle target, so its links and the toggle share one view.
        // LinkMovementMethod makes the links respond to taps, and the transparent highlight hides
        // their press background.
        b.tvCheck.setHighlightColor(Color.TRANSPARENT);
        b.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
        Spanny content = new Spanny();
        content.append(getString(R.string.txt_login2_bottom_read));
        // Each of the two blue phrases opens its page in ActivityWeb, and updateDrawState drops
        // the default underline. Unlike the entry agreement page, no closing text follows the
        // second phrase.
        content.append(getString(R.string.txt_login2_bottom_read1), new ForegroundColorSpan(Color.parseColor("#134BE7")), new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityWeb.start(mActivity, "https://app.fitness-portal.example/app/pages/posts/0/1492", null);
            }
        });
        content.append(getString(R.string.and));
        content.append(getString(R.string.txt_login2_bottom_read2), new ForegroundColorSpan(Color.parseColor("#134BE7")), new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityWeb.start(mActivity, "https://app.fitness-portal.example/app/pages/posts/0/2383", null);
            }
        });
        b.tvCheck.setText(content);
    }

    /**
     * 设置勾选
     */
    private void setChecked(boolean b) {
        mIsChecked = b;
        // The icon is swapped between the checked and unchecked drawables so the box always shows
        // the value just stored.
        if (mIsChecked) {
            this.b.ivCheck.setImageResource(R.drawable.ic_setting_checked);
        } else {
            this.b.ivCheck.setImageResource(R.drawable.ic_setting_check_not);
        }
    }

    /**
     * 获取微信授权信息
     */
    private void getSSOWechat() {
        // With the box unticked, the check row plays the shake animation and a toast asks for
        // consent. No wait dialog is shown and no WeChat request is made.
        if (!mIsChecked) {//未勾选同意
            b.layCheck.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_shake));
            ToastUtils.show(R.string.toast_user_agreement_dialog_not_check);
            return;
        }

        // The wait dialog stays up while the SDK call runs. onError, onCancel and a null result
        // dismiss it.
        showWaitDialog();
        // getPlatformInfo asks, through the Umeng SDK, for the user's WeChat authorization and
        // profile. The outcome arrives through one of the listener callbacks below.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null result map is treated as a failed bind rather than an empty one.
                if (data == null) {
                    dismissWaitDialog();
                    ToastUtils.show(R.string.toast_bind_wechat_fail);
                    return;
                }
                try {
                    // Every entry of the returned map is copied as a string field into one JSON
                    // object. For example, a map {a=1, b=2} becomes {"a":"1","b":"2"}, and that
                    // text is sent as wxdata.
                    JSONObject json = new JSONObject();
                    for (String key : data.keySet()) {
                        json.put(key, data.get(key));
                    }
                    bindWechatToServer(json.toString());
                } catch (JSONException e) {
                    // A JSONException is logged with its message, and the user sees the same
                    // failure toast as for an SDK error.
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_bind_wechat_fail);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_bind_wechat_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_bind_wechat_cancel);
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param wxdata 微信授权信息（JSON）
     */
    private void bindWechatToServer(String wxdata) {
        showWaitDialog();
        // Starts from the shared base parameters of RxHttpUtils and adds the JSON text under the
        // key wxdata.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("wxdata", wxdata);
        // Posts to app/users/bind-wx. On success the server's message is shown, home is opened and
        // this page is closed.
        RxHttpUtils.post("app/users/bind-wx", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) {
                ToastUtils.show(msg);
                ActivityHome.start(mActivity);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // The wait dialog is dismissed, then ToastUtils.show receives the server message
                // together with the toast_network_error string resource.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
