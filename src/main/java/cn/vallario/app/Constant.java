package cn.vallario.app;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.common.util.SwitchServerUtils;

/**
 * App-wide constants. The server address comes from the string resources base_url and
 * base_url_dev, chosen by the dev-server switch.
 */
public class Constant {
    /**
     * Names this build among the brands sharing the code; several screens compare it with
     * "LikingFit", "Iron" or "wefit". It also names the SharedPreferences file.
     */
    public static final String UNIQUE_NAME = "vallario";
    public static final String APP_NAME = "Vallario";

    //主题色
    public static final int BASE_COLOR_1 = Color.parseColor("#1984e8");

    private static String sBaseUrl;

    /**
     * 服务器地址，以"/"结尾
     */
    public static String getBaseUrl() {
        if (sBaseUrl == null) {
            refreshBaseUrl();
        }
        return sBaseUrl;
    }

    /**
     * Re-reads the address after the dev-server switch has changed.
     */
    public static void refreshBaseUrl() {
        sBaseUrl = App.getInstance().getString(SwitchServerUtils.getIsDevServer() ? R.string.base_url_dev : R.string.base_url);
    }

    /**
     * Authority of the FileProvider declared in the manifest.
     */
    public static String getAuthorities(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
