package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the picture editor's text input (ps_layout_edit_text).
 */
public class LayoutChangeLinearLayout extends LinearLayout {

    public LayoutChangeLinearLayout(Context context) {
        super(context);
    }

    public LayoutChangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
