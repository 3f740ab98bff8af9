/*
 * Parses a list of course elimination records from the "list" array, one record per element in
 * response order, keeping member, card and coach names and the spending time.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemReceptionistCourseEliminateRecord extends BaseItem {

    public String memberName;
    public String cardName;
    public String coachName;
    public long spendTime;

    public static List<ItemReceptionistCourseEliminateRecord> parseList(JSONObject jsonObject) throws JSONException {

        JSONArray jsonArray = getJSONArray(jsonObject, "list");

        List<ItemReceptionistCourseEliminateRecord> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObject = jsonArray.getJSONObject(i);
            ItemReceptionistCourseEliminateRecord itemReceptionistCourseEliminateRecord = new ItemReceptionistCourseEliminateRecord();
            itemReceptionistCourseEliminateRecord.coachName = getString(itemObject, "coachName");
            // Seconds to milliseconds; 1000L makes the product long, so large times do not
            // overflow int after scaling.
            itemReceptionistCourseEliminateRecord.spendTime = getInt(itemObject, "spendTime") * 1000L;
            // Server "userName" and "cardTitle" fill memberName and cardName.
            itemReceptionistCourseEliminateRecord.memberName = getString(itemObject, "userName");
            itemReceptionistCourseEliminateRecord.cardName = getString(itemObject, "cardTitle");
            list.add(itemReceptionistCourseEliminateRecord);
        }

        return list;
    }
}
