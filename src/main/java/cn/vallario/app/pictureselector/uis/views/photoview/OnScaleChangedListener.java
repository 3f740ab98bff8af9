/*
 * Single-method callback receiving a scale factor and the focus point's x and y.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

public interface OnScaleChangedListener
{
	void onScaleChange(float scaleFactor, float focusX, float focusY);
}
