/*
 * Decodes a telephone sale notification: it maps workerType to the matching staff RoleType, maps
 * userType to a member role and copies the club and user ids. A workerType with no match leaves
 * sourceRole null. A JSONException is logged and leaves the remaining fields at their defaults.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemNotifyTelSale extends BaseItem {

    public RoleType sourceRole;
    public MemberRole targetRole;
    public int clubId;
    public int userId;

    public ItemNotifyTelSale(JSONObject object) {
        try {
            int worker = getInt(object, "workerType");
            int user = getInt(object, "userType");

            if (worker == RoleType.Coach.workerType) {
                sourceRole = RoleType.Coach;
            } else if (worker == RoleType.Membership.workerType) {
                sourceRole = RoleType.Membership;
            } else if (worker == RoleType.Receptionist.workerType) {
                sourceRole = RoleType.Receptionist;
            } else if (worker == RoleType.Director.workerType) {
                sourceRole = RoleType.Director;
            }
            // Only 0 means potential customer; every other value, negatives included, is treated
            // as a member.
            if (user == 0) {
                targetRole = MemberRole.PotentialCustomer;
            } else {
                targetRole = MemberRole.Member;
            }
            clubId = getInt(object, "clubId");
            userId = getInt(object, "userId");
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }
    }
}
