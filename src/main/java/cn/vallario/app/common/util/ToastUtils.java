/*
 * Shows short centered toasts through one cached Toast with a custom view sized by the app's
 * viewRatio. Every show overload ends in show(String), which drops empty text and does its work on
 * the UI thread. A show within 2000 ms of the last one cancels and discards the cached Toast so a
 * freshly built one replaces it at once, while later shows reuse the cached instance.
 */
package cn.vallario.app.common.util;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.databinding.ToastCustomBinding;

public class ToastUtils {
    private static Toast toast;
    private static long lastShowTime;
    private static final int REPLACE_WINDOW_MS = 2000;

    private static Toast getToast() {
        if (toast == null) {
            toast = new Toast(App.getInstance());
            
            ToastCustomBinding toastCustomBinding = ToastCustomBinding.inflate(
                LayoutInflater.from(App.getInstance())
            );
            toast.setView(toastCustomBinding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            // Sizes are given in pixels scaled by viewRatio, so a ratio of 2 yields a 30 px text
            // size, 8 px corners and 24/10 px padding.
            float ratio = App.getInstance().viewRatio();
            toastCustomBinding.tvToast.getShapeDrawableBuilder().setRadius(4 * ratio);
            toastCustomBinding.tvToast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * ratio);
            toastCustomBinding.tvToast.setPadding(
                (int) (12 * ratio),
                (int) (5 * ratio),
                (int) (12 * ratio),
                (int) (5 * ratio)
            );
        }
        return toast;
    }

    public static void show(int msgId) {
        if (msgId == 0) {
            return;
        }
        String msg = App.getInstance().getString(msgId);
        show(msg);
    }

    /**
     * Falls back to the string resource when msg is empty; a resource id of 0 shows nothing.
     */
    public static void show(String msg, int strIdDefault) {
        if (TextUtils.isEmpty(msg)) {
            if (strIdDefault != 0) {
                show(App.getInstance().getString(strIdDefault));
            }
        } else {
            show(msg);
        }
    }

    /**
     * msgSecond is used only when msgPrimary is empty, and is itself dropped if empty.
     */
    public static void show(String msgPrimary, String msgSecond) {
        if (TextUtils.isEmpty(msgPrimary)) {
            show(msgSecond);
        } else {
            show(msgPrimary);
        }
    }

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        RxSchedulerUtils.runOnUiThread(() -> {
            if (toast != null && System.currentTimeMillis() - lastShowTime < REPLACE_WINDOW_MS) {
                toast.cancel();
                toast = null;
            }
            Toast toastCustom = getToast();
            TextView textView = toastCustom.getView().findViewById(R.id.tv_toast);
            textView.setText(msg);
            toastCustom.show();
            lastShowTime = System.currentTimeMillis();
        });
    }

    public static void cancel() {
        // Only cancels within the same 2000 ms window; the cached Toast is kept for reuse.
        if (toast != null && System.currentTimeMillis() - lastShowTime < REPLACE_WINDOW_MS) {
            toast.cancel();
        }
    }
}
