/*
 * Parses a JSON array of member records into ItemCrmMember objects, one per element in array
 * order. Each record's fields are read through BaseItem's typed getters. Its comma-separated label
 * string is split into the tags list. Its nested coach array is turned into id/avatar entries by
 * the StaffData helper. A JSONException propagates if any element of either array is not a JSON
 * object.
 */
package cn.vallario.app.crm.model.memberlist;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCrmMember extends BaseItem {
    public int userId;//用户ID
    public int vipUserId;//会员ID
    public int potentialUserId;//潜在会员ID
    public String name;
    public String avatar;
    public int gender;
    public String birth;
    public int age;
    public String phoneString;
    public String phone;
    public String cardNumber;

    public String todoColor;
    public String todoTime;
    public String timePrefix;
    /**
     * Starts empty, so a member whose record has no labels ends with an empty list rather than
     * null.
     */
    public ArrayList<String> tags = new ArrayList();
    public String extraTime;
    public int membershipId;
    public String membershipAvatar;//会籍头像
    public ArrayList<StaffData> coachList;//教练头像

    /**
     * Minimal id/avatar pair for a staff member attached to a member row; the caller chooses which
     * JSON key supplies the id.
     */
    public static class StaffData {
        public int id;
        public String avatar;

        /**
         * Builds one StaffData per array element, reading the id under idKey and the avatar under
         * "avatar". An empty array yields an empty list.
         */
        public static ArrayList<StaffData> parseList(JSONArray jsonArray, String idKey) throws JSONException {
            ArrayList list = new ArrayList();
            JSONObject obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                StaffData item = new StaffData();
                obj = jsonArray.getJSONObject(i);
                item.id = getInt(obj, idKey);
                item.avatar = getString(obj, "avatar");
                list.add(item);
            }
            return list;
        }
    }

    public static ArrayList<ItemCrmMember> parseList(JSONArray jsonArray) throws JSONException {
        JSONObject obj;
        ArrayList list = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            ItemCrmMember item = new ItemCrmMember();
            obj = jsonArray.getJSONObject(i);

            item.userId = getInt(obj, "userId");
            item.vipUserId = getInt(obj, "vipUserId");
            item.potentialUserId = getInt(obj, "potentialUserId");
            item.name = getStringNoneNull(obj, "name");
            item.avatar = getString(obj, "avatar");
            item.gender = getInt(obj, "gender");
            item.birth = getString(obj, "birth");
            item.age = getInt(obj, "age");
            // Note the key crossover: phoneString is read from "phone" while phone is read from
            // "mobile".
            item.phoneString = getStringNoneNull(obj, "phone");
            item.phone = getStringNoneNull(obj, "mobile");
            item.cardNumber = getStringNoneNull(obj, "cardNumber");
            item.todoTime = getString(obj, "todoTime");
            item.todoColor = getStringNoneNull(obj, "todoColor");
            item.timePrefix = getString(obj, "timePrefix");
            item.extraTime = getString(obj, "extraTime");
            // userLabel holds all labels in one string. It is split on either an ASCII comma or a
            // full-width comma, each piece is trimmed, and blank pieces are dropped, so "VIP，
            // yoga,, new " becomes [VIP, yoga, new].
            String str = getString(obj, "userLabel");
            if (!TextUtils.isEmpty(str)) {
                String[] arr = str.split("[，,]");
                for (int j = 0, size = arr.length; j < size; j++) {
                    // The trimmed value is written back into arr before the emptiness test, so the
                    // tag stored is the trimmed one.
                    if (!TextUtils.isEmpty((arr[j] = arr[j].trim()))) {
                        item.tags.add(arr[j]);
                    }
                }
            }
            item.membershipId = getInt(obj, "membershipId");
            item.membershipAvatar = getString(obj, "membershipAvatar");
            // Coach avatars come from the nested "coachData" array, whose entries carry their id
            // under "coachId".
            item.coachList = StaffData.parseList(BaseItem.getJSONArray(obj, "coachData"), "coachId");
            list.add(item);
        }
        return list;
    }
}
