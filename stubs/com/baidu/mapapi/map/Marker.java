// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): an icon at a position, as data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng mPosition;
    BitmapDescriptor mIcon;

    Marker(BaiduMap map) {
        super(map);
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mMap.onOverlaysChanged();
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
        mMap.onOverlaysChanged();
    }
}
