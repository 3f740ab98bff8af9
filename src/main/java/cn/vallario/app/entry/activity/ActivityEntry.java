package cn.vallario.app.entry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.databinding.ActivityEntryAdBinding;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.model.ItemEntryAd;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页：有有效的开屏广告时先展示广告，然后进入用户协议、登录或首页
 */
public class ActivityEntry extends BaseBindingActivity<ActivityEntryAdBinding> {
    /**
     * Seconds the entry ad stays before the app goes on by itself.
     */
    private static final int AD_SECONDS = 3;
    /**
     * Milliseconds the entry screen stays when there is no ad to show.
     */
    private static final long NO_AD_DELAY = 800;

    private ItemEntryAd mAd;
    private boolean mIsGone;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityEntry.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivityType = BaseActivity.ActivityType.Entry;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mAd = ItemEntryAd.getEntryAd();
        if (mAd != null && !isShowTime(mAd)) {
            mAd = null;
        }
    }

    @Override
    protected void initView() {
        resizeText(b.tvEntryAdSkipTime, 13);

        if (mAd == null) {
            b.ivEntryAd.setVisibility(View.INVISIBLE);
            b.layEntryAdSkip.setVisibility(View.GONE);
        } else {
            ImageUtils.loadImage(mActivity, mAd.img, b.ivEntryAd, 0);
            b.layEntryAdSkip.setVisibility(View.VISIBLE);
            b.tvEntryAdSkipTime.setText(String.format("%ss", AD_SECONDS));
        }
    }

    @Override
    protected void onListener() {
        b.layEntryAdSkip.setOnClickListener(v -> goNext());
        b.ivEntryAd.setOnClickListener(v -> {
            if (mAd == null || TextUtils.isEmpty(mAd.url)) {
                return;
            }
            String url = mAd.url;
            boolean agreed = ActivityEntryAgreement.getAgreed();
            goNext();
            // The ad page opens over the next screen only once the user has agreed.
            if (agreed) {
                ActivityWeb.start(mActivity, url, null);
            }
        });
    }

    @Override
    protected void bindData() {
        if (mAd == null) {
            addDisposable(RxSchedulerUtils.runOnUiThreadDelay(this::goNext, NO_AD_DELAY));
            return;
        }

        addDisposable(
                Observable.intervalRange(1, AD_SECONDS, 1, 1, TimeUnit.SECONDS)
                        .map(l -> AD_SECONDS - l)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rest -> b.tvEntryAdSkipTime.setText(String.format("%ss", rest)),
                                throwable -> goNext(),
                                this::goNext
                        )
        );
    }

    /**
     * The ad shows from its start time on, until its end time when it has one.
     */
    private static boolean isShowTime(ItemEntryAd ad) {
        if (TextUtils.isEmpty(ad.img)) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now >= ad.startTime && (ad.endTime == 0 || now <= ad.endTime);
    }

    /**
     * 进入用户协议、登录或首页（只执行一次）
     */
    private void goNext() {
        if (mIsGone || isFinishing()) {
            return;
        }
        mIsGone = true;

        if (!ActivityEntryAgreement.getAgreed()) {
            ActivityEntryAgreement.start(mActivity);
        } else if (TextUtils.isEmpty(GlobalModels.getUserSession()) || GlobalModels.getCurrentUserId() == 0) {
            ActivityEntryLogin.start(mActivity);
        } else {
            ActivityHome.start(mActivity);
        }
        finish();
    }
}
