// Stand-in for the PhotoView library (com.github.chrisbanes.photoview): told where on the photo a tap landed.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
