/*
 * Parses gym reviews into ItemGymComment objects, each with author, rating, text, photo URLs, and
 * both a millisecond time and a date string formatted with a pattern read from resources. The
 * JSONObject overload only unwraps the "list" array and hands it to the JSONArray overload, which
 * does the work; the Context is used only to read that pattern.
 */
package cn.vallario.app.gym.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemGymComment extends BaseItem {

    public String  userAvatar;
    public String  userName;
    public float   starsNum;
    public String  date;
    public String  content;
    public List<String> images;
    public int userId;
    public long    time;

    public static List<ItemGymComment> parseList(Context context, JSONObject json) throws JSONException{
        return parseList(context, getJSONArray(json, "list"));
    }

    public static List<ItemGymComment> parseList(Context context, JSONArray arr) throws JSONException{
        List<ItemGymComment> list = new ArrayList<>();

        for(int i = 0; i < arr.length(); i++) {
            ItemGymComment item = new ItemGymComment();

            JSONObject j = arr.getJSONObject(i);
            item.userId = getInt(j, "id");
            item.userAvatar = getString(j, "header");
            item.userName = getString(j, "name");
            // The server sends seconds; multiplying by 1000 gives the milliseconds the date is
            // formatted from, e.g. 1500 becomes 1500000.
            item.time = getLong(j, "insertTime") * 1000;
            item.date = DateUtils.formatDate(item.time, context.getString(R.string.time_format_date));
            item.starsNum = (float) getDouble(j, "starLevel");
            item.content = getString(j, "contents");
            
            // The images list is created for each entry, so an entry with an empty images array
            // yields an empty list rather than null.
            item.images = new ArrayList<>();
            JSONArray imagesJsonArray = getJSONArray(j, "images");
            for(int k = 0; k < imagesJsonArray.length(); k++){
                item.images.add(imagesJsonArray.getString(k));
            }

            list.add(item);
        }

        return list;
    }
}
