/*
 * Keeps a badge's text, padding and shown flag for one view and paints it when that view's onDraw
 * calls drawBadge. Each setter, show or hide call stores its value and posts an invalidate, so the
 * next draw picks it up. drawBadge reads the view's width each time, so the badge follows the
 * right edge after a resize.
 */
package cn.vallario.app.common.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a badge at the top right corner of its view: a red dot, or a red pill holding a short
 * text.
 */
public class BGABadgeViewHelper {
    private final View mView;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final RectF mBadgeRect = new RectF();
    private int mBadgePadding;
    private String mBadgeText;
    private boolean mShowBadge;

    BGABadgeViewHelper(View view) {
        mView = view;
        // Text is centred on its x, so drawBadge can pass the pill's centre; the defaults after
        // this are 10sp text and 4dp padding.
        mBadgePaint.setTextAlign(Paint.Align.CENTER);
        setBadgeTextSizeSp(10);
        setBadgePaddingDp(4);
    }

    public void setBadgePaddingDp(int paddingDp) {
        mBadgePadding = (int) dp2px(mView.getContext(), paddingDp);
        mView.postInvalidate();
    }

    public void setBadgeTextSizeSp(int textSizeSp) {
        mBadgePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                mView.getContext().getResources().getDisplayMetrics()));
        mView.postInvalidate();
    }

    /**
     * An empty text shows a dot.
     */
    public void showTextBadge(String text) {
        mBadgeText = text;
        mShowBadge = true;
        mView.postInvalidate();
    }

    public void hiddenBadge() {
        mShowBadge = false;
        mView.postInvalidate();
    }

    public void drawBadge(Canvas canvas) {
        if (!mShowBadge) {
            return;
        }
        int right = mView.getWidth();
        // Null or empty text draws a dot of radius 4dp whose centre sits one radius in from the
        // right and top edges, so it touches both.
        if (TextUtils.isEmpty(mBadgeText)) {
            float radius = dp2px(mView.getContext(), 4);
            mBadgePaint.setColor(Color.RED);
            canvas.drawCircle(right - radius, radius, radius, mBadgePaint);
            return;
        }
        mBadgePaint.getTextBounds(mBadgeText, 0, mBadgeText.length(), mTextBounds);
        float height = mTextBounds.height() + mBadgePadding * 2;
        // The pill is never narrower than it is tall, so short text gives a circle: with 8px
        // padding, a 14px text height and a 10px text width, height is 30 and width is max(30, 26)
        // = 30.
        float width = Math.max(height, mBadgePaint.measureText(mBadgeText) + mBadgePadding * 2);
        mBadgeRect.set(right - width, 0, right, height);
        mBadgePaint.setColor(Color.RED);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBadgePaint);
        mBadgePaint.setColor(Color.WHITE);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the glyphs vertically in the pill.
        float baseline = mBadgeRect.centerY() - (mBadgePaint.descent() + mBadgePaint.ascent()) / 2;
        canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mBadgePaint);
    }

    private static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
