// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map): the centre and zoom of a map, as data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MapStatus(target: " + target + ", zoom: " + zoom + ")";
    }

    public static final class Builder {
        private LatLng mTarget;
        private float mZoom = Float.NaN;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        /** What the builder leaves unset stays as the map has it. */
        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
