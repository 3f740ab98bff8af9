/*
 * Fades a loaded bitmap in over a placeholder. setImageBitmap first shows the placeholder,
 * starting it if it is an AnimationDrawable. It then replaces the placeholder with this drawable,
 * which keeps it and draws both layers until 400 ms have passed. Progress is recomputed from
 * uptime at each draw.
 */
package cn.vallario.app.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * 图像载入动画
 */
public final class TransitionFadeInDrawable extends BitmapDrawable {

    private static final float FADE_DURATION = 400;//ms

    boolean animating;
    int alpha = 0xFF;
    Drawable placeholder;
    long startTimeMillis;

    public static void setImageBitmap(ImageView imageView, Bitmap bitmap, Drawable placeholderDrawable) {
        TransitionFadeInDrawable.setPlaceholder(imageView, placeholderDrawable);
        TransitionFadeInDrawable.setBitmap(imageView, imageView.getContext(), bitmap, true);
    }

    static void setBitmap(ImageView imageView, Context context, Bitmap bitmap, boolean isAnimated) {
        Drawable existingDrawable = imageView.getDrawable();
        // An animated placeholder is stopped here, since from now on it is only painted underneath
        // the fading bitmap.
        if (existingDrawable instanceof AnimationDrawable)
            ((AnimationDrawable) existingDrawable).stop();
        imageView.setImageDrawable(new TransitionFadeInDrawable(context, bitmap, existingDrawable, isAnimated));
    }

    static void setPlaceholder(ImageView imageView, Drawable placeholderDrawable) {
        imageView.setImageDrawable(placeholderDrawable);
        if (imageView.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) imageView.getDrawable()).start();
    }

    TransitionFadeInDrawable(Context context, Bitmap bitmap, Drawable placeholderDrawable, boolean isAnimated) {
        super(context.getResources(), bitmap);
        // Without animation no placeholder is kept, and draw shows the bitmap at once.
        if (isAnimated) {
            placeholder = placeholderDrawable;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // Example: 100 ms after creation, normalized is 0.25, so the bitmap is drawn at alpha
            // 255 * 0.25 = 63 over the placeholder.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
            if (normalized >= 1.0f) {
                // After the fade ends, the placeholder reference is dropped and later draws take
                // the plain path.
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }
                super.setAlpha((int) (alpha * normalized));
                super.draw(canvas);
                // Full opacity is restored so the bitmap's own alpha is not left at the partial
                // value.
                super.setAlpha(alpha);
            }
        }
    }
}
