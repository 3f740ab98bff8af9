/*
 * Parses the "linkInfo" array into menu entries with title, image, link and type. For entries
 * whose "needRole" is 1, it appends a workType query parameter to the link. The parameter's value
 * comes from the current global role at parse time.
 */
package cn.vallario.app.card.model;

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

    public static List<ItemMemberCardMenu> parseList(JSONObject object) throws JSONException {
        JSONArray array = getJSONArray(object, "linkInfo");
        List<ItemMemberCardMenu> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            ItemMemberCardMenu item = new ItemMemberCardMenu();
            item.title = getString(obj, "name");
            item.imageUrl = getString(obj, "img");
            item.url = getString(obj, "linkModel");
            item.type = getString(obj, "type");
            item.needRole = getInt(obj, "needRole") == 1;

            // 处理需要推送职位信息的 url
            if (item.needRole) {
                // Coach 1, Membership 2, Receptionist 3, Director 4; any other role, or none,
                // stays 0. The role is looked up again for each flagged item.
                int role = 0;
                RoleType roleType = GlobalModels.getCurrentRole();
                if (roleType == RoleType.Coach) role = 1;
                else if (roleType == RoleType.Membership) role = 2;
                else if (roleType == RoleType.Receptionist) role = 3;
                else if (roleType == RoleType.Director) role = 4;

                // Picks the separator from whether a query already exists: "page?a=1" with role 2
                // becomes "page?a=1&workType=2", and "page" becomes "page?workType=2".
                if (item.url.contains("?"))
                    item.url = item.url + "&workType=" + role;
                else
                    item.url = item.url + "?workType=" + role;
            }

            list.add(item);
        }
        return list;
    }
}
