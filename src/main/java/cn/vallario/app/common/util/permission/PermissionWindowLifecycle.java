/*
 * Registers a one-off lifecycle callback on the application for each bound dialog. The application
 * reports every activity, so the callback ignores all but the one it was bound to and removes
 * itself when that one is destroyed.
 */
package cn.vallario.app.common.util.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ties a permission dialog to its activity: when the activity is destroyed, the dialog still
 * showing is dismissed, so its window does not leak.
 */
class PermissionWindowLifecycle {

    static void bindDialogLifecycle(Activity activity, Dialog dialog) {
        // A null activity or dialog binds nothing.
        if (activity == null || dialog == null) {
            return;
        }
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity destroyed) {
                if (destroyed != activity) {
                    return;
                }
                // Unregistering here drops the callback's hold on the activity and dialog; a
                // dialog closed earlier leaves the callback registered until this point.
                application.unregisterActivityLifecycleCallbacks(this);
                // Skips a dialog that is already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            // The interface needs these; only destruction matters here.
            @Override
            public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
            }
        });
    }
}
