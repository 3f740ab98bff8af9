// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain FrameLayout that draws no map, only the marker icons and the info window at their projected places.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap mMap;
    private boolean mShowZoomControls = true;
    private boolean mLayoutPending;

    private final Runnable mLayoutOverlays = () -> {
        mLayoutPending = false;
        layoutOverlays();
    };

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMap = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Only stores the flag in this stub, which draws no zoom buttons; the SDK's MapView shows or
     * hides its zoom controls with it.
     */
    public void showZoomControls(boolean show) {
        mShowZoomControls = show;
    }

    /** Stops the pending overlay layout and drops the drawn markers. */
    public void onDestroy() {
        removeCallbacks(mLayoutOverlays);
        mLayoutPending = false;
        removeAllViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMap.onSizeChanged();
        requestLayoutOverlays();
    }

    void requestLayoutOverlays() {
        if (!mLayoutPending) {
            mLayoutPending = true;
            post(mLayoutOverlays);
        }
    }

    private void layoutOverlays() {
        removeAllViews();
        Projection projection = mMap.getProjection();

        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : mMap.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        Collections.sort(markers, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
        for (Marker marker : markers) {
            if (marker.mIcon == null || marker.mPosition == null) {
                continue;
            }
            int width = marker.mIcon.mBitmap.getWidth();
            int height = marker.mIcon.mBitmap.getHeight();
            android.graphics.Point point = projection.toScreenLocation(marker.mPosition);
            ImageView icon = new ImageView(getContext());
            icon.setImageBitmap(marker.mIcon.mBitmap);
            icon.setOnClickListener(v -> mMap.onMarkerClick(marker));
            LayoutParams lp = new LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
            lp.leftMargin = point.x - width / 2;
            lp.topMargin = point.y - height;
            addView(icon, lp);
        }

        InfoWindow infoWindow = mMap.getInfoWindow();
        if (infoWindow != null && infoWindow.mView != null && infoWindow.mPosition != null) {
            View view = infoWindow.mView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            android.graphics.Point point = projection.toScreenLocation(infoWindow.mPosition);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            lp.leftMargin = point.x - view.getMeasuredWidth() / 2;
            lp.topMargin = point.y + infoWindow.mYOffset - view.getMeasuredHeight();
            addView(view, lp);
        }
    }
}
