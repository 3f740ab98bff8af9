/*
 * Reduces image files larger than MAX_SIZE. getSmallFile checks the extension and size, decodes
 * with a sample size chosen against 720 by 1280, and writes a quality-90 JPEG to a fixed file in
 * the folder from getDiskCacheDir. If reading the size or decoding fails, it falls back to the
 * original path; it returns null only when writing the JPEG fails. Paths without an image
 * extension pass through untouched.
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

public class FileUtils {
    /**
     * 3 MiB, i.e. 3145728 bytes; smaller image files are returned unchanged.
     */
    private static final long MAX_SIZE = 1024 * 1024 * 3;

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图片原本的大小
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRadio = Math.round((float) height / (float) reqHeight);
            int widthRadio = Math.round((float) width / (float) reqWidth);
            // Takes the smaller rounded ratio, so the other side may stay above its target. E.g.
            // 3000x4000 against 720x1280 gives round(3.125)=3 and round(4.17)=4, so inSampleSize
            // is 3, leaving a width of 1000.
            inSampleSize = Math.min(heightRadio, widthRadio);
        }
        return inSampleSize;
    }

    /**
     * 根据地址获取缩放压缩后的图片
     */
    public static Bitmap getSmallBitmap(String path) {
        /**
         * 限宽高比为720 * 1280
         */
        int reqWidth = 720;
        int reqHeight = 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 判断文件是否是图片格式后缀，若是且文件大小超过限制则压缩，否则返回源文件
     *
     * @param path 原图所在路径
     * @return 最终的文件路径
     */
    public static String getSmallFile(String path) {
        String p = path.toLowerCase();
        // Matching is by suffix only, with no dot, after lowercasing, so "A.PNG" and "photo.webp"
        // qualify.
        if (p.endsWith("png")
                || p.endsWith("jpeg")
                || p.endsWith("jpg")
                || p.endsWith("bmp")
                || p.endsWith("tif")
                || p.endsWith("webp")) {

            try {
                long size = getFileSize(path);
                if (size < MAX_SIZE) {
                    return path;
                }
            } catch (Exception e) {
                // An unreadable file is returned unchanged rather than reported as an error.
                return path;
            }

            Bitmap bitmap = getSmallBitmap(path);
            if (bitmap == null) {
                return path;
            }
            File cacheDir = getDiskCacheDir(App.getInstance(), "image");
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            // Every compression writes the same temp.jpg, so each call overwrites the previous
            // result.
            File file = new File(cacheDir, "temp.jpg");
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                // 把位图compress到指定文件中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // A write failure is the one case that hands back null instead of a path.
                path = null;
            }
        }
        return path;
    }

    /**
     * 获取缓存目录下的指定路径，外部存储可用时使用外部缓存目录
     *
     * @param uniqueName 具体路径的名字
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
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
    public static long getFileSize(String path) throws Exception {
        FileInputStream fis = null;
        File file = new File(path);
        fis = new FileInputStream(file);
        // available() on a newly opened stream serves as the file length. A missing file throws,
        // and getSmallFile treats that as keeping the original path.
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
