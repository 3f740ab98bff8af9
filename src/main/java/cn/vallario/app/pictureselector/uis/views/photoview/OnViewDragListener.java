/*
 * Single-method callback receiving the horizontal and vertical drag offsets as floats.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

public interface OnViewDragListener 
{
	void onDrag(float dx, float dy);
}
