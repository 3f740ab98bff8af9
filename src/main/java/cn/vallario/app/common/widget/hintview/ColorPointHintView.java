/*
 * Builds the two dot drawables for a point-style indicator: a filled round dot in focusColor, and
 * one in normalColor that can also carry an outline. Sizes go through Util.dip2px with the view's
 * own context on every call, so nothing is cached between calls.
 */
package cn.vallario.app.common.widget.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorPointHintView extends ShapeHintView {

    private int focusColor;
    private int normalColor;
    /**
     * The three-argument constructor keeps this default of 5, and strokeWidth and strokeColor then
     * stay 0.
     */
    private int pointSize = 5;
    private int strokeColor;
    private int strokeWidth;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    /**
     * 指示器构造方法
     * @param context 上下文
     * @param focusColor 焦点颜色
     * @param normalColor 普通颜色
     * @param pointSize 指示器的大小
     */
    public ColorPointHintView(Context context, int focusColor, int normalColor, int pointSize, int strokeWidth, int strokeColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.pointSize = pointSize;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }


    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        // A corner radius equal to the full side, more than half of it, rounds the square into a
        // dot; with the default 5, side and radius both come from dip2px(5).
        gd.setCornerRadius(Util.dip2px(getContext(), pointSize));
        gd.setSize(Util.dip2px(getContext(), pointSize),
                Util.dip2px(getContext(), pointSize));
        return gd;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        // Only the normal drawable gets an outline; the focused dot is fill only.
        gd.setStroke(Util.dip2px(getContext(),strokeWidth),strokeColor);
        gd.setColor(normalColor);
        gd.setCornerRadius(Util.dip2px(getContext(), pointSize));
        gd.setSize(Util.dip2px(getContext(), pointSize),
                Util.dip2px(getContext(), pointSize));
        return gd;
    }

}
