/*
 * Stores downloaded action frame bitmaps on disk for Volley's ImageLoader, with one DiskLruCache
 * per action in its own directory. ImageLoader calls getBitmap before it requests a url and
 * putBitmap after a successful download. Both turn the key into a cache key with MD5Utils.md5 and
 * use the single stream at index 0 of each entry. The directory path is recorded while the
 * constructor opens the cache, and getDiskCachePath later returns it.
 */
package cn.vallario.app.plan.widget.actionimagedownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.vallario.app.App;
import cn.vallario.app.common.network.volleyimagecache.DiskLruCache;
import cn.vallario.app.common.util.MD5Utils;
import cn.vallario.app.plan.model.ItemAction;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ActionImagesCacheUtil implements ImageLoader.ImageCache {

    /**
     * Upper size bound passed to DiskLruCache.open: 20 × 1024 × 1024 = 20,971,520 bytes for this
     * action's entries.
     */
    private final int DISK_MAX_SIZE = 20 * 1024 * 1024;
    private DiskLruCache mDiskLruCache;
    private String mCacheDirPath;
    private ItemAction mAction;

    public ActionImagesCacheUtil(ItemAction action) throws IOException {
        mAction = action;
        // A value count of 1 means each entry holds one stream, which is why getBitmap and
        // putBitmap both use index 0; an IOException from open is passed on to the caller.
        mDiskLruCache = DiskLruCache.open(getDiskCacheDir(), 11258, 1, DISK_MAX_SIZE);
    }

    @Override
    public Bitmap getBitmap(String url) {
        String key = MD5Utils.md5(url);
        try {
            // A null snapshot means no entry exists under the key, and a caught IOException also
            // ends in null, so either case reads as a cache miss.
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
            if (snapshot != null) {
                try {
                    return BitmapFactory.decodeStream(snapshot.getInputStream(0));
                } finally {
                    // Closing in finally releases the snapshot whether or not decoding succeeds;
                    // decodeStream itself returns null for data it cannot decode.
                    snapshot.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        String key = MD5Utils.md5(url);
        try {
            // An existing entry is never overwritten: the first bitmap stored for a key wins, and
            // later calls only close the lookup snapshot.
            DiskLruCache.Snapshot existing = mDiskLruCache.get(key);
            if (existing != null) {
                existing.close();
            }
            if (existing == null) {
                // When edit returns null nothing is written, but the cache is still flushed below.
                DiskLruCache.Editor edit = mDiskLruCache.edit(key);
                if (edit != null) {
                    OutputStream os = edit.newOutputStream(0);
                    boolean compressed;
                    try {
                        // PNG is lossless, so the quality argument is ignored; a failed compress
                        // aborts the edit so no partial entry is committed.
                        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    } finally {
                        os.close();
                    }
                    if (compressed) {
                        edit.commit();
                    } else {
                        edit.abort();
                    }
                }
                mDiskLruCache.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getDiskCacheDir() {
        Context context = App.getInstance();
        String cachePath;
        // The external cache is used when storage is mounted or built in and getExternalCacheDir
        // is non-null, otherwise the internal cache; e.g. action id 7 gives <cache>/Actions/id_7.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        mCacheDirPath = cachePath + File.separator + "Actions" + File.separator + "id_" + mAction.id;
        return new File(mCacheDirPath);
    }

    /**
     * Null until getDiskCacheDir has run; the constructor runs it, so it is set on every
     * constructed instance.
     */
    public String getDiskCachePath() {
        return mCacheDirPath;
    }
}
