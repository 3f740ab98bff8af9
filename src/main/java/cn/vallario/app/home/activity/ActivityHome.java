package cn.vallario.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.fragment.BaseLoadFragment;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.model.event.EventUserInfoNeedUpdate;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ClubUnreadUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.databinding.ActivityHomeBinding;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.fragment.FragmentHomeJoinClub;
import cn.vallario.app.home.fragment.FragmentHomeLikingClubChoose;
import cn.vallario.app.home.fragment.FragmentHomeMain;
import cn.vallario.app.home.fragment.FragmentHomeUser;
import cn.vallario.app.home.model.event.EventOnClubChanged;
import cn.vallario.app.home.model.event.EventOnRoleChanged;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.fragment.FragmentIMHistoryList;
import cn.vallario.app.im.model.ItemIMHistoryLiked;
import cn.vallario.app.im.model.ItemIMHistoryMoments;
import cn.vallario.app.im.model.ItemIMHistoryNotify;
import cn.vallario.app.im.utils.IMUtils;
import cn.vallario.app.moments.fragment.FragmentMomentsList;

import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.beetle.im.PeerMessageObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 主页：首页、俱乐部、啪友圈、消息、我的 5个栏目
 */
public class ActivityHome extends BaseBindingActivity<ActivityHomeBinding> {
    /**
     * The pages whose data can be reloaded from outside; they match the tabs of ViewHomeTab.
     */
    public enum PageType {
        Main, Club, Moments, ImHistory, Mine
    }

    private FragmentHomeMain mFragmentMain;
    /**
     * With a club, FragmentHomeClub for the member role and FragmentHomeClubRoles for a staff role;
     * before that FragmentHomeLikingClubChoose (LikingFit) or FragmentHomeJoinClub.
     */
    private Fragment mFragmentClub;
    private FragmentMomentsList mFragmentMoments;
    private FragmentIMHistoryList mFragmentIM;
    private FragmentHomeUser mFragmentUser;

    private ViewHomeTab.TabType mCurrentTab;
    /**
     * The club and role the pages were last built for, so the checks below act on a change only.
     */
    private int mClubId;
    private RoleType mRole;

    private List<ItemIMHistoryNotify> mNotifyList = new ArrayList<>();
    private ItemIMHistoryMoments mMomentsItem = new ItemIMHistoryMoments();
    private ItemIMHistoryLiked mLikedItem = new ItemIMHistoryLiked();
    private final PeerMessagesObserver mPeerMessagesObserver = new PeerMessagesObserver();

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mClubId = GlobalModels.getCurrentClubId();
        mRole = GlobalModels.getCurrentRole();
    }

    @Override
    protected void initView() {
        b.layTabs.refreshMomentsTabShow();
    }

    @Override
    protected void onListener() {
        b.layTabs.setTabClickListener(this::switchToPosition);
    }

    @Override
    protected void bindData() {
        switchToPosition(getStartTab());
        registerIM();
        IMService.getInstance().addPeerObserver(mPeerMessagesObserver);
        getMomentsUnreadCountFromServer();
        refreshClubUnread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMessageUnread();
    }

    @Override
    protected void onDestroy() {
        IMService.getInstance().removePeerObserver(mPeerMessagesObserver);
        super.onDestroy();
    }

    @Override
    protected boolean handleBackPressed() {
        // The home screen goes to the background instead of closing, so IM and push stay alive.
        moveTaskToBack(true);
        return true;
    }

    /**
     * The club tab when the user chose it (directors get it on login), else the tab of the user's
     * home index, else the main tab.
     */
    private ViewHomeTab.TabType getStartTab() {
        if (SPUtils.getInstance().getHomeDefaultShowClubPage()) {
            return ViewHomeTab.TabType.Club;
        }
        int index = GlobalModels.getCurrentUser().homePageIndex;
        ViewHomeTab.TabType[] types = ViewHomeTab.TabType.values();
        if (index > 0 && index < types.length) {
            return types[index];
        }
        return ViewHomeTab.TabType.Main;
    }

    private boolean isMomentsTabShow() {
        return Constant.UNIQUE_NAME.equals("LikingFit") && !GlobalModels.getCurrentUser().hideCircle;
    }

    /**
     * 切换到指定栏目
     */
    public void switchToPosition(ViewHomeTab.TabType type) {
        if (type == ViewHomeTab.TabType.Moments && !isMomentsTabShow()) {
            type = ViewHomeTab.TabType.Main;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment target = getTabFragment(type, transaction);
        for (Fragment fragment : getTabFragments()) {
            if (fragment != target) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target);
        transaction.commitNowAllowingStateLoss();

        boolean changed = mCurrentTab != type;
        mCurrentTab = type;
        b.layTabs.setCheckedTab(type);

        if (changed) {
            if (type == ViewHomeTab.TabType.Club) {
                refreshFragment(PageType.Club);
            } else if (type == ViewHomeTab.TabType.Mine) {
                mFragmentUser.updateDataFromServer();
            }
        }
    }

    /**
     * The fragment of a tab, made and added to the transaction the first time.
     */
    private Fragment getTabFragment(ViewHomeTab.TabType type, FragmentTransaction transaction) {
        Fragment fragment;
        switch (type) {
            case Club:
                if (mFragmentClub == null) {
                    mFragmentClub = makeClubFragment();
                    transaction.add(b.layContent.getId(), mFragmentClub);
                }
                fragment = mFragmentClub;
                break;
            case Moments:
                if (mFragmentMoments == null) {
                    mFragmentMoments = new FragmentMomentsList();
                    transaction.add(b.layContent.getId(), mFragmentMoments);
                }
                fragment = mFragmentMoments;
                break;
            case ImHistory:
                if (mFragmentIM == null) {
                    mFragmentIM = new FragmentIMHistoryList();
                    transaction.add(b.layContent.getId(), mFragmentIM);
                }
                fragment = mFragmentIM;
                break;
            case Mine:
                if (mFragmentUser == null) {
                    mFragmentUser = new FragmentHomeUser();
                    transaction.add(b.layContent.getId(), mFragmentUser);
                }
                fragment = mFragmentUser;
                break;
            case Main:
            default:
                if (mFragmentMain == null) {
                    mFragmentMain = new FragmentHomeMain();
                    transaction.add(b.layContent.getId(), mFragmentMain);
                }
                fragment = mFragmentMain;
                break;
        }
        return fragment;
    }

    private List<Fragment> getTabFragments() {
        List<Fragment> list = new ArrayList<>();
        for (Fragment fragment : new Fragment[]{mFragmentMain, mFragmentClub, mFragmentMoments, mFragmentIM, mFragmentUser}) {
            if (fragment != null) {
                list.add(fragment);
            }
        }
        return list;
    }

    private Fragment makeClubFragment() {
        if (GlobalModels.getCurrentClubId() != 0) {
            return isStaffRole(GlobalModels.getCurrentRole()) ? new FragmentHomeClubRoles() : new FragmentHomeClub();
        }
        if (Constant.UNIQUE_NAME.equals("LikingFit")) {
            return BaseLoadFragment.newInstance(new FragmentHomeLikingClubChoose());
        }
        return new FragmentHomeJoinClub();
    }

    private static boolean isStaffRole(RoleType role) {
        return role != RoleType.User;
    }

    /**
     * Whether the club tab shows the club page of the current club and kind of role.
     */
    private boolean isClubPageCurrent() {
        if (GlobalModels.getCurrentClubId() == 0) {
            return !(mFragmentClub instanceof FragmentHomeClub || mFragmentClub instanceof FragmentHomeClubRoles);
        }
        return isStaffRole(GlobalModels.getCurrentRole()) ? mFragmentClub instanceof FragmentHomeClubRoles
                : mFragmentClub instanceof FragmentHomeClub;
    }

    /**
     * 刷新指定页面的数据
     */
    public void refreshFragment(PageType type) {
        switch (type) {
            case Main:
                if (mFragmentMain != null && mFragmentMain.getView() != null) {
                    mFragmentMain.onRefresh();
                }
                break;
            case Club:
                if (mFragmentClub instanceof FragmentHomeClub) {
                    ((FragmentHomeClub) mFragmentClub).updateDataFromServer();
                } else if (mFragmentClub instanceof FragmentHomeClubRoles) {
                    ((FragmentHomeClubRoles) mFragmentClub).updateDataFromServer();
                }
                break;
            case Moments:
                if (mFragmentMoments != null && mFragmentMoments.getView() != null) {
                    mFragmentMoments.refreshData();
                }
                break;
            case ImHistory:
                if (mFragmentIM != null) {
                    mFragmentIM.bindData();
                }
                getMomentsUnreadCountFromServer();
                break;
            case Mine:
                if (mFragmentUser != null) {
                    mFragmentUser.updateDataFromServer();
                }
                break;
        }
    }

    /**
     * 俱乐部变更：用户加入或换了俱乐部时，重建俱乐部栏目并刷新其它栏目
     */
    public void checkClubChanged() {
        int clubId = GlobalModels.getCurrentClubId();
        if (clubId != mClubId || !isClubPageCurrent()) {
            mClubId = clubId;
            ClubUnreadUtils.resetUnread();
            rebuildClubFragment();
        }
        checkRoleChanged();
        refreshFragment(PageType.Main);
        refreshFragment(PageType.Mine);
        refreshClubUnread();
    }

    /**
     * 数据变更（如加入了附近的俱乐部）：按俱乐部、角色变更刷新各栏目
     */
    public void checkDataChanged() {
        checkClubChanged();
        refreshFragment(PageType.Club);
        getMomentsUnreadCountFromServer();
    }

    /**
     * 角色变更：刷新俱乐部栏目；在会员与员工角色之间切换时换成对应的俱乐部页
     */
    public void checkRoleChanged() {
        RoleType role = GlobalModels.getCurrentRole();
        if (role != mRole) {
            mRole = role;
            if (isClubPageCurrent()) {
                refreshFragment(PageType.Club);
            } else {
                rebuildClubFragment();
            }
            refreshFragment(PageType.Main);
        }
        refreshClubUnread();
    }

    private void rebuildClubFragment() {
        if (mFragmentClub == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(mFragmentClub);
        mFragmentClub = makeClubFragment();
        transaction.add(b.layContent.getId(), mFragmentClub);
        if (mCurrentTab != ViewHomeTab.TabType.Club) {
            transaction.hide(mFragmentClub);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 刷新会员位置共享的显示
     */
    public void refreshMembershipLocation() {
        if (mFragmentClub instanceof FragmentHomeClub && mFragmentClub.getView() != null) {
            ((FragmentHomeClub) mFragmentClub).refreshMembershipLocation();
        } else if (mFragmentClub instanceof FragmentHomeClubRoles && mFragmentClub.getView() != null) {
            ((FragmentHomeClubRoles) mFragmentClub).refreshMembershipLocation();
        }
    }

    /**
     * 从服务器获取消息中心、啪友圈评论和获赞的未读数
     */
    public void getMomentsUnreadCountFromServer() {
        if (GlobalModels.getCurrentUserId() == 0) {
            return;
        }
        addDisposable(RxHttpUtils.post("app/users/get-message-center", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                mNotifyList = ItemIMHistoryNotify.parseList(response.data);
                mMomentsItem = ItemIMHistoryMoments.parseItem(response.data);
                mLikedItem = ItemIMHistoryLiked.parseItem(response.data);
                if (mFragmentIM != null && mFragmentIM.getView() != null) {
                    mFragmentIM.refreshLikedAndNotify();
                }
                refreshMessageUnread();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }));
    }

    public List<ItemIMHistoryNotify> getNotifyList() {
        return mNotifyList;
    }

    public ItemIMHistoryMoments getMomentsItem() {
        return mMomentsItem;
    }

    public ItemIMHistoryLiked getLikedItem() {
        return mLikedItem;
    }

    /**
     * The message tab counts unread chats, notifications, comments and likes.
     */
    private void refreshMessageUnread() {
        int count = IMDBUtils.getInstance().getUnreadMessagesCount();
        for (ItemIMHistoryNotify item : mNotifyList) {
            count += item.unreadCount;
        }
        count += mMomentsItem.unreadCount + mLikedItem.unreadCount;
        b.layTabs.setUnreadCount(ViewHomeTab.TabType.ImHistory, count);
    }

    /**
     * The club tab counts the unread items of every role; the role switch shows a dot while
     * another role than the current one has some.
     */
    private void refreshClubUnread() {
        int count = 0;
        boolean otherRoleUnread = false;
        RoleType current = GlobalModels.getCurrentRole();
        for (ItemClubRole role : GlobalModels.getCurrentUser().roles) {
            int roleCount = ClubUnreadUtils.getRoleUnreadCount(role.role);
            count += roleCount;
            if (role.role != current && roleCount > 0) {
                otherRoleUnread = true;
            }
        }
        b.layTabs.setUnreadCount(ViewHomeTab.TabType.Club, count);
        if (mFragmentClub instanceof FragmentHomeClub && mFragmentClub.getView() != null) {
            ((FragmentHomeClub) mFragmentClub).showUnread(otherRoleUnread);
        } else if (mFragmentClub instanceof FragmentHomeClubRoles) {
            ((FragmentHomeClubRoles) mFragmentClub).showUnread(otherRoleUnread);
        }
    }

    /**
     * 登录IM
     */
    private void registerIM() {
        ItemUser user = GlobalModels.getCurrentUser();
        if (user.id == 0 || TextUtils.isEmpty(user.imToken)) {
            return;
        }
        IMUtils.getInstance().register(user.imToken, user.imHost, user.imPort, user.id);
    }

    /**
     * 从服务器更新用户信息
     */
    private void getUserInfoFromServer() {
        addDisposable(RxHttpUtils.post("app/users/info", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                ItemUser user = ItemUser.parseItem(response.data);
                // An answer without a session keeps the one of the login.
                if (TextUtils.isEmpty(user.sess)) {
                    user.sess = GlobalModels.getCurrentUser().sess;
                }
                GlobalModels.setCurrentUser(user);
                b.layTabs.refreshMomentsTabShow();
                if (mCurrentTab == ViewHomeTab.TabType.Moments && !isMomentsTabShow()) {
                    switchToPosition(ViewHomeTab.TabType.Main);
                }
                if (GlobalModels.getCurrentClubId() != mClubId) {
                    checkClubChanged();
                } else {
                    checkRoleChanged();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }));
    }

    /*****************************事件监听*********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubChanged(EventOnClubChanged event) {
        checkClubChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleChanged(EventOnRoleChanged event) {
        checkRoleChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNeedUpdate(EventUserInfoNeedUpdate event) {
        getUserInfoFromServer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleUnreadCountChange(ClubUnreadUtils.EventClubRoleUnreadCountChange event) {
        refreshClubUnread();
    }

    /**
     * A new chat raises the message tab's badge and reloads its rows.
     */
    private class PeerMessagesObserver implements PeerMessageObserver {
        public void onPeerMessage(IMMessage im) {
            // PeerMessageHandler queues the chat's insert just before calling here, so both
            // counts are read after it: the badge from a posted task, the rows from IMDBUtils' queue.
            b.layTabs.post(ActivityHome.this::refreshMessageUnread);
            if (mFragmentIM != null) {
                mFragmentIM.bindData();
            }
        }

        public void onPeerMessageACK(String uuid) {
        }

        public void onPeerMessageFailure(String uuid) {
        }
    }
}
