/*
 * A GridView that measures tall enough for all its rows, so it fits inside a scrolling parent
 * without scrolling itself, and can report taps that land outside any item.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * <p>Description: 测量GridView的高度 </p>
 */
public class MeasuredGridView extends GridView {
    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public MeasuredGridView(Context context) {
        super(context);
    }

    public MeasuredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in the low 30 bits, so MAX_VALUE >> 2 is the largest size it
        // can hold; with AT_MOST the grid takes its full content height.
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener every event goes straight to GridView.
        if (mTouchInvalidPosListener != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int motionPosition = pointToPosition(x, y);
            // Only the up event counts; down and move over empty space still reach the superclass,
            // and returning true means GridView never receives that up.
            if (motionPosition == INVALID_POSITION && event.getAction() == MotionEvent.ACTION_UP) {
                mTouchInvalidPosListener.onTouchInvalidPosition();
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * Called when a touch event's action is MotionEvent.ACTION_UP but
         * no item got hit.
         */
        void onTouchInvalidPosition();
    }
}
