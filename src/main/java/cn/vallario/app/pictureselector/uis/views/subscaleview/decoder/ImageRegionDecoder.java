package cn.vallario.app.pictureselector.uis.views.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for image region decoding classes.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     *
     * @param context the app's context.
     * @param uri     URI of the image.
     * @return dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect      the region to be loaded.
     * @param sampleSize the sample size for decoding.
     * @return a decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Checks whether the decoder has finished initialising.
     *
     * @return true if calling decodeRegion should work, false if it should not be called yet.
     */
    boolean isReady();

    /**
     * Releases the decoder's resources.
     */
    void recycle();

}
