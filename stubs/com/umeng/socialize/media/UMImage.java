// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): an image to share (a URL, a bitmap or a file), kept as data.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final String mUrl;
    private final Bitmap mBitmap;
    private final File mFile;

    public UMImage(Context context, String url) {
        this(url, null, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, bitmap, null);
    }

    public UMImage(Context context, File file) {
        this(null, null, file);
    }

    private UMImage(String url, Bitmap bitmap, File file) {
        mUrl = url;
        mBitmap = bitmap;
        mFile = file;
    }
}
