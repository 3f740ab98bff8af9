package com.xm.fit.fsble.fitshow.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts from any thread. BlueConfiguration.initBlue hands it the context; until then
 * nothing is shown.
 */
public final class ToastUtils {
    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void toast(String message) {
        if (sContext == null) {
            return;
        }
        sHandler.post(() -> Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show());
    }
}
