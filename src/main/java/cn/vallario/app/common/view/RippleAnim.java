/*
 * Plays a full-window circular reveal that grows out of a trigger view. fullActivity creates a
 * builder holding the activity and the view, colorOrImageRes optionally picks the cover resource,
 * and go measures both, adds a cover ImageView to the decor view and starts the reveal. The
 * listener runs when the reveal ends; then the cover fades out and removes itself from its parent.
 * If the decor view has no size or is not attached, the listener runs at once and nothing is
 * animated.
 */
package cn.vallario.app.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * A circle of colour (or an image) grows from a view until it covers the whole activity, then the
 * given action runs (typically opening the next screen) and the cover fades away.
 */
public class RippleAnim {

    /**
     * Runs either when the reveal finishes or straight away when go cannot animate.
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Durations in milliseconds, passed to the reveal animator and to the fade.
     */
    private static final long DURATION_EXPAND = 618;
    private static final long DURATION_FADE = 800;

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class FullActivityBuilder {
        private final Activity mActivity;
        private final View mTriggerView;
        /**
         * Defaults to the platform white colour, so a builder used without colorOrImageRes reveals
         * plain white.
         */
        private int mColorOrImageRes = android.R.color.white;

        FullActivityBuilder(Activity activity, View triggerView) {
            mActivity = activity;
            mTriggerView = triggerView;
        }

        /**
         * A colour or drawable resource for the growing circle.
         */
        public FullActivityBuilder colorOrImageRes(@DrawableRes int colorOrImageRes) {
            mColorOrImageRes = colorOrImageRes;
            return this;
        }

        public void go(OnAnimationEndListener listener) {
            ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
            int[] triggerLocation = new int[2];
            mTriggerView.getLocationInWindow(triggerLocation);
            // Centre of the trigger in window coordinates, used as the reveal centre on a cover
            // that is laid out over the whole decor view.
            int centerX = triggerLocation[0] + mTriggerView.getWidth() / 2;
            int centerY = triggerLocation[1] + mTriggerView.getHeight() / 2;
            int width = decorView.getWidth();
            int height = decorView.getHeight();
            // A decor view that is not yet measured or not attached cannot host the reveal, so the
            // action runs without any animation.
            if (width == 0 || height == 0 || !decorView.isAttachedToWindow()) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                return;
            }
            // Far enough to reach the farthest corner.
            int maxX = Math.max(centerX, width - centerX);
            int maxY = Math.max(centerY, height - centerY);
            // Example: in a 1080x1920 window with the centre at (100, 200), maxX is 980 and maxY
            // is 1720, so the final radius is about 1979.6.
            float finalRadius = (float) Math.hypot(maxX, maxY);
            // Starts from the trigger's inscribed circle, so the reveal seems to grow out of the
            // view itself.
            float startRadius = Math.min(mTriggerView.getWidth(), mTriggerView.getHeight()) / 2f;

            ImageView cover = new ImageView(mActivity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setImageResource(mColorOrImageRes);
            // Sized to the decor view's measured size and added last, so it sits on top of the
            // existing content.
            decorView.addView(cover, new ViewGroup.LayoutParams(width, height));

            Animator anim = ViewAnimationUtils.createCircularReveal(cover, centerX, centerY, startRadius, finalRadius);
            anim.setDuration(DURATION_EXPAND);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The action runs while the cover still hides everything, so a screen change
                    // happens out of sight before the fade starts.
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    cover.animate().alpha(0f).setDuration(DURATION_FADE).withEndAction(() -> {
                        // Checks for a parent first, so removal is skipped if the cover has
                        // already been detached.
                        ViewGroup parent = (ViewGroup) cover.getParent();
                        if (parent != null) {
                            parent.removeView(cover);
                        }
                    }).start();
                }
            });
            anim.start();
        }
    }
}
