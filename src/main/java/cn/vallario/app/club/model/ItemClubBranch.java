/*
 * Parses a club's branch list and uses the device's last known location to work out each branch's
 * distance and a display string. It then marks the single closest branch.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.location.LocationUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubBranch extends BaseItem {
	public int clubId;
	public String name;
	public String logo;
	/**
	 * 当前会员是否在会员分店
	 */
	public boolean isMyFirst;
	/**
	 * 是否在会所内
	 */
	public boolean isIn;
	public String address;
	public String authCode;
	
	public double lat;
	public double lng;
	public double distance;
	public String distanceStr;
	public boolean isNearest;
	
	public ItemClubBranch() {

	}

	public static ArrayList<ItemClubBranch> parseList(JSONArray array) throws JSONException {
		ArrayList<ItemClubBranch> list = new ArrayList<>();
		LatLng myGps = null;
		BDLocation location = LocationUtils.getLastLocation();
		// A latitude or longitude of exactly 0 is taken as no fix; myGps then stays null and no
		// branch gets a distance.
		if (location.getLatitude() != 0 && location.getLongitude() != 0) {
			myGps = new LatLng(location.getLatitude(), location.getLongitude());
		}

		double minDistance = 0;
		int minIndex = -1;
		for (int i = 0, size = array.length(); i < size; i++) {
			JSONObject json = array.getJSONObject(i);
			ItemClubBranch item = new ItemClubBranch();
			item.logo = BaseItem.getString(json, "logo");
			item.name = BaseItem.getString(json, "name");
			item.authCode = BaseItem.getString(json, "authCode");
			item.clubId = BaseItem.getInt(json, "clubId");
			item.isIn = BaseItem.getInt(json, "in") == 1;
			item.address = BaseItem.getString(json, "clubAddress");
			item.isMyFirst = BaseItem.getInt(json, "applyClubStatus") == 1;
			JSONArray gps = BaseItem.getJSONArray(json, "gps");
			if (gps.length() >= 2) {
				item.lng = gps.getDouble(0);
				item.lat = gps.getDouble(1);
				if (myGps != null
						&& item.lat * item.lng != 0) {
					item.distance = LocationUtils.getDistance(myGps, new LatLng(item.lat, item.lng));
					// Distances are in meters; beyond 50000 the distance is kept but distanceStr
					// stays null. For example, 1234.5 becomes "1.2km" through the "#.#" pattern,
					// 850.7 becomes "850m", and exactly 1000 still gives "1000m".
					if (item.distance <= 50000) {
						item.distanceStr = item.distance > 1000
								? (new DecimalFormat("#.#").format(item.distance / 1000.0))
								+ "km"
								: ((int) item.distance) + "m";
					}
				}
			}

			// A distance of 0 means none was computed, so minDistance 0 also means "not set yet".
			// The strict < keeps the first of equal distances, and minIndex stays -1 when no
			// branch has a distance.
			if (item.distance > 0) {
				if (minDistance == 0 || item.distance < minDistance) {
					minDistance = item.distance;
					minIndex = i;
				}
			}

			list.add(item);
		}

		if (minIndex != -1) {
			list.get(minIndex).isNearest = true;
		}
		
		return list;
	}


}
