// Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi.map): the gesture switches, kept as data.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean mRotateGesturesEnabled = true;
    private boolean mOverlookingGesturesEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        mOverlookingGesturesEnabled = enabled;
    }
}
