/*
 * Reads the share title, description, image and link from the "shareInfo" object inside a
 * response's data object. Note that the JSON key "des" fills desc and the key "imgUrl" fills
 * image.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGroupCourseShareInfo extends BaseItem {

    public String desc;
    public String title;
    public String image;
    public String url;

    public static ItemGroupCourseShareInfo parseItem(JSONObject dataJSONObj) throws JSONException {
        ItemGroupCourseShareInfo shareInfo = new ItemGroupCourseShareInfo();
        JSONObject sharInfoJSONObj = getJSONObject(dataJSONObj, "shareInfo");
        shareInfo.desc = getString(sharInfoJSONObj, "des");
        shareInfo.title = getString(sharInfoJSONObj, "title");
        shareInfo.image = getString(sharInfoJSONObj, "imgUrl");
        shareInfo.url = getString(sharInfoJSONObj, "shareUrl");
        return shareInfo;
    }
}
