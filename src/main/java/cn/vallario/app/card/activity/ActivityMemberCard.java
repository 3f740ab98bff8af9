/*
 * Shows the current user's member cards for the current club. Which view appears depends on the
 * userStatus code the server returns. onCreate sends the user to the entry screen when either id
 * is 0; otherwise it renders any cached response, and each onResume requests fresh data. Both
 * paths go through refreshPage, which builds or updates one of two fragments and then lets
 * showFragment reveal it. mCurrentIndex is shared by the refresh, failure, screenshot and
 * switching code, and it stays -1 until a usable response arrives. showShareDialog fills the share
 * fields, and the dialog listener and the QR-code dialog read them later.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.fragment.FragmentMemberCardList;
import cn.vallario.app.club.fragment.FragmentMemberCardUnauthorized;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.db.cache.ObjectBoxCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenShotListenManager;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.entry.activity.ActivityEntry;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡列表
 */
public class ActivityMemberCard extends BaseActivity implements View.OnClickListener {

    private FragmentManager mFragmentManager;
    /**
     * Slot 0 holds the locked-card fragment and slot 1 the card list. Each is created on the first
     * response that needs it and is then kept and reused.
     */
    private Fragment[] mFragments;

    private View ivBack;
    /**
     * Placeholder label over the content: it is disabled while loading, hidden once any data is
     * shown, and becomes a retry button only when a load fails before anything has been shown.
     */
    private TextView tvInfo;

    /**
     * Written only by showShareDialog, so the share listener and the QR-code dialog always use the
     * most recent share request.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareUrl;
    private String mShareImage;
    private DialogShare dialogShare;

    private DialogShareQRCode dialogShareQRCode;

    public static void redirectToActivity(Context context) {
        // Passes this class to finishSpecialActivities before starting a fresh instance.
        // FLAG_ACTIVITY_NEW_TASK lets the caller be a non-Activity context.
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityMemberCard.class);
        Intent intent = new Intent(context, ActivityMemberCard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Evaluated once per instance from the ids current at construction, giving a per-user,
     * per-club key. The same key is read from the local cache and handed to the server request.
     */
    public final String DB_CACHE_KEY = "db_cache_member_card!" + GlobalModels.getCurrentUserId() + "&" + GlobalModels.getCurrentClubId();

    /**
     * 0-会员卡未解锁 1-显示可用的会员卡列表 2-显示无可用的会员卡列表
     */
    private int mCurrentIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If either id is 0, the user goes to the entry screen and the method returns before the
        // layout is set or any data is loaded.
        if (GlobalModels.getCurrentUserId() == 0 || GlobalModels.getCurrentClubId() == 0) {
            ActivityEntry.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_member_card);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume. Screenshots are forwarded only while the list fragment (index
        // 1) is the one showing.
        getDataFromServer();
        ScreenShotListenManager.getInstance().startListen(mActivity, path -> {
            if (mCurrentIndex == 1) {
                Fragment fragment = mFragments[1];
                if (fragment != null) {
                    FragmentMemberCardList fragmentMemberCardList = (FragmentMemberCardList) fragment;
                    fragmentMemberCardList.onScreenshot();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops the listener started in onResume, so screenshots are watched only while this page
        // is in the foreground.
        ScreenShotListenManager.getInstance().stopListen();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the wait dialog that onPlatformClick opens, for example once the user has left
        // for another app to share.
        dismissWaitDialog();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mFragmentManager = getSupportFragmentManager();
        mFragments = new Fragment[2];
    }

    /**
     * 初始化view
     */
    private void initView() {
        ivBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        tvInfo = findViewById(R.id.tv_member_card_info);
        tvInfo.setEnabled(false);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        ivBack.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
    }

    /**
     * 绑定Activity数据，页面逻辑
     */
    private void bindData() {
        getDataFromCache();
    }

    /**
     * 解析请求数据
     *
     * @param data 返回的服务端数据
     */
    private void refreshPage(JSONObject data) throws JSONException {
        // An unrecognised code restores this saved value instead of leaving an index that has no
        // fragment.
        int previousIndex = mCurrentIndex;
        // Code 2 (no usable cards) is folded into 1 and uses the same list fragment. A code such
        // as 5 falls to default.
        mCurrentIndex = data.getJSONObject("userStatus").getInt("code");
        if (mCurrentIndex == 2) {
            mCurrentIndex = 1;   //没有会员卡和有会员的逻辑一样
        }
        switch (mCurrentIndex) {
            case 0:
                // The locked-card fragment is built only once, so later code-0 responses do not
                // update its tip, logo or phone. showPhone is true only when notVipStatus is 3.
                if (mFragments[0] == null) {
                    JSONObject userStatus = data.getJSONObject("userStatus");
                    String tip = userStatus.getString("statusTip");
                    boolean showPhone = userStatus.getInt("notVipStatus") == 3;
                    JSONObject clubInfo = data.getJSONObject("clubInfo");
                    String logo = clubInfo.getString("logo");
                    String clubName = clubInfo.getString("name");
                    String clubPhone = clubInfo.getString("clubPhone");
                    mFragments[0] = FragmentMemberCardUnauthorized.getFragment(tip, logo, clubName, clubPhone, showPhone);
                    mFragmentManager.beginTransaction().add(R.id.lay_member_card_content, mFragments[0]).commitAllowingStateLoss();
                }
                break;
            case 1:
                if (mFragments[1] == null) {
                    mFragments[1] = FragmentMemberCardList.getFragment(data);
                    mFragmentManager.beginTransaction().add(R.id.lay_member_card_content, mFragments[1]).commitAllowingStateLoss();
                } else {
                    FragmentMemberCardList fragmentMemberCardList = (FragmentMemberCardList) mFragments[1];
                    try {
                        fragmentMemberCardList.parseSuccessData(data);
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                }
                break;
            default:
                // The index must be restored before loadDataFail runs. If nothing had been shown
                // yet, it goes back to -1, showFragment does nothing, and loadDataFail turns the
                // label into a retry button.
                mCurrentIndex = previousIndex;
                loadDataFail();
                break;
        }
        showFragment();
    }

    /**
     * 显示可见的Fragment
     */
    private void showFragment() {
        if (mActivity.isDestroyed()) {
            return;
        }

        if (mCurrentIndex != -1) {
            for (Fragment fragment : mFragments) {
                if (fragment != null) {
                    // Both fragments share one container, so every existing one is hidden before
                    // the current one is shown. This leaves exactly one visible when switching
                    // between them.
                    mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
            mFragmentManager.beginTransaction().show(mFragments[mCurrentIndex]).commitAllowingStateLoss();
        }
    }

    /**
     * 从缓存中获取页面数据
     */
    private void getDataFromCache() {
        ObjectBoxCacheUtils.get(DB_CACHE_KEY, value -> {
            // An empty or missing cache entry leaves the loading label in place until the server
            // request from onResume answers.
            if (!TextUtils.isEmpty(value)) {
                refreshPage(ItemResponseBase.parse(value).data);
                tvInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 从服务端获取页面数据
     */
    public void getDataFromServer() {
        RxHttpUtils.post("app/club/member-cards/getlist", DB_CACHE_KEY, null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String hash) throws JSONException {
                refreshPage(response.data);
                tvInfo.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                loadDataFail();
            }
        });
    }

    /**
     * 请求数据失败
     */
    private void loadDataFail() {
        // At -1 nothing is on screen, so the label shows the failure and becomes tappable.
        // Otherwise the current content stays, a toast appears, and a visible list fragment is
        // told the refresh failed.
        if (mCurrentIndex == -1) {
            tvInfo.setText(R.string.txt_member_card_load_fail_click_retry);
            tvInfo.setEnabled(true);
        } else {
            ToastUtils.show(R.string.txt_member_card_load_fail);
            if (mCurrentIndex == 1) {
                FragmentMemberCardList fragmentMemberCardList = (FragmentMemberCardList) mFragments[1];
                fragmentMemberCardList.getDataFail();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            finish();
        } else if (view == tvInfo) {
            // The label stays disabled during the retry so repeated taps cannot start overlapping
            // requests.
            tvInfo.setEnabled(false);
            tvInfo.setText(R.string.txt_member_card_loading);
            getDataFromServer();
        }
    }

    /**
     * 格式共享弹窗内容
     *
     * @param title   标题
     * @param content 内容
     * @param url     链接
     * @param imgUrl  图片地址
     */
    public void showShareDialog(String title, String content, String url, String imgUrl) {
        mShareTitle = title;
        mShareContent = content;
        mShareUrl = url;
        mShareImage = imgUrl;

        if (dialogShare == null) {
            dialogShare = DialogShare.build(mActivity)
                    .showButtons(true, true, false, true, true)
                    .setShareListener(new OnShareItemClickDialogListener());
        }
        dialogShare.show();
    }

    /**
     * 显示分享二维码
     */
    private void showShareQRCodeDialog() {
        if (dialogShareQRCode == null) {
            dialogShareQRCode = DialogShareQRCode.build(mActivity)
                    .setData(getString(R.string.txt_member_card_share_title),
                            getString(R.string.txt_member_card_share_content), "");
        }
        // The dialog's title and content are fixed when it is first built. The QR code is reset on
        // every call, so it follows the latest mShareUrl.
        dialogShareQRCode.setQRCode(mShareUrl);
        dialogShareQRCode.show();
    }

    private class OnShareItemClickDialogListener extends DialogShare.OnShareDialogListener {

        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // Builds the web share content from the fields saved by showShareDialog. The wait
            // dialog opened below is closed in onStop.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, mShareTitle, mShareContent, mShareUrl, mShareImage));
            dialogShare.dismiss();
            showWaitDialog();
            return super.onPlatformClick(platform);
        }

        @Override
        public void onQRCodeClick() {
            dialogShare.dismiss();
            showShareQRCodeDialog();
        }


        @Override
        public void onFinish() {
            dialogShare.dismiss();
        }

    }
}
