/*
 * Callbacks for drag deltas, fling start and velocity, and scale factor around a focus point.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

public interface OnGestureListener
{
	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX,
			float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);
}
