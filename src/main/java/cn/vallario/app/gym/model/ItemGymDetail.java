/*
 * Parses a gym's detail response into one object: the club record under clubData gives the basic
 * ItemGym, location, contact, rest flag, share link and banners, while the top level supplies
 * membership, projects, orders and reviews. Each part is handed to its own model's parser.
 */
package cn.vallario.app.gym.model;

import android.content.Context;

import cn.vallario.app.club.model.ItemClubBanner;
import cn.vallario.app.common.model.BaseItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymDetail extends BaseItem {
    public ItemGym info;

    public List<ItemClubBanner> banners;

    public double lat;
    public double lng;
    public String googleMapUrl;
    public String phone;
    public boolean isRest;//健身房是否休息
    public String shareUrl;

    public List<ItemGymProject> projects;
    public int orderCount;
    public List<ItemGymOrder> orders;

    public List<ItemGymComment> comments;


    public static ItemGymDetail parseItem(Context context, JSONObject json) throws JSONException {
        ItemGymDetail item = new ItemGymDetail();

        JSONObject dataJson = json.getJSONObject("clubData");

        item.info = ItemGym.parseItem(dataJson);
        // Membership is read from the top level, not from clubData, and stored on the nested
        // ItemGym.
        item.info.isMember = getInt(json, "isVip") == 1;

        //geo位置
        JSONArray latLngArr = getJSONArray(dataJson, "gps");
        // gps holds longitude first, then latitude; any other length leaves both at 0.
        if (latLngArr.length() == 2) {
            item.lng = latLngArr.getDouble(0);
            item.lat = latLngArr.getDouble(1);
        }
        //googleMapUrl
        item.googleMapUrl = getString(dataJson, "googleAddress");
        //健身房电话
        item.phone = getString(dataJson, "clubPhone");

        // A courtState of 1 marks the gym as resting; other values leave isRest false.
        item.isRest = getInt(dataJson, "courtState") == 1;
        item.shareUrl = getString(dataJson, "shareUrl");
        item.banners = ItemClubBanner.parseList(getJSONArray(dataJson, "clubThemeList"));
        item.projects = ItemGymProject.parseList(getJSONArray(json, "projectList"));

        JSONObject orderJson = getJSONObject(json, "order");
        item.orderCount = getInt(orderJson, "count");
        // The order list is parsed from the same order object that holds the count.
        item.orders = ItemGymOrder.parseList(orderJson);

        item.comments = ItemGymComment.parseList(context, getJSONArray(json, "review"));

        return item;
    }
}
