// Stand-in for the ShapeView library (com.hjq.shape): reads its shape_* attributes from layouts.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

final class ShapeAttributes {

    private final TypedArray mArray;
    private final int[] mIndex;

    ShapeAttributes(Context context, AttributeSet attrs, String[] names) {
        mIndex = new int[names.length];
        Arrays.fill(mIndex, -1);
        if (attrs == null) {
            mArray = null;
            return;
        }
        long[] pairs = new long[names.length];
        int count = 0;
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id != 0) {
                pairs[count++] = ((long) id << 32) | i;
            }
        }
        if (count == 0) {
            mArray = null;
            return;
        }
        long[] sorted = Arrays.copyOf(pairs, count);
        Arrays.sort(sorted);
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = (int) (sorted[i] >>> 32);
            mIndex[(int) (sorted[i] & 0xffffffffL)] = i;
        }
        mArray = context.obtainStyledAttributes(attrs, ids);
    }

    boolean has(int name) {
        return mArray != null && mIndex[name] >= 0 && mArray.hasValue(mIndex[name]);
    }

    int getColor(int name, int defValue) {
        return has(name) ? mArray.getColor(mIndex[name], defValue) : defValue;
    }

    float getDimension(int name, float defValue) {
        return has(name) ? mArray.getDimension(mIndex[name], defValue) : defValue;
    }

    void recycle() {
        if (mArray != null) {
            mArray.recycle();
        }
    }
}
