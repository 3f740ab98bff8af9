// Stand-in for the ShapeView library (com.hjq.shape): builds a view's shape background.
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {

    private static final String[] ATTRS = {
            "shape_solidColor", "shape_solidPressedColor", "shape_solidSelectedColor",
            "shape_radius", "shape_radiusInTopLeft", "shape_radiusInTopRight",
            "shape_radiusInBottomLeft", "shape_radiusInBottomRight",
            "shape_strokeColor", "shape_strokePressedColor", "shape_strokeSize",
            "shape_strokeDashSize", "shape_strokeDashGap",
            "shape_shadowColor", "shape_shadowSize", "shape_shadowOffsetY"};

    private final View mView;

    private int mSolidColor;
    private Integer mSolidPressedColor;
    private Integer mSolidSelectedColor;
    private int[] mSolidGradientColors;

    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    private int mStrokeColor;
    private Integer mStrokePressedColor;
    private int mStrokeSize;
    private int mStrokeDashSize;
    private int mStrokeDashGap;

    private int mShadowColor = 0x33000000;
    private int mShadowSize;
    private int mShadowOffsetY;

    private final boolean mDeclared;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        ShapeAttributes a = new ShapeAttributes(view.getContext(), attrs, ATTRS);
        boolean declared = false;
        for (int i = 0; i < ATTRS.length; i++) {
            declared |= a.has(i);
        }
        mDeclared = declared;
        mSolidColor = a.getColor(0, backgroundColor(view.getBackground()));
        if (a.has(1)) {
            mSolidPressedColor = a.getColor(1, 0);
        }
        if (a.has(2)) {
            mSolidSelectedColor = a.getColor(2, 0);
        }
        float radius = a.getDimension(3, 0);
        mTopLeftRadius = a.getDimension(4, radius);
        mTopRightRadius = a.getDimension(5, radius);
        mBottomLeftRadius = a.getDimension(6, radius);
        mBottomRightRadius = a.getDimension(7, radius);
        mStrokeColor = a.getColor(8, 0);
        if (a.has(9)) {
            mStrokePressedColor = a.getColor(9, 0);
        }
        mStrokeSize = (int) a.getDimension(10, 0);
        mStrokeDashSize = (int) a.getDimension(11, 0);
        mStrokeDashGap = (int) a.getDimension(12, 0);
        mShadowColor = a.getColor(13, mShadowColor);
        mShadowSize = (int) a.getDimension(14, 0);
        mShadowOffsetY = (int) a.getDimension(15, 0);
        a.recycle();
    }

    private static int backgroundColor(Drawable background) {
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        if (background instanceof GradientDrawable) {
            ColorStateList color = ((GradientDrawable) background).getColor();
            if (color != null) {
                return color.getDefaultColor();
            }
        }
        return 0;
    }

    /**
     * Whether the layout gave any shape attribute, so the view paints its shape from the start.
     */
    public boolean isDeclared() {
        return mDeclared;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public ShapeDrawableBuilder setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        mTopLeftRadius = topLeftRadius;
        mTopRightRadius = topRightRadius;
        mBottomLeftRadius = bottomLeftRadius;
        mBottomRightRadius = bottomRightRadius;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(Integer color) {
        mSolidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidSelectedColor(Integer color) {
        mSolidSelectedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mSolidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokePressedColor(Integer color) {
        mStrokePressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        mStrokeSize = size;
        return this;
    }

    public ShapeDrawableBuilder setStrokeDashSize(int size) {
        mStrokeDashSize = size;
        return this;
    }

    public ShapeDrawableBuilder setStrokeDashGap(int gap) {
        mStrokeDashGap = gap;
        return this;
    }

    public ShapeDrawableBuilder setShadowSize(int size) {
        mShadowSize = size;
        return this;
    }

    public ShapeDrawableBuilder setShadowOffsetY(int offsetY) {
        mShadowOffsetY = offsetY;
        return this;
    }

    private Drawable buildBackgroundDrawable() {
        Drawable normal = createShape(mSolidColor, mStrokeColor);
        Drawable background = normal;
        if (mSolidPressedColor != null || mStrokePressedColor != null || mSolidSelectedColor != null) {
            StateListDrawable states = new StateListDrawable();
            if (mSolidPressedColor != null || mStrokePressedColor != null) {
                states.addState(new int[]{android.R.attr.state_pressed}, createShape(
                        mSolidPressedColor != null ? mSolidPressedColor : mSolidColor,
                        mStrokePressedColor != null ? mStrokePressedColor : mStrokeColor));
            }
            if (mSolidSelectedColor != null) {
                states.addState(new int[]{android.R.attr.state_selected}, createShape(mSolidSelectedColor, mStrokeColor));
            }
            states.addState(new int[]{}, normal);
            background = states;
        }
        if (mShadowSize <= 0) {
            return background;
        }
        // The shadow here is a flat rounded rectangle in the shadow colour, drawn with no blur,
        // unlike the library's blurred shadow.
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(mShadowColor);
        shadow.setCornerRadii(radii(mShadowSize));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, background});
        int top = Math.max(0, mShadowSize - mShadowOffsetY);
        int bottom = Math.max(0, mShadowSize + mShadowOffsetY);
        layers.setLayerInset(0, 0, Math.max(0, mShadowOffsetY), 0, Math.max(0, -mShadowOffsetY));
        layers.setLayerInset(1, mShadowSize, top, mShadowSize, bottom);
        return layers;
    }

    private GradientDrawable createShape(int solidColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // Always a rectangle in this stub, while the library also draws oval, line and ring
        // shapes.
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (mSolidGradientColors != null) {
            // The gradient always runs left to right here, while the library lets its orientation
            // be set.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadii(radii(0));
        if (mStrokeSize > 0) {
            drawable.setStroke(mStrokeSize, strokeColor, mStrokeDashSize, mStrokeDashGap);
        }
        return drawable;
    }

    private float[] radii(float extra) {
        return new float[]{
                mTopLeftRadius + extra, mTopLeftRadius + extra,
                mTopRightRadius + extra, mTopRightRadius + extra,
                mBottomRightRadius + extra, mBottomRightRadius + extra,
                mBottomLeftRadius + extra, mBottomLeftRadius + extra};
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
