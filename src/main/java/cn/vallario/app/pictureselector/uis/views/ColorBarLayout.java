/*
 * A plain LinearLayout that adds no behaviour, only the constructors used from code and from XML
 * inflation.
 */
package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The picture editor's bar of colours (ps_fragment_edit, ps_layout_edit_text).
 */
public class ColorBarLayout extends LinearLayout {

    public ColorBarLayout(Context context) {
        super(context);
    }

    public ColorBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
