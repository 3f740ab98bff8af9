/*
 * Models a member's detail as seen at the front desk, built from a server response. parseItem
 * takes the user from the "vipUserInfo" object and menu items from the "otherInfo" array. It takes
 * cards from "vipUserCards", labelled with coach and membership names from the same response, band
 * state from the "ringList" object, and two top-level flags. parseList fills only userInfo for
 * each element and leaves every other field at its default.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemReceptionistMemberDetail extends BaseItem{

    public ItemMemberUser userInfo;

    public List<ItemMemberDetailMenuOld> menuItems = new ArrayList<>();
    public boolean hasCheckIn;
    public int unReturnBandCount;
    public String lastBandName;
    public boolean canCheckIn;
    public boolean canEliminate;
    public List<ItemMemberCard> memberCardsList = new ArrayList<>();

    public static ArrayList<ItemReceptionistMemberDetail> parseList(JSONObject json) throws JSONException {
        JSONArray jsonArray = getJSONArray(json, "list");
        ArrayList<ItemReceptionistMemberDetail> list = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++){
            ItemReceptionistMemberDetail item = new ItemReceptionistMemberDetail();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            item.userInfo = ItemMemberUser.parseItem(jsonObject);

            list.add(item);
        }
        return list;
    }

    public static ItemReceptionistMemberDetail parseItem(JSONObject json) throws JSONException {
        ItemReceptionistMemberDetail item = new ItemReceptionistMemberDetail();
        JSONObject jsonUserInfo = getJSONObject(json, "vipUserInfo");
        item.userInfo = ItemMemberUser.parseItem(jsonUserInfo);
        JSONArray jsonMenus = getJSONArray(json, "otherInfo");
        item.menuItems = ItemMemberDetailMenuOld.parseList(jsonMenus);

        // 解析会员卡列表
        String coachText = getString(json, "reCoachName");
        String membershipText = getString(json, "reMembershipName");
        item.memberCardsList = ItemMemberCard.parseList(json, "vipUserCards", coachText, membershipText);

        JSONObject jsonBand = getJSONObject(json, "ringList");
        // Integer flags become booleans by comparison with 1, so any other value, such as 0 or 2,
        // reads as false.
        item.hasCheckIn = 1 == getInt(jsonBand, "isSign");
        item.unReturnBandCount = getInt(jsonBand, "notExpiredCount");
        item.lastBandName = getString(jsonBand, "ringNum");

        // canCheckIn and canEliminate are read from the top-level object, not from "ringList".
        item.canCheckIn = 1 == getInt(json, "sign");
        item.canEliminate = 1 == getInt(json, "agentConsume");

        return item;
    }

}
