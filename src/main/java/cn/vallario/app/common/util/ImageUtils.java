/*
 * Static image helpers for an Android app: they rewrite image URL size suffixes, copy content URIs
 * into the cache directory, parse color strings, size views to an image's shape, build tinted
 * state drawables, load images with Glide, convert between Drawable, Bitmap and Base64, and save
 * bitmaps to files and the gallery. Every Glide load first checks an Activity context against
 * ActivitiesContainer and does nothing once it has left the stack. loadImage's listener sets the
 * ImageView itself and fades in remote results through setImageBitmapFadeIn and drawableToBitmap.
 * saveViewToFile extracts a Bitmap and passes it to saveBitmapToFile, which writes it inside an
 * Observable and reports through OnSaveViewToFileListener.
 */
package cn.vallario.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.common.widget.TransitionFadeInDrawable;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Substrings that mark a URL as using the "!sizeType" suffix scheme; isUpyunImage matches them
     * anywhere in the URL, not only in the host.
     */
    private static final String[] IMAGE_UPYUN_URLS = new String[]{
            "upyun",
            "yumimg",
            "yunimg",
    };

    public static boolean isUpyunImage(String imageUrl) {
        for (String domain : IMAGE_UPYUN_URLS) {
            // Plain substring test, so a path or query containing one of the markers also counts;
            // a null imageUrl throws here, which formatImageUrl avoids by checking for null first.
            if (imageUrl.contains(domain))
                return true;
        }
        return false;
    }

    /**
     * 格式化图片url地址
     * @param imageUrl 图片url
     * @param sizeType 图片类型 （图片上传后的参数）if 不是又拍云的格式去除掉大小所有参数
     * @return 后缀去除或替换好的imageUrl
     */
    public static String formatImageUrl(String imageUrl, int sizeType) {
        // A null URL becomes "" so callers such as loadImage fall into their empty-URL branch
        // instead of failing.
        if (imageUrl == null) return "";

        // Only the last "!" matters: everything after it is treated as the old size suffix.
        if (imageUrl.lastIndexOf("!") != -1) {
            if (isUpyunImage(imageUrl)) {
                imageUrl = imageUrl.substring(0, imageUrl.lastIndexOf("!")) + "!" + sizeType;
            } else {
                imageUrl = imageUrl.substring(0, imageUrl.lastIndexOf("!"));
            }
        } else {
            if (isUpyunImage(imageUrl)) {
                // A matching URL without a suffix gets one appended; a non-matching URL without
                // "!" is returned unchanged.
                imageUrl += "!" + sizeType;
            }
        }

        return imageUrl;
    }

    /**
     * 根据 图片的 uri 将内容复制到缓存目录，并返回缓存文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The provider's display name is read only for its extension; a null cursor or a
            // missing name column throws here and ends in the catch, which returns null.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            String displayName = cursor.getString(nameIndex);

            // The cache file name is the current time in milliseconds plus the original extension,
            // e.g. "1234567.jpg", so copies with the same display name do not overwrite each
            // other.
            File file = new File(context.getCacheDir(), System.currentTimeMillis() + getFileType(displayName));
            inputStream = context.getContentResolver().openInputStream(uri);
            fileOutputStream = new FileOutputStream(file);

            int bytesAvailable = inputStream.available();
            // available() only estimates the stream length, so it sizes the buffer but does not
            // bound the copy; the loop below reads until end of stream.
            int bufferSize = Math.min(bytesAvailable, 1024 * 1024); // 每次最多读取 1MB
            if (bufferSize <= 0) {
                // 可用字节数未知时使用默认缓冲区，避免零长度缓冲区导致死循环
                bufferSize = 1024;
            }

            byte[] buffers = new byte[bufferSize];
            int read;
            // read returns -1 only at end of stream, and a buffer of at least 1024 bytes
            // guarantees each other read makes progress.
            while ((read = inputStream.read(buffers)) != -1) {
                fileOutputStream.write(buffers, 0, read);
            }

            // The explicit closes flush the file before its path is returned; the finally block
            // closes again, and closing an already closed stream is harmless.
            cursor.close();
            inputStream.close();
            fileOutputStream.close();

            return file.getPath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(cursor);
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Used by the finally block so that a failure while closing one resource does not stop the
     * others from being closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the extension including its dot, e.g. "photo.png" gives ".png", and "" for null,
     * empty or dot-less names, so it can be concatenated directly.
     */
    public static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('.');
        if (index == -1) {
            return "";
        }
        return path.substring(index);
    }

    // 颜色string 转颜色值
    public static int parseColorString(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        }
        //处理6位或3位颜色值
        if (colorStr.length() == 3) {
            // Three-digit shorthand is expanded by doubling each digit, e.g. "f0a" becomes
            // "ff00aa".
            char r = colorStr.charAt(0), g = colorStr.charAt(1), b = colorStr.charAt(2);
            colorStr = "" + r + r + g + g + b + b;
        }
        // Bare six-digit values get a "#" so Color.parseColor accepts them; inputs that already
        // start with "#", or color names, are passed through unchanged.
        if (colorStr.length() == 6 || colorStr.length() == 3) {
            colorStr = "#" + colorStr;
        }
        int color = 0;
        try {
            // Unparseable input is printed and yields 0, the same result as an empty string, which
            // callers get as fully transparent black.
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * 根据图片尺寸修改ImageView宽高
     */
    public static void resizeView(View view, int imageWidth, int imageHeight, int... maxAndMinSize) {
        // Leaves the layout untouched when either dimension is zero, which also avoids dividing by
        // zero below.
        if (imageWidth * imageHeight == 0) {
            return;
        }

        // Callers must pass at least four sizes in this order: portrait max height, portrait min
        // height, landscape min width, landscape max width; fewer throws
        // ArrayIndexOutOfBoundsException.
        int portraitMaxHeight = maxAndMinSize[0];
        int portraitMinHeight = maxAndMinSize[1];
        int landscapeMinWidth = maxAndMinSize[2];
        int landscapeMaxWidth = maxAndMinSize[3];

        ViewGroup.LayoutParams options = view.getLayoutParams();
        if (imageHeight > imageWidth) {
            // Cross-multiplication compares aspect ratios without division: the image is taller
            // than the portraitMaxHeight by landscapeMaxWidth box, so the view takes the full box.
            // E.g. with sizes (300,150,200,250) a 100x400 image gives 400*250=100000 >
            // 100*300=30000, so the view is 250x300.
            if (imageHeight * landscapeMaxWidth > imageWidth * portraitMaxHeight) {//竖图处理,超出max的只截中间部分
                options.height = portraitMaxHeight;
                options.width = landscapeMaxWidth;
            } else if (imageHeight >= portraitMaxHeight) {//高度大于max 需处理
                options.height = portraitMaxHeight;
                options.width = imageWidth * portraitMaxHeight / imageHeight;
            } else if (imageWidth >= landscapeMaxWidth) {//高度小于max宽度大于max
                options.width = imageWidth;
                options.height = imageHeight;
            } else {//正常的竖图
                options.width = landscapeMaxWidth;
                options.height = imageHeight * landscapeMaxWidth / imageWidth;
            }
        } else {
            // Square images take this landscape branch. With portraitMinHeight 150 and
            // landscapeMinWidth 200, a 400x200 image gives 400*150=60000 > 200*200=40000, so the
            // view becomes 200x150.
            if (imageWidth * portraitMinHeight > imageHeight * landscapeMinWidth) { //横图处理,超出max的只截中间部分
                options.width = landscapeMinWidth;
                options.height = portraitMinHeight;
            } else if (imageWidth >= landscapeMinWidth) {//原始宽度大于最大值
                options.width = landscapeMinWidth;
                options.height = landscapeMinWidth * imageHeight / imageWidth;
            } else if (imageHeight > portraitMinHeight) {//小于最大值但适合
                options.width = imageWidth;
                options.height = imageHeight;
            } else {//正常的横图
                options.height = portraitMinHeight;
                options.width = portraitMinHeight * imageWidth / imageHeight;
            }
        }
        // Setting the params back is what triggers a relayout with the new size.
        view.setLayoutParams(options);
    }

    /**
     * 改变图像颜色
     *
     * @param context    上下文
     * @param imageResID 图像资源id
     * @param color      颜色
     * @return 染色后的Drawable
     */
    public static Drawable changeImageColor(Context context, int imageResID, int color) {
        // Wrapping lets DrawableCompat apply the tint on API levels without native tint support;
        // the drawable is not mutated, so its tint can be shared with other drawables loaded from
        // the same resource.
        Drawable wrapDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, imageResID));
        DrawableCompat.setTint(wrapDrawable, color);// 给图片着色
        return wrapDrawable;
    }

    /**
     * 获取有普通态和按下态的图像Drawable
     *
     * @param context           上下文
     * @param imageResID        图像资源ID
     * @param normalImageColor  普通态时图像染色，按下态使用其半透明色
     */
    public static Drawable getImagePressStatesDrawable(Context context, int imageResID, int normalImageColor) {
        // The pressed color keeps the RGB of the normal color at alpha 128, e.g. 0xFF3366CC gives
        // 0x803366CC; although the next overload's parameters are named alphas, they receive full
        // ARGB colors here.
        return getImagePressStatesDrawable(context, imageResID, normalImageColor,
                Color.argb(128, Color.red(normalImageColor), Color.green(normalImageColor), Color.blue(normalImageColor)));
    }

    /**
     * 获取有普通态和按下态的图像Drawable
     *
     * @param context            上下文
     * @param imageResID         图像资源ID
     * @param normalImageAlpha   普通态时图像透明度
     * @param pressedImageAlpha  按下态时图像透明度
     */
    public static Drawable getImagePressStatesDrawable(Context context, int imageResID, int normalImageAlpha, int pressedImageAlpha) {
        // The pressed value is reused for the selected and disabled states, so only the normal
        // state looks different.
        return getImageStatesDrawable(context, imageResID, normalImageAlpha, pressedImageAlpha, pressedImageAlpha, pressedImageAlpha);
    }

    /**
     * 获取有选中、普通态和按下态的图像Drawable
     *
     * @param context            上下文
     * @param imageResID         图像资源ID
     * @param normalImageAlpha   普通态时图像透明度
     * @param pressedImageAlpha  按下态时图像透明度
     * @param selectedImageAlpha 选中时图像透明度
     * @param disableImageAlpha  不可用时图像透明度
     */
    public static Drawable getImageStatesDrawable(Context context, int imageResID, int normalImageAlpha, int pressedImageAlpha, int selectedImageAlpha, int disableImageAlpha) {
        Drawable drawable = ContextCompat.getDrawable(context, imageResID);
        //将view的 enabled 和 pressed 两个state 与图像的 alpha 联系起来
        int[] duplicatePalette = {selectedImageAlpha, pressedImageAlpha, normalImageAlpha, disableImageAlpha};
        // ColorStateList uses the first spec that matches the view's state, so selected must come
        // before pressed and both before plain enabled; the empty spec matches everything left,
        // which is the disabled state.
        int[][] stateArray = {
                {android.R.attr.state_enabled, android.R.attr.state_selected},  // stateSelected
                {android.R.attr.state_enabled, android.R.attr.state_pressed},   // statePressed
                {android.R.attr.state_enabled},     // stateNormal
                {}                                                  // stateDisabled
        };

        // The ints are used as tint colors for each state.
        ColorStateList colorStateList = new ColorStateList(stateArray, duplicatePalette);//创建colorStateList

        StateListDrawable stateListDrawable = new StateListDrawable();//创建stateListDrawable
        // All four states share one drawable; the per-state look comes only from the tint list
        // applied below.
        stateListDrawable.addState(stateArray[0], drawable);//为stateListDrawable添加各种状态的drawable
        stateListDrawable.addState(stateArray[1], drawable);
        stateListDrawable.addState(stateArray[2], drawable);
        stateListDrawable.addState(stateArray[3], drawable);

        Drawable.ConstantState constantState = stateListDrawable.getConstantState();
        // A fresh drawable from the constant state keeps the tint off the drawable that was
        // registered in the state list.
        Drawable wrapDrawable = constantState != null ? constantState.newDrawable() : stateListDrawable;
        // mutate gives the wrapper its own state so the tint list is not shared with other
        // drawables from the same resource.
        wrapDrawable = DrawableCompat.wrap(wrapDrawable).mutate();//Drawable进行相关处理
        DrawableCompat.setTintList(wrapDrawable, colorStateList);//将ColorStateList设置给 Drawable

        return wrapDrawable;
    }

    /**
     * 给ImageView填充内容
     * @param view view对象
     * @param imageUrl 图片路径，如果需要支持最新的svg文件，该接口不能使用（因为svg是一个动画）
     * @param defaultImageID 默认图片（找不到资源 显示这个 svg不支持）
     */
    public static void loadImage(Context context, String imageUrl, ImageView view, int defaultImageID) {
        loadImage(context, imageUrl, view, defaultImageID, true, null);
    }

    /**
     * 给ImageView填充内容
     * @param view view对象
     * @param imageUrl 图片路径，如果需要支持最新的svg文件，该接口不能使用（因为svg是一个动画）
     * @param defaultImageID 默认图片（找不到资源 显示这个 svg不支持）
     * @param fadeIn 是否需要渐变动画（国际化图片不需要动画）
     */
    public static void loadImage(Context context, String imageUrl, ImageView view, int defaultImageID, boolean fadeIn, OnLoadImageListener l) {
        // Activity 未还在当前Stack中
        if (context instanceof Activity && !ActivitiesContainer.getInstance().isInStack((Activity) context)) return;

        // Empty or null URLs (formatImageUrl returns "" for null) skip Glide and show the default
        // resource directly.
        if (TextUtils.isEmpty(imageUrl)) {
            view.setImageResource(defaultImageID);
            return;
        }
        // disallowHardwareConfig keeps results in software bitmaps, which drawableToBitmap can
        // draw onto a Canvas for the fade; dontAnimate leaves fading to the listener.
        RequestOptions options = new RequestOptions().disallowHardwareConfig().dontTransform().dontAnimate();

        // With no default resource the view's current drawable stays as the placeholder, so an
        // existing image is not blanked while the new one loads.
        if (defaultImageID != 0) {
            options = options.placeholder(defaultImageID);   //load之前默认显示的图片
        } else {
            options = options.placeholder(view.getDrawable());   //load之前默认显示的图片
        }

        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    // Returning true means Glide does not touch the view itself, so the default
                    // resource set here is what is shown after a failure; the callback runs before
                    // the image is replaced.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (l != null) l.onError(view, imageUrl, defaultImageID);
                        view.setImageResource(defaultImageID);
                        return true;    //不再调用target
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (l != null) l.onSuccess(view, imageUrl);
                        // Only network loads fade in; memory or disk cache hits are set at once.
                        // The fade starts from the default resource, or from the current drawable
                        // when no default was given.
                        if (fadeIn && dataSource == DataSource.REMOTE) {
                            setImageBitmapFadeIn(view, resource, defaultImageID == 0 ? view.getDrawable() :
                                    ResourcesCompat.getDrawable(view.getResources(), defaultImageID, null));
                        } else {
                            view.setImageDrawable(resource);
                        }
                        return true;    //不再调用target
                    }
                })
                .apply(options)
                .into(view);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context, String imageUrl, OnLoadImageListener l) {
        // Activity 未还在当前Stack中
        if (context instanceof Activity && !ActivitiesContainer.getInstance().isInStack((Activity) context))
            return;

        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (l != null) l.onError(null, imageUrl, 0);
                        // Returning false lets Glide continue its normal handling after the
                        // callback; there is no view, so the listener gets null and a default id
                        // of 0.
                        return false;   //继续调用target
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (l != null) l.onSuccess(null, imageUrl);
                        return false;   //继续调用target
                    }
                })
                .preload();
    }

    /**
     * Same Activity check as above, with the caller's own listener passed straight to Glide.
     */
    public static void preloadImage(Context context, String imageUrl, RequestListener<Drawable> listener) {
        // Activity 未还在当前Stack中
        if (context instanceof Activity && !ActivitiesContainer.getInstance().isInStack((Activity) context))
            return;
        Glide.with(context)
                .load(imageUrl)
                .listener(listener)
                .preload();
    }

    /**
     * 设置一个bitmap渐变淡入view中，当原有的Drawable不为空时，淡出原有Drawable，淡入newDrawable
     * @param view 需要设置的ImageView
     * @param newDrawable 新的Drawable，从透明逐渐显示
     * @param oldDrawable 原始Drawable，不为空时使用该Drawable淡出
     */
    private static void setImageBitmapFadeIn(ImageView view, Drawable newDrawable, Drawable oldDrawable) {
        // Ordinary views get a bitmap copy so TransitionFadeInDrawable can fade it over
        // oldDrawable; RoundedImageView gets the drawable directly with no fade.
        if (!(view instanceof RoundedImageView)) {
            //将Drawable转为bitmap，Drawable透明度动画只能设置到bitmap生成的图片
            Bitmap bitmap = drawableToBitmap(newDrawable);
            TransitionFadeInDrawable.setImageBitmap(view, bitmap, oldDrawable);
        } else {
            //view显示的是圆角view，不需要转为bitmap，转为bitmap容易把圆角覆盖
            view.setImageDrawable(newDrawable);
        }
    }

    /**
     * drawable转换成bitmap
     *
     * @param drawable 需要转化的drawable
     * @return 返回的bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable must report positive intrinsic sizes, since createBitmap rejects
        // non-positive sizes and drawables without one (such as a ColorDrawable) report -1.
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的宽
        int height = drawable.getIntrinsicHeight(); // 取 drawable 的高
        Bitmap.Config config = Bitmap.Config.ARGB_8888;// 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应 bitmap

        Canvas canvas = new Canvas(bitmap);// 建立对应 bitmap 的画布
        // setBounds is needed because draw paints only inside the bounds; without it the drawable
        // may draw nothing onto the new bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);// 把 drawable 内容画到画布中
        return bitmap;
    }

    /**
     * 将Bitmap转化成base64字符串
     *
     * @param bitmap Bitmap图片
     * @return base64字符串（不含头信息），bitmap为空时返回null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any transparency, so transparent areas come back
                // opaque after decoding.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps lines in its output; base64ToBitmap decodes with the same
                // flag.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the second close after the try
            // block is harmless.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap base64ToBitmap(String base64Str) {
        // Only the JPEG and PNG data-URI prefixes are removed; any other prefix stays in the
        // string given to the decoder.
        String base64 = base64Str
                .replace("data:image/jpeg;base64,", "")
                .replace("data:image/png;base64,", "");
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 从视图中截取图片
     *
     * @param context    上下文
     * @param view       视图
     * @param filePath   保存的文件路径
     * @param fileName   保存的文件名
     * @param l          真实保存文件在接口回调中返回
     */
    public static Disposable saveViewToFile(Context context, View view, File filePath, String fileName, boolean toGallery, OnSaveViewToFileListener l) {
        // For an ImageView the drawable must be a BitmapDrawable, or the cast throws before any
        // file work starts.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap;
        if (view instanceof ImageView) {            //对imageView做特殊处理 svg支持问题
            bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        } else {
            // The drawing-cache bitmap is copied before the cache is disabled below, since
            // disabling it can release that bitmap.
            bitmap = Bitmap.createBitmap(view.getDrawingCache(false));
        }
        view.setDrawingCacheEnabled(false);
        return saveBitmapToFile(context, bitmap, filePath, fileName, toGallery, l);
    }

    public static Disposable saveBitmapToFile(Context context, Bitmap bitmap, File filePath, String fileName, boolean toGallery, OnSaveViewToFileListener l) {
        // The write runs inside the Observable so RxSchedulerUtils' transformer decides the
        // threads; any exception thrown here, such as a failed FileOutputStream, is routed to the
        // error callback.
        Observable<Object> obs = Observable.create(emitter -> {
            // mkdirs creates missing parent folders as well; its result is not checked, so a
            // failure shows up when the stream is opened.
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(filePath, fileName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 100, the same format as bitmapToBase64, regardless of the
                // extension in fileName.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            emitter.onNext(file);
        });
        // The returned Disposable lets the caller cancel the pending save; l must be non-null,
        // since both outcomes call it.
        return obs.compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(value -> {
                    // The listener hears of success before the optional gallery insert, so a
                    // gallery failure does not change what it was told.
                    l.onSuccess((File) value);
                    if (toGallery) {
                        toGallery(context, (File) value);
                    }
                }, throwable -> l.onError());
    }

    /**
     * 加入到相册
     *
     * @param context 上下文
     * @param file    文件
     */
    public static void toGallery(Context context, File file) {
        try {
            // insertImage adds a copy to MediaStore; a missing file is caught and printed, and the
            // scan broadcast is then skipped.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存视图生成文件的回调
     */
    public interface OnSaveViewToFileListener {
        /**
         * Receives the file that was actually written, i.e. filePath joined with fileName.
         */
        void onSuccess(File file);

        void onError();
    }

    /**
     * For preloads, view is null and defaultImageID is 0.
     */
    public interface OnLoadImageListener {
        void onSuccess(ImageView view, String imageUrl);

        void onError(ImageView view, String imageUrl, int defaultImageID);
    }
}
