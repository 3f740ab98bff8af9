/*
 * Builds coach rows for a director's management screen from a response object. Each element of
 * "list" becomes one item with an optional coach profile, a last-activity time and a list of
 * statistic cells. CoachMenuItemType lists the menu entries for a coach, each tied to a string
 * resource, and maps a position back to an entry.
 */
package cn.vallario.app.crm.model;

import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.model.BaseItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDirectorCoachManage extends BaseItem {
    public ItemCoach itemCoach;
    public List<ItemDirectorStoreStatisticsSingleData> singleList;
    public long lastCancelCourseTime;

    public static List<ItemDirectorCoachManage> parserData(JSONObject res) throws JSONException {
        List<ItemDirectorCoachManage> coachManageList = new ArrayList<>();
        JSONArray dataList = getJSONArray(res, "list");
        for (int i = 0; i < dataList.length(); i++) {
            ItemDirectorCoachManage coachManage = new ItemDirectorCoachManage();
            JSONObject itemObj = dataList.getJSONObject(i);
            // The value is converted from seconds to milliseconds in long arithmetic. For example,
            // 1600000000 becomes 1600000000000 with no int overflow.
            coachManage.lastCancelCourseTime = getInt(itemObj, "nearSpendTime") * 1000L;
            // Without a "coach" key itemCoach stays null, so code that uses this item must check
            // it.
            if (itemObj.has("coach")){
                JSONObject coachObj = getJSONObject(itemObj,"coach");
                ItemCoach itemCoach = new ItemCoach();
                itemCoach.id = getInt(coachObj,"id");
                itemCoach.userId = getInt(coachObj,"userId");
                itemCoach.nickname = getString(coachObj,"realname");
                itemCoach.role = getInt(coachObj,"role");
                itemCoach.avatar = getString(coachObj,"avatar");
                itemCoach.gender = getInt(coachObj,"gender");
                itemCoach.goodAt = getString(coachObj,"goodAt");
                itemCoach.order = getInt(coachObj,"order");
                // Same seconds-to-milliseconds conversion as lastCancelCourseTime.
                itemCoach.insertTime = getInt(coachObj,"insertTime")*1000L;
                itemCoach.phone = getString(coachObj,"phone");
                itemCoach.desc = getString(coachObj,"desc");
                itemCoach.url = getString(coachObj,"url");

                coachManage.itemCoach = itemCoach;
            }

            JSONArray fields = getJSONArray(itemObj, "fields");
            List<ItemDirectorStoreStatisticsSingleData> singleDataList = new ArrayList<>();
            for (int j = 0; j < fields.length(); j++) {
                JSONObject field = fields.getJSONObject(j);
                ItemDirectorStoreStatisticsSingleData singleData = new ItemDirectorStoreStatisticsSingleData();
                singleData.statisticsName = getString(field, "title");
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse. Nothing catches it here, so it ends the whole parse.
                singleData.textColor = Color.parseColor(getString(field, "color"));
                // "#.##" keeps at most two decimals and drops trailing zeros. For example, 12.0
                // shows as "12" and 3.456 as "3.46". The week value is not read, so
                // currentWeekCount stays null.
                singleData.todayCount = new DecimalFormat("#.##").format(getDouble(field, "today"));
                singleData.currentMonthCount = new DecimalFormat("#.##").format(getDouble(field, "month"));
                singleData.totalCount = new DecimalFormat("#.##").format(getDouble(field, "count"));
                singleDataList.add(singleData);
            }
            coachManage.singleList = singleDataList;
            coachManageList.add(coachManage);
        }
        return coachManageList;
    }

    public enum CoachMenuItemType {
        ScheduleCourseRecord(R.string.txt_director_manage_coach_dialog_item_manage_course_record),
        EliminateCourseRecord(R.string.txt_director_manage_coach_dialog_item_eliminate_course_record),
        StudentList(R.string.txt_director_manage_coach_dialog_item_student_list),
        PotentialMember(R.string.txt_director_manage_coach_dialog_item_potential_member),
        PotentialCustomer(R.string.txt_director_manage_coach_dialog_item_potential_customer),
        OrderList(R.string.txt_director_manage_coach_dialog_item_order_list);

        public int typeValue;

        CoachMenuItemType(int typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Matches by declaration order, so 0 is ScheduleCourseRecord and 5 is OrderList, and any
         * other id returns null. Reordering the constants changes this mapping.
         */
        public static CoachMenuItemType getType(int id) {
            for (CoachMenuItemType type : CoachMenuItemType.values()) {
                if (type.ordinal() == id) {
                    return type;
                }
            }
            return null;
        }
    }
}
