/*
 * Single-method callback receiving the tapped ImageView and its float x and y coordinates.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener
{
	void onPhotoTap(ImageView view, float x, float y);
}
