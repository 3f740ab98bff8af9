/*
 * Puts one DraggableRelativeLayout inside an observable scroll view and forwards the add, move,
 * remove and clear calls for blocks to it. initContainer has to run first. Until then the
 * container is null and the forwarding methods do nothing.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.common.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class DraggableSingleScrollView extends ObservableScrollView {
    protected int mMainHeight;
    protected DraggableRelativeLayout mContainerView;
    protected List<View> mItemViews;

    public DraggableSingleScrollView(Context context) {
        super(context);
    }

    public DraggableSingleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableSingleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initContainer(int top, int bottom, int height) {
        // Each call builds a fresh container, so blocks placed in the old one leave the screen
        // along with it. The list is created only on the first call.
        mMainHeight = height;
        if (mContainerView == null) {
            mItemViews = new ArrayList<>();
        } else {
            // The old container comes off before the new one is added, so only one container is
            // ever attached.
            removeView(mContainerView);
        }

        mContainerView = new DraggableRelativeLayout(getContext());
        addView(mContainerView);

        // 设置上下padding
        setPadding(0, top, 0, bottom);
    }

    // 初始化、添加、移动行程块
    public void addOrMoveItem(final View view, int top, int height) {
        // A call made before initContainer is ignored without any error.
        if (mContainerView != null) {
            mContainerView.addOrMoveItem(view, top, height);
        }
    }

    // 移除行程块
    public void removeItem(final View view) {
        if (mContainerView != null) {
            mContainerView.removeItem(view);
        }
    }

    // 清空行程块
    public void clearItems() {
        if (mContainerView != null) {
            mContainerView.clearItems();
        }
    }
}
