/*
 * Fills the view with the drawable and crops the overflow at an adjustable anchor. When the scale
 * type is MATRIX, it rebuilds a scale-and-translate matrix after each frame change and each new
 * image. Overflowing width is split by the horizontal offset and overflowing height by the
 * vertical one. Each offset falls back to its default when null.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 对图片进行顶部裁剪，避免出现空白。
 * <p>
 * 剪切偏移位置取值 [0f, 1f]，其中 0 对应上（左），0.5 对应中，1 对应下（右）。横向默认为 0.5，纵向默认为 0。
 */
public class TopCropImageView extends ImageView {

    private Float mCropXCenterOffsetPct; // 为 null 时使用默认值
    private Float mCropYCenterOffsetPct; // 为 null 时使用默认值

    public TopCropImageView(Context context) {
        super(context);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 1. 如果图片宽度方向超出视图，默认裁剪宽度 offset=0.5，裁剪时从中间向左右
    //      各裁剪超出区域的一半。
    // 2. 如果图片高度方向超出视图，默认裁剪高度 offset=0，裁剪高度方向则从
    //      底部裁剪超出区域总量。
    private void myConfigureBounds() {
        // Other scale types leave the matrix untouched, and a missing drawable is skipped.
        if (ScaleType.MATRIX == getScaleType()) {
            Drawable d = getDrawable();
            if (null != d) {
                int dwidth = d.getIntrinsicWidth();
                int dheight = d.getIntrinsicHeight();
                Matrix m = new Matrix();
                int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int vheight = getHeight() - getPaddingTop() - getPaddingBottom();

                final float scale;
                final float dx;
                final float dy;

                // Example: a 200x100 drawable in a 100x100 view gives 20000 > 10000, so scale = 1
                // and dx = (100 - 200) * 0.5 = -50, which hides 50 pixels on each side.
                if (dwidth * vheight > vwidth * dheight) {
                    // 使用高度来做缩放比例，X轴可以被裁剪
                    float offset = (mCropXCenterOffsetPct == null) ? 0.5f : mCropXCenterOffsetPct;
                    scale = (float) vheight / (float) dheight;
                    dx = ((float) vwidth - (float) dwidth * scale) * offset; // 向右的偏移量
                    dy = 0f;
                } else {
                    // 使用宽度来做缩放比例，Y轴可以被裁剪
                    float offset = (mCropYCenterOffsetPct == null) ? 0f : mCropYCenterOffsetPct;
                    scale = (float) vwidth / (float) dwidth;
                    dx = 0f;
                    // With the default offset 0 the image stays pinned to the top: a 100x300
                    // drawable in a 100x100 view gets dy = 0, and the lower 200 pixels are cut.
                    dy = ((float) vheight - (float) dheight * scale) * offset;
                }

                m.setScale(scale, scale);
                m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f)); // +0.5f 四舍五入为整数
                setImageMatrix(m);
            }
        }
    }

    // 视图位置或大小变化后，重新设置图片位置
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // super runs first so that getWidth and getHeight already report the new size.
        boolean changed = super.setFrame(l, t, r, b);
        myConfigureBounds();
        return changed;
    }

    // 当动态对控件设置新图片后，进行图片裁剪位置复位
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        myConfigureBounds();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        myConfigureBounds();
    }

    // 重新设置当前图片，进行图片裁剪位置复位
    public void redraw() {
        Drawable d = getDrawable();
        if (null != d) {
            // Clearing first turns the next call into a real change from null back to this
            // drawable, which recomputes the matrix.
            setImageDrawable(null); // 先清空 drawable
            setImageDrawable(d); // 再重新设置
        }
    }
}
