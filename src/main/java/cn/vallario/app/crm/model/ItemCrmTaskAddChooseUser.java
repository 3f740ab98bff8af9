/*
 * Represents a user who can be picked when adding a task, and parses a list of them from JSON,
 * mapping the numeric memberType onto a MemberRole.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.MemberRole;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmTaskAddChooseUser extends BaseItem {
    public String name;
    public int id;
    public MemberRole role;
    public String avatar;
    public int memberType;

    public ItemCrmTaskAddChooseUser() {
    }

    public ItemCrmTaskAddChooseUser(String name, int id, MemberRole role) {
        this.name = name;
        this.id = id;
        this.role = role;
    }


    /**
     * Name and avatar come from the "realname" and "realavatar" keys, not from "name" and
     * "avatar". memberType 2 maps to PotentialMember and 3 to Member. Any other value, such as 0
     * or 1, maps to PotentialCustomer.
     */
    public static ArrayList<ItemCrmTaskAddChooseUser> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemCrmTaskAddChooseUser> res = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            ItemCrmTaskAddChooseUser item = new ItemCrmTaskAddChooseUser();
            item.id = getInt(o, "id");
            item.avatar = getString(o, "realavatar");
            item.name = getString(o, "realname");
            item.memberType = getInt(o, "memberType");
            if (item.memberType == 2) {
                item.role = MemberRole.PotentialMember;
            } else if (item.memberType == 3) {
                item.role = MemberRole.Member;
            } else {
                item.role = MemberRole.PotentialCustomer;
            }
            res.add(item);
        }

        return res;
    }
}
