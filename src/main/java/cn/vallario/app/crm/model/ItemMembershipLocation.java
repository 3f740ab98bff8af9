/*
 * Builds the list of staff positions shown on a map. parseMine makes the current user's entry, and
 * parseList parses the server list with parseItem, merges the server row for the same user into
 * that entry, then sorts. The caller must build the mine entry first and pass it to parseList,
 * which puts it in the list and may fill its location. Sorting puts Mine first, then Online, then
 * Offline staff with the most recent GPS time first.
 */
package cn.vallario.app.crm.model;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.util.location.LocationUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMembershipLocation extends BaseItem {
    public String name;
    public String avatar;

    public Status status;
    public long updateTime;

    public int userId;
    public LatLng location;
    public String phone;

    public static ItemMembershipLocation parseMine(Context context, ItemUser itemUser) {
        ItemMembershipLocation itemMembershipLocation = new ItemMembershipLocation();

        itemMembershipLocation.userId = itemUser.id;
        itemMembershipLocation.name = context.getString(R.string.txt_membership_location_mine);
        itemMembershipLocation.avatar = itemUser.avatar;
        itemMembershipLocation.status = Status.Mine;
        // Comes from the last stored device location; parseList replaces it only when it is null.
        itemMembershipLocation.location = LocationUtils.getLastLatLng();

        return itemMembershipLocation;
    }

    public static ItemMembershipLocation parseItem(JSONObject jsonObject) throws JSONException {

        ItemMembershipLocation itemMembershipLocation = new ItemMembershipLocation();

        itemMembershipLocation.userId = getInt(jsonObject, "userId");
        itemMembershipLocation.name = getString(jsonObject, "realname");
        itemMembershipLocation.avatar = getString(jsonObject, "avatar");
        // Only 1 means online; any other value is offline.
        itemMembershipLocation.status = getInt(jsonObject, "online") == 1
                ? Status.Online
                : Status.Offline;
        // Server time in seconds, converted to milliseconds for the offline sort.
        itemMembershipLocation.updateTime = getLong(jsonObject, "gpsLogTime") * 1000;
        itemMembershipLocation.phone = getString(jsonObject, "phone");
        String gps = getString(jsonObject, "gps");
        if (!TextUtils.isEmpty(gps)) {
            // "经度,纬度"
            String[] gpsArray = gps.split(",");
            // The string holds longitude first, but LatLng takes latitude first, so the parts are
            // swapped: "116.4,39.9" gives latitude 39.9 and longitude 116.4. Any other part count
            // leaves location null, and a non-numeric part throws NumberFormatException.
            if (gpsArray.length == 2) {
                itemMembershipLocation.location = new LatLng(Double.parseDouble(gpsArray[1]), Double.parseDouble(gpsArray[0]));
            }
        }

        return itemMembershipLocation;
    }

    public static List<ItemMembershipLocation> parseList(JSONObject jsonObject, ItemMembershipLocation mine) throws JSONException {
        List<ItemMembershipLocation> itemMembershipLocationList = new ArrayList<>();
        JSONArray jsonArray = getJSONArray(jsonObject, "list");

        itemMembershipLocationList.add(mine);

        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject itemObject = jsonArray.getJSONObject(index);
            ItemMembershipLocation itemMembershipLocation = parseItem(itemObject);
            // The server list can include the current user; that row is not added, so the user
            // appears once, as Mine, and mine must not be null.
            if (itemMembershipLocation.userId == mine.userId) {
                if (mine.location == null) {
                    mine.location = itemMembershipLocation.location;
                }
            } else {
                itemMembershipLocationList.add(itemMembershipLocation);
            }
        }

        sortItems(itemMembershipLocationList);

        return itemMembershipLocationList;
    }

    private static void sortItems(List<ItemMembershipLocation> itemMembershipLocationList) {
        Collections.sort(itemMembershipLocationList, new Comparator<ItemMembershipLocation>() {
            @Override
            public int compare(ItemMembershipLocation o1, ItemMembershipLocation o2) {
                // Different statuses order by value. Two Offline entries order by updateTime
                // descending, so 2000 comes before 1000. Two Mine or two Online entries compare as
                // 0, and Collections.sort is stable, so they keep server order.
                int result = 0;
                if (o1.status.value == o2.status.value) {
                    if (o1.status == Status.Offline) {
                        result = Long.compare(o2.updateTime, o1.updateTime);
                    }
                } else {
                    result = (o1.status.value >= o2.status.value) ? 1 : -1;
                }
                return result;
            }
        });
    }

    /**
     * value sets the sort rank: lower values come first.
     */
    public enum Status {
        Mine(0),
        Online(1),
        Offline(2);

        public int value;

        Status(int value) {
            this.value = value;
        }
    }
}
