package cn.vallario.app.entry.view;

import android.app.Activity;

/**
 * 本机号码一键登录
 * <p>
 * The carrier's number-auth SDK is not part of this build, so the environment check always
 * reports that one-tap login is unavailable and the login screen keeps to phone and SMS code.
 */
public class NumAuthUtils {
    public interface OnCheckEnvListener {
        /**
         * @param result true when one-tap login can be used here
         * @param info   why it can't, when result is false
         */
        void onResult(boolean result, String info);
    }

    public NumAuthUtils(Activity activity) {
    }

    public void checkEnv(OnCheckEnvListener listener) {
        listener.onResult(false, "当前环境不支持本机号码一键登录");
    }

    /**
     * Opens the one-tap login page; only called after checkEnv reported true.
     */
    public void openPage() {
    }
}
