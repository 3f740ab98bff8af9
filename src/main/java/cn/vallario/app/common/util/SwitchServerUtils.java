/*
 * Hidden toggle between the development and production servers: taps are counted in static fields,
 * and the tenth tap in a row flips a flag kept in KVUtils and refreshes the base URLs.
 */
package cn.vallario.app.common.util;

import cn.vallario.app.Constant;
import cn.vallario.app.common.network.RxHttpUtils;

public class SwitchServerUtils {
    public interface OnSwitchCallback{
        void onSwitchServer(boolean isDevServer);
    }

    private static final String KV_IS_DEV_MODE = "kv_is_dev_mode189d#";     //是否为开发模式
    private static int mSwitchServiceClickCount = 0;
    private static long mSwitchServiceClickLastTime = 0;

    public static void onSwitchClick(OnSwitchCallback callback){
        boolean isDevMode = getIsDevServer();
        // A gap of more than 2000 ms since the previous tap restarts the count at 1.
        if(System.currentTimeMillis() > mSwitchServiceClickLastTime + 2000){
            mSwitchServiceClickCount = 1;
        }else{
            mSwitchServiceClickCount ++;
        }
        mSwitchServiceClickLastTime = System.currentTimeMillis();
        // Taps 7 to 9 show how many remain, e.g. at 7 the toast says 3 more; the 10th resets the
        // counter to 0 and toggles, and callback must be non-null at that point.
        if(mSwitchServiceClickCount >= 7) {
            if(mSwitchServiceClickCount == 10) {
                mSwitchServiceClickCount = 0;
                saveIsDevServer(!isDevMode);
                callback.onSwitchServer(!isDevMode);
            }else{
                String strTo = isDevMode ? "正式" : "开发";
                ToastUtils.show("再点" + (10 - mSwitchServiceClickCount) + "次，可以切换到" + strTo + "服务器");
            }
        }
    }

    /**
     * 保存是否开发环境服务器
     */
    public static void saveIsDevServer(boolean isDevServer){
        String devStr = isDevServer ? "开发" : "正式";
        KVUtils.putBoolean(KV_IS_DEV_MODE, isDevServer);
        Constant.refreshBaseUrl();
        RxHttpUtils.switchBaseUrl();
        ToastUtils.show("已切换到" + devStr + "服务器,请登录");
    }

    /**
     * 是否开发环境服务器
     */
    public static boolean getIsDevServer(){
        return KVUtils.getBoolean(KV_IS_DEV_MODE, false);
    }
}
