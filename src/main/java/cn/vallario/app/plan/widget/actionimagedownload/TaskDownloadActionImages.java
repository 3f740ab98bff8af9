/*
 * Downloads an action's frame images one at a time through Volley's ImageLoader, stores them in
 * that action's ActionImagesCacheUtil disk cache and reports each step to an
 * OnDownloadImagesListener. startDownload opens the cache and calls downloadImage(0). Each frame's
 * outcome calls downloadImage for the next index until the index equals the url count. cancel only
 * sets a flag that the next step reads.
 */
package cn.vallario.app.plan.widget.actionimagedownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.vallario.app.plan.model.ItemAction;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.io.IOException;
import java.util.List;

public class TaskDownloadActionImages {

    private Context mContext;
    private RequestQueue mQueue;
    private ActionImagesCacheUtil mImageCache;
    private ItemAction mAction;

    private List<String> mImageUrls;
    private OnDownloadImagesListener mOnDownloadImagesListener;
    private boolean mIsCanceling;

    interface OnDownloadImagesListener {
        void onCancelSuccess();

        void onSingleSuccess(int count, int current, String cachePath);

        void onSuccess(String cachePath, int count);

        void onDownloadImageError(String error);
    }

    public TaskDownloadActionImages(Context context, RequestQueue queue) {
        mContext = context;
        mQueue = queue;
    }

    public void startDownload(ItemAction action, OnDownloadImagesListener listener) {
        mAction = action;
        mImageUrls = mAction.images;
        mOnDownloadImagesListener = listener;

        // If the cache cannot be opened, the listener gets an error and no frame is requested.
        try {
            mImageCache = new ActionImagesCacheUtil(mAction);
        } catch (IOException e) {
            mOnDownloadImagesListener.onDownloadImageError("缓存视频初始化失败，请重新加载");
            e.printStackTrace();
            return;
        }
        mIsCanceling = false;
        downloadImage(0);
    }

    private void downloadImage(final int index) {
        // Cancellation takes effect only here, so a request already in flight finishes first; the
        // flag is reset and onCancelSuccess fires once.
        if (mIsCanceling) {
            mIsCanceling = false;
            if (mOnDownloadImagesListener != null) {
                mOnDownloadImagesListener.onCancelSuccess();
            }
            return;
        }
        // An empty image list reaches this check at index 0 and reports success with a count of 0.
        if (index == mImageUrls.size()) {
            if (mOnDownloadImagesListener != null) {
                mOnDownloadImagesListener.onSuccess(mImageCache.getDiskCachePath(), mImageUrls.size());
            }
            return;
        }
        String key = "" + index;
        // When an entry under the index string is found, the frame is reported and the next index
        // is processed in the same call stack, without any request.
        if (mImageCache.getBitmap(key) != null) {
            mOnDownloadImagesListener.onSingleSuccess(mImageUrls.size(), index, mImageCache.getDiskCachePath() + "/" + index);
            downloadImage(index + 1);
            return;
        }
        // ImageLoader checks mImageCache before requesting and stores each successful download
        // through putBitmap, so frames that are already cached answer straight from disk.
        ImageLoader loader = new ImageLoader(mQueue, mImageCache);
        loader.get(mImageUrls.get(index), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mOnDownloadImagesListener != null) {
                    // A failed frame is reported with its 1-based position out of the total, e.g.
                    // 3/20, and the chain continues instead of stopping.
                    mOnDownloadImagesListener.onDownloadImageError("缓存视频第" + (index + 1) + "/" + mImageUrls.size() + "帧失败");
                }
                downloadImage(index + 1);
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley first calls back immediately with a null bitmap when the image is not yet
                // cached; that call is ignored, and only the call carrying a bitmap advances the
                // chain.
                if (response.getBitmap() != null) {
                    if (mOnDownloadImagesListener != null) {
                        mOnDownloadImagesListener.onSingleSuccess(mImageUrls.size(), index, mImageCache.getDiskCachePath() + "/" + index);
                    }
                    downloadImage(index + 1);
                }
            }
        });
    }

    public void cancel() {
        mIsCanceling = true;
    }

    public Bitmap getCacheBitmap(String url) {
        // Builds the key in the same form Volley's ImageLoader uses for get(url, listener), with
        // no max width or height and CENTER_INSIDE, so it finds the bitmaps stored during the
        // download.
        String cacheKey = new StringBuilder(url.length() + 12).append("#W0#H0#S").append(ImageView.ScaleType.CENTER_INSIDE.ordinal()).append(url).toString();
        return mImageCache.getBitmap(cacheKey);
    }
}
