/*
 * Supplies filled rectangles of one fixed size for a bar-style indicator, which differ only in
 * colour: focusColor in makeFocusDrawable and normalColor in makeNormalDrawable.
 */
package cn.vallario.app.common.widget.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class RectangleHintView extends ShapeHintView {

    private int focusColor;
    private int normalColor;
    private int hintWidth;
    private int hintHeight;

    public RectangleHintView(Context context, int focusColor, int normalColor, int hintWidth, int hintHeight) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.hintWidth = hintWidth;
        this.hintHeight = hintHeight;
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(focusColor);
        // Width and height are converted separately, so hintWidth and hintHeight may differ, e.g.
        // 10 by 2 for a thin bar; no corner radius is set, so the corners stay square.
        gd.setSize(Util.dip2px(getContext(),hintWidth),Util.dip2px(getContext(), hintHeight));
        return gd;
    }
    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setSize(Util.dip2px(getContext(),hintWidth),Util.dip2px(getContext(), hintHeight));
        return gd;
    }
}
