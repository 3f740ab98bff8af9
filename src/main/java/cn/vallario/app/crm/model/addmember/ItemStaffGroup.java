/*
 * Parses staff groups, each holding a title and a "coachList" array, into ItemStaffGroup objects.
 * parseGroupAllStaff flattens them into one staff list. setRoleType is called after parsing to
 * push a role onto each group's staff, because the parser never sets roles.
 */
package cn.vallario.app.crm.model.addmember;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemStaffGroup extends BaseItem {

	public int id;
	public RoleType roleType;
	public String name;
	/**
	 * Set by parseItem to the list that ItemStaff.parseList returns for "coachList".
	 */
	public ArrayList<ItemStaff> staffs;

	/**
	 * Parses every group first, then concatenates their staff in group order and then list order.
	 * The group objects are discarded, and a person listed in two groups appears twice.
	 */
	public static ArrayList<ItemStaff> parseGroupAllStaff(JSONArray list) throws JSONException {
		ArrayList<ItemStaffGroup> list1 = new ArrayList<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject obj = list.getJSONObject(i);
			ItemStaffGroup item = parseItem(obj);
			list1.add(item);
		}

		ArrayList<ItemStaff> allStaff = new ArrayList<>();
		for (ItemStaffGroup group : list1) {
			allStaff.addAll(group.staffs);
		}
		return allStaff;
	}

	public static ArrayList<ItemStaffGroup> parseList(JSONArray list) throws JSONException {
		ArrayList<ItemStaffGroup> list1 = new ArrayList<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject obj = list.getJSONObject(i);
			ItemStaffGroup item = parseItem(obj);
			list1.add(item);
		}
		return list1;
	}

	public static ItemStaffGroup parseItem(JSONObject obj) throws JSONException {
		ItemStaffGroup item = new ItemStaffGroup();
		item.id = getInt(obj, "id");
		// The group name comes from the "title" key.
		item.name = getStringNoneNull(obj, "title");
		JSONArray jaStaffs = getJSONArray(obj, "coachList");
		item.staffs = ItemStaff.parseList(jaStaffs);
		return item;
	}

	/**
	 * Only staff already in the list get the role. Staff added later, or a call made before
	 * parsing while staffs is null, are not updated.
	 */
	public void setRoleType(RoleType value) {
		roleType = value;
		if (staffs != null) {
			for (ItemStaff staff : staffs) {
				staff.roleType = value;
			}
		}
	}
}
