/*
 * Shows the current club member's cards by choosing between an unauthorized fragment and a
 * card-list fragment, based on the userStatus code in the response. On creation, data comes first
 * from a local DB cache keyed by user and club, then from the server. Every resume fetches again,
 * so the first launch sends two server requests. Both paths feed refreshPage, which creates each
 * fragment once, reuses it afterward and records mCurrentIndex for showFragment. Failures go
 * through mHandler, which either turns tvInfo into a retry button or shows a toast. While resumed,
 * screenshots are passed to the list fragment when it is the visible one.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.fragment.FragmentMemberCardList;
import cn.vallario.app.club.fragment.FragmentMemberCardUnauthorized;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ScreenShotListenManager;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.entry.activity.ActivityEntry;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.hjq.permissions.permission.PermissionLists;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会籍卡列表
 */
public class ActivityMemberCard extends BaseActivity implements View.OnClickListener {

    /**
     * What mHandler receives when a load fails, whether the server answered with an error, parsing
     * failed or refreshPage saw an unknown status code.
     */
    private static final int MSG_GET_DATA_FAIL = 30001;

    /**
     * Built once when the instance is constructed, from the IDs current at that moment, so each
     * user and club pair gets its own cached response. For example, user 12 and club 5 give
     * "db_cache_member_card_list12&5".
     */
    public final String DB_CACHE_KEY = "db_cache_member_card_list" + GlobalModels.getCurrentUserId() + "&" + GlobalModels.getCurrentClubId();

    private View ivBack;
    private TextView tvInfo;

    private RequestQueue mQueue;

    private FragmentManager mFragmentManager;
    /**
     * Slot 0 holds the unauthorized fragment and slot 1 the card list; either stays null until its
     * status code first arrives.
     */
    private Fragment[] mFragments;
    /**
     * -1 means no fragment has been shown yet. The failure handler relies on this to choose
     * between the retry label and a toast.
     */
    private int mCurrentIndex = -1;

    private DialogShare dialogShare;
    private String mShareTitle;
    private String mShareContent;
    private String mShareUrl;
    private String mShareImage;

    private DialogShareQRCode dialogShareQRCode;

    /**
     * Calls finishSpecialActivities with this class before starting it, and sets NEW_TASK so a
     * context that is not an activity can launch it.
     */
    public static void redirectToActivity(Context context) {
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityMemberCard.class);
        Intent intent = new Intent(context, ActivityMemberCard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long userId = GlobalModels.getCurrentUserId();
        long clubId = GlobalModels.getCurrentClubId();

        // A zero ID sends the user to ActivityEntry instead. The early return skips every init
        // call, and Android then goes to onDestroy without onResume, which is why onDestroy
        // null-checks mQueue.
        if (userId == 0 || clubId == 0) {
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

        // Refetches on every return to the foreground; on first launch this is a second request
        // after the one in bindData.
        getDataFromServer();

        // 开始监听截屏事件
        ScreenShotListenManager.getInstance().startListen(path -> {
            if (mCurrentIndex == 1) {
                if (mFragments[1] != null) {
                    ((FragmentMemberCardList) mFragments[1]).onScreenshot();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // 停止监听截屏事件
        ScreenShotListenManager.getInstance().stopListen();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the wait dialog that a share-platform click opens, once the activity leaves the
        // screen.
        dismissWaitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        mFragmentManager = getSupportFragmentManager();
        mFragments = new Fragment[2];
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.lay_title);
        ivBack = titleView.getBackButton();

        tvInfo = (TextView) findViewById(R.id.tv_member_card_info);
        // Stays disabled until the failure handler turns it into a retry button.
        tvInfo.setEnabled(false);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
    }

    /**
     * The cache is read first so stored content can appear while the server request is still
     * running.
     */
    private void bindData() {
        getDataFromCache();
        getDataFromServer();

        // 测试账号不获取图库权限
        if (GlobalModels.isTestAccount()) {
            return;
        }

        String permissionTip = getString(R.string.txt_get_permission_dialog_content_storage, getString(R.string.app_name));
        // Android 13（API 33）以下版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.showAskPermissionDialog(mActivity, permissionTip, null, true, null, PermissionLists.getReadExternalStoragePermission());
        }
        // Android 13（API 33）及以上使用
        else {
            PermissionUtils.showAskPermissionDialog(mActivity, permissionTip, null, true, null, PermissionLists.getReadMediaImagesPermission());
        }
    }

    private void refreshPage(JSONObject dataObj) throws JSONException {
        JSONObject statusObj = dataObj.getJSONObject("userStatus");
        int code = statusObj.getInt("code");
        // Code 2 is treated exactly like 1, so it shows the card list. Code 0 shows the
        // unauthorized page, and any other value counts as a failure.
        if (code == 2) {
            code = 1;
        }
        if (code == 0) {

            boolean isGuideUser = false;

            // Built only on the first code-0 response; later code-0 responses do not refresh its
            // tip or club details.
            if (mFragments[0] == null) {

                statusObj = dataObj.getJSONObject("userStatus");
                String statusTip = statusObj.getString("statusTip");
                int notVipStatus = statusObj.getInt("notVipStatus");
                // notVipStatus 3 marks a guide user, passed on to the unauthorized fragment.
                if (notVipStatus == 3) {
                    isGuideUser = true;
                }

                JSONObject clubObj = dataObj.getJSONObject("clubInfo");
                String clubLogo = clubObj.getString("logo");
                String clubName = clubObj.getString("name");
                String clubPhone = clubObj.getString("clubPhone");

                mFragments[0] = FragmentMemberCardUnauthorized.getFragment(statusTip, clubLogo, clubName, clubPhone, isGuideUser);
                mFragmentManager.beginTransaction().add(R.id.lay_member_card_content, mFragments[0]).commitAllowingStateLoss();
            }
            mCurrentIndex = 0;

        } else if (code == 1) {
            // The first list response creates the fragment with the data. Later ones go to
            // parseSuccessData, and its JSONException is logged here so showFragment still runs.
            if (mFragments[1] == null) {
                mFragments[1] = FragmentMemberCardList.getFragment(dataObj);
                mFragmentManager.beginTransaction().add(R.id.lay_member_card_content, mFragments[1]).commitAllowingStateLoss();
            } else {
                try {
                    ((FragmentMemberCardList) mFragments[1]).parseSuccessData(dataObj);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
            mCurrentIndex = 1;
        } else {
            // mCurrentIndex is left as it was, so showFragment re-shows whatever fragment was
            // visible before, or does nothing if none was.
            mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
        }

        showFragment();
    }

    private void showFragment() {

        // Async cache or network callbacks can arrive after destruction; fragment transactions are
        // skipped then.
        if (mActivity.isDestroyed()) {
            return;
        }

        if (mCurrentIndex == -1) {
            return;
        }

        // Hides every existing fragment, then shows the current one, each in its own transaction.
        // commitAllowingStateLoss lets this run even after state has been saved.
        for (Fragment fragment : mFragments) {
            if (null != fragment) {
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        mFragmentManager.beginTransaction().show(mFragments[mCurrentIndex]).commitAllowingStateLoss();
    }

    private void getDataFromCache() {
        // Acts only on non-empty content with cn 0. Any exception, including a JSONException from
        // refreshPage, is only logged, so a bad cache entry never triggers the failure message.
        DBCacheUtils.getData(DB_CACHE_KEY, content -> {
            if (!TextUtils.isEmpty(content)) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(content);

                    if (itemResponseBase.cn == 0) {
                        refreshPage(itemResponseBase.data);
                        tvInfo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    /**
     * 从服务器获取会籍卡数据
     */
    public void getDataFromServer() {
        // Posts with no parameters. When cn is 0, the raw response is cached and then rendered,
        // and the return skips the failure message. A non-zero cn or any exception falls through
        // to MSG_GET_DATA_FAIL.
        String url = Constant.getBaseUrl() + "app/club/member-cards/getlist";
        VolleyUtils.post(mQueue, url, null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    if (itemResponseBase.cn == 0) {

                        // 缓存数据并刷新页面
                        DBCacheUtils.putData(DB_CACHE_KEY, response);

                        refreshPage(itemResponseBase.data);
                        tvInfo.setVisibility(View.GONE);
                        return;
                    }

                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    /**
     * Exposes the activity's Volley queue, which onDestroy stops.
     */
    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    /**
     * Stores the four share values for the dialog listener. The dialog is built once with fixed
     * button flags and reused, so later calls only replace the stored values.
     */
    public void showShareDialog(String shareTitle, String shareContent, String shareUrl, String shareImage) {
        this.mShareTitle = shareTitle;
        this.mShareContent = shareContent;
        this.mShareUrl = shareUrl;
        this.mShareImage = shareImage;

        if (null == dialogShare) {
            dialogShare = DialogShare.build(mActivity).showButtons(true, true, false, true, true).setShareListener(new OnShareItemClickDialogListener());
        }
        dialogShare.show();
    }

    /**
     * Built once with fixed title and content, but the QR code is reset from mShareUrl each time,
     * so it matches the latest showShareDialog call.
     */
    private void showShareQRCodeDialog() {
        if (null == dialogShareQRCode) {
            dialogShareQRCode = DialogShareQRCode.build(mActivity).setData(getString(R.string.txt_member_card_share_title), getString(R.string.txt_member_card_share_content), "");
        }
        dialogShareQRCode.setQRCode(mShareUrl);
        dialogShareQRCode.show();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvInfo) {
            // Disabling it blocks repeated taps while the request is pending; the failure handler
            // enables it again.
            tvInfo.setEnabled(false);
            tvInfo.setText(R.string.txt_member_card_loading);
            getDataFromServer();
        }
    }

    private class OnShareItemClickDialogListener extends DialogShare.OnShareDialogListener {

        @Override
        public boolean onPlatformClick(SharePlatform platform) {

            String image = mShareImage;
            // Share content is assembled at click time from the fields last stored by
            // showShareDialog. The wait dialog shown next is closed in onStop.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, mShareTitle, mShareContent, mShareUrl, image));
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

    /**
     * The no-argument Handler binds to the thread that constructs the activity, so failure
     * handling touches views on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DATA_FAIL: {
                    // A failure before any fragment was shown turns tvInfo into a retry button.
                    // Otherwise it shows a toast and, if the list is current, tells the list
                    // fragment.
                    if (mCurrentIndex == -1) {
                        tvInfo.setText(R.string.txt_member_card_load_fail_click_retry);
                        tvInfo.setEnabled(true);
                    } else {
                        ToastUtils.show(R.string.txt_member_card_load_fail);
                        if(mCurrentIndex == 1){
                            ((FragmentMemberCardList)mFragments[1]).getDataFail();
                        }
                    }
                }
                break;
            }
        }
    };
}
