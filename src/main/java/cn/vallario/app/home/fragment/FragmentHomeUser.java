/*
 * Shows the signed-in user's home tab: a header with avatar, name and phone, a club membership
 * card, two menu lists, and a title bar that collapses as the page scrolls. Card and menu data is
 * first read from a per-user local cache in bindData, then requested from the server on every
 * resume and in updateDataFromServer. Both paths fill the same fields and call refreshCardAndMenu,
 * and a server success also rewrites the cache. Scroll events drive titleAnim, which animates one
 * shared progress value between 0 and 1 and resizes the header from it.
 */
package cn.vallario.app.home.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubChange;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.event.EventUserInfoNeedUpdate;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.FragmentHomeUserBinding;
import cn.vallario.app.home.activity.ActivityProfile;
import cn.vallario.app.home.activity.ActivitySetting;
import cn.vallario.app.home.model.ItemHomeUserCard;
import cn.vallario.app.home.model.ItemHomeUserMenu;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FragmentHomeUser extends BaseBindingFragment<FragmentHomeUserBinding> {

    /**
     * The current user id is appended to this prefix on every read and write, so each user gets a
     * separate cache entry.
     */
    private final String DB_CACHE_KEY = "db_cache_key_user_menu" + "44a";

    private ValueAnimator mTitleAnim;
    /**
     * 0 means a fully expanded header and 1 a collapsed title; it is kept between animations so a
     * reversed run starts where a cancelled one stopped.
     */
    private float         mAnimProgress;
    /**
     * Scroll offset in pixels at which the title appears; it also equals the starting top margin
     * of the info padding set in initView.
     */
    private int           mTitleTopPadding;
    private ItemUser      mUser;

    private boolean                 mIsMember;
    private String                  mCardNumber;
    private ItemHomeUserCard        mMemberCard;
    private List<ItemHomeUserMenu>  mTopMenuItems    = new ArrayList<>();
    private List<ItemHomeUserMenu>  mBottomMenuItems = new ArrayList<>();

    /**
     * Starts at 0, so the first updateDataFromServer call always passes the 5 second check.
     */
    private long mLastRefreshTime;

    /**
     * Last requested title state; titleAnim ignores repeated requests for the same state, so
     * continuous scroll events do not restart the animation.
     */
    private boolean mIsShowTitle = false;

    @Override
    public void onResume() {
        super.onResume();
        // The server response handler reads mUser.clubId, which bindData assigns.
        getCardAndMenuFromServer();
    }

    @Override
    protected void initVariable() {
        mTitleTopPadding = realPx(20);
    }

    @Override
    protected void initView() {
        b.ivEdit.setImageDrawable(ImageUtils.getImagePressStatesDrawable(mActivity, R.drawable.ic_home_user_edit, Color.parseColor("#82878F")));

        // Matches the realPx(6) height that titleAnim shrinks to 0 as progress goes from 0 to 1.
        resizeHeight(b.layInfoTopPadding, 6);

        resizeMargin(b.layInfoTopPadding, 0, 20, 0, 0);

        resizeView(b.ivAvatar, 54, 54);
        resizeMargin(b.ivEdit, 14, 0, 0, 0);
        resizeMargin(b.layTextInfo, 12, 0, 0, 0);
        resizeText(b.tvName, 19);

        resizeText(b.tvPhone, 13);
        resizeMargin(b.tvPhone, 0, 4, 0, 0);
        resizeView(b.ivEdit, 35, 35);
        resizePadding(b.ivEdit, 7, 7, 7, 7);

        resizeHeight(b.layTitlePlaceHolder, 80);
    }

    @Override
    protected void onListener() {
        b.layTitle.setOnLongClickListener(v -> false);

        b.ivAvatar           .setOnClickListener(v -> ActivityProfile   .redirectToActivity(mActivity));
        b.tvName             .setOnClickListener(v -> ActivityProfile   .redirectToActivity(mActivity));
        b.ivEdit             .setOnClickListener(v -> ActivityProfile   .redirectToActivity(mActivity));
        b.layScan            .setOnClickListener(v -> ActivityQRCodeScan.start(mActivity));
        b.layClubChange      .setOnClickListener(v -> ActivityClubChange.redirectToActivity(mActivity));
        b.laySetting         .setOnClickListener(v -> ActivitySetting   .start(mActivity));
        b.layLogout          .setOnClickListener(v -> showLogoutDialog());

        // The top margin shrinks one pixel per scrolled pixel, from mTitleTopPadding down to 0.
        // For example, at y = 8 it is mTitleTopPadding - 8, and once y reaches the threshold it is
        // clamped to 0.
        b.svUser.setOnScrollChangedListener((who, y, oldY) -> {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) b.layInfoTopPadding.getLayoutParams();
            lp.topMargin = Math.max(0, mTitleTopPadding - y);
            b.layInfoTopPadding.setLayoutParams(lp);

            // Shows the title once the scroll reaches the threshold and hides it again below it.
            titleAnim(y >= mTitleTopPadding);
        });
    }

    @Override
    protected void bindData() {
        // The user must be loaded before the cache read, because the cache callback checks
        // mUser.clubId.
        mUser = GlobalModels.getCurrentUser();
        getCardAndMenuFromCache();
        refreshUI();
    }

    public void updateDataFromServer() {
        // Returns early while the view binding is null, since every refresh below writes to the
        // bound views.
        if (b == null)
            return;

        mUser = GlobalModels.getCurrentUser();

        // Redraws the header and card from the fields already held, before the new server data
        // arrives.
        refreshUI();
        refreshCardAndMenu();

        // request a user info update at most once every 5 seconds
        if (mUser.id != 0 && mLastRefreshTime + 5000 < System.currentTimeMillis()) {
            mLastRefreshTime = System.currentTimeMillis();
            EventBus.getDefault().post(new EventUserInfoNeedUpdate());
        }

        getCardAndMenuFromServer();
    }

    private void refreshUI() {
        ImageUtils.loadImage(mActivity, mUser.avatar, b.ivAvatar, R.drawable.default_avatar);
        b.tvName .setText(mUser.name);
        b.tvPhone.setText(mUser.phone);
        // The club change entry is hidden while no club is selected.
        if (GlobalModels.getCurrentClubId() == 0)
            b.layClubChange.setVisibility(View.GONE);
        else
            b.layClubChange.setVisibility(View.VISIBLE);
    }

    private void refreshCardAndMenu() {
        // A club id of 0 shows the no-club card. Otherwise the vipStatus flag chooses between the
        // not-member card and the full member card with its number and details.
        if (mUser.clubId == 0) {
            b.layCard.setNoClub();
        }
        else if (!mIsMember) {
            b.layCard.setNotMember(mUser.clubId);
        }
        else {
            b.layCard.setMemberCard(mUser.clubId, mUser.clubName, mCardNumber, mMemberCard);
        }

        b.layMenu.refreshTopMenu   (mTopMenuItems);
        b.layMenu.refreshBottomMenu(mBottomMenuItems);
    }

    private void getCardAndMenuFromCache() {
        DBCacheUtils.getData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), cacheString -> {
            // A null or empty cache string is ignored. Only a response whose cn is 0 is applied,
            // and a parse failure is logged and leaves the fields unchanged.
            if (cacheString != null && !cacheString.isEmpty()) {
                try {
                    ItemResponseBase response = JSON.parseObject(cacheString, ItemResponseBase.class);
                    if (response.cn == 0) {
                        // Membership fields are updated only for a user in a club. With club id 0
                        // they keep their old values, but refreshCardAndMenu shows the no-club
                        // card anyway.
                        if (mUser.clubId != 0) {
                            // Only a vipStatus of exactly 1 counts as a member.
                            mIsMember       =         BaseItem.getInt         (response.data, "vipStatus") == 1 ? true : false;
                            mCardNumber     =         BaseItem.getString      (response.data, "cardNumber");
                            mMemberCard     = ItemHomeUserCard.parseItem      (BaseItem.getJSONObject(response.data, "cardInfo"));
                        }
                        mTopMenuItems       =  ItemHomeUserMenu.parseList     (response.data, "list");
                        mBottomMenuItems    =  ItemHomeUserMenu.parseList     (response.data, "workerInfo");
                        refreshCardAndMenu();
                    }
                }
                catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getCardAndMenuFromServer() {
        // onError does nothing, so a failed request keeps whatever the cache or an earlier success
        // put on screen.
        RxHttpUtils.post("app/users/wefitUserInfo", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                if (mUser.clubId != 0) {
                    mIsMember       =         BaseItem.getInt         (response.data, "vipStatus") == 1 ? true : false;
                    mCardNumber     =         BaseItem.getString      (response.data, "cardNumber");
                    mMemberCard     = ItemHomeUserCard.parseItem      (BaseItem.getJSONObject(response.data, "cardInfo"));
                }
                mTopMenuItems       =  ItemHomeUserMenu.parseList     (response.data, "list");
                mBottomMenuItems    =  ItemHomeUserMenu.parseList     (response.data, "workerInfo");
                refreshCardAndMenu();

                // The whole response is stored as JSON, so the cache path can parse it back into
                // ItemResponseBase and read the same data keys.
                DBCacheUtils.putData(DB_CACHE_KEY + GlobalModels.getCurrentUserId(), JSON.toJSONString(response));
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    private void titleAnim(boolean isShow) {
        if (this.mIsShowTitle == isShow)
            return;
        this.mIsShowTitle = isShow;

        // A running animation is cancelled first so two animators never write the header at once.
        if (mTitleAnim != null && mTitleAnim.isRunning())
            mTitleAnim.cancel();

        float targetProgress = isShow ? 1f : 0f;
        mTitleAnim = ValueAnimator.ofFloat(mAnimProgress, targetProgress);
        // Duration scales with the remaining distance. Going from progress 0.4 to 1 takes 0.6 ×
        // 200 = 120 ms, and a full run takes 200 ms.
        mTitleAnim.setDuration((long) (Math.abs(targetProgress - mAnimProgress) * 200));
        mTitleAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        mTitleAnim.addUpdateListener(animation -> {
            mAnimProgress = (float) animation.getAnimatedValue();

            // Top padding height goes from realPx(6) at progress 0 to 0 at progress 1.
            b.layInfoTopPadding.getLayoutParams().height = (int) (realPx(6) * (1 - mAnimProgress));

            // The avatar size shrinks from 54 to 32 at full progress.
            resizeView(b.ivAvatar, 54 - 22 * mAnimProgress, 54 - 22 * mAnimProgress);
            // Reloads the avatar after each resize, with 0 as the placeholder resource.
            ImageUtils.loadImage(mActivity, mUser.avatar, b.ivAvatar, 0);

            resizeText(b.tvPhone, 13);
            // The phone's top margin goes from 4 to -20, pulling it up under the name.
            resizeMargin(b.tvPhone, 0,  4 - 24 * mAnimProgress, 0, 0);
            // The phone fades as 1 − 2p³. At p = 0.5 the alpha is 0.75, and it is clamped to 0
            // from about p = 0.79 onward.
            b.tvPhone.setAlpha((float) Math.max(0, 1f - 2 * Math.pow(mAnimProgress, 3)));

            // The divider under the title fades in linearly with progress.
            b.layTitleDivider.setAlpha(mAnimProgress);
        });

        mTitleAnim.start();
    }

    private void showLogoutDialog() {
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_home_user_logout_title), mActivity.getString(R.string.txt_home_user_logout_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                // The dialog is dismissed before logout runs.
                dialog.dismiss();
                App.getInstance().logout();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
            }
        }).show();
    }

}
