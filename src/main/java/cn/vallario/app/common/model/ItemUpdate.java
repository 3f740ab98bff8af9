/*
 * Maps the update-check response to the flags and texts an update prompt needs.
 */
package cn.vallario.app.common.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemUpdate extends BaseItem {
    public boolean hasUpdate;
    public String updateContent;
    public String apkUrl;
    public boolean isForce;
    public String jumpUrl;

    public static ItemUpdate parseItem(JSONObject jsonObject) throws JSONException {
        final ItemUpdate itemUpdate = new ItemUpdate();
        // Only the value 1 counts as true here and for forceUpdate; 0 and 2 both give false.
        itemUpdate.hasUpdate = getInt(jsonObject, "updateStatus") == 1;
        itemUpdate.updateContent = getString(jsonObject, "updateExplain");
        itemUpdate.apkUrl = getString(jsonObject, "updateUrl");
        itemUpdate.isForce = getInt(jsonObject, "forceUpdate") == 1;
        itemUpdate.jumpUrl = getString(jsonObject, "jumpUrl");
        return itemUpdate;
    }
}
