/*
 * Carries what an image load needs: the URL, the target ImageView and the fallback drawable
 * resource.
 */
package cn.vallario.app.common.model;

import android.widget.ImageView;

import cn.vallario.app.R;

/**
 * 传递下载图片的信息
 */
public class ItemLoadImage {
    public interface OnLoadImagesListener {
        void onLoadImage();
    }

    public String url;
    public ImageView iv;
    public int defaultRes;

    /**
     * Uses R.drawable.default_img as the fallback when the caller does not give one.
     */
    public ItemLoadImage(String url, ImageView iv) {
        this(url, iv, R.drawable.default_img);
    }

    public ItemLoadImage(String url, ImageView iv, int defaultRes) {
        this.url = url;
        this.iv = iv;
        this.defaultRes = defaultRes;
    }
}
