package cn.vallario.app.pictureselector.uis.views.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes.
 */
public interface ImageDecoder {

    /**
     * Decode an image.
     *
     * @param context  the Android context.
     * @param uri      image URI.
     * @return the decoded bitmap
     * @throws Exception if decoding fails.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
