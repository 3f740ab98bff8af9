/*
 * Keeps an estimate of server time by storing the offset between the server clock and the device
 * clock, persisted in SPUtils so it survives restarts. getCurrentServerTimeFromServer refreshes
 * that offset from a network call, and getCurrentServerTime adds the current offset to the local
 * clock on every read.
 */
package cn.vallario.app.common.util;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;

import org.json.JSONException;

public class ServerTimeUtils {
    public interface GetServerTimeListener {
        void onGetServerTimeSuccess(long milliSecond);

        void onGetServerTimeFail();
    }

    private static final String SERVER_TIME_GAP = "server_time_gap";

    ///服务器时间与本地时间差值的缓存
    private static long sGap = SPUtils.getInstance().getLong(SERVER_TIME_GAP, 0L);

    /**
     * 从网络获取系统时间
     */
    public static void getCurrentServerTimeFromServer(GetServerTimeListener listener) {
        RxHttpUtils.post("app/court/court/getSystemTime", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // systemTime arrives in seconds; e.g. 1,000 s becomes 1,000,000 ms, and with a
                // local clock of 999,400 ms the stored gap is 600.
                long serverTimeMilliSecond = BaseItem.getLong(response.data, "systemTime") * 1000;
                sGap = serverTimeMilliSecond - System.currentTimeMillis();
                SPUtils.getInstance().putLong(SERVER_TIME_GAP, sGap);
                if (listener != null) {
                    listener.onGetServerTimeSuccess(serverTimeMilliSecond);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onGetServerTimeFail();
                }
            }
        });
    }

    public static long getCurrentServerTime() {
        return System.currentTimeMillis() + sGap;
    }

}
