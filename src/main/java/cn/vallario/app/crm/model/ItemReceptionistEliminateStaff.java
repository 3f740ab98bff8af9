/*
 * Holds one staff member a receptionist can pick, parsed from the server's list response.
 * parseList reads each element of the "list" array into a new instance, copying id, userId,
 * nickname and avatar. Each instance is stamped with the StaffType the caller passes in, because
 * the JSON carries no type of its own.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemReceptionistEliminateStaff extends BaseItem{

    public enum StaffType{
        Membership(0),
        Receptionist(1),
        Coach(2);

        public int type;

        StaffType(int type) {
            this.type = type;
        }
    }

    public int id;
    public int userId;
    public String name;
    public String avatar;

    public StaffType type;

    public ItemReceptionistEliminateStaff(StaffType type){
        this.type = type;
    }

    /**
     * Items keep the array's order, and an empty array gives an empty list; name is read from the
     * "nickname" key.
     */
    public static List<ItemReceptionistEliminateStaff> parseList(JSONObject json, StaffType type) throws JSONException {
        List<ItemReceptionistEliminateStaff> staffs = new ArrayList<>();

        JSONArray jsonArray = getJSONArray(json, "list");
        for (int i = 0; i<jsonArray.length(); i++){
            ItemReceptionistEliminateStaff item = new ItemReceptionistEliminateStaff(type);
            JSONObject jo = jsonArray.getJSONObject(i);

            item.id = getInt(jo, "id");
            item.userId = getInt(jo, "userId");
            item.name = getString(jo, "nickname");
            item.avatar = getString(jo, "avatar");

            staffs.add(item);
        }
        return staffs;
    }
}
