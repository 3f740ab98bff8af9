package cn.vallario.app;

import android.text.TextUtils;
import android.util.Base64;

import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubServeType;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.KVUtils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The signed-in user, the role and club chosen for it, and the director's permissions of the
 * current club. The user is kept in memory and stored Java-serialized, so it survives restarts;
 * role, club and serve type are stored per user or club.
 */
public class GlobalModels {
    private static final String KV_CURRENT_USER = "kv_current_user_7Hq2";
    private static final String KV_CURRENT_ROLE = "kv_current_role_7Hq2_";                 // + 用户id
    private static final String KV_CURRENT_CLUB = "kv_current_club_7Hq2_";                 // + 用户id_俱乐部id
    private static final String KV_CURRENT_CLUB_SERVE_TYPE = "kv_current_serve_type_7Hq2_"; // + 俱乐部id

    /**
     * Phone number of the account used for app-store review; it is spared the permission
     * prompts.
     */
    private static final String TEST_ACCOUNT_PHONE = "13800000000";

    //经理权限，由俱乐部菜单数据设置
    public static boolean sDirectorCanAddMember;
    public static boolean sDirectorCanAllocateMember;
    public static boolean sDirectorCanAllocatePotential;

    private static ItemUser sCurrentUser;
    private static ItemClub sCurrentClub;

    /**
     * Never null: with nobody signed in this is an empty user with id 0 and an empty session.
     */
    public static ItemUser getCurrentUser() {
        if (sCurrentUser == null) {
            sCurrentUser = readUser();
        }
        if (sCurrentUser == null) {
            sCurrentUser = new ItemUser();
        }
        return sCurrentUser;
    }

    /**
     * Replaces and stores the user. Null signs the user out and removes the stored user.
     */
    public static void setCurrentUser(ItemUser user) {
        sCurrentUser = user;
        sCurrentClub = null;
        if (user == null) {
            KVUtils.remove(KV_CURRENT_USER);
        } else {
            saveCurrentUser();
        }
    }

    /**
     * Stores the current user after it was changed in place.
     */
    public static void saveCurrentUser() {
        ItemUser user = getCurrentUser();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(user);
            out.close();
            KVUtils.putString(KV_CURRENT_USER, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
        }
    }

    private static ItemUser readUser() {
        String data = KVUtils.getString(KV_CURRENT_USER, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // A user stored by an incompatible version reads as nobody signed in.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return (ItemUser) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
            Logger.e(e, e.getMessage());
            return null;
        }
    }

    public static int getCurrentUserId() {
        return getCurrentUser().id;
    }

    /**
     * Empty, never null, when nobody is signed in.
     */
    public static String getUserSession() {
        String sess = getCurrentUser().sess;
        return sess == null ? "" : sess;
    }

    public static boolean isTestAccount() {
        return TEST_ACCOUNT_PHONE.equals(getCurrentUser().phone);
    }

    /**
     * Stored per user; User until another role is chosen.
     */
    public static RoleType getCurrentRole() {
        return RoleType.findByValue(KVUtils.getString(KV_CURRENT_ROLE + getCurrentUserId(), RoleType.User.value));
    }

    public static void setCurrentRole(RoleType role) {
        KVUtils.putString(KV_CURRENT_ROLE + getCurrentUserId(), (role == null ? RoleType.User : role).value);
    }

    /**
     * The club the user belongs to now; 0 when none.
     */
    public static int getCurrentClubId() {
        return getCurrentUser().clubId;
    }

    /**
     * Never null: the club last loaded for the current club id, or the stored one, or else a club
     * holding only the id, name and logo the user carries.
     */
    public static ItemClub getCurrentClub() {
        if (sCurrentClub != null && sCurrentClub.id == getCurrentClubId()) {
            return sCurrentClub;
        }
        ItemClub club = getCurrentClubFromCache();
        if (club == null) {
            ItemUser user = getCurrentUser();
            club = new ItemClub();
            club.id = user.clubId;
            club.name = user.clubName;
            club.logo = user.clubLogo;
            return club;
        }
        sCurrentClub = club;
        return club;
    }

    public static void setCurrentClub(ItemClub club) {
        sCurrentClub = club;
        if (club != null) {
            KVUtils.putItem(getClubKey(), club);
        }
    }

    /**
     * Null when the current club was never loaded for this user.
     */
    public static ItemClub getCurrentClubFromCache() {
        try {
            return KVUtils.getItem(getClubKey(), ItemClub.class);
        } catch (RuntimeException e) {
            Logger.e(e, e.getMessage());
            return null;
        }
    }

    private static String getClubKey() {
        return KV_CURRENT_CLUB + getCurrentUserId() + "_" + getCurrentClubId();
    }

    /**
     * Stored per club. Never null: the "all types" item (id 0) until a type is chosen.
     */
    public static ItemClubServeType getCurrentClubServeType() {
        ItemClubServeType type = null;
        try {
            type = KVUtils.getItem(KV_CURRENT_CLUB_SERVE_TYPE + getCurrentClubId(), ItemClubServeType.class);
        } catch (RuntimeException e) {
            Logger.e(e, e.getMessage());
        }
        return type != null ? type : ItemClubServeType.makeAllTypesItem();
    }

    /**
     * Stores the type; a type other than the stored one posts EventClubServeTypeChanged, so the open
     * lists reload for it.
     */
    public static void setCurrentClubServeType(ItemClubServeType type) {
        boolean changed = getCurrentClubServeType().id != type.id;
        KVUtils.putItem(KV_CURRENT_CLUB_SERVE_TYPE + getCurrentClubId(), type);
        if (changed) {
            EventBus.getDefault().post(new EventClubServeTypeChanged(type));
        }
    }
}
