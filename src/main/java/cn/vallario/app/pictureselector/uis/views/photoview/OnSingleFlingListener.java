package cn.vallario.app.pictureselector.uis.views.photoview;

import android.view.MotionEvent;

/**
 * Callback when the user performs a fling gesture
 */
public interface OnSingleFlingListener {

    /**
     * The boolean result goes back to the caller that dispatched the fling.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
