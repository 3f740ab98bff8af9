/*
 * Wraps a single Baidu LocationClient behind a lazily created singleton. updateLocation starts the
 * client or asks it for a new fix. Each valid fix is cached as JSON in the KV store, passed to
 * every registered OnLocationListener, and, once per login, posted to the server. Failed fixes
 * trigger onGetLocationFail instead. The static getters read back the cached fix without touching
 * the client. A per-user, per-club flag records whether a member shares their location.
 */
package cn.vallario.app.common.util.location;

import android.content.Context;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.KVUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.Point;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationUtils {
    private static LocationUtils sInstance;
    private final Object objLock = new Object();
    private LocationClient mClient;
    private LocationListener mReceiveLocation;

    private List<OnLocationListener> mOnLocationListeners;

    public static final String KV_LOCATION = "kv_location_8v(S";
    private boolean mIsUpload;

    /**
     * Receives results from the client while it is registered, that is, between start and stop.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix counts as valid only if it is non-null, is not a server error, and has a
            // latitude other than Double.MIN_VALUE; anything else goes to the failure branch.
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getLatitude() != Double.MIN_VALUE) {
                KVUtils.putString(KV_LOCATION, JSON.toJSONString(location));
                // The list is iterated directly, so callbacks must not add or remove listeners
                // during this loop.
                for (OnLocationListener listener : mOnLocationListeners) {
                    if (listener != null) {
                        listener.onGetLocation(location);
                    }
                }
                // Only the first valid fix after login is uploaded, and only when a user id is
                // set. logout clears the flag so the next fix is sent again.
                if (!mIsUpload && GlobalModels.getCurrentUserId() != 0) {
                    uploadCurrentLocation(location);
                    mIsUpload = true;
                }

                String errMsg = "time : " + location.getTime()
                        + "\nlatitude : " + location.getLatitude()
                        + "\nlongitude : " + location.getLongitude()
                        + "\naddress : " + location.getAddrStr()
                        + "\nsdk version : " + mClient.getVersion()
                        + "\nisCellChangeFlag : " + location.isCellChangeFlag();
                Logger.d("LocationUtils: " + errMsg);
            } else {
                Logger.e("LocationUtils: 获取地址失败 ");
                for (OnLocationListener listener : mOnLocationListeners) {
                    if (listener != null) {
                        listener.onGetLocationFail();
                    }
                }
            }
        }
    }

    /**
     * Not synchronized. If construction throws, the error is logged, null is returned, and the
     * next call tries again.
     */
    public static LocationUtils getInstance() {
        if (sInstance == null) {
            try {
                sInstance = new LocationUtils(App.getInstance());
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        }
        return sInstance;
    }

    private LocationUtils(Context context) throws Exception {
        synchronized (objLock) {
            if (mClient == null) {
                mReceiveLocation = new LocationListener();
                mClient = new LocationClient(context);
                // Must run after mClient exists, because setLocOption applies the option to it.
                setLocOption(false);
                mOnLocationListeners = new ArrayList<>();
            }
        }
    }

    /**
     * @param isScan 是否开启扫描模式
     */
    public void setLocOption(boolean isScan) {
        // Scan mode requests a fix every 15 s with GPS on; otherwise the client takes a single fix
        // without GPS.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(isScan ? 15000 : 0);//可选，设置发起定位请求的间隔，int类型，单位ms，如果设置为0，则代表单次定位，即仅定位一次，默认为0
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(isScan);//可选，默认false,设置是否使用gps
        option.setLocationNotify(false);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集Crash信息，默认收集
        option.setNeedDeviceDirect(false);//可选，设置返回结果中是否包含手机机头的方向

        mClient.setLocOption(option);
    }


    /**
     * The listener is registered before start and unregistered in stop, so each start/stop pair
     * leaves exactly one registration.
     */
    private void start() {
        synchronized (objLock) {
            if (mClient != null && !mClient.isStarted()) {
                mClient.registerLocationListener(mReceiveLocation);
                mClient.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (mClient != null && mClient.isStarted()) {
                mClient.unRegisterLocationListener(mReceiveLocation);
                mClient.stop();
            }
        }
    }

    public static BDLocation getLastLocation() {
        // With nothing cached, "{}" parses to a BDLocation with default fields, not null.
        String jsonLocation = KVUtils.getString(KV_LOCATION, "{}");
        return JSON.parseObject(jsonLocation, BDLocation.class);
    }

    public static LatLng getLastLatLng() {
        BDLocation lastLocation = getLastLocation();
        // A cached position of exactly 0,0 is treated as no location.
        if (lastLocation.getLongitude() != 0 || lastLocation.getLatitude() != 0) {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            return null;
        }
    }

    private void uploadCurrentLocation(BDLocation location) {
        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        // The server expects longitude as x and latitude as y.
        param.put("x", location.getLongitude());
        param.put("y", location.getLatitude());
        RxHttpUtils.post("app/wx-app/user/set-user-gps", param, null);
    }

    public void logout() {
        mIsUpload = false;
    }

    public static double getDistance(LatLng startLatLng, LatLng endLatLng) {
        // Returns -1 when either point is null or cannot be converted; otherwise returns the
        // distance that CoordUtil computes.
        double distance = -1;
        if (startLatLng == null || endLatLng == null) {
            return distance;
        }

        Point startLatLngPoint = CoordUtil.ll2point(startLatLng);
        Point endLatLngPoint = CoordUtil.ll2point(endLatLng);
        if (startLatLngPoint != null && endLatLngPoint != null) {
            distance = CoordUtil.getDistance(startLatLngPoint, endLatLngPoint);
        }
        return distance;
    }

    /**
     * The first call starts the client, which produces a fix. Because the client stays started in
     * single-fix mode, later calls use requestLocation.
     */
    public void updateLocation() {
        if (mClient != null) {
            if (!mClient.isStarted()) {
                start();
            } else {
                mClient.requestLocation();
            }
        }
    }

    /**
     * The ArrayList accepts duplicates, and remove drops only the first match, so a listener added
     * twice is notified twice.
     */
    public void addMapListener(OnLocationListener locationListener) {
        mOnLocationListeners.add(locationListener);
    }

    public void removeMapListener(OnLocationListener locationListener) {
        mOnLocationListeners.remove(locationListener);
    }

    /**
     * The stored key is this prefix followed directly by the user id and then the club id.
     */
    private final String KV_SHARE_LOCATION = "sp_membership_location_share";

    /**
     * Without the Membership role this returns false whatever flag is stored.
     */
    public boolean isShareLocation() {
        return ItemClubRole.checkCurrentUserHasRole(RoleType.Membership) && KVUtils.getBoolean(KV_SHARE_LOCATION + GlobalModels.getCurrentUserId() + GlobalModels.getCurrentClubId(), false);
    }

    public void setShareLocation(boolean flag) {
        // Stores the flag without checking the role; isShareLocation applies that check when
        // reading.
        KVUtils.putBoolean(KV_SHARE_LOCATION + GlobalModels.getCurrentUserId() + GlobalModels.getCurrentClubId(), flag);
    }
}
