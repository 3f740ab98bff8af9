/*
 * Builds membership-staff rows for a director's management screen from a response object. Each row
 * has an optional staff profile, a last-activity time in milliseconds and a list of statistic
 * cells. MemberShipMenuItemType lists the two menu entries for such a row.
 */
package cn.vallario.app.crm.model;

import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDirectorMemberShipManage extends BaseItem {
    public String memberShipManageUserName;
    public int membershipManageUserId;
    public String memberShipManageUserAvatar;
    public List<ItemDirectorStoreStatisticsSingleData> singleList;
    public long lastCancelCourseTime;

    public static List<ItemDirectorMemberShipManage> parseList(JSONObject res) throws JSONException {
        List<ItemDirectorMemberShipManage> list = new ArrayList<>();
        // A response without "list" gives an empty list instead of an exception.
        if (!res.has("list")) {
            return list;
        }
        JSONArray dataList = res.getJSONArray("list");
        for (int i = 0; i < dataList.length(); i++) {
            JSONObject data = dataList.getJSONObject(i);
            ItemDirectorMemberShipManage directorMemberShipManage = new ItemDirectorMemberShipManage();
            directorMemberShipManage.lastCancelCourseTime = getInt(data, "nearSpendTime") * 1000L;
            if (data.has("membership")) {
                // When "membership" is absent, the name, avatar and id stay null or 0. When it is
                // present but not an object, JSONObject.getJSONObject throws.
                JSONObject membershipObj = data.getJSONObject("membership");
                directorMemberShipManage.memberShipManageUserAvatar = getString(membershipObj, "avatar");
                directorMemberShipManage.memberShipManageUserName = getString(membershipObj, "realname");
                directorMemberShipManage.membershipManageUserId = getInt(membershipObj, "id");
            }

            // Unlike "membership", "fields" is required: JSONObject.getJSONArray throws
            // JSONException when it is missing.
            JSONArray fields = data.getJSONArray("fields");
            List<ItemDirectorStoreStatisticsSingleData> singleDataList = new ArrayList<>();
            for (int j = 0; j < fields.length(); j++) {
                JSONObject field = fields.getJSONObject(j);
                ItemDirectorStoreStatisticsSingleData singleData = new ItemDirectorStoreStatisticsSingleData();
                singleData.statisticsName = getString(field, "title");
                singleData.textColor = Color.parseColor(getString(field, "color"));
                // Today, month and total are shown with at most two decimals, so 7.50 shows as
                // "7.5". currentWeekCount is left null.
                singleData.todayCount = new DecimalFormat("#.##").format(getDouble(field, "today"));
                singleData.currentMonthCount = new DecimalFormat("#.##").format(getDouble(field, "month"));
                singleData.totalCount = new DecimalFormat("#.##").format(getDouble(field, "count"));
                singleDataList.add(singleData);
            }
            directorMemberShipManage.singleList = singleDataList;
            list.add(directorMemberShipManage);
        }
        return list;
    }

    public enum MemberShipMenuItemType {
        MaintenanceMember(R.string.txt_director_manage_membership_maintenance_member),
        PotentialCustomer(R.string.txt_director_manage_membership_potential_customer);

        public int typeValue;

        MemberShipMenuItemType(int typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Maps 0 to MaintenanceMember and 1 to PotentialCustomer by ordinal, and any other id
         * returns null.
         */
        public static MemberShipMenuItemType getType(int id) {
            for (MemberShipMenuItemType type : MemberShipMenuItemType.values()) {
                if (type.ordinal() == id) {
                    return type;
                }
            }
            return null;
        }
    }
}
