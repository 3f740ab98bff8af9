/*
 * Builds staff entries from JSON. parseItem reads id, avatar and a name that falls back from
 * "name" to "realname", and both parseList overloads are built on it. The parser never sets
 * userId, phone, serverName, isChosen or roleType. ItemStaffGroup.setRoleType fills roleType
 * afterwards.
 */
package cn.vallario.app.crm.model.addmember;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练数据
 */
public class ItemStaff extends BaseItem {

	public int id;
	public int userId;
	public boolean isChosen;
	public RoleType roleType;
	public String name;
	public String phone;
	public String avatar;
	public String serverName;


	/**
	 * Used when the server sends a single staff object, as with the membership in ItemCrmDetail.
	 * The result holds zero or one entry, and an entry whose id is 0 is dropped.
	 */
	public static ArrayList<ItemStaff> parseList(JSONObject object) throws JSONException {
		ArrayList<ItemStaff> list1 = new ArrayList<>();
		ItemStaff item = parseItem(object);
		if (item.id != 0) {
			list1.add(item);
		}
		return list1;
	}

	/**
	 * Unlike the single-object overload, this keeps every element, including any with id 0.
	 */
	public static ArrayList<ItemStaff> parseList(JSONArray list) throws JSONException {
		ArrayList<ItemStaff> list1 = new ArrayList<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject obj = list.getJSONObject(i);
			ItemStaff item = parseItem(obj);
			list1.add(item);
		}
		return list1;
	}

	public static ItemStaff parseItem(JSONObject obj) throws JSONException {
		ItemStaff item = new ItemStaff();
		item.id = getInt(obj, "id");
		item.name = getStringNoneNull(obj, "name");
		// TextUtils.isEmpty treats both null and "" as empty, so either value triggers the
		// "realname" fallback.
		if (TextUtils.isEmpty(item.name)) {
			item.name = getStringNoneNull(obj, "realname");
		}
		item.avatar = getString(obj, "avatar");
		return item;
	}

	/**
	 * Builds a "none" choice whose name comes from the app's resources. Its id stays 0.
	 */
	public static ItemStaff makeOptionNone(Context cxt) {
		ItemStaff item = new ItemStaff();
		item.name = cxt.getString(R.string.none);
		return item;
	}
}
