// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of the map's centre and zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.Point;

public final class MapStatusUpdate {
    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
    }

    /** The status after this update, on a map of the given size in pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (mBounds != null) {
            float zoom = current.zoom;
            Point ne = CoordUtil.ll2point(mBounds.northeast);
            Point sw = CoordUtil.ll2point(mBounds.southwest);
            if (width > 0 && height > 0) {
                double metresPerPixel = Math.max((ne.x - sw.x) / width, (ne.y - sw.y) / height);
                zoom = metresPerPixel > 0 ? Projection.zoomForScale(metresPerPixel) : Projection.MAX_ZOOM;
            }
            return new MapStatus(mBounds.getCenter(), zoom);
        }
        LatLng target = mTarget != null ? mTarget : current.target;
        float zoom = Float.isNaN(mZoom) ? current.zoom : Projection.clampZoom(mZoom);
        return new MapStatus(target, zoom);
    }
}
