// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): the data sets of a chart and their bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends ILineDataSet> {

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    protected List<T> mDataSets;

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<>() : sets;
        calcMinMax();
    }

    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mYMax = Math.max(mYMax, e.getY());
                mYMin = Math.min(mYMin, e.getY());
                mXMax = Math.max(mXMax, e.getX());
                mXMin = Math.min(mXMin, e.getX());
            }
        }
    }

    /**
     * Bounds of the y values of the entries whose x lies within fromX..toX.
     */
    public void calcMinMaxY(float fromX, float toX) {
        // Entries are scanned directly and only the y bounds are reset here; the library has each
        // data set recompute its own range, then rebuilds all bounds, including the per-axis ones.
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() >= fromX && e.getX() <= toX) {
                    mYMax = Math.max(mYMax, e.getY());
                    mYMin = Math.min(mYMin, e.getY());
                }
            }
        }
        if (mYMin > mYMax) {
            calcMinMax();
        }
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
