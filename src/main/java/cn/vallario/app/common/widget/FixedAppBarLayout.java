/*
 * App bar layout that always lets the user drag the bar itself. After construction it posts a task
 * that gives its CoordinatorLayout behavior a drag callback returning true.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 始终允许拖动的 app bar layout
 */
public class FixedAppBarLayout extends AppBarLayout {

    public FixedAppBarLayout(Context context) {
        this(context, null);
    }

    public FixedAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posted because the layout params and their behavior only exist after the view is added
        // to its parent. If either is still missing, no callback is installed.
        this.post(() -> {
            if (FixedAppBarLayout.this.getLayoutParams() == null) return;
            CoordinatorLayout.Behavior mBehavior = ((CoordinatorLayout.LayoutParams) FixedAppBarLayout.this.getLayoutParams()).getBehavior();
            if (mBehavior == null) return;
            ((AppBarLayout.Behavior) mBehavior).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        });
    }
}
