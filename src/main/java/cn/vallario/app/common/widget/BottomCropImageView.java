/*
 * Shows the bottom part of an image. On each frame change it scales the drawable so it covers the
 * padded area, then maps only the lowest band of the drawable onto that area. The scale type is
 * forced to MATRIX so this image matrix is used.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

/**
 * 特殊需求：下部截取图片的 imageview
 */

public class BottomCropImageView extends ImageView {

    public BottomCropImageView(Context context) {
        super(context);
        setup();
    }

    public BottomCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BottomCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        this.setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        try {

            Matrix matrix = getImageMatrix();

            int availableWidth = (r - l) - getPaddingLeft() - getPaddingRight();
            int availableHeight = (b - t) - getPaddingTop() - getPaddingBottom();

            int intrinsicWidth = getDrawable().getIntrinsicWidth();
            int intrinsicHeight = getDrawable().getIntrinsicHeight();

            float scale;

            // Cross-multiplied aspect test: scale by height when the image is relatively wider
            // than the view, otherwise by width. Example: a 100x200 drawable in a 100x100 area
            // gives 10000 < 20000, so scale = 1.
            if (intrinsicWidth * availableHeight > intrinsicHeight * availableWidth) {
                scale = availableHeight / (float) intrinsicHeight;
            } else {
                scale = availableWidth / (float) intrinsicWidth;
            }

            // 从图片底部向上取可显示的高度
            float sx = intrinsicHeight - availableHeight / scale;

            matrix.setRectToRect(new RectF(0, sx, availableWidth / scale, intrinsicHeight),
                    new RectF(0, 0, availableWidth, availableHeight), Matrix.ScaleToFit.FILL);
            setImageMatrix(matrix);
        } catch (Exception e) {
            // Any failure, such as a view with no drawable, is only logged, and the frame is still
            // applied.
            Logger.e(e, e.getMessage());
        }

        return super.setFrame(l, t, r, b);
    }
}
