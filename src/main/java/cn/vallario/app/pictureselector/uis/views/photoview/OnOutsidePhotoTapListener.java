/*
 * Single-method callback receiving the ImageView for a tap reported outside the photo.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener
{
	void onOutsidePhotoTap(ImageView imageView);
}
