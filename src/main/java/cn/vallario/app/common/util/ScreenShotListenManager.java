/*
 * Detects screenshots while listening is on. startListen records the start time and registers one
 * observer each for internal and external images. On a change, the observer queries the newest row
 * of its URI and checks its path against the time window and keywords. A hit reported twice in a
 * row is dropped before the listener is called. All state sits in one shared instance, so a second
 * caller's startListen replaces the first caller's listener. sendReportToServer is a separate
 * static call that posts a record to the server.
 */
package cn.vallario.app.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.vallario.app.App;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Locale;

/**
 * Watches the media store for new images whose path or name marks them as screenshots, while
 * listening is on. One listener at a time: startListen replaces it, stopListen drops it.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    /**
     * Each keyword is matched as a substring of the lowercased path, or of the display name when
     * the path is missing.
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    };

    /**
     * DATA can be null on recent Android versions; handleMediaContentChange then uses DISPLAY_NAME
     * instead.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    /**
     * Images added more than this many seconds before the change notice are old ones.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private static ScreenShotListenManager sInstance;

    /**
     * Observer callbacks, and so the media store queries, run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    /**
     * Milliseconds; images added before this moment are never reported.
     */
    private long mStartListenTime;
    /**
     * The last path reported. It suppresses repeats and is reset by stopListen.
     */
    private String mLastPath;

    private ScreenShotListenManager() {
    }

    public static synchronized ScreenShotListenManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScreenShotListenManager();
        }
        return sInstance;
    }

    public void startListen(OnScreenShotListener listener) {
        startListen(App.getInstance(), listener);
    }

    public void startListen(Context context, OnScreenShotListener listener) {
        // Unregisters any earlier observers first, so repeated calls never leave two pairs
        // registered.
        stopListen();
        // The application context keeps the singleton from holding an Activity.
        mContext = context.getApplicationContext();
        mListener = listener;
        mStartListenTime = System.currentTimeMillis();
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = mContext.getContentResolver();
        // A failed registration is only logged, and the URIs that failed then deliver no events.
        try {
            resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }

    /**
     * Can be called when not listening; it keeps mContext, so a later start can still unregister
     * cleanly.
     */
    public void stopListen() {
        if (mContext != null) {
            ContentResolver resolver = mContext.getContentResolver();
            if (mInternalObserver != null) {
                resolver.unregisterContentObserver(mInternalObserver);
            }
            if (mExternalObserver != null) {
                resolver.unregisterContentObserver(mExternalObserver);
            }
        }
        mInternalObserver = null;
        mExternalObserver = null;
        mListener = null;
        mLastPath = null;
    }

    /**
     * Tells the server that a screenshot was taken. type: 0 on a member's detail page, 1 on the
     * coach card check-in code. targetType: 1 for a potential customer, 0 for a member.
     */
    public static void sendReportToServer(int type, int targetType, int targetId) {
        // Success is ignored and failure is only logged, so a report that fails is not retried.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("type", type);
        params.put("targetType", targetType);
        params.put("targetId", targetId);
        RxHttpUtils.post("app/club/screenshot/add-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) {
            }

            @Override
            public void onError(int errorCode, String message) {
                Logger.e("screenshot report failed: " + message);
            }
        });
    }

    private void handleMediaContentChange(Uri contentUri) {
        // Changes that arrive after stopListen find no listener and are ignored.
        if (mContext == null || mListener == null) {
            return;
        }
        Cursor cursor = null;
        try {
            // Sorted newest first, and only the first row is examined, so of several images added
            // together only the newest is checked.
            cursor = mContext.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED));
            // With DATA null, the display name is used both for the keyword check and for the
            // repeat check.
            handleMediaRowData(path == null ? name : path, dateAdded);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String path, long dateAddedSeconds) {
        if (!isScreenShot(path, dateAddedSeconds)) {
            return;
        }
        // One capture notifies several times (insert, then update); report it once.
        if (path.equals(mLastPath)) {
            return;
        }
        mLastPath = path;
        if (mListener != null) {
            mListener.onShot(path);
        }
    }

    private boolean isScreenShot(String path, long dateAddedSeconds) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // DATE_ADDED is in seconds. Example: listening started at 5,000,000 ms; an image added at
        // 5,005 s (5,005,000 ms) passes until now exceeds 5,015,000 ms. An image added at 4,990 s
        // is earlier than the start and is rejected.
        long addedMillis = dateAddedSeconds * 1000;
        if (addedMillis < mStartListenTime || System.currentTimeMillis() - addedMillis > MAX_AGE_SECONDS * 1000) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so keywords such as
        // "screencap" match under locales with special casing rules.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaObserver(Uri contentUri) {
            // Passing the main-thread handler makes onChange run on the main thread.
            super(mHandler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The changed row's Uri is not used; each notification queries the whole URI again.
            handleMediaContentChange(mContentUri);
        }
    }
}
