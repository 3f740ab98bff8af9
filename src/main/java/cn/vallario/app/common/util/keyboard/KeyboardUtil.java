package cn.vallario.app.common.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window the visible frame
 * leaves uncovered.
 */
public class KeyboardUtil {

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    /**
     * Listens on the activity's content view until the activity is gone; the listener hears each
     * change once, starting from "not showing".
     */
    public static void attach(Activity activity, OnKeyboardShowingListener listener) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardStatusListener(contentView, listener));
    }

    /**
     * Showing when the keyboard covers more than a quarter of the root view's height.
     */
    static boolean isKeyboardShowing(int rootHeight, int visibleBottom) {
        return rootHeight > 0 && rootHeight - visibleBottom > rootHeight / 4;
    }

    private static class KeyboardStatusListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View mContentView;
        private final OnKeyboardShowingListener mListener;
        private boolean mLastShowing;

        KeyboardStatusListener(View contentView, OnKeyboardShowingListener listener) {
            mContentView = contentView;
            mListener = listener;
        }

        @Override
        public void onGlobalLayout() {
            View rootView = mContentView.getRootView();
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            boolean showing = isKeyboardShowing(rootView.getHeight(), visible.bottom);
            if (showing != mLastShowing) {
                mLastShowing = showing;
                if (mListener != null) {
                    mListener.onKeyboardShowing(showing);
                }
            }
        }
    }
}
