/*
 * Title-bar button with a text and an icon, both read in the constructor from the vtrb_text and
 * vtrb_icon attributes and changeable later through setText and setImage; resizeView sets the
 * padding, a text size of 12 design units, a 13 by 13 icon and its start margin.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.databinding.ViewTitleRightBtnBinding;

/**
 * 自定义标题栏按钮：文字，图标
 */
public class ViewTitleRightBtn extends BaseBindingLinearLayout<ViewTitleRightBtnBinding> {

    public ViewTitleRightBtn(Context context) {
        this(context, null);
    }

    public ViewTitleRightBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewTitleRightBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewTitleRightBtn);
        b.tv.setText(typedArray.getString(R.styleable.ViewTitleRightBtn_vtrb_text));
        // Without an icon attribute the id is 0, and setImageResource(0) leaves the icon empty.
        b.iv.setImageResource(typedArray.getResourceId(R.styleable.ViewTitleRightBtn_vtrb_icon, 0));
        typedArray.recycle();
    }

    @Override
    protected void resizeView() {
        resizePadding(b.layView, 8, 4, 7, 4);
        resizeText(b.tv, 12f);
        resizeView(b.iv, 13, 13);
        resizeMargin(b.iv, 4, 0, 0, 0);
    }

    public void setText(String s) {
        b.tv.setText(s);
    }

    public void setImage(int resId) {
        b.iv.setImageResource(resId);
    }
}
