/*
 * Holds one swipe-menu button: the background and icon are loaded from resource ids through the
 * context passed to the constructor, and the width is stored as given.
 */
package cn.vallario.app.mall.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a swipe menu: a background, a centred icon and a width in pixels.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable mBackground;
    private Drawable mIcon;
    /**
     * Stays 0 until setWidth is called.
     */
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(int resId) {
        // The drawable is loaded once, when it is set, and the getter returns that same object
        // each time.
        mBackground = ContextCompat.getDrawable(mContext, resId);
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public void setIcon(int resId) {
        mIcon = ContextCompat.getDrawable(mContext, resId);
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }
}
