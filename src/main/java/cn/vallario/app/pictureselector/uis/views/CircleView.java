package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour dot of the picture editor's colour bar (ps_layout_color_bar).
 */
public class CircleView extends View {

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
