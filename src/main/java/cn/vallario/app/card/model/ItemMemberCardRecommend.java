/*
 * Parses the "list" array into recommended card entries. Each entry gets a text colour and
 * background drawable chosen from its colorIndex, plus its name, description, price and detail
 * link from the meta* and "detailUrl" keys.
 */
package cn.vallario.app.card.model;

import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMemberCardRecommend extends BaseItem {
    public int color;
    public int bgRes;
    public int colorIndex;
    public String name;
    public String des;
    public double price;
    public String url;

    public static List<ItemMemberCardRecommend> parseList(JSONObject object) throws JSONException {
        JSONArray array = getJSONArray(object, "list");
        List<ItemMemberCardRecommend> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            ItemMemberCardRecommend item = new ItemMemberCardRecommend();
            item.colorIndex = getInt(obj, "colorIndex");
            // Only indices 0 to 6 are mapped. Any other value leaves color and bgRes at 0, so the
            // item has no background resource.
            switch (item.colorIndex) {
                case 0:
                    // Each index pairs a fixed colour with the background drawable of the same
                    // number.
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

            item.name = getString(obj, "metaName");
            item.des = getString(obj, "metaInfo");
            // The price comes from "metaValue"; the name and description come from "metaName" and
            // "metaInfo".
            item.price = getDouble(obj, "metaValue");
            item.url = getString(obj, "detailUrl");
            list.add(item);
        }
        return list;
    }
}
