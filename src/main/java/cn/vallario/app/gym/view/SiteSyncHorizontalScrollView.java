/*
 * Mirrors its own scrolling onto an attached view. Every scroll change calls scrollTo on that view
 * with the same x and y offsets, so both show the same horizontal position.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SiteSyncHorizontalScrollView extends HorizontalScrollView {
    private View mView;

    public SiteSyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SiteSyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SiteSyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mView != null) {
            mView.scrollTo(l, t);
        }
    }

    /**
     * Only one view is attached at a time; passing null stops the mirroring.
     */
    public void setAttachScrollView(View view) {
        this.mView = view;
    }

}
