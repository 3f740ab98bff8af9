// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): a thing on the map, as data.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    final BaiduMap mMap;
    int mZIndex;
    Bundle mExtraInfo;

    Overlay(BaiduMap map) {
        mMap = map;
    }

    public void setZIndex(int zIndex) {
        mZIndex = zIndex;
        mMap.onOverlaysChanged();
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
