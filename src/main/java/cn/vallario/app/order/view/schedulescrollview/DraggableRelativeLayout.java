/*
 * Keeps schedule block views as children of a relative layout and places each one vertically by
 * its top margin. mItemViews holds the blocks that are currently live. Removal waits for a posted
 * task, so a block that is removed and then added again before that task runs stays attached and
 * is reused.
 */
package cn.vallario.app.order.view.schedulescrollview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class DraggableRelativeLayout extends RelativeLayout {
    private int mMainHeight;
    protected List<View> mItemViews;

    public DraggableRelativeLayout(Context context) {
        super(context);

        initContainer();
    }

    protected void initContainer() {
        mItemViews = new ArrayList<>();
    }

    protected void changeContainerHeight(int height) {
        if (mMainHeight != height) {
            mMainHeight = height;

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = mMainHeight;
            setLayoutParams(layoutParams);
        }
    }

    // 初始化、添加、移动行程块
    public void addOrMoveItem(final View view, int top, int height) {
        if (view == null)
            return;

        if (!mItemViews.contains(view)) {
            addItem(view, height);
        }

        // The cast expects params created by addItem. For a block that is already tracked, only
        // topMargin changes, so a move keeps the height given when it was first added and ignores
        // the new height.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
    }

    // 添加行程块
    protected void addItem(View view, int height) {
        mItemViews.add(view);
        // If the view is still attached here, addView would throw because the view already has a
        // parent. So only its size params are replaced.
        if (view.getParent() == this) {
            // A posted removal has not run yet; keep the view attached and reuse it.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        } else {
            addView(view, LayoutParams.MATCH_PARENT, height);
        }
    }

    // 移除行程块
    public void removeItem(final View view) {
        if (mItemViews.contains(view)) {
            mItemViews.remove(view);

            // 通过post延后移除view
            post(new Runnable() {
                @Override
                public void run() {
                    // The view is skipped if it was added back after this task was queued, so a
                    // quick remove followed by an add leaves it attached.
                    if (!mItemViews.contains(view)) {
                        removeView(view);
                    }
                }
            });
        }
    }

    // 清空行程块
    public void clearItems() {
        if (mItemViews == null)
            return;

        // The loop runs from the end because each removeItem shrinks the list. With 3 items, it
        // reads indexes 2, 1 and 0, and each of them still exists when read.
        for (int i = mItemViews.size() - 1; i >= 0; i--) {
            removeItem(mItemViews.get(i));
        }
    }
}
