/*
 * Downloads an action's image list one at a time on a single background thread into a per-action
 * cache directory. Each image is stored as "<index>.image", next to a "<index>.url" file that
 * records the URL it came from, and decoded bitmaps are also kept in an in-memory LRU cache keyed
 * by URL. startDownload cancels any earlier run, advances a version counter and queues download.
 * download reuses valid cached files, fetches the others with OkHttp through a ".part" temp file,
 * and posts results to the Listener on the main thread. The cancelled flag and the version counter
 * are shared across threads, so a superseded run stops and stays quiet, except for its
 * cancellation notice.
 */
package cn.vallario.app.plan.widget.actionimagedownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import cn.vallario.app.plan.model.ItemAction;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ActionImageDownloadManager {
    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs requests in order, so a new run starts only after the previous run
     * notices it is stale and returns.
     */
    private final ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
    private final OkHttpClient httpClient = new OkHttpClient();
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Each startDownload and each cancel increments this counter. A run keeps the value it started
     * with, so any later call makes that run stale.
     */
    private final AtomicInteger requestVersion = new AtomicInteger();
    private final LruCache<String, Bitmap> bitmapCache;

    /**
     * Written by the download thread and read by getCacheBitmap on the caller's thread. It points
     * at the directory of the last run that began executing and is null before any run has
     * started.
     */
    private volatile File cacheDirectory;
    /**
     * Held so that cancel, called from another thread, can abort the blocking execute of the
     * current request.
     */
    private volatile Call runningCall;

    public ActionImageDownloadManager(Context context) {
        appContext = context.getApplicationContext();
        // The budget is measured in KB and set to one eighth of the maximum heap. For example, a
        // 256 MB heap gives 262144 KB, so a 32768 KB cache; a 1000x1000 ARGB_8888 bitmap
        // (4,000,000 bytes) then counts as 3906.
        int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);
        int cacheSize = maxMemoryKb / 8;
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // The floor of 1 makes every entry count against the budget, even a bitmap smaller
                // than 1 KB.
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    /**
     * The order matters: cancel aborts the old call and bumps the version, then the second
     * increment gives this run its own value, and only after that is the flag cleared. For
     * example, if run 4 is active, cancel makes the counter 5 and the new run takes 6, so run 4
     * sees 4 != 6 and stops.
     */
    public void startDownload(ItemAction action, Listener listener) {
        cancel();
        int version = requestVersion.incrementAndGet();
        cancelled.set(false);

        // A null list is treated as empty. The run then only creates the directory and reports
        // onSuccess with total 0.
        List<String> images = action.images == null ? Collections.emptyList() : action.images;
        downloadExecutor.execute(() -> download(version, action.id, images, listener));
    }

    public void cancel() {
        cancelled.set(true);
        requestVersion.incrementAndGet();
        Call call = runningCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Checks memory first, then disk. On disk it finds the image by the contents of the ".url"
     * files, not by file name, and it only searches the most recent run's directory.
     */
    public Bitmap getCacheBitmap(String url) {
        if (url == null) {
            return null;
        }

        Bitmap memoryCache = bitmapCache.get(url);
        if (memoryCache != null && !memoryCache.isRecycled()) {
            return memoryCache;
        }

        File dir = cacheDirectory;
        if (dir == null) {
            return null;
        }

        // listFiles returns null when the directory does not exist or cannot be read.
        File[] urlFiles = dir.listFiles((directory, name) -> name.endsWith(URL_SUFFIX));
        if (urlFiles == null) {
            return null;
        }

        for (File urlFile : urlFiles) {
            try {
                if (url.equals(readText(urlFile))) {
                    // Swaps the suffix to find the paired image, for example "3.url" becomes
                    // "3.image".
                    String imageFileName = urlFile.getName().substring(
                            0,
                            urlFile.getName().length() - URL_SUFFIX.length()
                    ) + IMAGE_SUFFIX;
                    Bitmap bitmap = BitmapFactory.decodeFile(new File(dir, imageFileName).getAbsolutePath());
                    // A missing or undecodable image returns null straight away, and no other file
                    // is tried.
                    if (bitmap != null) {
                        bitmapCache.put(url, bitmap);
                    }
                    return bitmap;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    private void download(int version, long actionId, List<String> imageUrls, Listener listener) {
        File dir = getActionCacheDirectory(actionId);
        cacheDirectory = dir;

        if (!dir.exists() && !dir.mkdirs()) {
            notifyError(version, listener, "Unable to create action image cache directory.");
            return;
        }

        // Cancellation is checked before each image, so a stale run stops between files as well as
        // during a transfer.
        for (int i = 0; i < imageUrls.size(); i++) {
            if (isCancelled(version)) {
                notifyCancelled(version, listener);
                return;
            }

            String url = imageUrls.get(i);
            // Files are named by position, so if a URL moves to another index its stored URL no
            // longer matches and it is downloaded again.
            File imageFile = new File(dir, i + IMAGE_SUFFIX);
            File urlFile = new File(dir, i + URL_SUFFIX);

            try {
                if (!isValidCache(imageFile, urlFile, url)) {
                    downloadFile(version, url, imageFile, urlFile);
                }

                // downloadFile returns normally after a late cancellation and leaves the old image
                // in place, so this check keeps that image from being decoded or reported.
                if (isCancelled(version)) {
                    notifyCancelled(version, listener);
                    return;
                }

                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap == null) {
                    throw new IOException("Downloaded content is not a readable image.");
                }
                bitmapCache.put(url, bitmap);
                notifySingleSuccess(version, listener, imageUrls.size(), i, imageFile.getAbsolutePath());
            } catch (IOException e) {
                // Cancelling the running OkHttp call makes execute or read throw an IOException,
                // which is reported here as a cancellation rather than an error.
                if (isCancelled(version)) {
                    notifyCancelled(version, listener);
                    return;
                }
                // Report the failed image and carry on with the remaining ones
                notifyError(version, listener, "Failed to download image " + (i + 1) + "/" + imageUrls.size() + ".");
            }
        }

        if (!isCancelled(version)) {
            notifySuccess(version, listener, dir.getAbsolutePath(), imageUrls.size());
        } else {
            notifyCancelled(version, listener);
        }
    }

    private void downloadFile(int version, String url, File imageFile, File urlFile) throws IOException {
        if (url == null || url.trim().isEmpty()) {
            throw new IOException("Image url is empty.");
        }

        // Download into a temporary file first so a partial download never replaces a valid image
        File tempFile = new File(imageFile.getParentFile(), imageFile.getName() + ".part");
        // Removes a ".part" file left behind by an earlier aborted transfer.
        deleteIfExists(tempFile);

        Request request = new Request.Builder().url(url).build();
        // Stored before execute so that cancel can reach the call while it blocks.
        runningCall = httpClient.newCall(request);

        try (Response response = runningCall.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected HTTP status " + response.code());
            }

            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("Empty response body.");
            }

            try (InputStream inputStream = new BufferedInputStream(body.byteStream());
                 OutputStream outputStream = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    // Checked once per buffer of up to 8192 bytes, which bounds how much is
                    // written after a cancel.
                    if (isCancelled(version)) {
                        throw new IOException("Download cancelled.");
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
        } finally {
            // Cleared on both success and exception, so cancel never acts on a finished call.
            runningCall = null;
        }

        if (isCancelled(version)) {
            deleteIfExists(tempFile);
            return;
        }

        // The image is moved into place before the URL is written. If writing the URL fails,
        // isValidCache rejects the pair on the next run and the image is fetched again.
        replaceFile(tempFile, imageFile);
        writeText(urlFile, url);
    }

    /**
     * The cache is valid only when the image file is non-empty, its ".url" file matches the URL
     * exactly, and its header decodes to positive dimensions. inJustDecodeBounds reads only the
     * header and does not allocate pixels.
     */
    private boolean isValidCache(File imageFile, File urlFile, String url) {
        try {
            if (!imageFile.isFile() || imageFile.length() == 0L || url == null) {
                return false;
            }
            if (!url.equals(readText(urlFile))) {
                return false;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (IOException ignored) {
            return false;
        }
    }

    private File getActionCacheDirectory(long actionId) {
        // getExternalCacheDir returns null when external storage is unavailable, so the app's
        // internal cache is used instead. The result looks like <cache>/Actions/id_42.
        File baseDir = appContext.getExternalCacheDir();
        if (baseDir == null) {
            baseDir = appContext.getCacheDir();
        }
        return new File(new File(baseDir, CACHE_DIR_NAME), "id_" + actionId);
    }

    private boolean isCancelled(int version) {
        return cancelled.get() || version != requestVersion.get();
    }

    /**
     * The posted task checks the version again when it runs on the main thread, so a result queued
     * before a cancel is dropped.
     */
    private void notifySingleSuccess(int version, Listener listener, int total, int index, String path) {
        mainHandler.post(() -> {
            if (!isCancelled(version)) {
                listener.onSingleSuccess(total, index, path);
            }
        });
    }

    private void notifySuccess(int version, Listener listener, String path, int total) {
        mainHandler.post(() -> {
            if (!isCancelled(version)) {
                listener.onSuccess(path, total);
            }
        });
    }

    private void notifyError(int version, Listener listener, String message) {
        mainHandler.post(() -> {
            if (!isCancelled(version)) {
                listener.onDownloadImageError(message);
            }
        });
    }

    /**
     * Unlike the other notifiers this does not check the version. A superseded run can therefore
     * deliver onCancelSuccess after a newer download has already started.
     */
    private void notifyCancelled(int version, Listener listener) {
        mainHandler.post(() -> listener.onCancelSuccess());
    }

    /**
     * Returns null when the file is absent. Otherwise it reads up to the file's length, stops
     * early at end of stream, and decodes the bytes as UTF-8.
     */
    private static String readText(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            int length = (int) file.length();
            byte[] data = new byte[length];
            int offset = 0;
            while (offset < length) {
                int read = inputStream.read(data, offset, length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        }
    }

    private static void writeText(File file, String text) throws IOException {
        try (OutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void replaceFile(File source, File target) throws IOException {
        // The target is deleted before the rename, so if the rename fails no image is left and the
        // next run downloads it again.
        deleteIfExists(target);
        if (!source.renameTo(target)) {
            throw new IOException("Unable to move downloaded image into cache.");
        }
    }

    private static void deleteIfExists(File file) {
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    private static final String CACHE_DIR_NAME = "Actions";

    private static final String IMAGE_SUFFIX = ".image";

    private static final String URL_SUFFIX = ".url";

    /**
     * Every callback runs on the main thread, and index is zero-based.
     */
    public interface Listener {
        void onSingleSuccess(int total, int index, String path);

        void onSuccess(String path, int total);

        void onDownloadImageError(String message);

        void onCancelSuccess();
    }
}
