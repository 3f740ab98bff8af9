/*
 * Parses menu links from "linkInfo". For entries flagged needRole, it appends the current user's
 * role, read from GlobalModels, to the link as a workType query parameter.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMemberCardMenu extends BaseItem {
    public String title;
    public String imageUrl;
    public String url;
    public String type;
    public boolean needRole;

    public static List<ItemMemberCardMenu> parseList(JSONObject jsonResult) throws JSONException {
        JSONArray jsonArr = getJSONArray(jsonResult, "linkInfo");
        List<ItemMemberCardMenu> arrList = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject json = jsonArr.getJSONObject(i);
            ItemMemberCardMenu item = new ItemMemberCardMenu();

            item.title = getString(json, "name");
            item.imageUrl = getString(json, "img");
            item.url = getString(json, "linkModel");
            item.type = getString(json, "type");
            // 1：是 0：否
            item.needRole = getInt(json, "needRole") == 1;
            if (item.needRole) {
                // Coach gives 1, Membership 2, Receptionist 3 and Director 4. Any other role,
                // including null, keeps 0.
                int workType = 0;
                // The role is read at parse time, so parsed items do not follow a later role
                // change; parse again to refresh the links.
                RoleType roleType = GlobalModels.getCurrentRole();
                if (roleType == RoleType.Coach) {
                    workType = 1;
                } else if (roleType == RoleType.Membership) {
                    workType = 2;
                } else if (roleType == RoleType.Receptionist) {
                    workType = 3;
                } else if (roleType == RoleType.Director) {
                    workType = 4;
                }
                // Picks the separator that extends any existing query string: "page" becomes
                // "page?workType=2", and "page?a=b" becomes "page?a=b&workType=2".
                if (item.url.contains("?")) {
                    item.url += "&workType=" + workType;
                } else {
                    item.url += "?workType=" + workType;
                }
            }

            arrList.add(item);
        }
        return arrList;
    }
}
