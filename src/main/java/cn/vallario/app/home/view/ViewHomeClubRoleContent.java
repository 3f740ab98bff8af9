/*
 * Builds a home-screen panel whose content depends on the user's current club role: a warning
 * banner, a row of header counters, a grid of menu entries, a pulsing membership-location
 * indicator and a band-status link. Callers must run init(activity) before anything else; it
 * inflates the layout, wires listeners and, for roles other than User, loads the last saved menu
 * from the database cache. Menu data for those roles arrives from the cache or from a per-role
 * server endpoint, is parsed into header items, a warning and a menu list, and is then drawn by
 * refreshMenu once mHandler receives MSG_GET_ROLE_MENU_SUCCESS. For the User role, refreshData
 * takes the menu straight from the club item, and refreshRole switches roles by clearing the
 * display and fetching again.
 */
package cn.vallario.app.home.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ClubUnreadUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDirectorStatisticsList;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.crm.service.ServiceMembershipLocation;
import cn.vallario.app.home.adapter.AdapterHomeClubMenuGrid;
import cn.vallario.app.home.model.ItemClubHeaderMenu;
import cn.vallario.app.home.model.ItemClubMenu;
import cn.vallario.app.home.model.ItemClubWarning;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ViewHomeClubRoleContent extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set only by init; every inflation, click handler and activity launch uses it, so it is null
     * until init has run.
     */
    private Activity mActivity;
    /**
     * Decides where menu data comes from, which header items can be clicked and how grid clicks
     * are routed; read from GlobalModels in initVariable and replaced only in refreshRole.
     */
    private RoleType                     mCurrentRoleType;
    private AdapterHomeClubMenuGrid      mAdapterMenu;
    private OnHeaderMenuItemClick        mOnHeaderMenuItemClick;
    private ItemClub mClub;

    private View      layMembershipLocation;
    private ImageView ivMembershipLocationShadow;
    private TextView tvBandStatus;
    private LinearLayout layHeaderMenu;
    private View         layMenuDivide;
    private TextView             tvWarning;
    private MeasuredGridView     gvMenu;
    private ObjectAnimator       mLocationAnim;

    /**
     * Prefix of the cache key; the full key appends club id, role and user id, so each club, role
     * and user combination gets its own cached response.
     */
    private final String DB_CACHE_ROLE = "db_cache_role&*8c";
    private final int    MSG_GET_ROLE_MENU_SUCCESS = 0x010c;

    /**
     * Server path per role. The User entry is never requested, because both paths to
     * getRoleMenuDataFromServer skip the User role.
     */
    private final HashMap<RoleType, String> API_ROLE_MENU = new HashMap<RoleType, String>() {
        {
            this.put(RoleType.User,         "");
            this.put(RoleType.Coach,        "app/club/coache/my-is-coach-list");
            this.put(RoleType.Membership,   "app/club/membership/maintain/get-home");
            this.put(RoleType.Receptionist, "app/club/membership/receptionist/get-home");
            this.put(RoleType.Director,     "app/club/coache/my-is-manageList");
        }
    };

    /**
     * These three fields are replaced wholesale by cache or server parsing and cleared by
     * refreshRole; refreshMenu reads all three.
     */
    private       List<ItemClubHeaderMenu>   mHeaderMenuItems = new ArrayList<>();
    private       ItemClubWarning    mWarningItem;
    private       List<ItemClubMenu> mMenuItems       = new ArrayList<>();

    public ViewHomeClubRoleContent(Context context) {
        this(context, null);
    }

    public ViewHomeClubRoleContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds no content; the layout is only inflated in init, so a view that is never given init
     * stays empty.
     */
    public ViewHomeClubRoleContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * The order matters: initVariable creates the adapter and reads the role, initView needs
     * mActivity to inflate, and bindData needs both the adapter and the inflated grid.
     */
    public void init(Activity activity) {
        mActivity = activity;
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {

        mAdapterMenu           = new AdapterHomeClubMenuGrid(mActivity);
        mOnHeaderMenuItemClick = new OnHeaderMenuItemClick();

        mCurrentRoleType = GlobalModels.getCurrentRole();
    }

    private void initView() {
        inflate(mActivity, R.layout.view_home_club_role_content, this);
        layMembershipLocation = findViewById(R.id.lay_home_club_membership_location);
        ivMembershipLocationShadow = findViewById(R.id.iv_home_club_membership_location_shadow);
        tvBandStatus = findViewById(R.id.tv_home_club_band_status);
        layHeaderMenu = findViewById(R.id.lay_home_club_header_menu);
        layMenuDivide = findViewById(R.id.lay_home_club_menu_divide);
        tvWarning = findViewById(R.id.tv_home_club_warning);
        gvMenu = findViewById(R.id.gv_home_club_menu);
        gvMenu.setFocusable(false);
    }

    private void initListener() {
        tvBandStatus.setOnClickListener(this);
        layMembershipLocation.setOnClickListener(this);
        gvMenu.setOnItemClickListener(this);
    }

    private void bindData() {
        gvMenu.setAdapter(mAdapterMenu);
        // The User role gets its menu from refreshData instead, so nothing is loaded from cache
        // for it.
        if (mCurrentRoleType != RoleType.User) {
            getRoleDataFromCache();
        }
    }

    /* 刷新数据和界面 */
    public void refreshData(ItemClub clubItem) {
        // mClub must not be null here or in the band-status step. For User the header and warning
        // are dropped and the menu list is copied from the club; other roles keep what cache or
        // server filled in.
        mClub = clubItem;

        if (mCurrentRoleType == RoleType.User){
            mHeaderMenuItems.clear();
            tvWarning.setVisibility(View.GONE);
            mMenuItems.clear();
            mMenuItems.addAll(mClub.userMenus);
            refreshMenu();
        }
        // Both indicators are refreshed for every role, since each one hides itself when its own
        // conditions fail.
        refreshMembershipLocation();
        refreshBandStatus();
    }



    private void refreshBandStatus() {
        // The band link appears only for User with band info, which also keeps onClick from
        // reading a missing bandInfo.
        if (mCurrentRoleType == RoleType.User && mClub.bandInfo != null) {
            tvBandStatus.setVisibility(View.VISIBLE);
            tvBandStatus.setText(mClub.bandInfo.desc);
        } else {
            tvBandStatus.setVisibility(View.GONE);
        }
    }

    /** 刷新会籍定位显示信息 */
    public void refreshMembershipLocation() {
        // The indicator shows only when the role is Membership, location sharing is on and the
        // location service is running.
        boolean isShareLocation = LocationUtils.getInstance().isShareLocation();
        boolean running         = ServiceMembershipLocation.isRunning();
        showMembershipLocationAnim(mCurrentRoleType == RoleType.Membership && isShareLocation && running);
    }

    /** 显示会籍定位分享的闪烁动画 */
    private void showMembershipLocationAnim(boolean show){
        if (show) {
            layMembershipLocation.setVisibility(View.VISIBLE);
            // The animator is built once and reused; later calls only restart it.
            if (mLocationAnim == null) {
                layMembershipLocation.setVisibility(View.VISIBLE);
                // The 29 alpha values are spaced evenly over the 2800 ms, 100 ms apart: 400 ms at
                // 0, a rise to 1 over 1000 ms, 500 ms held at 1, a fall to 0.1 over 900 ms, then a
                // restart back at 0.
                mLocationAnim = ObjectAnimator.ofFloat(ivMembershipLocationShadow, "alpha",
                        0, 0, 0, 0, 0,
                        0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1, 1, 1, 1, 1, 1, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f);
                mLocationAnim.setDuration(2800);
                mLocationAnim.setInterpolator(new LinearInterpolator());
                // Repeats until cancelled by a hide or a detach from the window.
                mLocationAnim.setRepeatCount(ObjectAnimator.INFINITE);
                mLocationAnim.setRepeatMode(ObjectAnimator.RESTART);
            }
            mLocationAnim.start();
        } else {
            layMembershipLocation.setVisibility(View.GONE);
            if (mLocationAnim != null) {
                mLocationAnim.cancel();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the pulse after re-attachment, but only if the indicator was still visible; the
        // detach handler below cancels it so it does not run while off-window.
        if (mLocationAnim != null && layMembershipLocation.getVisibility() == View.VISIBLE) {
            mLocationAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mLocationAnim != null) {
            mLocationAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void refreshMenu() {
        // The banner is shown only for non-User roles whose warning text is non-empty; otherwise
        // it is hidden.
        if (mCurrentRoleType != RoleType.User && mWarningItem != null && !TextUtils.isEmpty(mWarningItem.warning)){
            tvWarning.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(mWarningItem.bgColor)){
                try {
                    // Assumes the banner background is a GradientDrawable; if the cast or the
                    // colour parse fails, the error is logged and the existing background colour
                    // stays.
                    GradientDrawable bg = (GradientDrawable) tvWarning.getBackground();
                    bg.setColor(ImageUtils.parseColorString(mWarningItem.bgColor));
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }

            // Example: warning "3 late" and warningSmall "today" give "3 late    today" (15
            // chars); the span covers 6 to 15, so the four spaces and "today" show at 10dp. With
            // no small text, start equals end and nothing is resized.
            String txt = mWarningItem.warning + (TextUtils.isEmpty(mWarningItem.warningSmall) ? "" : "    " + mWarningItem.warningSmall);
            SpannableString ss = new SpannableString(txt);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);
            ss.setSpan(ass, mWarningItem.warning.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWarning.setText(ss);
        } else {
            tvWarning.setVisibility(GONE);
        }

        // With no header items the row and its divider are hidden; otherwise the row is emptied
        // and rebuilt so repeated refreshes do not stack duplicates.
        if (mHeaderMenuItems.size() == 0){
            layHeaderMenu.setVisibility(GONE);
            layMenuDivide.setVisibility(GONE);
        } else {
            layHeaderMenu.setVisibility(VISIBLE);
            layMenuDivide.setVisibility(VISIBLE);
            layHeaderMenu.removeAllViews();
            for (int index = 0; index < mHeaderMenuItems.size(); index++) {
                addItemToHeaderMenu(mHeaderMenuItems.get(index));
            }
        }

        // Sums count over all menu items and stores the total under the current role, but only if
        // the user actually holds that role. Example: counts 2, 0 and 5 store 7.
        int roleUnreadCount = 0;
        for (ItemClubRole role : GlobalModels.getCurrentUser().roles) {
            if (role.role == mCurrentRoleType) {
                for (ItemClubMenu item : mMenuItems) {
                    roleUnreadCount += item.count;
                }
                ClubUnreadUtils.setRoleUnreadCount(role.role, roleUnreadCount);
                break;
            }
        }

        mAdapterMenu.notifyDataSetChanged(mMenuItems);
    }

    private void addItemToHeaderMenu(ItemClubHeaderMenu item) {
        // The view is inflated without a parent, so its layout params come from addView; the cast
        // and weight 1 give every header item the same weight in the row.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_club_header_menu, null);
        layHeaderMenu.addView(v);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)v.getLayoutParams();
        lp.weight = 1;
        ((TextView)v.findViewById(R.id.tv_club_menu_count)).setText(String.valueOf(item.count));
        ((TextView)v.findViewById(R.id.tv_club_menu_name)).setText(String.valueOf(item.name));

        // Only the listed type strings become clickable, and OnHeaderMenuItemClick switches on the
        // same strings, so a new type needs both switches changed.
        boolean canClick = false ;
        if (mCurrentRoleType == RoleType.Membership) {

        switch (item.type){
                case "addVipUser":
                case "addPotentialUser":
                    canClick = true;
                    break;
                default:
                    break;
            }
        }

        if (mCurrentRoleType == RoleType.Director) {
            switch (item.type){
                case "admissionCount"://入场人数
                case "addVipUserCount": //新增会员
                case "spendClassCount": //消耗课时
                    canClick = true;
                    break;
                default:
                    break;
            }
        }

        // The item is stored as the tag so the shared listener can tell which header entry was
        // tapped.
        if (canClick) {
            v.findViewById(R.id.iv_club_menu_entry).setVisibility(VISIBLE);
            v.setTag(item);
            v.setOnClickListener(mOnHeaderMenuItemClick);
        }
    }


    private void getRoleDataFromCache() {
        // Same key layout that getRoleMenuDataFromServer writes, so a cache hit returns the last
        // server reply for this club, role and user.
        String key = DB_CACHE_ROLE + GlobalModels.getCurrentClubId() + mCurrentRoleType + GlobalModels.getCurrentUserId();
        // Lists are replaced only for a non-empty entry whose cn is 0; a JSON error is logged and
        // the previous lists stay. The redraw goes through mHandler rather than running in the
        // callback.
        DBCacheUtils.getData(key, content -> {
            if (!TextUtils.isEmpty(content)) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(content);
                    if (responseBase.cn == 0) {

                        mHeaderMenuItems = ItemClubHeaderMenu.parseList(BaseItem.getJSONArray(responseBase.data, "header"));
                        mWarningItem   = ItemClubWarning.parseItem(responseBase.data);
                        mMenuItems       = ItemClubMenu.parseList(BaseItem.getJSONArray(responseBase.data, "list"));
                        mHandler.sendEmptyMessage(MSG_GET_ROLE_MENU_SUCCESS);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getRoleMenuDataFromServer() {
        // The role is captured when the request is sent; a reply that arrives after refreshRole
        // has switched roles is discarded, so it cannot overwrite the new role's menu or cache.
        final RoleType requestRole = mCurrentRoleType;
        RxHttpUtils.post(API_ROLE_MENU.get(requestRole), null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String content) throws JSONException {
                if (requestRole != mCurrentRoleType) {
                    return;
                }

                mHeaderMenuItems = ItemClubHeaderMenu.parseList(BaseItem.getJSONArray(responseBase.data, "header"));
                mWarningItem   = ItemClubWarning.parseItem(responseBase.data);
                mMenuItems       = ItemClubMenu.parseList(BaseItem.getJSONArray(responseBase.data, "list"));
                mHandler.sendEmptyMessage(MSG_GET_ROLE_MENU_SUCCESS);

                // The whole response text is cached, not just the parsed lists, so a later cache read
                // goes through the same parsing as a server reply.
                DBCacheUtils.putData(DB_CACHE_ROLE + GlobalModels.getCurrentClubId() + requestRole + GlobalModels.getCurrentUserId(),
                        content);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the lists, display and cache are left as they were; only a toast is
                // shown.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }



    @Override
    public void onClick(View view) {
        // The band link is visible only when bandInfo exists, so bandInfo is non-null whenever
        // this branch runs.
        if (view == tvBandStatus) { //点击绑定信息
            ActivityWeb.start(mActivity, mClub.bandInfo.detailUrl, null);
        } else if (view == layMembershipLocation) { //点击会籍坐标分享
            ActivityMembershipLocation.redirectToActivity(mActivity);
        }
    }

    /**
     * On a role change the old content is cleared before the new role is stored. Any non-User role
     * is fetched again even when unchanged; switching to User leaves the grid empty until
     * refreshData supplies the club's menus.
     */
    public void refreshRole(RoleType roleType) {
        if (roleType != mCurrentRoleType) {
            mHeaderMenuItems.clear();
            mMenuItems.clear();
            layHeaderMenu.removeAllViews();
            tvWarning.setVisibility(View.GONE);
            layMenuDivide.setVisibility(View.GONE);
            mAdapterMenu.notifyDataSetChanged(mMenuItems);  /* 清空显示 */
            mCurrentRoleType = roleType; /* 更新当前角色 */
        }

        if (mCurrentRoleType != RoleType.User) {
            getRoleMenuDataFromServer();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is taken from the adapter by position. The User and Director handlers get the
        // whole item; the other roles get its type, name and link.
        ItemClubMenu item = mAdapterMenu.getItem(position);
        if (mCurrentRoleType == RoleType.User) {
            ItemClubRole.onUserMenuItemClick(mActivity, item);
        } else if (mCurrentRoleType == RoleType.Coach) {
            ItemClubRole.onCoachMenuItemClick(mActivity, item.type, item.name, item.link);
        } else if (mCurrentRoleType == RoleType.Membership) {
            ItemClubRole.onMembershipMenuItemClick(mActivity, item.type, item.name, item.link);
        } else if (mCurrentRoleType == RoleType.Receptionist) {
            ItemClubRole.onReceptionistMenuItemClick(mActivity, item.type, item.name, item.link);
        } else if (mCurrentRoleType == RoleType.Director) {
            ItemClubRole.onDirectorMenuItemClick(mActivity, item);
        }
    }

    /**
     * Reads mCurrentRoleType at click time, not when the header row was built.
     */
    private class OnHeaderMenuItemClick implements OnClickListener
    {

        @Override
        public void onClick(View v) {
            ItemClubHeaderMenu tag = (ItemClubHeaderMenu)v.getTag();
            if (mCurrentRoleType == RoleType.Membership) {
                switch (tag.type){
                    case "addVipUser":
                    {
                        // Opens the member list pre-filtered by one "allocate" entry; the
                        // potential-user case below does the same for MemberRole.PotentialCustomer
                        // with its own label.
                        ArrayList<ItemCrmMemberFilterOne> filterOneList = new ArrayList<>();
                        filterOneList.add(new ItemCrmMemberFilterOne(mActivity.getString(R.string.txt_crm_member_filter_other_11), "allocate"));
                        ActivityCrmMemberList.startFilters(mActivity, mCurrentRoleType, MemberRole.Member, mActivity.getString(R.string.txt_membership_maintenance_member_list_title), filterOneList);
                    }
                        break;
                    case "addPotentialUser":
                    {
                        ArrayList<ItemCrmMemberFilterOne> filterOneList = new ArrayList<>();
                        filterOneList.add(new ItemCrmMemberFilterOne(mActivity.getString(R.string.txt_crm_potential_filter_other_5), "allocate"));
                        ActivityCrmMemberList.startFilters(mActivity, mCurrentRoleType, MemberRole.PotentialCustomer, mActivity.getString(R.string.txt_membership_maintenance_member_list_title), filterOneList);
                    }
                        break;
                    default:
                        break;
                }
            } else if (mCurrentRoleType == RoleType.Director) {
                switch (tag.type){
                    case "admissionCount"://入场人数
                        // Both statistics entries open the same screen with a different member
                        // type; the class-count entry opens the course record list instead.
                        ActivityCrmDirectorStatisticsList.redirectToActivity(mActivity, tag.name, ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday); //今日访问的会员
                        break;
                    case "addVipUserCount": //新增会员
                        ActivityCrmDirectorStatisticsList.redirectToActivity(mActivity, tag.name, ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember);
                        break;
                    case "spendClassCount": //消耗课时
                        ActivityCrmCourseRecordList.start(mActivity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Receives the success message from both the cache and the server callbacks and redraws the
     * menu; any other message code is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_GET_ROLE_MENU_SUCCESS) {
                refreshMenu();
            }
        }
    };
}
