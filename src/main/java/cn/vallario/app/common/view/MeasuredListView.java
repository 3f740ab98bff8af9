/*
 * A ListView measured with the largest AT_MOST height, so it takes the height of all its items and
 * can sit inside a scrolling parent without scrolling on its own.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <p>Description: 测量ListView的高度 </p>
 */
public class MeasuredListView extends ListView {
    public MeasuredListView(Context context) {
        super(context);
    }

    public MeasuredListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
