package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawing surface of the picture editor (ps_fragment_edit).
 */
public class GraffitiView extends View {

    public GraffitiView(Context context) {
        super(context);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
