/*
 * Parses one membership card summary for the home screen. It maps the server's card type string
 * onto ItemMemberCard.Type and normalises the times, the text colour and the flag that hides the
 * remaining value.
 */
package cn.vallario.app.home.model;

import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemHomeUserCard extends BaseItem {

    public String title;
    public String bgImage;
    public long startUseTime;
    public long expireTime;
    public double remainValue;
    public boolean hideRemain;
    public String textColor;
    public ItemMemberCard.Type type;

    public static ItemHomeUserCard parseItem(JSONObject jsonObject) throws JSONException {
        ItemHomeUserCard item = new ItemHomeUserCard();
        // The four known strings map to card types, and any other value, including an empty one,
        // becomes Type.None.
        switch (getStringNoneNull(jsonObject, "type")) {
            case "storeCard":
                item.type = ItemMemberCard.Type.PrepaidCard;
                break;
            case "timeCard":
                item.type = ItemMemberCard.Type.TimeCard;
                break;
            case "personalTrainerCard":
                item.type = ItemMemberCard.Type.CoachCard;
                break;
            case "onceCard":
                item.type = ItemMemberCard.Type.TimesCard;
                break;
            default:
                item.type = ItemMemberCard.Type.None;
                break;
        }
        item.title = getString(jsonObject, "cardTitle");
        item.bgImage = getString(jsonObject, "cardFace");
        item.textColor = getString(jsonObject, "fontColor");
        // Colours written as "0x" hex become "#" hex, so "0xFF3366" turns into "#FF3366". A null
        // colour is skipped so that replace is never called on null.
        if (item.textColor != null)
            item.textColor = item.textColor.replace("0x", "#");
        // Both times are scaled from seconds to milliseconds, so 60 becomes 60000.
        item.startUseTime = getLong(jsonObject, "startUseTime")* 1000;
        item.expireTime = getLong(jsonObject, "expireTime") * 1000;
        item.remainValue = getDouble(jsonObject, "cardVal");
        // Only an overHidden value of 1 hides the remaining value; 0 or any other number shows it.
        item.hideRemain = getInt(jsonObject, "overHidden") == 1;
        return item;
    }

}
