/*
 * A NestedScrollView that measures normally and then clips its measured height to sv_maxHeight or
 * the value from setMaxHeight, so the content keeps its full size and scrolls inside.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.vallario.app.R;

public class MaxHeightScrollView extends NestedScrollView {
    private int mMaxHeight;

    public MaxHeightScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);
        try {
            // getDimension returns pixels as a float; the cast drops the fraction.
            mMaxHeight = (int) a.getDimension(R.styleable.MaxHeightScrollView_sv_maxHeight, 0);
        } finally {
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // A max height of 0 means no limit
        if (mMaxHeight > 0 && height > mMaxHeight) {
            // With a 500px cap, content measured at 800px reports 500px, while 300px stays 300px;
            // the width is kept as measured.
            setMeasuredDimension(getMeasuredWidth(), mMaxHeight);
        }
    }
}
