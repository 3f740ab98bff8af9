/*
 * Static helpers that load an image path, a Uri or a drawable resource into an ImageView through
 * Glide. The path and Uri overloads share one lazily built RequestOptions that shows the same
 * loading drawable as placeholder and on error. The resource overload applies no options.
 */
package cn.vallario.app.pictureselector.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cn.vallario.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 使用Glide加载图片到ImageView
 */
public class PSGlideUtil {

    private static RequestOptions defaultOptions;

    public static void loadImage(Context mContext, String imagePath, ImageView imageView) {
        Glide.with(mContext)
                .load(imagePath)
                .apply(getDefaultOptions())
                .into(imageView);
    }

    public static void loadImage(Context mContext, Uri uri, ImageView imageView) {
        Glide.with(mContext)
                .load(uri)
                .apply(getDefaultOptions())
                .into(imageView);
    }

    public static void loadImage(Context mContext, int resourceId, ImageView imageView) {
        Glide.with(mContext)
                .load(Integer.valueOf(resourceId))
                .into(imageView);
    }

    public static RequestOptions getDefaultOptions() {

        // Created on the first call and returned unchanged on every later call.
        if (defaultOptions == null) {
            defaultOptions = new RequestOptions()
                    .placeholder(R.drawable.ps_img_loading)
                    .error(R.drawable.ps_img_loading);
        }

        return defaultOptions;
    }
}
