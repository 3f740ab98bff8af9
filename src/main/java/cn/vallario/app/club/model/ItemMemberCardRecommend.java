/*
 * Parses recommended cards from "list", taking the name, description, price and detail URL. It
 * turns the server's colorIndex into a colour int and a background drawable. Each index sets the
 * colour and the drawable together in one case, so the two always match.
 */
package cn.vallario.app.club.model;

import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMemberCardRecommend extends BaseItem {
    /**
     * ARGB int from Color.parseColor. Stays 0 when colorIndex is outside 0 to 6.
     */
    public int color;
    /**
     * The raw server index, kept even when it matches no case.
     */
    public int colorIndex;
    public String des;
    public String name;
    public double price;
    public String url;
    /**
     * Drawable resource id paired with color. Stays 0 when colorIndex has no case.
     */
    public int bgRes;

    public static List<ItemMemberCardRecommend> parseList(JSONObject jsonResult) throws JSONException {
        JSONArray jsonArr = getJSONArray(jsonResult, "list");
        List<ItemMemberCardRecommend> arrList = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); ++i) {
            JSONObject json = jsonArr.getJSONObject(i);
            ItemMemberCardRecommend item = new ItemMemberCardRecommend();

            item.colorIndex = getInt(json, "colorIndex");
            // Indices 0 to 6 each pick a fixed hex colour and the bg_member_card_recommend_item
            // drawable with the same number. There is no default branch, so any other index leaves
            // both color and bgRes at 0.
            switch (item.colorIndex) {
                case 0:
                    item.color = Color.parseColor("#e1695f");
                    item.bgRes = R.drawable.bg_member_card_recommend_item0;
                    break;
                case 1:
                    item.color = Color.parseColor("#d3b34f");
                    item.bgRes = R.drawable.bg_member_card_recommend_item1;
                    break;
                case 2:
                    item.color = Color.parseColor("#87b15b");
                    item.bgRes = R.drawable.bg_member_card_recommend_item2;
                    break;
                case 3:
                    item.color = Color.parseColor("#7d7493");
                    item.bgRes = R.drawable.bg_member_card_recommend_item3;
                    break;
                case 4:
                    item.color = Color.parseColor("#5f89ca");
                    item.bgRes = R.drawable.bg_member_card_recommend_item4;
                    break;
                case 5:
                    item.color = Color.parseColor("#5eabb8");
                    item.bgRes = R.drawable.bg_member_card_recommend_item5;
                    break;
                case 6:
                    item.color = Color.parseColor("#8e8d92");
                    item.bgRes = R.drawable.bg_member_card_recommend_item6;
                    break;
            }
            item.name = getString(json, "metaName");
            item.des = getString(json, "metaInfo");
            item.price = getDouble(json, "metaValue");
            item.url = getString(json, "detailUrl");

            arrList.add(item);
        }
        return arrList;
    }
}
