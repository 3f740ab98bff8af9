package cn.vallario.app.club.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubBranch;
import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemClubLayout;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.club.view.clubbtn.adapter.AdapterClubBtnLayout;
import cn.vallario.app.club.view.dialog.DialogClubBranchChoose;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.fragment.BaseBindingFragment;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ClubUnreadUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.DialogMenu;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.crm.service.ServiceMembershipLocation;
import cn.vallario.app.databinding.FragmentHomeClubRolesBinding;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.model.event.EventOnClubChanged;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//首页
public class FragmentHomeClubRoles extends BaseBindingFragment<FragmentHomeClubRolesBinding> {
    public static final String KEY_CACHE_MENU = "key_cache_director_menu_d(3j";

    private ActivityHome mActivity;

    private ItemClub mClub;
    private long mLastLoadTime;
    //当前角色
    private RoleType mCurrentRoleType;

    private AdapterClubBtnLayout mAdapter;

    //切换角色弹出菜单
    private DialogMenu dialogSwitchRoleMenu;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be ActivityHome, or this cast throws.
        mActivity = (ActivityHome) context;
    }

    @Override
    protected void initVariable() {
        mAdapter = new AdapterClubBtnLayout(mActivity);
        b.rvBtnLayout.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        resizeView(b.ivRole, 23, 23);
        resizePadding(b.ivRole, 5, 6, 5, 4);

        resizeText(b.tvRole, 15);
        resizeMargin(b.tvRole, 0, 3, 0, 3);

        // The 100 margins on both sides keep the club name centred between the role and scan
        // controls.
        resizeMargin(b.layClub, 100, 0, 100, 0);
        resizeText(b.tvClub, 15);
        resizePadding(b.tvClub, 0, 0, 23, 0);

        resizeView(b.ivClubBranch, 23, 23);
        resizePadding(b.ivClubBranch, 5, 6, 5, 4);

        resizeView(b.ivScan, 48, 48);
        resizePadding(b.ivScan, 15, 15, 15, 15);

        resizeMargin(b.layMembershipLocation, 16, 12, 16, 0);
        b.layMembershipLocation.getShapeDrawableBuilder().setRadius(realPx(7)).intoBackground();
        b.layMembershipLocation.getLayoutParams().height = realPx(40);

        resizeView(b.ivMembershipLocation, 10, 12);
        resizeMargin(b.ivMembershipLocation, 20, 0, 7, 0);

        resizeText(b.tvMembershipLocation, 13);

        resizeView(b.ivMembershipLocationArrow, 5, 9);
        resizeMargin(b.ivMembershipLocationArrow, 0, 0, 13, 0);
    }

    @Override
    protected void onListener() {
        //角色
        b.layRole.setOnClickListener(view -> showSwitchRoleDialog());
        //俱乐部
        b.layClub.setOnClickListener(view -> {
            // Club type 0 has no branches, so the branch chooser opens only for other types. This
            // matches the branch icon being hidden for type 0.
            if (mClub == null || mClub.clubType == 0) {
                return;
            }

            new DialogClubBranchChoose(mActivity, mClub, FragmentHomeClubRoles.this::changeClub).show();
        });
        //扫一扫
        b.ivScan.setOnClickListener(view -> ActivityQRCodeScan.start(mActivity));
        //会员位置
        b.layMembershipLocation.setOnClickListener(view -> ActivityMembershipLocation.redirectToActivity(mActivity));
    }

    @Override
    protected void bindData() {
        // The role must be read before the cache lookup because the cache key includes the role
        // value.
        mCurrentRoleType = GlobalModels.getCurrentRole();
        getDataFromCache();
    }

    //从缓存获取数据
    private void getDataFromCache() {
        //从缓存获取-俱乐部信息
        ItemClub club = GlobalModels.getCurrentClubFromCache();
        if (club != null) {
            mClub = club;
            //俱乐部
            b.tvClub.setText(mClub.name);
            // Type 0 hides the branch icon and drops the 23 right padding reserved for it. Type 1
            // restores both. Any other value leaves the previous state unchanged.
            if (mClub.clubType == 0) {
                b.ivClubBranch.setVisibility(View.GONE);
                resizePadding(b.tvClub, 0, 0, 0, 0);
            } else if (mClub.clubType == 1) {
                b.ivClubBranch.setVisibility(View.VISIBLE);
                resizePadding(b.tvClub, 0, 0, 23, 0);
            }

            //角色
            ItemClubRole simpleItem = ItemClubRole.getSimpleItemByRole(mCurrentRoleType);
            b.tvRole.setText(simpleItem.getText(mActivity));
        }

        //从缓存获取-各角色的按钮菜单页数据
        DBCacheUtils.getData(KEY_CACHE_MENU + GlobalModels.getCurrentClubId() + mCurrentRoleType.value + GlobalModels.getCurrentUserId(),
                json -> {
                    try {
                        // An empty cache leaves the adapter as it is, but the server refresh below
                        // still runs.
                        if (!TextUtils.isEmpty(json)) {
                            ItemResponseBase resultBean = ItemResponseBase.parse(json);
                            ArrayList<ItemClubLayout> data = ItemClubLayout.parseList(resultBean.dataArray);
                            mAdapter.setData(data);
                        }
                        //从服务器获取
                        updateDataFromServer();
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                });
    }

    //从服务器获取角色、俱乐部信息
    public void updateDataFromServer() {
        // b is null once the view has been destroyed, and the steps below all touch views.
        if (b == null) {
            //回收了
            return;
        }
        // Calls within 300 ms of the last load are dropped. For example, a load at t=1000 blocks a
        // call at t=1200 but allows one at t=1300.
        if (System.currentTimeMillis() - mLastLoadTime < 300) {
            return;
        }
        // The timestamp is set before the requests are sent, so the throttle counts from the start
        // of a load, not its completion.
        mLastLoadTime = System.currentTimeMillis();

        // Re-read because the global role may have changed since bindData.
        mCurrentRoleType = GlobalModels.getCurrentRole();
        //获取俱乐部信息
        getClubDataFromServer();
        //刷新角色的所在的俱乐部、菜单数据
        refreshRoleData();
        //刷新会员位置
        refreshMembershipLocation();
    }

    private void refreshRoleData() {
        //获取请求角色的详情
        ItemClubRole simpleItemByRole = ItemClubRole.getSimpleItemByRole(mCurrentRoleType);

        //获取用户的角色信息
        ItemUser currentUser = GlobalModels.getCurrentUser();
        boolean contain = false;
        //查询用户所拥有的角色
        for (ItemClubRole role : currentUser.roles) {
            //找到对应的角色
            if (role.role == mCurrentRoleType) {
                contain = true;
                //修改角色名
                b.tvRole.setText(simpleItemByRole.getText(mActivity));

                //如果是总监角色
                if (simpleItemByRole.role == RoleType.Director) {
                    //则更新总监可以切换的服务类型
                    b.layServeType.refreshTypesFromServer();
                }

                // Runs for every matched role, not only Director.
                b.layServeType.checkRole();
                //刷新菜单数据
                getMenuDataFromServer();

                break;
            }
        }

        //如果当前用户的角色列表中没有该角色，则用第一个角色
        if (!contain) {
            //更新当前角色，如果没有角色则保持原角色
            mCurrentRoleType = !currentUser.roles.isEmpty() ? currentUser.roles.get(0).role : simpleItemByRole.role;
            GlobalModels.setCurrentRole(mCurrentRoleType);

            //已经改变了角色
            mActivity.checkRoleChanged();
        }
    }

    //获取俱乐部信息
    private void getClubDataFromServer() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // This is the same role as mCurrentRoleType, which was assigned from GlobalModels just
        // before this request.
        params.put("role", GlobalModels.getCurrentRole().workerType);

        RxHttpUtils.post("app/clubs/info2", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase resultBean, String msg) throws JSONException {
                mClub = ItemClub.parseItem(resultBean.data);
                GlobalModels.setCurrentClub(mClub);
                //俱乐部
                b.tvClub.setText(mClub.name);
                if (mClub.clubType == 0) {
                    b.ivClubBranch.setVisibility(View.GONE);
                    resizePadding(b.tvClub, 0, 0, 0, 0);
                } else if (mClub.clubType == 1) {
                    b.ivClubBranch.setVisibility(View.VISIBLE);
                    resizePadding(b.tvClub, 0, 0, 23, 0);
                }

                //角色
                ItemClubRole simpleItem = ItemClubRole.getSimpleItemByRole(mCurrentRoleType);
                b.tvRole.setText(simpleItem.getText(mActivity));
            }

            @Override
            public void onError(int status_code, String msg) {
            }
        });
    }

    //获取各角色-待办模块数据
    private void getMenuDataFromServer() {
        //请求地址
        String url;
        // Only these four roles have a menu endpoint. Any other role shows a toast and loads
        // nothing.
        if (mCurrentRoleType == RoleType.Membership) {
            url = "app/club/membership/maintain/home";
        } else if (mCurrentRoleType == RoleType.Coach) {
            url = "app/club/coache/home";
        } else if (mCurrentRoleType == RoleType.Receptionist) {
            url = "app/club/membership/receptionist/home";
        } else if (mCurrentRoleType == RoleType.Director) {
            url = "app/club/charge/get-home-list";
        } else {
            ToastUtils.show("wrong roles");
            return;
        }

        // This key must match the one getDataFromCache reads: prefix, club id, role value, user
        // id.
        RxHttpUtils.post(url, KEY_CACHE_MENU + GlobalModels.getCurrentClubId() + mCurrentRoleType.value + GlobalModels.getCurrentUserId(), null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase resultBean, String msg) throws JSONException {
                ArrayList<ItemClubLayout> data = ItemClubLayout.parseList(resultBean.dataArray);
                mAdapter.setData(data);

                // The badge count is the total of every button's count across all layouts. An
                // empty list stores 0 for the role.
                int sum = 0;
                for (ItemClubLayout itemClubLayout : data) {
                    for (ItemClubBtn itemClubBtn : itemClubLayout.btns) {
                        sum += itemClubBtn.count;
                    }
                }
                ClubUnreadUtils.setRoleUnreadCount(mCurrentRoleType, sum);
            }

            @Override
            public void onError(int status_code, String msg) {
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    //切换俱乐部
    private void changeClub(ItemClubBranch clubBranch) {
        // Choosing the club that is already current does nothing. mClub is non-null here because
        // the click handler returns early when it is null.
        if (clubBranch.clubId == mClub.id) {
            return;
        }

        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("authCode", clubBranch.authCode);

        RxHttpUtils.post("app/clubs/join-club",
                params, new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase resultBean, String msg) throws JSONException {
                        dismissWaitDialog();

                        //解析加入俱乐部返回
                        ItemUser.parseJoinClub(resultBean.data);

                        ToastUtils.show(msg);
                        //俱乐部修改
                        EventBus.getDefault().post(new EventOnClubChanged());
                    }

                    @Override
                    public void onError(int status_code, String msg) {
                        dismissWaitDialog();

                        ToastUtils.show(msg, R.string.toast_club_change_join_fail);
                    }
                });
    }

    //弹出切换角色弹出框
    private void showSwitchRoleDialog() {
        // The menu is built once and reused. Its items are rebuilt on every show, so role names
        // and unread dots stay current.
        if (dialogSwitchRoleMenu == null) {
            dialogSwitchRoleMenu = DialogMenu.build(mActivity)
                    .setOnItemClickListener(pos -> {
                        ItemUser currentUser = GlobalModels.getCurrentUser();
                        // Guards against a position that no longer exists, since the user's roles
                        // may have changed after the items were filled.
                        if (currentUser != null && currentUser.roles.size() > pos) {
                            //修改当前角色
                            GlobalModels.setCurrentRole(currentUser.roles.get(pos).role);
                            //检查角色变更
                            mActivity.checkRoleChanged();
                        }
                    })
                    .setLayoutAttributes(Gravity.TOP | Gravity.START, -1, ScreenUtils.dp2px(42), realPx(3), -1);
        }

        List<ItemDialogMenu> items = new ArrayList<>();
        for (ItemClubRole role : GlobalModels.getCurrentUser().roles) {
            // The dot appears only for roles with a stored unread count above 0.
            items.add(new ItemDialogMenu(role.getText(mActivity), role.roleImgRes, ClubUnreadUtils.getRoleUnreadCount(role.role) > 0));
        }
        dialogSwitchRoleMenu.setData(items);
        dialogSwitchRoleMenu.show();
    }

    //显示小红点
    public void showUnread(boolean bShow) {
        if (b != null) {
            b.tvRoleUnread.setVisibility(bShow ? View.VISIBLE : View.GONE);
        }
    }

    //刷新会员位置
    public void refreshMembershipLocation() {
        // The banner shows only when the role is Membership, location sharing is on and the
        // location service is running. If any of these fails, it is hidden.
        if (mCurrentRoleType != RoleType.Membership || !LocationUtils.getInstance().isShareLocation() || !ServiceMembershipLocation.isRunning()) {
            b.layMembershipLocation.setVisibility(View.GONE);
        } else {
            b.layMembershipLocation.setVisibility(View.VISIBLE);
        }
    }

    /*****************************事件监听*********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        // A serve type change reloads the menu for the current role.
        b.layServeType.setCurrentItem(event.type);
        //刷新菜单
        getMenuDataFromServer();
    }
}
