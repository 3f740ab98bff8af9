/*
 * Fills its bounds with one colour, but the bottom edge is a downward-bulging circular arc. The
 * sides end arcHeight above the bottom, and the arc dips to the bottom edge at the centre. The
 * circle is derived from the half-width and the arc height, and the shared path is rebuilt on
 * every draw.
 */
package cn.vallario.app.common.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BottomArcDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arcHeight; // 可直接传px

    public BottomArcDrawable(int color, float arcHeightPx) {
        this.arcHeight = arcHeightPx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();

        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        float width = right - left;
        float height = bottom - top;

        if (width <= 0 || height <= 0) {
            return;
        }

        path.reset();

        // A zero or negative arc height draws a plain rectangle, which also keeps h out of the
        // radius division below.
        if (arcHeight <= 0) {
            path.addRect(left, top, right, bottom, Path.Direction.CW);
            canvas.drawPath(path, paint);
            return;
        }

        // 限制最大高度，防止越界
        float h = Math.min(arcHeight, height / 2f);
        // Example: width 200 and h 20 give x 100, radius (10000+400)/40 = 260, start angle
        // atan2(240,100) ≈ 67.4° and sweep ≈ 45.2°.
        float x = width / 2f;

        // 由 (0,h)-(x,0)-(2x,h) 三点求圆心/半径
        float r = (x * x + h * h) / (2f * h);
        // 与底边夹角（度）
        float deltaDeg = (float) Math.toDegrees(Math.atan2(r - h, x));
        // 圆心坐标
        float cx = x + left;
        // With the centre r above the bottom, the arc's lowest point touches the bottom edge at
        // the middle.
        float cy = bottom - r;

        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);

        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom - h);
        // 底部弧线
        path.arcTo(oval, deltaDeg, 180f - 2 * deltaDeg, false);
        // Closing draws up the left side from where the arc ends on the left edge.
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
