// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map): screen pixels to and from coordinates (spherical Mercator, 1 m a pixel at zoom 18).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;

public final class Projection {
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapStatus mStatus;
    private final int mWidth;
    private final int mHeight;

    Projection(MapStatus status, int width, int height) {
        mStatus = status;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Uses only target and zoom; the SDK's projection also takes the map's rotation and overlook
     * into account, which this stub's MapStatus lacks.
     */
    public android.graphics.Point toScreenLocation(LatLng latLng) {
        com.baidu.platform.comapi.basestruct.Point centre = CoordUtil.ll2point(mStatus.target);
        com.baidu.platform.comapi.basestruct.Point p = CoordUtil.ll2point(latLng);
        double scale = scaleForZoom(mStatus.zoom);
        int x = (int) Math.round(mWidth / 2.0 + (p.x - centre.x) / scale);
        int y = (int) Math.round(mHeight / 2.0 - (p.y - centre.y) / scale);
        return new android.graphics.Point(x, y);
    }

    public LatLng fromScreenLocation(android.graphics.Point point) {
        com.baidu.platform.comapi.basestruct.Point centre = CoordUtil.ll2point(mStatus.target);
        double scale = scaleForZoom(mStatus.zoom);
        double x = centre.x + (point.x - mWidth / 2.0) * scale;
        double y = centre.y - (point.y - mHeight / 2.0) * scale;
        return CoordUtil.mc2ll(new com.baidu.platform.comapi.basestruct.Point(x, y));
    }

    static double scaleForZoom(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    static float zoomForScale(double metresPerPixel) {
        return clampZoom((float) (18 - Math.log(metresPerPixel) / Math.log(2)));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
