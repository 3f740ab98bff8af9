// Stand-in for the BlurView library (eightbitlab.com.blurview): a FrameLayout that shows its content over the view it is set up with.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stores each setting and draws no blur, unlike the BlurView library, which blurs the root view's
 * content behind it; the fixed-transformation-matrix flag is ignored outright.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    private ViewGroup mRootView;
    private Drawable mFrameClearDrawable;
    private BlurAlgorithm mAlgorithm;
    private float mBlurRadius = 16f;
    private boolean mAutoUpdate = true;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        mRootView = rootView;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        mFrameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        mAlgorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        mBlurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        mAutoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }
}
