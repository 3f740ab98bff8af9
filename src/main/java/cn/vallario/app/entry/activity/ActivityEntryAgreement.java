/*
 * Shows the first-run agreement page, with a title naming the app and a text line whose two blue
 * phrases open the user agreement and privacy policy in ActivityWeb. Accepting stores the current
 * agreement version in key-value storage and runs the app's delayed initialization. It then routes
 * to login or home, depending on whether a session and a user ID are saved. Declining opens a
 * confirm dialog whose cancel path closes the page. getAgreed lets other code check the stored
 * version without opening the page, and back presses are swallowed so the back key does not leave
 * it.
 */
package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.KVUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.ActivityEntryAgreementBinding;
import cn.vallario.app.home.activity.ActivityHome;

import com.binaryfork.spanny.Spanny;

/**
 * 启动页，展示用户协议与隐私政策
 */
public class ActivityEntryAgreement extends BaseBindingActivity<ActivityEntryAgreementBinding> {
    /**
     * Key under which the accepted agreement version number is stored; getAgreed and setAgreed
     * both use it.
     */
    private static final String KV_AGREEMENT = "kv_agreement_1";
    /**
     * Version the user must have accepted. getAgreed compares the stored value against it, so
     * raising this number makes every earlier acceptance count as not agreed.
     */
    private static final int AGREEMENT_VERSION = 20260731;

    @Override
    protected void initData() {
        // Takes the page type from getPageType, which is protected so a subclass can report a
        // different one; here it is Entry.
        mActivityType = getPageType();
    }

    @Override
    protected void initView() {
        //top
        resizeHeight(b.ivTop, 240);
        resizeText(b.tvTop, 24);
        resizeMargin(b.tvTop, 29, 94, 0, 0);

        resizeText(b.tvContent, 12);
        resizeMargin(b.tvContent, 29, 36, 29, 0);

        resizeText(b.tvTip, 11);
        resizeMargin(b.tvTip, 29, 17, 29, 0);

        resizeView(b.tvConfirm, 288, 42);
        resizeMargin(b.tvConfirm, 0, 50, 0, 0);
        resizeText(b.tvConfirm, 14);
        b.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();

        resizeText(b.tvQuit, 11);
        resizeMargin(b.tvQuit, 0, 8, 0, 0);
        resizePadding(b.tvQuit, 10, 10, 10, 10);
    }

    @Override
    protected void onListener() {
        b.tvConfirm.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            setAgreed();
        });

        b.tvQuit.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            // The dialog has an empty title and a message naming the app. Its onCancel closes this
            // page. onConfirm does nothing here and returns false.
            new DialogConfirm(mActivity, "", getString(R.string.txt_entry_agreement_quit_content, Constant.APP_NAME),
                    getString(R.string.txt_entry_agreement_quit_quit), getString(R.string.txt_entry_agreement_quit_confirm),
                    new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public void onCancel(DialogConfirm dialog) {
                            finish();
                        }

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            return false;
                        }
                    }).show();
        });

        // 拦截返回键，不做任何处理
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            // The callback is created enabled and its body is empty, so it consumes every back
            // press and the dispatcher never falls back to closing the page.
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    @Override
    protected void bindData() {
        b.tvTop.setText(getString(R.string.txt_entry_agreement_title, Constant.APP_NAME));
        makeCheckSpan();
    }

    protected BaseActivity.ActivityType getPageType() {
        return BaseActivity.ActivityType.Entry;
    }

    /**
     * 设置用户协议与隐私政策的可点击文本
     */
    private void makeCheckSpan() {
        // LinkMovementMethod is what lets the ClickableSpans respond to taps at all. The
        // transparent highlight hides the colored press background the links would otherwise show.
        b.tvContent.setHighlightColor(Color.TRANSPARENT);
        b.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        Spanny content = new Spanny();
        content.append(getString(R.string.txt_entry_agreement_content_start));
        // Each link phrase carries two spans: a blue ForegroundColorSpan for its color and a
        // ClickableSpan that opens the page in ActivityWeb. updateDrawState removes the underline
        // that ClickableSpan draws by default.
        content.append(getString(R.string.txt_entry_agreement_content_agreement), new ForegroundColorSpan(Color.parseColor("#134BE7")), new ClickableSpan() {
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
        content.append(getString(R.string.txt_entry_agreement_content_privacy), new ForegroundColorSpan(Color.parseColor("#134BE7")), new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityWeb.start(mActivity, "https://app.fitness-portal.example/app/pages/posts/0/2383", null);
            }
        });
        content.append(getString(R.string.txt_entry_agreement_content_end));
        b.tvContent.setText(content);
    }

    /**
     * 进入登录 或者 进入APP
     */
    private void checkWhereToGo() {
        // Home needs both a non-empty session and a non-zero user ID. For example, a saved session
        // with user ID 0 still goes to login, and so does an empty session with any ID.
        String session = GlobalModels.getUserSession();
        int userId = GlobalModels.getCurrentUserId();
        if (TextUtils.isEmpty(session) || userId == 0) {
            ActivityEntryLogin.start(mActivity);
        } else {
            ActivityHome.start(mActivity);
        }
        // 延迟关闭本页
        RxSchedulerUtils.runOnUiThreadDelay(this::finish, 100);
    }

    /**
     * 获取是否同意协议
     */
    public static boolean getAgreed() {
        // A missing key reads as 0, which is below AGREEMENT_VERSION, so a fresh install reports
        // false. Any stored value equal to or above the version reports true.
        return KVUtils.getInt(KV_AGREEMENT, 0) >= AGREEMENT_VERSION;
    }

    /**
     * 设置同意协议
     */
    public void setAgreed() {
        // The acceptance is written before delayInit and navigation run, so getAgreed already
        // returns true while they execute.
        KVUtils.putInt(KV_AGREEMENT, AGREEMENT_VERSION);
        App.getInstance().delayInit();
        checkWhereToGo();
        finish();
    }

    /**
     * Start this activity.
     *
     * @param aContext Context
     */
    public static void start(Context aContext) {
        Intent starter = new Intent(aContext, ActivityEntryAgreement.class);
        aContext.startActivity(starter);
    }
}
