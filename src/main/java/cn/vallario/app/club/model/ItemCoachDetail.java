/*
 * Builds a coach profile from one JSON object. It reads the basic fields, the share info from the
 * nested "shareInfo" object and the photo wall. It parses the diary entries through ItemDiary only
 * when the diary is not locked.
 */
package cn.vallario.app.club.model;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.home.model.ItemDiary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练详情
 */
public class ItemCoachDetail extends BaseItem {

    public int userId;
    public int coachId;
    public String avatar;
    public String name;
    public int gender;
    public String phone;
    public String bigImage;
    public String goodAt;
    public String des;
    public String coachText;

    public String shareUrl;
    public String shareImg;
    public String shareTitle;
    public String shareContent;

    public List<String> picWall; // 照片墙

    public boolean isDiaryLocked; // 是否锁住日志，未登录，未绑定或非此教练顾客，返回true
    public List<ItemDiary> diaryItems; // 教练日志列表


    public static ItemCoachDetail parseItem(Context context, JSONObject jo) throws JSONException {
        ItemCoachDetail item = new ItemCoachDetail();
        item.userId = getInt(jo, "userId");
        // The response's "id" becomes coachId, which ItemCoach.parseItem later copies into its own
        // id.
        item.coachId = getInt(jo, "id");
        item.avatar = getString(jo, "avatar");
        item.name = getString(jo, "realname");
        item.gender = getInt(jo, "gender");
        item.phone = getString(jo, "phone");
        item.bigImage = getString(jo, "backgroundImage");
        item.goodAt = getString(jo, "goodAt");
        item.des = getString(jo, "desc");
        item.coachText = getString(jo, "coachRename");
        // An empty or absent "coachRename" falls back to the localized coach label.
        if (TextUtils.isEmpty(item.coachText)) item.coachText = context.getString(R.string.club_role_coach);

        JSONObject jo2 = getJSONObject(jo, "shareInfo");
        item.shareUrl = getString(jo2, "url");
        item.shareImg = getString(jo2, "image");
        item.shareTitle = getString(jo2, "title");
        item.shareContent = getString(jo2, "content");

        // A fresh list is filled with the wall's strings in array order.
        item.picWall = new ArrayList<>();
        JSONArray arr = getJSONArray(jo, "pictureWall");
        for (int i = 0; i < arr.length(); i++) {
            item.picWall.add(arr.getString(i));
        }

        item.isDiaryLocked = getInt(jo, "locked") == 1;
        // diaryItems is parsed only when "locked" is not 1. When the diary is locked, diaryItems
        // stays null, so check isDiaryLocked before reading it.
        if (!item.isDiaryLocked) {
            JSONArray arr2 = getJSONArray(jo, "diary");
            item.diaryItems = ItemDiary.parseList(context, arr2);
        }

        return item;
    }
}
