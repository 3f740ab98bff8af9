/*
 * Builds club menu entries from JSON arrays through two parsers that share one class. parseList
 * fills the general menu fields, derives canAdd from the optional "auth" key and, for "dataquery"
 * entries, parses the nested "config" into an ItemSalesCardTypes. parseClubDetailMenuList fills
 * the detail fields (prompt, key and store data) and filters entries by their "hidden" value.
 * Fields that a parser does not set keep Java defaults: null, 0 or false.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.ItemSalesCardTypes;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemClubMenu extends BaseItem {

    public String type;
    public String name;
    public String desc;
    public String image;
    public int count;
    public String link;
    public int memberInput;
    public boolean canAdd;
    public ItemSalesCardTypes itemSalesCardTypes;
    // club detail item only
    public String prompt;
    public String key;
    public int storeId;
    public String storeName;
    public String storePhone;

    public static ArrayList<ItemClubMenu> parseList(JSONArray nodes) throws JSONException {
        ArrayList<ItemClubMenu> list = new ArrayList<>();
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject object = nodes.getJSONObject(i);
            ItemClubMenu item = new ItemClubMenu();
            item.type = getString(object, "type");
            item.name = getString(object, "name");
            item.desc = getString(object, "desc");
            item.image = getString(object, "img");
            item.count = getInt(object, "count");
            item.link = getString(object, "link");
            // A missing "auth" key means the entry can be added. When the key is present, only 1
            // allows it, so auth 0 or 2 gives false.
            item.canAdd =  !object.has("auth") || getInt(object, "auth") == 1;
            item.memberInput = getInt(object, "memberInput");
            // Putting the constant first in equals lets this work when type is null. Entries of
            // other types, or entries without "config", keep itemSalesCardTypes null.
            if (object.has("config") && "dataquery".equals(item.type))
                item.itemSalesCardTypes = ItemSalesCardTypes.parseItem(object.getJSONObject("config"));
            list.add(item);
        }
        return list;
    }

    public static ArrayList<ItemClubMenu> parseClubDetailMenuList(JSONArray nodes) throws JSONException {
        ArrayList<ItemClubMenu> list = new ArrayList<>();
        for (int i = 0; i < nodes.length(); i++) {
            ItemClubMenu item = new ItemClubMenu();
            JSONObject object = nodes.getJSONObject(i);
            // Entries whose "hidden" value is 0 are dropped, so only entries with a nonzero value
            // reach the list.
            if (getInt(object, "hidden") == 0)
                continue;
            item.image = getString(object, "img");
            item.name = getString(object, "name");
            item.prompt = getString(object, "prompt");
            item.link = getString(object, "link");
            item.type = getString(object, "type");
            item.key = getString(object, "key");
            item.count = getInt(object, "count");
            item.storeId = getInt(object, "storeId");
            item.storeName = getString(object, "storeName");
            item.storePhone = getString(object, "storePhone");
            list.add(item);
        }
        return list;
    }

}
