// Stand-in for the Baidu map SDK's CoordUtil (com.baidu.mapapi.model): spherical Mercator points and great-circle distances.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.Point;

public final class CoordUtil {
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private CoordUtil() {
    }

    /**
     * The SDK converts into Baidu's own Mercator coordinates, not this spherical formula, so
     * points and distances here differ from the SDK's.
     */
    public static Point ll2point(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.latitude));
        double x = EARTH_RADIUS * Math.toRadians(latLng.longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new Point(x, y);
    }

    public static LatLng mc2ll(Point point) {
        if (point == null) {
            return null;
        }
        double longitude = Math.toDegrees(point.x / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(point.y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }

    /** The distance in metres along the earth's surface between two Mercator points. */
    public static double getDistance(Point start, Point end) {
        LatLng a = mc2ll(start);
        LatLng b = mc2ll(end);
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
