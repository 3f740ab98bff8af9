/*
 * Parses a JSON array of menu entries into a list, one item per element in array order, copying
 * name, icon, link and type. Entries flagged with needRole get the current user's worker type
 * appended to their link as a workType query parameter. That role is read from GlobalModels at
 * parse time, so the links depend on which role is active when parsing runs.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员详情页Item
 */

public class ItemMemberDetailMenuOld extends BaseItem {
    public String title; // 菜单标题
    public String imageUrl; // 菜单图标
    public String url;//菜单链接
    public String type;//菜单类型
    public boolean needRole;//是否需要拼接角色

    public static List<ItemMemberDetailMenuOld> parseList(JSONArray jsonArray) throws JSONException {
        List<ItemMemberDetailMenuOld> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ItemMemberDetailMenuOld itemMemberDetailMenuOld = new ItemMemberDetailMenuOld();
            itemMemberDetailMenuOld.title = getString(jsonObject, "name");
            itemMemberDetailMenuOld.imageUrl = getString(jsonObject, "img");
            itemMemberDetailMenuOld.url = getString(jsonObject, "linkModel");
            itemMemberDetailMenuOld.type = getString(jsonObject, "type");
            // Only the value 1 turns the flag on; any other number leaves the link untouched.
            itemMemberDetailMenuOld.needRole = getInt(jsonObject, "needRole") == 1;
            if (itemMemberDetailMenuOld.needRole) {
                RoleType roleType = GlobalModels.getCurrentRole();
                // Stays 0 when the current role is none of Coach, Membership, Receptionist or
                // Director, so the link then carries workType=0.
                int workType = 0;
                if (roleType != RoleType.Coach) {
                    if (roleType == RoleType.Membership) {
                        workType = RoleType.Membership.workerType;
                    } else if (roleType == RoleType.Receptionist) {
                        workType = RoleType.Receptionist.workerType;
                    } else if (roleType == RoleType.Director) {
                        workType = RoleType.Director.workerType;
                    }
                } else {
                    workType = RoleType.Coach.workerType;
                }
                // Picks the separator so the parameter joins any existing query: "page?id=5"
                // becomes "page?id=5&workType=N", while "page" becomes "page?workType=N".
                if (itemMemberDetailMenuOld.url.contains("?")) {
                    itemMemberDetailMenuOld.url += "&workType=" + workType;
                } else {
                    itemMemberDetailMenuOld.url += "?workType=" + workType;
                }
            }
            list.add(itemMemberDetailMenuOld);
        }
        return list;
    }
}
