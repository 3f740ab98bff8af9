package cn.vallario.app.mall.widget.verticalslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 可与DragLayout配合使用：滚动到底部后继续上拉，交给上级控件翻到下一页
 */
public class VerticalSlideScrollView extends ScrollView {
    /**
     * Snapshot taken on each ACTION_DOWN; the whole gesture is decided by it.
     */
    private boolean isAtBottom = true;
    private float downX;
    private float downY;
    private final int mTouchSlop;
    private static final int MODE_IDLE = 0;
    private static final int MODE_HORIZONTAL = 1;
    private static final int MODE_VERTICAL = 2;
    private int scrollMode;
    /**
     * Set once this gesture is found to be an upward drag from the bottom.
     */
    private boolean letParentIntercept;

    public VerticalSlideScrollView(Context context) {
        this(context, null);
    }

    public VerticalSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            isAtBottom = isAtBottom();
            scrollMode = MODE_IDLE;
            letParentIntercept = false;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollMode == MODE_IDLE) {
            float deltaX = Math.abs(downX - ev.getRawX());
            float deltaY = Math.abs(downY - ev.getRawY());
            if (deltaX > deltaY && deltaX > mTouchSlop) {
                scrollMode = MODE_HORIZONTAL;
            } else if (deltaY > deltaX && deltaY > mTouchSlop) {
                scrollMode = MODE_VERTICAL;
                // The parent may take over only for an upward drag that began at the bottom.
                letParentIntercept = downY > ev.getRawY() && isAtBottom;
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // ScrollView claims every vertical drag for itself; this one is given back.
        if (letParentIntercept) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }

    /**
     * 判断是否滚动到了底部（内容不足一屏也算）
     */
    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }
}
