/*
 * Builds the club roles a user holds from a JSON array, stores each role's backend-set name and a
 * JSON snapshot of the whole item in SPUtils under per-role keys, and routes menu taps for each
 * role to the matching screen. parseList is the only writer, so getText and getRoleData only read
 * back what it stored: until it has run for a role, getText falls back to the string resource and
 * getRoleData returns null. getSimpleItemByRole supplies the icon and text resources that every
 * parsed item starts from. The five click handlers each switch on a menu key or type string,
 * opening a native activity for known values and otherwise a web page or an unsupported-version
 * toast.
 */
package cn.vallario.app.club.model;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubEventList;
import cn.vallario.app.club.activity.ActivityClubNews;
import cn.vallario.app.club.activity.ActivityCoachList;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.activity.ActivityCoachUseCoachCardTimes;
import cn.vallario.app.crm.activity.ActivityCrmAddMember;
import cn.vallario.app.crm.activity.ActivityCrmCoachOrderList;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.activity.ActivityCrmTaskList;
import cn.vallario.app.crm.activity.ActivityDirectorAllStoreStatistics;
import cn.vallario.app.crm.activity.ActivityDirectorManageCoach;
import cn.vallario.app.crm.activity.ActivityDirectorManageMemberShip;
import cn.vallario.app.crm.activity.ActivityManageQueryMyData;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.crm.activity.ActivityReceptionistChargeMoney;
import cn.vallario.app.crm.activity.ActivityReceptionistCourseEliminateRecord;
import cn.vallario.app.crm.activity.ActivityReceptionistCourseEliminateScan;
import cn.vallario.app.crm.activity.ActivityReceptionistMemberScan;
import cn.vallario.app.device.activity.ActivityDeviceFsbleFind;
import cn.vallario.app.device.activity.ActivityDeviceGateList;
import cn.vallario.app.device.activity.ActivityDeviceLightList;
import cn.vallario.app.device.activity.ActivityDeviceTypeList;
import cn.vallario.app.device.model.ItemDeviceType;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.home.model.ItemClubMenu;
import cn.vallario.app.im.activity.ActivityComplaintList;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.moments.activity.ActivityMomentsList;
import cn.vallario.app.order.activity.ActivityGroupCourseList;
import cn.vallario.app.order.activity.ActivitySchedule;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 俱乐部的用户 角色
 */
public class ItemClubRole extends BaseItem {

    /**
     * The resolved role: getSimpleItemByRole sets it, and a backend type it does not handle ends
     * up as User.
     */
    public RoleType role;
    /**
     * Drawable and string resource ids chosen by getSimpleItemByRole; roleTextRes is what getText
     * falls back to when no backend name is stored.
     */
    public int roleImgRes;
    public int roleTextRes;

    /**
     * Copied from the response's "prompt" field.
     */
    public int unreadCount;
    /**
     * True only when "teleSales" is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean canTelSale;
    public String telSaleUrl;
    public String teleSalesMode; // 电销模式


    /**
     * Builds one item per array element, in order, and also writes each item's name and full
     * snapshot to storage. If two entries share a type, both appear in the list, but the later one
     * overwrites the stored name and data for that type. An empty array returns an empty list and
     * stores nothing.
     */
    public static ArrayList<ItemClubRole> parseList(JSONArray json) throws JSONException {
        ArrayList<ItemClubRole> roles = new ArrayList<>();

        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObj = json.getJSONObject(i);
            // 将后台英文api的类型转为APP简单的model
            RoleType roleType = RoleType.findByValue(getString(jsonObj, "type"));
            // Starts from the resource-filled item for this type. Any value that findByValue does
            // not map to one of the five handled roles comes back as User.
            ItemClubRole role = getSimpleItemByRole(roleType);
            // 未读数
            role.unreadCount = getInt(jsonObj, "prompt");
            // 角色名字(App可能会自定义的名字)
            ItemClubRole.saveRoleText(role.role, getString(jsonObj, "name"));
            // 是否可以查看电销
            role.canTelSale = getInt(jsonObj, "teleSales") == 1;
            // 电销页面地址
            role.telSaleUrl = getString(jsonObj, "teleSalesLeaflet");

            role.teleSalesMode = getString(jsonObj, "teleSalesMode");

            // This save runs only after every field above is set, so the stored JSON carries this
            // response's unread count and tele-sales values. It is keyed by role.role, the
            // resolved role, so an unrecognised type is stored under User's key, just like the
            // name saved above.
            ItemClubRole.saveRoleData(role.role, role);

            roles.add(role);
        }
        return roles;
    }

    /**
     * Maps the five handled roles to their icon and label resources; anything else, null included,
     * is handled by the else branch below.
     */
    public static ItemClubRole getSimpleItemByRole(RoleType role) {
        ItemClubRole roleObj = new ItemClubRole();
        roleObj.role = role;
        if (role == RoleType.User) {
            roleObj.roleImgRes = R.drawable.ic_home_club_role_user;
            roleObj.roleTextRes = R.string.txt_home_club_role_user;
        } else if (role == RoleType.Coach) {
            roleObj.roleImgRes = R.drawable.ic_home_club_role_coach;
            roleObj.roleTextRes = R.string.txt_home_club_role_coach;
        } else if (role == RoleType.Membership) {
            roleObj.roleImgRes = R.drawable.ic_home_club_role_membership;
            roleObj.roleTextRes = R.string.txt_home_club_role_membership;
        } else if (role == RoleType.Receptionist) {
            roleObj.roleImgRes = R.drawable.ic_home_club_role_receptionist;
            roleObj.roleTextRes = R.string.txt_home_club_role_receptionist;
        } else if (role == RoleType.Director) {
            roleObj.roleImgRes = R.drawable.ic_home_club_role_director;
            roleObj.roleTextRes = R.string.txt_home_club_role_director;
        } else {
            // Each test above is a plain == comparison, so any other value, null included, lands
            // here. The half-built object is discarded and the method recurses with User, which
            // matches the first branch, so the recursion ends after one step.
            return getSimpleItemByRole(RoleType.User);
        }
        return roleObj;
    }

    /**
     * 检查当前用户是否拥有此角色
     */
    public static boolean checkCurrentUserHasRole(RoleType role) {
        // Scans the current user's roles in order and stops at the first match; an empty list
        // gives false. It dereferences the current user and its roles directly, so both must be
        // set before this is called.
        for (ItemClubRole itemRole : GlobalModels.getCurrentUser().roles) {
            if (itemRole.role == role) {
                return true;
            }
        }
        return false;
    }


    /**
     * 角色的中文名
     */
    private static final String SP_KEY_ROLE_TEXT = "sp_key_role_text_39o0";

    /**
     * 持久化存储当前角色 在俱乐部后台 设置的名字
     */
    private static void saveRoleText(RoleType roleType, String name) {
        // The key is the prefix plus the role's string form, so each role keeps its own name, and
        // a later save for the same role replaces the earlier one.
        SPUtils.getInstance().putString(SP_KEY_ROLE_TEXT + roleType, name);
    }

    /**
     * 获取当前角色 在俱乐部后台 设置的名字
     */
    public String getText(Context context) {
        String roleText = SPUtils.getInstance().getString(SP_KEY_ROLE_TEXT + this.role);
        // A stored name wins. When none was saved for this role, or the saved name is empty, the
        // localized label from roleTextRes is used instead.
        if (TextUtils.isEmpty(roleText)) {
            roleText = context.getString(this.roleTextRes);
        }
        return roleText;
    }



    /**
     * 保存和返回角色自身的数据
     */
    private static final String SP_KEY_ROLE_DATA = "sp_key_role_data_d38";

    /**
     * Serializes the whole item with fastjson and stores the snapshot under the same per-role key
     * pattern as the name.
     */
    private static void saveRoleData(RoleType roleType, ItemClubRole role) {
        SPUtils.getInstance().putString(SP_KEY_ROLE_DATA + roleType, JSON.toJSONString(role));
    }

    /**
     * 获取当前角色自身的数据
     */
    public static ItemClubRole getRoleData(RoleType roleType) {
        String dataJson = SPUtils.getInstance().getString(SP_KEY_ROLE_DATA + roleType);
        // If nothing was saved for this role, or an empty string was saved, the result is null, so
        // callers must handle a missing role before using it.
        if (TextUtils.isEmpty(dataJson)) {
            return null;
        }
        // Rebuilds the item from the snapshot that parseList last stored for this role.
        return JSON.parseObject(dataJson, ItemClubRole.class);
    }

    /**
     * 跳转任务菜单
     *
     * @param context  上下文
     * @param menuItem 菜单的model
     */
    public static void onUserMenuItemClick(Context context, ItemClubMenu menuItem) {
        // Dispatches on menuItem.key. A Java string switch throws NullPointerException on a null
        // value, so the key must be set.
        switch (menuItem.key) {

            case "treadmill": // 跑步机
                ActivityDeviceFsbleFind.start(context);
                break;
            case "coach": // 私教
                ActivityCoachList.redirectToActivity(context, menuItem.name);
                break;
            case "syllabus": // 团课
                ActivityGroupCourseList.redirectToActivityByOrder(context, menuItem.name);
                break;
            case "invite": // 活动
                ActivityClubEventList.start(context, menuItem.name);
                break;
            case "mall": // 商城
                // The mall screen takes the store id, name and phone straight from the menu item.
                ActivityMallHome.redirectToActivity(context, menuItem.storeId, menuItem.storeName, menuItem.storePhone);
                break;
            // There is no break, so "feedback" falls through to "onlineCard", and both open
            // menuItem.link in the web page with the menu name as the title.
            case "feedback": // 反馈
            case "onlineCard": // 联系前台
                ActivityWeb.start(context, menuItem.link, menuItem.name);
                break;
            case "VenueDetailsType": // 俱乐部档案
                // Uses the current club's id rather than anything on the menu item.
                ActivityGymDetail.redirectToActivity(context, GlobalModels.getCurrentClub().id);
                break;
            case "deviceControl": // 设备控制
                ActivityDeviceTypeList.start(context);
                break;
            case "circle": // 动态
                ActivityMomentsList.redirectToActivity(context, menuItem.name);
                break;
            case "news": // 新闻
                ActivityClubNews.redirectToActivity(context, menuItem.name);
                break;

            // An unknown key opens the link whenever it is non-empty, with no further check, so a
            // link of "abc" opens a web page here. With no link, the user sees the
            // unsupported-version toast.
            default:
                if (!TextUtils.isEmpty(menuItem.link)) {
                    ActivityWeb.start(context, menuItem.link, menuItem.name);
                } else {
                    ToastUtils.show(R.string.toast_version_not_support);
                }
                break;
        }
    }

    /**
     * 处理私教俱乐部菜单点击
     */
    public static void onCoachMenuItemClick(Context context, String key, String name, String link) {
        // Takes a raw key, name and link instead of an ItemClubMenu; the key must be non-null for
        // the string switch.
        switch (key) {
            case "toDo": // 待办
                ActivityCrmTaskList.start(context);
                break;
            case "ready": // 购课
                ActivityCrmCoachOrderList.start(context);
                break;
            case "MyData": // 个人数据
                ActivityManageQueryMyData.redirectToActivityByCoach(context, name);
                break;
            case "dataquery": // 数据查询
                // Each role handler passes its own RoleType to this same sales-record screen.
                ActivityCrmSalesRecord.starter(context, name, RoleType.Coach);
                break;
            case "CoachTimeTableModels": // 私教排课
                ActivitySchedule.redirectToActivity(context);
                break;
            case "SyllabusRecordList": // 团课排课
                ActivityGroupCourseList.redirectToActivityByManage(context, name);
                break;

            // 会员类
            case "MemberList": // 会员维护
                // The three member-list cases share one screen, opened with RoleType.Coach and a
                // different MemberRole each: Member, PotentialCustomer or PotentialMember.
                ActivityCrmMemberList.start(context, RoleType.Coach, MemberRole.Member, name);
                break;
            case "potentialCustomers": // 潜在客户
                ActivityCrmMemberList.start(context, RoleType.Coach, MemberRole.PotentialCustomer, name);
                break;
            case "potentialuser": // 潜在会员
                ActivityCrmMemberList.start(context, RoleType.Coach, MemberRole.PotentialMember, name);
                break;

            // 其他类
            case "deviceControl": // 设备控制
                ActivityDeviceTypeList.start(context);
                break;
            case "PersonalTrainerSpendRecordModel": // 私教课消耗记录
                ActivityCrmCourseRecordList.start(context);
                break;
            case "LinkModel": // 关联私教次卡消耗
                ActivityCoachUseCoachCardTimes.start(context);
                break;
            case "debunk": // 投诉
                ActivityComplaintList.start(context);
                break;
            case "addVip": // 新增会员
                ActivityCrmAddMember.start(context);
                break;

            // H5页面
            case "H5Model":
                // Opens the link unconditionally, even when it is empty, unlike the default
                // branch.
                ActivityWeb.start(context, link, name);
                break;

            default:
                // This check is stricter than in the user and director handlers, because the link
                // must also contain a dot. A link of "abc" shows the toast here, while "a.b" opens
                // the web page.
                if (!TextUtils.isEmpty(link) && link.contains(".")) {
                    ActivityWeb.start(context, link, name);
                } else {
                    ToastUtils.show(R.string.toast_version_not_support);
                }
                break;
        }
    }

    /**
     * 处理会籍俱乐部菜单点击
     */
    public static void onMembershipMenuItemClick(Context context, String key, String name, String link) {
        // Follows the same dispatch shape as the coach handler, but member maintenance uses the
        // key "memberMaintain". There is no "potentialuser" case, so that key reaches the default
        // branch here.
        switch (key) {
            case "toDo": // 待办
                ActivityCrmTaskList.start(context);
                break;
            case "MyData": // 个人数据
                ActivityManageQueryMyData.redirectToActivityByMemberShip(context, name);
                break;
            case "dataquery": // 数据查询
                ActivityCrmSalesRecord.starter(context, name, RoleType.Membership);
                break;

            // 会员类
            case "memberMaintain": // 会员维护
                ActivityCrmMemberList.start(context, RoleType.Membership, MemberRole.Member, name);
                break;
            case "potentialCustomers": // 潜在客户
                ActivityCrmMemberList.start(context, RoleType.Membership, MemberRole.PotentialCustomer, name);
                break;

            // 其他类
            case "deviceControl": // 设备控制
                ActivityDeviceTypeList.start(context);
                break;
            case "gps": // 定位地图
                ActivityMembershipLocation.redirectToActivity(context);
                break;
            case "debunk": // 投诉
                ActivityComplaintList.start(context);
                break;
            case "addVip": // 新增会员
                ActivityCrmAddMember.start(context);
                break;


            // H5页面
            case "H5Model":
                ActivityWeb.start(context, link, name);
                break;

            default:
                // Same dot rule as the coach handler: a non-empty link without a dot still shows
                // the toast.
                if (!TextUtils.isEmpty(link) && link.contains(".")) {
                    ActivityWeb.start(context, link, name);
                } else {
                    ToastUtils.show(R.string.toast_version_not_support);
                }
                break;
        }
    }

    /**
     * 处理前台俱乐部菜单点击
     */
    public static void onReceptionistMenuItemClick(Context context, String key, String name, String link) {
        // Front-desk dispatch has no to-do or member-list keys, so those keys reach the default
        // branch.
        switch (key) {
            case "memberSearch": // 会员查询
                ActivityReceptionistMemberScan.redirectToActivity(context, name);
                break;
            case "valueCardCash": // 次卡／会员卡收费
                ActivityReceptionistChargeMoney.redirectToActivity(context);
                break;
            case "courseCounsum": // 团课消耗
                ActivityReceptionistCourseEliminateScan.redirectToActivity(context);
                break;
            case "consumeRecords": // 团课消课记录
                ActivityReceptionistCourseEliminateRecord.redirectToActivity(context, name);
                break;
            case "dataquery": // 数据查询
                ActivityCrmSalesRecord.starter(context, name, RoleType.Receptionist);
                break;
            case "deviceControl": // 设备控制
                ActivityDeviceTypeList.start(context);
                break;
            case "debunk": // 投诉
                ActivityComplaintList.start(context);
                break;
            case "addVip": // 新增会员
                ActivityCrmAddMember.start(context);
                break;

            // H5页面
            case "H5Model":
                ActivityWeb.start(context, link, name);
                break;

            default:
                // Same dot rule as the other raw-key handlers.
                if (!TextUtils.isEmpty(link) && link.contains(".")) {
                    ActivityWeb.start(context, link, name);
                } else {
                    ToastUtils.show(R.string.toast_version_not_support);
                }
                break;
        }
    }

    /**
     * 处理俱乐部经理菜单点击
     *
     * @param context  上下文
     * @param menuItem 菜单的model
     */
    public static void onDirectorMenuItemClick(Context context, ItemClubMenu menuItem) {
        // Switches on menuItem.type, not on menuItem.key as the user handler does; the type must
        // be non-null.
        switch (menuItem.type) {

            // 院长菜单
            case "feedbackManage": // 反馈
                // Opens with an empty title instead of the menu name, as the dashboard case below
                // also does.
                ActivityWeb.start(context, menuItem.link, "");
                break;
            case "membershipManage": // 会籍管理
                ActivityDirectorManageMemberShip.redirectToActivity(context, menuItem.name);
                break;
            case "coachMange": // 私教管理
                ActivityDirectorManageCoach.redirectToActivity(context, menuItem.name);
                break;

            // 共同
            case "toDo": // 待办
                ActivityCrmTaskList.start(context);
                break;
            case "dashboard": // 仪表盘
                ActivityWeb.start(context, menuItem.link, "");
                break;
            case "dataquery": // 数据查询
                // The director's data query uses its own starter and passes the menu's sales card
                // types instead of a role.
                ActivityCrmSalesRecord.starterByDirector(context, menuItem.name, menuItem.itemSalesCardTypes);
                break;
            case "statistics": // 全店数据
                ActivityDirectorAllStoreStatistics.redirectToActivity(context, menuItem.name);
                break;

            // 会员类
            case "allmembers": // 会员维护
                // The shared static is written before the list opens, so a later reader sees this
                // menu's value. Only a memberInput of 1 gives true; 0, 2 or any other value gives
                // false.
                GlobalModels.sDirectorCanAddMember = menuItem.memberInput == 1;
                ActivityCrmMemberList.start(context, RoleType.Director, MemberRole.Member, menuItem.name);
                break;
            case "allpotentialuser": // 潜在客户
                ActivityCrmMemberList.start(context, RoleType.Director, MemberRole.PotentialCustomer, menuItem.name);
                break;

            // 其他类
            case "debunk": // 投诉
                ActivityComplaintList.start(context);
                break;
            case "deviceControl": // 设备控制
                ActivityDeviceTypeList.start(context);
                break;
            case "addVip": // 新增会员
                ActivityCrmAddMember.start(context);
                break;
            case "gps": // 定位地图
                ActivityMembershipLocation.redirectToActivity(context);
                break;
            case "SyllabusRecordList": // 团课排课
                ActivityGroupCourseList.redirectToActivityByManage(context, menuItem.name);
                break;

            // H5页面
            case "H5Model":
                ActivityWeb.start(context, menuItem.link, menuItem.name);
                break;

            // 设备类
            case "doorControl": // 门禁控制
                // Builds the device-type model locally instead of fetching one, with type "door"
                // and the menu's name, and hands it to the gate list.
                ItemDeviceType gateUrlModel = new ItemDeviceType();
                gateUrlModel.type = "door";
                gateUrlModel.name = menuItem.name;
                ActivityDeviceGateList.start(context, gateUrlModel);
                break;
            case "lightControl": // 灯光控制
                // Same as the door case, with type "light", for the light list.
                ItemDeviceType lightUrlModel = new ItemDeviceType();
                lightUrlModel.type = "light";
                lightUrlModel.name = menuItem.name;
                ActivityDeviceLightList.start(context, lightUrlModel);
                break;


            default:
                // As in the user handler, any non-empty link opens here, without the dot check
                // that the raw-key handlers apply.
                if (!TextUtils.isEmpty(menuItem.link)) {
                    ActivityWeb.start(context, menuItem.link, menuItem.name);
                } else {
                    ToastUtils.show(R.string.toast_version_not_support);
                }
                break;
        }
    }
}
