package cn.vallario.app;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;

import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * Handles what any server answer may carry besides its own data.
 */
public class ResponseHandler {

    /**
     * A non-empty "notify" object ({"type": ..., "data": {...}}) goes to GlobalNotifyTools.
     */
    public static void handleResponse(ItemResponseBase response) {
        if (response == null || response.notify == null || response.notify.length() == 0) {
            return;
        }
        try {
            String type = BaseItem.getStringNoneNull(response.notify, "type");
            GlobalNotifyTools.handleNotifyData(type, BaseItem.getJSONObject(response.notify, "data"));
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }
    }
}
