package cn.vallario.app.club.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars for a rating. Touching or sliding over the row sets the rating to the star
 * under the finger, from 1 to 5; it starts at 0, nothing chosen.
 */
public class StarView extends View {
    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private int mCurrentStarNum;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentStarNum() {
        return mCurrentStarNum;
    }

    private void setCurrentStarNum(int num) {
        mCurrentStarNum = Math.max(0, Math.min(STAR_COUNT, num));
        invalidate();
    }

    /**
     * Each star takes a fifth of the width, at most as wide as the view is high.
     */
    private float starSize() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(width / STAR_COUNT, height));
    }

    private float rowStart() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (width - starSize() * STAR_COUNT) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        float left = rowStart();
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mCurrentStarNum ? Color.parseColor("#FFBB46") : Color.parseColor("#D7D7E6"));
            buildStar(left + size * i + size / 2, top + size / 2, size * 0.45f);
            canvas.drawPath(mStar, mPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float size = starSize();
                if (size > 0) {
                    int num = (int) Math.ceil((event.getX() - rowStart()) / size);
                    setCurrentStarNum(Math.max(1, num));
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
