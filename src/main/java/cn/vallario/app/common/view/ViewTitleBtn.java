/*
 * Title-bar button whose binding holds a single text view with a shape background: resizeView
 * gives it corners of 3 design units and padding of 11 by 5, and setColor writes a new fill colour
 * into that background and sets the text colour.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.databinding.ViewTitleBtnWhiteBinding;

/**
 * 标题栏按钮
 */
public class ViewTitleBtn extends BaseBindingLinearLayout<ViewTitleBtnWhiteBinding> {

    public ViewTitleBtn(Context context) {
        this(context, null);
    }

    public ViewTitleBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewTitleBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        // Each builder change is followed by intoBackground, which writes the result to the text
        // view's background.
        b.tvBtn.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizePadding(b.tvBtn, 11, 5, 11, 5);
    }

    public void setText(String s) {
        b.tvBtn.setText(s);
    }

    public void setColor(int bgColor, int textColor) {
        b.tvBtn.getShapeDrawableBuilder().setSolidColor(bgColor).intoBackground();
        b.tvBtn.setTextColor(textColor);
    }
}
