/*
 * Builds the tag filter list for group courses. The list always starts with an "all" tag whose id
 * is -1, followed by the tags parsed from a JSON array.
 */
package cn.vallario.app.order.model;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.BaseItem;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemGroupCourseTag extends BaseItem {

    public int id; // -1 为全部
    public String title;

    /**
     * Each array element is turned back into a string and bound by fastjson to the fields id and
     * title, so the server's keys must match those field names. The default tag is added first,
     * which keeps "all" at index 0.
     */
    public static ArrayList<ItemGroupCourseTag> parseList(Context context, JSONArray jsonInfos) throws JSONException {

        ArrayList<ItemGroupCourseTag> tags = new ArrayList<>(makeDefault(context));

        int len = jsonInfos.length();
        for (int i = 0; i < len; i++) {
            ItemGroupCourseTag tag = JSON.parseObject(jsonInfos.getJSONObject(i).toString(), ItemGroupCourseTag.class);
            tags.add(tag);
        }
        return tags;
    }

    public static ArrayList<ItemGroupCourseTag> makeDefault(Context context) {
        ArrayList<ItemGroupCourseTag> tags = new ArrayList<>();
        ItemGroupCourseTag tag = new ItemGroupCourseTag();
        tag.id = -1;
        tag.title = context.getString(R.string.txt_group_course_list_tag_all);
        tags.add(tag);
        return tags;
    }

}
