/*
 * Turns a JSON array of substitute-class records into display-ready items. For each record it
 * formats the insert time, gathers the member and non-member id lists, and joins both name lists
 * into one string. It keeps only the first image.
 */
package cn.vallario.app.crm.model;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CRM教练任务 ——代上记录
 */
public class ItemCrmCoachAlternate extends BaseItem {
    public int id;
    public String time;
    public String studentNames;
    public String img;
    public String content;

    public ArrayList<Integer> visibleVipIds = new ArrayList<>();
    public ArrayList<Integer> visibleNotVipIds = new ArrayList<>();//选择了体验学员参与代上的助教

    /**
     * Fields from the helper reads go straight into the item; a failing getJSONObject or getString
     * on the array throws JSONException out of the whole parse.
     */
    public static ArrayList<ItemCrmCoachAlternate> parseList(JSONArray jsonArray) throws JSONException {
        ArrayList<ItemCrmCoachAlternate> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemCrmCoachAlternate item = new ItemCrmCoachAlternate();
            item.id = BaseItem.getInt(jsonObject, "id");
            // insertTime is in seconds, so it is multiplied by 1000 before formatting as "yyyy
            // MM-dd HH:mm".
            item.time = DateUtils.formatDate(BaseItem.getLong(jsonObject, "insertTime") * 1000L, "yyyy MM-dd HH:mm");

            item.visibleVipIds = BaseItem.parseList(jsonObject, "showVipUserIds", Integer.class);
            item.visibleNotVipIds = BaseItem.parseList(jsonObject, "showNotVipUserIds", Integer.class);

            JSONArray showVipUserNames = BaseItem.getJSONArray(jsonObject, "showVipUserNames");
            JSONArray showNotVipUserNames = BaseItem.getJSONArray(jsonObject, "showNotVipUserNames");

            // Member names come first, then non-member names, so ["A","B"] and ["C"] give "A,B,C".
            ArrayList<String> showVipUserNameList = new ArrayList<>();
            for (int j = 0; j < showVipUserNames.length(); j++) {
                showVipUserNameList.add(showVipUserNames.getString(j));
            }
            for (int j = 0; j < showNotVipUserNames.length(); j++) {
                showVipUserNameList.add(showNotVipUserNames.getString(j));
            }
            item.studentNames = TextUtils.join(",", showVipUserNameList);
            item.content = BaseItem.getString(jsonObject, "content");
            ArrayList<String> images = BaseItem.parseStringList(BaseItem.getJSONArray(jsonObject, "images"));
            // Only the first image is kept; with no images img stays null.
            if (images.size() > 0) {
                item.img = images.get(0);
            }
            list.add(item);
        }
        return list;
    }

}
