/*
 * Single-method callback receiving a RectF and a Matrix when a matrix change is reported.
 */
package cn.vallario.app.pictureselector.uis.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface OnMatrixChangedListener
{
	void onMatrixChanged(RectF rect, Matrix matrix);
}
