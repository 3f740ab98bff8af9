// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): reports the platform LocationManager's last known location (or a failed fix) to its listeners.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            locate();
            if (mStarted && mOption.mScanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.mScanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        mHandler.post(this::locate);
        return 0;
    }

    /**
     * This stub returns a fixed label here, where Baidu's SDK returns its own version string.
     */
    public String getVersion() {
        return "platform-last-known";
    }

    private void locate() {
        Location location = lastKnownLocation();
        if (location == null) {
            BDLocation failed = new BDLocation();
            failed.setLocType(BDLocation.TypeCriteriaException);
            failed.setLatitude(Double.MIN_VALUE);
            failed.setLongitude(Double.MIN_VALUE);
            failed.setTime(formatTime(System.currentTimeMillis()));
            deliver(failed);
            return;
        }
        BDLocation fix = new BDLocation();
        // Only two fix types come out of this stub: GPS for the GPS provider, and network for any
        // other provider, the passive one included.
        fix.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        // Latitude and longitude go out exactly as the platform gave them, whatever coordinate
        // type the option names, while Baidu's SDK converts each fix to the requested coordinate
        // system.
        fix.setLatitude(location.getLatitude());
        fix.setLongitude(location.getLongitude());
        fix.setTime(formatTime(location.getTime()));
        // The address comes from the platform Geocoder on a worker thread rather than from Baidu's
        // location service, so without a geocoder, or when it fails, the fix is delivered with
        // empty address fields.
        if (mOption.mIsNeedAddress && Geocoder.isPresent()) {
            new Thread(() -> {
                fillAddress(fix);
                mHandler.post(() -> deliver(fix));
            }, "LocationClient-geocoder").start();
        } else {
            deliver(fix);
        }
    }

    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        List<String> providers = new ArrayList<>();
        if (mOption.mOpenGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.add(LocationManager.PASSIVE_PROVIDER);
        Location newest = null;
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission, or no such provider on this device
            }
        }
        return newest;
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(BDLocation fix) {
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            fix.setCountry(nonNull(address.getCountryName()));
            fix.setProvince(nonNull(address.getAdminArea()));
            fix.setCity(nonNull(address.getLocality()));
            fix.setDistrict(nonNull(address.getSubLocality()));
            fix.setStreet(nonNull(address.getThoroughfare()));
            fix.setAddrStr(nonNull(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        } catch (Exception e) {
            // no geocoder service or no network: the fix goes out without an address
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
