/*
 * Single-method callback receiving the tapped View and its float x and y coordinates.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

import android.view.View;

public interface OnViewTapListener 
{
	void onViewTap(View view, float x, float y);
}
