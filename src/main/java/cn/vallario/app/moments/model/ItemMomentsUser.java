/*
 * Maps a JSON user object onto ItemMomentsUser; the moment and comment parsers call parseItem for
 * their authors.
 */
package cn.vallario.app.moments.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMomentsUser extends BaseItem {

    public int id;

    public int role;

    public int coachId;

    public String name;

    public String avatar;

    public String phone;

    public String desc;

    public String goodAt;

    /**
     * The display name is read from the "nickname" key; every field is copied straight from its
     * key, with id, role and coachId as ints.
     */
    public static ItemMomentsUser parseItem(JSONObject obj) throws JSONException {

        ItemMomentsUser item = new ItemMomentsUser();

        item.id = getInt(obj, "id");

        item.name = getString(obj, "nickname");

        item.role = getInt(obj, "role");

        item.avatar = getString(obj, "avatar");

        item.phone = getString(obj, "phone");

        item.desc = getString(obj, "desc");

        item.goodAt = getString(obj, "goodAt");

        item.coachId = getInt(obj, "coachId");

        return item;
    }
}
