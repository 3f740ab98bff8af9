// Stand-in for the ShapeView library (com.hjq.shape): builds a text view's colour states.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextColorBuilder {

    private static final String[] ATTRS = {"shape_textColor", "shape_textPressedColor", "shape_textSelectedColor"};

    private final TextView mTextView;

    private int mTextColor;
    private Integer mTextPressedColor;
    private Integer mTextSelectedColor;

    private final boolean mDeclared;

    public TextColorBuilder(TextView textView, AttributeSet attrs) {
        mTextView = textView;
        ShapeAttributes a = new ShapeAttributes(textView.getContext(), attrs, ATTRS);
        mDeclared = a.has(0) || a.has(1) || a.has(2);
        mTextColor = a.getColor(0, textView.getTextColors().getDefaultColor());
        if (a.has(1)) {
            mTextPressedColor = a.getColor(1, 0);
        }
        if (a.has(2)) {
            mTextSelectedColor = a.getColor(2, 0);
        }
        a.recycle();
    }

    public boolean isDeclared() {
        return mDeclared;
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public TextColorBuilder setTextPressedColor(Integer color) {
        mTextPressedColor = color;
        return this;
    }

    /**
     * Only the pressed and selected states are built here, while the library's builder also
     * handles further states and gradient text colours.
     */
    private ColorStateList buildTextColorState() {
        if (mTextPressedColor == null && mTextSelectedColor == null) {
            return ColorStateList.valueOf(mTextColor);
        }
        int[][] states = new int[3][];
        int[] colors = new int[3];
        int count = 0;
        if (mTextPressedColor != null) {
            states[count] = new int[]{android.R.attr.state_pressed};
            colors[count++] = mTextPressedColor;
        }
        if (mTextSelectedColor != null) {
            states[count] = new int[]{android.R.attr.state_selected};
            colors[count++] = mTextSelectedColor;
        }
        states[count] = new int[]{};
        colors[count++] = mTextColor;
        return new ColorStateList(java.util.Arrays.copyOf(states, count), java.util.Arrays.copyOf(colors, count));
    }

    public void intoTextColor() {
        mTextView.setTextColor(buildTextColorState());
    }
}
