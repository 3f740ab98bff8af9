/*
 * Parses the main-page ads from the "list" array and compares two ad lists, so a caller can tell
 * whether freshly loaded ads differ from the ones it has.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymMainAd extends BaseItem {
    public int    id;
    /** 图片 **/
    public String image;
    /** 链接 **/
    public String url;


    public static List<ItemGymMainAd> parseList(JSONObject json) throws JSONException {
        JSONArray listArr = getJSONArray(json, "list");

        List<ItemGymMainAd> list = new ArrayList<>();
        for(int i = 0; i < listArr.length(); i++){
            JSONObject item = listArr.getJSONObject(i);

            ItemGymMainAd ad = new ItemGymMainAd();
            ad.id = getInt(item, "id");
            // Image and url are read with getStringNoneNull, which checkIsSame then compares with
            // equals.
            ad.image = getStringNoneNull(item, "cover");
            ad.url = getStringNoneNull(item, "url");
            list.add(ad);
        }


        return list;
    }

    /**
     * Returns true only if both lists have the same size and, position by position, the same id,
     * image and url; the same ads in another order count as different. Two empty lists are equal,
     * and a size mismatch returns false without comparing any ad.
     */
    public static boolean checkIsSame(List<ItemGymMainAd> adList1, List<ItemGymMainAd> adList2) {
        if(adList1.size() == adList2.size()){
            for(int i = 0; i < adList1.size(); i++){
                ItemGymMainAd ad1 = adList1.get(i);
                ItemGymMainAd ad2 = adList2.get(i);
                if(ad1.id != ad2.id
                    || !ad1.image.equals(ad2.image)
                    || !ad1.url.equals(ad2.url)){
                    return false;
                }
            }

            return true;
        }else{
            return false;
        }
    }

}
