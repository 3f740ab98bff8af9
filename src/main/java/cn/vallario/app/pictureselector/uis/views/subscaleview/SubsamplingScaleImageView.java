package cn.vallario.app.pictureselector.uis.views.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view for very large pictures of the picture review (ps_layout_image).
 */
public class SubsamplingScaleImageView extends View {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
