/*
 * Keeps a per-club list of serve types in KVUtils as JSON. Readers always get a non-empty list,
 * because an empty store falls back to a single "all types" item.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.KVUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ItemClubServeType extends BaseItem {

    public int id;
    public String title;

    public static ItemClubServeType makeAllTypesItem() {
        ItemClubServeType itemClubServeType = new ItemClubServeType();
        // Id 0 with the localized "all" label stands for every type.
        itemClubServeType.id = 0;
        itemClubServeType.title = App.getInstance().getString(R.string.txt_club_serve_type_all);
        return itemClubServeType;
    }


    public static final String KV_LIST = "ItemClubServeTypes_dk74^";

    public static void saveTypes(List<ItemClubServeType> types) {
        // Replaces the whole list stored under the prefix plus the current club id, so each club's
        // types are kept apart.
        KVUtils.putString(KV_LIST + GlobalModels.getCurrentClubId(), JSON.toJSONString(types));
    }

    public static List<ItemClubServeType> getTypes() {
        List<ItemClubServeType> list = JSON.parseArray(KVUtils.getString(KV_LIST + GlobalModels.getCurrentClubId(), "[]"), ItemClubServeType.class);
        // If nothing is saved for this club, the stored value reads as "[]", an empty list, so the
        // result is just the all item. A saved non-empty list is returned without the all item
        // being added.
        if (list.size() == 0) {
            list.add(ItemClubServeType.makeAllTypesItem());
        }
        return list;
    }
}
