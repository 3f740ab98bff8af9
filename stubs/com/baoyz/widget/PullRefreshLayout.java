// Stand-in for the PullRefreshLayout library (com.baoyz.widget): a container its one child is pulled down in to refresh.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {

    public static final int STYLE_MATERIAL = 0;
    public static final int STYLE_CIRCLES = 1;
    public static final int STYLE_WATER_DROP = 2;
    public static final int STYLE_RING = 3;
    public static final int STYLE_SMARTISAN = 4;

    private int mRefreshStyle = STYLE_MATERIAL;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setColorSchemeColors(color);
    }

    /**
     * Only stored here, so the spinner never changes; the library swaps its refresh drawable to
     * the chosen style.
     */
    public void setRefreshStyle(int type) {
        mRefreshStyle = type;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public interface OnRefreshListener {

        void onRefresh();
    }
}
