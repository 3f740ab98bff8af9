/*
 * Web view that shares vertical drags with an enclosing sliding parent. On press it records the
 * raw touch point and whether the page is scrolled to its top, and forbids the parent from
 * intercepting. The first move past the touch slop fixes the gesture as horizontal or vertical.
 * Only a downward vertical drag that began at the page top hands interception back to the parent;
 * every other gesture stays with the page.
 */
package cn.vallario.app.mall.widget.verticalslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import cn.vallario.app.common.widget.X5WebView;

/**
 * 可与VerticalSlideView配合使用
 */
public class VerticalSlideX5WebView extends X5WebView {
    boolean isAtTop = true; // 页面竖向滚动条是否在顶部

    public VerticalSlideX5WebView(Context context) {
        this(context, null);
    }

    public VerticalSlideX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableZoomController();
        // Field initializers run before this constructor body, so the device's scaled slop
        // replaces the default of 4.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 禁用缩放控件
     */
    private void disableZoomController() {
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
    }

    private float downX;
    private float downY;
    private int mTouchSlop = 4;
    private static final int MODE_IDLE = 0;
    private static final int MODE_HORIZONTAL = 1;
    private static final int MODE_VERTICAL = 2;
    private int scrollMode;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            // The top state is sampled once per press, so scrolling during the gesture does not
            // change the decision.
            isAtTop = this.isAtTop();
            scrollMode = MODE_IDLE;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && scrollMode == MODE_IDLE) {//未移动
            float deltaX = Math.abs(downX - ev.getRawX());
            float deltaY = Math.abs(downY - ev.getRawY());
            if (deltaX > deltaY && deltaX > mTouchSlop) {//水平移动
                scrollMode = MODE_HORIZONTAL;
            } else if (deltaY > deltaX && deltaY > mTouchSlop) {//垂直移动
                scrollMode = MODE_VERTICAL;
                // Raw Y grows downward: a press at 100 and a move to 130 is a downward drag.
                boolean top = downY < ev.getRawY() && isAtTop; // 手指下拉且页面在顶部时允许上级控件拦截事件
                if (top) getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // The event always reaches the web view itself, whatever was decided about the parent.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断页面滚动是否到了顶部
     */
    public boolean isAtTop() {
        return getWebScrollY() == 0;
    }

}
