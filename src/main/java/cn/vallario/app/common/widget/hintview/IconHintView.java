package cn.vallario.app.common.widget.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Dot indicator drawn with two drawable resources, each shown at its own square size in pixels
 * (0 keeps the drawable's own size).
 */
public class IconHintView extends ShapeHintView {
    private final int mFocusResId;
    private final int mNormalResId;
    private final int mFocusSize;
    private final int mNormalSize;

    public IconHintView(Context context, @DrawableRes int focusResId, @DrawableRes int normalResId, int focusSize, int normalSize) {
        super(context);
        mFocusResId = focusResId;
        mNormalResId = normalResId;
        mFocusSize = focusSize;
        mNormalSize = normalSize;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return sized(mFocusResId, mFocusSize);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return sized(mNormalResId, mNormalSize);
    }

    /**
     * Both dots take the larger size as their box, so the row does not jump when the focus moves;
     * the smaller drawable is centred in it.
     */
    private Drawable sized(int resId, int size) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null || size <= 0) {
            return drawable;
        }
        int box = Math.max(mFocusSize, mNormalSize);
        int inset = (box - size) / 2;
        Drawable sizedDrawable = new InsetDrawable(drawable, inset) {
            @Override
            public int getIntrinsicWidth() {
                return box;
            }

            @Override
            public int getIntrinsicHeight() {
                return box;
            }
        };
        return sizedDrawable;
    }
}
