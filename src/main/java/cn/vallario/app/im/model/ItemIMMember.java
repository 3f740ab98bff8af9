/*
 * Parses the club relation of an IM target user, as requested by FragmentIMTopClubMember. It
 * extracts the user's id, avatar and real name, whether they are a VIP member, and the ids of
 * their VIP and potential-customer records.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemUser;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemIMMember extends BaseItem {
    public ItemUser user;
    public boolean isVipUser;
    public int vipUserId, potentialUserId;
    public long lastMaintainTime;

    public static ItemIMMember parseItem(JSONObject jsonObject) throws JSONException{
        // The caller passes response.data, and the member sits one level deeper under its own data
        // key.
        JSONObject data = BaseItem.getJSONObject(jsonObject, "data");
        ItemIMMember item = new ItemIMMember();

        JSONObject user = BaseItem.getJSONObject(data, "user");
        ItemUser itemUser = new ItemUser();
        itemUser.id = BaseItem.getInt(user, "id");
        itemUser.avatar = BaseItem.getString(user, "avatar");
        // The display name comes from the realname key.
        itemUser.name = BaseItem.getString(user, "realname");
        item.user = itemUser;

        item.vipUserId = BaseItem.getInt(data, "vipUserId");
        item.potentialUserId = BaseItem.getInt(data, "potentiaUserId");
        // memberType 0 is treated as VIP and every other value as a potential customer. This
        // choice picks the role and id used on click.
        item.isVipUser = BaseItem.getInt(data, "memberType") == 0;
        // The 1000L literal makes the multiplication long. For example, 3,000,000 seconds times
        // 1000 is 3,000,000,000 ms, which is past the int limit but fits in a long.
        item.lastMaintainTime = BaseItem.getInt(data, "lastMaintainTime") * 1000L;
        return item;
    }
}
