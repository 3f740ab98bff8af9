/*
 * Holds the signed-in user's profile, club roles and session and chat settings, parsed from a
 * response whose profile sits in a nested "userData" object while session, chat and IM connection
 * values sit at the top level. parseJoinClub updates the user stored in GlobalModels after joining
 * a club, picks the current role from the new role list and saves the user.
 */
package cn.vallario.app.common.model;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.model.enums.RoleType;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemUser extends BaseItem implements Serializable {
    /**
     * Fixed so stored serialized instances still deserialize as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 8565786478528682361L;
    public int id;
    /**
     * String fields default to "" so an instance that was never parsed holds no null text in them.
     */
    public String name = "";
    public String avatar = "";
    public int gender;
    public String realName = "";
    public String phone = "";
    public String weight = "";
    public String height = "";
    public String age = "";
    public int clubId;
    public String clubName = "";
    public String clubLogo = "";
    public ArrayList<ItemClubRole> roles = new ArrayList<>();
    public boolean hasBindWechat;
    public int homePageIndex;
    public boolean phoneInClubs;
    public String sess = "";
    public boolean canChat;
    public String imToken = "";
    public String imHost = "";
    public int imPort;
    public int showTeleSales;
    public String noClubUrl = "";
    public boolean hideCircle = false;

    public static ItemUser parseItem(JSONObject jsonObject) throws JSONException {
        final ItemUser user = new ItemUser();
        final JSONObject userData = getJSONObject(jsonObject, "userData");
        user.id = getInt(userData, "id");
        user.name = getStringNoneNull(userData, "nickname");
        user.avatar = getString(userData, "avatar");
        user.gender = getInt(userData, "gender");
        user.realName = getStringNoneNull(userData, "realname");
        user.phone = getStringNoneNull(userData, "phone");
        user.weight = getStringNoneNull(userData, "weight");
        user.height = getStringNoneNull(userData, "height");
        user.age = getStringNoneNull(userData, "age");
        user.clubId = getInt(userData, "clubId");
        user.clubName = getString(userData, "clubName");
        user.clubLogo = getString(userData, "clubLogo");
        user.roles = ItemClubRole.parseList(getJSONArray(userData, "userRoles"));
        user.hasBindWechat = getInt(userData, "isWxBind") == 1;
        // The explicit presence check gives homePageIndex 0 whenever the key is absent.
        if (userData.has("homeIndex")) {
            user.homePageIndex = getInt(userData, "homeIndex");
        } else {
            user.homePageIndex = 0;
        }
        // Two different truth tests: any non-zero inClubs counts as true, but isChat must be
        // exactly 1, so a value of 2 gives true here and false for canChat.
        user.phoneInClubs = getInt(jsonObject, "inClubs") != 0;
        user.canChat = getInt(jsonObject, "isChat") == 1;
        user.sess = getString(jsonObject, "sess");
        user.noClubUrl = getString(jsonObject, "leafletUrl");
        user.imToken = getString(jsonObject, "chatToken");
        // IM host and port come from a separate top-level "im" object, not from userData.
        final JSONObject im = getJSONObject(jsonObject, "im");
        user.imHost = getString(im, "host");
        user.imPort = getInt(im, "port");
        user.hideCircle = getInt(userData, "hideCircle", 0) == 1;
        user.showTeleSales = getInt(jsonObject, "showTeleSales");
        return user;
    }

    /**
     * Modifies the current user in place. The role is reset to User first so no earlier role
     * survives, raised to Director if any new role entry is Director, and saved only after club id
     * and roles are set. clubId uses org.json getInt, which throws when the key is absent before
     * anything changes.
     */
    public static void parseJoinClub(JSONObject jsonObject) throws JSONException {
        final ItemUser itemUser = GlobalModels.getCurrentUser();
        itemUser.clubId = jsonObject.getInt("clubId");
        itemUser.roles = ItemClubRole.parseList(getJSONArray(jsonObject, "userRoles"));
        GlobalModels.setCurrentRole(RoleType.User);
        for (final ItemClubRole role : itemUser.roles) {
            if (role.role == RoleType.Director) {
                GlobalModels.setCurrentRole(RoleType.Director);
            }
        }
        GlobalModels.saveCurrentUser();
    }
}
