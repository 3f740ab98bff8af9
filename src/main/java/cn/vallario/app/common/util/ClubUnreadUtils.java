/*
 * Keeps a process-wide map from club role to unread count, where -1 means no local value has been
 * set yet. Reading a -1 falls back to the count stored in the current user's roles. Every set
 * posts EventClubRoleUnreadCountChange on the default EventBus, even when the value is unchanged,
 * and setting -1 brings back the fallback.
 */
package cn.vallario.app.common.util;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 用来维护和计算俱乐部各个角色含隐藏数据的未读消息数量
 */
public class ClubUnreadUtils {

    private static final HashMap<RoleType, Integer> sUnreadCounts = new HashMap<>();

    static {
        resetUnread();
    }

    public static void resetUnread() {
        //-1代表未初始化过，需从用户信息中取值
        sUnreadCounts.put(RoleType.User, -1);
        sUnreadCounts.put(RoleType.Coach, -1);
        sUnreadCounts.put(RoleType.Membership, -1);
        sUnreadCounts.put(RoleType.Receptionist, -1);
        sUnreadCounts.put(RoleType.Director, -1);
    }

    public static int getRoleUnreadCount(RoleType roleType) {
        // The stored Integer is unboxed here, so roleType has to be one of the five roles seeded
        // by resetUnread.
        int count = sUnreadCounts.get(roleType);
        if (count == -1) {
            return getUserInfoCount(roleType);
        }
        return count;
    }

    public static void setRoleUnreadCount(RoleType roleType, int count) {
        sUnreadCounts.put(roleType, count);
        EventBus.getDefault().post(new EventClubRoleUnreadCountChange());
    }

    public static int getUserInfoCount(RoleType roleType) {
        // Returns the first matching role's unreadCount, or 0 when the current user holds no such
        // role.
        for (ItemClubRole role : GlobalModels.getCurrentUser().roles) {
            if (role.role == roleType) {
                return role.unreadCount;
            }
        }
        return 0;
    }

    public static class EventClubRoleUnreadCountChange {
    }
}
