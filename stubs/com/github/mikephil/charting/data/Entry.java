// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): one point of a data set.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Object mData;
    private Drawable mIcon;

    public Entry(float x, float y, Drawable icon, Object data) {
        this.x = x;
        this.y = y;
        this.mIcon = icon;
        this.mData = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}
