// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): map status, markers and info window kept as data; no map is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private MapStatusUpdate mPendingUpdate;
    private int mMapType = MAP_TYPE_NORMAL;
    private InfoWindow mInfoWindow;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMapStatusChangeListener mOnMapStatusChangeListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    /** An update that fits bounds into a map not laid out yet is applied again once it has a size. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        int width = mMapView.getWidth();
        int height = mMapView.getHeight();
        mPendingUpdate = width > 0 && height > 0 ? null : update;
        MapStatus old = mStatus;
        // The new status takes effect at once, with no animation, and the start, change and finish
        // callbacks all run before this method returns, which differs from Baidu's map, where they
        // follow its redraw.
        mStatus = update.apply(old, width, height);
        if (mOnMapStatusChangeListener != null) {
            mOnMapStatusChangeListener.onMapStatusChangeStart(old);
            mOnMapStatusChangeListener.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_API_ANIMATION);
            mOnMapStatusChangeListener.onMapStatusChange(mStatus);
            mOnMapStatusChangeListener.onMapStatusChangeFinish(mStatus);
        }
        mMapView.requestLayoutOverlays();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        mOverlays.add(overlay);
        mMapView.requestLayoutOverlays();
        return overlay;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
        mMapView.requestLayoutOverlays();
    }

    public void hideInfoWindow() {
        mInfoWindow = null;
        mMapView.requestLayoutOverlays();
    }

    public Projection getProjection() {
        return new Projection(mStatus, mMapView.getWidth(), mMapView.getHeight());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mOnMapStatusChangeListener = listener;
    }

    void onSizeChanged() {
        if (mPendingUpdate != null) {
            setMapStatus(mPendingUpdate);
        }
    }

    void onOverlaysChanged() {
        mMapView.requestLayoutOverlays();
    }

    List<Overlay> getOverlays() {
        return mOverlays;
    }

    InfoWindow getInfoWindow() {
        return mInfoWindow;
    }

    void onMarkerClick(Marker marker) {
        if (mOnMarkerClickListener != null) {
            mOnMarkerClickListener.onMarkerClick(marker);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEAFULT = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
