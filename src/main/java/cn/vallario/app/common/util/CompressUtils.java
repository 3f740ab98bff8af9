/*
 * Shrinks large image files. A file under MAX_SIZE bytes keeps its path; a larger one is decoded
 * with a sample size derived from a 1920 by 1920 bound and re-encoded as a quality-90 JPEG into a
 * fixed file under the cache folder. compressImage runs the steps: getFileSize decides whether to
 * compress, getSmallBitmap decodes and getDiskCacheDir picks the folder. A failed size read,
 * decode or write returns null.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.vallario.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtils {
    /**
     * Threshold in bytes; a file of 1024000 bytes or more gets compressed.
     */
    private static final long MAX_SIZE = 1024000;

    /**
     * 根据图片原本大小和目标宽高计算采样率，取宽高比例中较大者
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图片原本的大小
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            // Each ratio is rounded and the larger one wins, so the side that overshoots most
            // decides. E.g. 4000x3000 against 1920 gives round(2.08)=2 and round(1.56)=2, so
            // inSampleSize is 2. An image within both bounds keeps 1.
            int widthRadio = Math.round(width * 1.0f / reqWidth);
            int heightRadio = Math.round(height * 1.0f / reqHeight);
            inSampleSize = Math.max(widthRadio, heightRadio);
        }
        return inSampleSize;
    }

    /**
     * @param path 原图所在地址
     * @return 按采样率缩小后的图片
     */
    private static Bitmap getSmallBitmap(String path) {
        /**
         * 限宽高为1920 * 1920
         */
        int reqWidth = 1920;
        int reqHeight = (int) (reqWidth * 1f);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight in options and returns no bitmap. The
        // second decode reads the pixels with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 压缩图片函数
     *
     * @param path 原图所在路径
     * @return 压缩后的文件路径，文件未超过限制时返回原路径，失败时返回null
     */
    public static String compressImage(String path) {
        try {
            long size = getFileSize(path);
            if (size < MAX_SIZE) {
                return path;
            }
        } catch (Exception e) {
            return null;
        }

        Bitmap bitmap = getSmallBitmap(path);
        if (bitmap == null) {
            return null;
        }
        File cacheDir = getDiskCacheDir(App.getInstance(), "compress");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // Every call writes the same tempCompress.jpg, so a later compression overwrites an
        // earlier result. A returned path has to be consumed or copied before the next call.
        File file = new File(cacheDir, "tempCompress.jpg");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            // 把位图compress到指定文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 获取缓存目录下的指定路径，外部存储可用时使用外部缓存目录
     *
     * @param uniqueName 具体路径的名字
     */
    private static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        //外部存储可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 获取指定文件的大小
     *
     * @return 文件非法或者打不开时会抛出异常
     */
    private static long getFileSize(String path) throws Exception {
        FileInputStream fis = null;
        File file = new File(path);
        fis = new FileInputStream(file);
        // available() on a freshly opened stream stands in for the file length. A missing or
        // unreadable file throws, and compressImage turns that into null.
        long size = fis.available();
        fis.close();
        return size;
    }

    /**
     * 删除文件
     */
    public static void delete(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
