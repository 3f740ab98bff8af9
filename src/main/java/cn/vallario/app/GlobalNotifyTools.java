package cn.vallario.app;

import android.text.TextUtils;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notices the server sends along with a push or an answer, shown while the app is in front.
 */
public class GlobalNotifyTools {

    public static void handleNotifyData(String type, JSONObject data) {
        if (type == null || data == null) {
            return;
        }
        switch (type) {
            case "clubVipUserGetPoints": {
                //获得积分提示
                try {
                    String message = BaseItem.getString(data, "message");
                    if (!TextUtils.isEmpty(message) && App.isAppOnForeground()) {
                        RxSchedulerUtils.runOnUiThread(() -> ToastUtils.show(message));
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }
}
