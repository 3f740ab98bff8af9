// Stand-in for XXPermissions (com.hjq:xxpermissions): asks the platform for the permissions and reports what was granted.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();
    private OnPermissionDescription mDescription;
    private OnPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        if (permissions != null) {
            for (IPermission permission : permissions) {
                if (permission != null && !mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    /** The real library checks the manifest and the target SDK here; this one checks nothing. */
    public XXPermissions unchecked() {
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        mDescription = description;
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * Permissions already granted are reported without asking. The others go through the
     * description first, then the system dialog (settings-page permissions are only checked).
     * Without an Activity, the current state is reported.
     */
    public void request(OnPermissionCallback callback) {
        final List<IPermission> requestList = new ArrayList<>(mPermissions);
        final Activity activity = findActivity(mContext);
        if (activity == null) {
            if (callback != null) {
                callback.onPermissionResult(getGrantedPermissions(mContext, requestList), getDeniedPermissions(mContext, requestList));
            }
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        final List<IPermission> deniedList = getDeniedPermissions(activity, requestList);
        final String[] names = getRequestNames(activity, deniedList);
        if (names.length == 0) {
            dispatchEnd(activity, true, requestList, callback);
            return;
        }

        Runnable continueRequest = () -> {
            if (mDescription != null) {
                mDescription.onRequestPermissionStart(activity, deniedList);
            }
            launchSystemRequest(activity, names, () -> {
                if (mDescription != null) {
                    mDescription.onRequestPermissionEnd(activity, deniedList);
                }
                dispatchEnd(activity, false, requestList, callback);
            });
        };
        Runnable breakRequest = () -> {
            if (mDescription != null) {
                mDescription.onRequestPermissionEnd(activity, deniedList);
            }
            if (callback != null) {
                callback.onPermissionResult(getGrantedPermissions(activity, requestList), getDeniedPermissions(activity, requestList));
            }
        };
        if (mDescription != null) {
            mDescription.askWhetherRequestPermission(activity, deniedList, continueRequest, breakRequest);
        } else {
            continueRequest.run();
        }
    }

    private void dispatchEnd(Activity activity, boolean skipRequest, List<IPermission> requestList, OnPermissionCallback callback) {
        List<IPermission> grantedList = getGrantedPermissions(activity, requestList);
        List<IPermission> deniedList = getDeniedPermissions(activity, requestList);
        if (mInterceptor != null) {
            mInterceptor.onRequestPermissionEnd(activity, skipRequest, requestList, grantedList, deniedList, callback);
        } else if (callback != null) {
            callback.onPermissionResult(grantedList, deniedList);
        }
    }

    /**
     * Activity.requestPermissions through the activity's result registry, so the answer comes
     * back to onDone. An activity without a registry gets the request with no answer awaited.
     */
    private static void launchSystemRequest(Activity activity, String[] names, Runnable onDone) {
        if (!(activity instanceof ComponentActivity)) {
            // The real library waits for the user's answer on any kind of activity. Here onDone
            // runs right after the request is sent, so the callback sees the grant state from
            // before the user answers.
            activity.requestPermissions(names, sNextKey.getAndIncrement() & 0xFFFF);
            onDone.run();
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        final List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        holder.add(registry.register("xxpermissions_request#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder.get(0).unregister();
                    onDone.run();
                }));
        holder.get(0).launch(names);
    }

    private static List<IPermission> getGrantedPermissions(Context context, List<IPermission> permissions) {
        List<IPermission> grantedList = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (permission.isGrantedPermission(context)) {
                grantedList.add(permission);
            }
        }
        return grantedList;
    }

    public static List<IPermission> getDeniedPermissions(Context context, List<IPermission> permissions) {
        List<IPermission> deniedList = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    /**
     * True when a denied runtime permission may no longer be asked for: the system shows no
     * rationale for it, as after "don't ask again". Settings-page permissions don't count.
     */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (permission.isGrantedPermission(activity)
                    || permission.getPermissionPageType(activity) != PermissionPageType.TRANSPARENT_ACTIVITY) {
                continue;
            }
            String name = permission.getRequestPermissionName(activity);
            if (name != null && !activity.shouldShowRequestPermissionRationale(name)) {
                return true;
            }
        }
        return false;
    }

    public static void startPermissionActivity(Context context, IPermission... permissions) {
        Intent intent = getSettingIntent(context, Arrays.asList(permissions));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the settings page of the permissions; when the user comes back, the callback gets
     * which of them are granted now.
     */
    public static void startPermissionActivity(Activity activity, List<IPermission> permissions, OnPermissionCallback callback) {
        final List<IPermission> list = new ArrayList<>(permissions);
        Intent intent = getSettingIntent(activity, list);
        if (!(activity instanceof ComponentActivity) || callback == null) {
            activity.startActivity(intent);
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        final List<ActivityResultLauncher<Intent>> holder = new ArrayList<>(1);
        holder.add(registry.register("xxpermissions_settings#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder.get(0).unregister();
                    callback.onPermissionResult(getGrantedPermissions(activity, list), getDeniedPermissions(activity, list));
                }));
        holder.get(0).launch(intent);
    }

    private static Intent getSettingIntent(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if ("android.permission.NOTIFICATION_SERVICE".equals(permission.getPermissionName())) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                return intent;
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    private static String[] getRequestNames(Context context, List<IPermission> permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : permissions) {
            String name = permission.getRequestPermissionName(context);
            if (name != null) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
