/*
 * Shows club members as avatar markers on a Baidu map and draws an info window above the selected
 * marker. The page first calls setInitData with the expected member count, then setMarker once per
 * member; each marker's Bundle carries its ItemMembershipLocation, which every later lookup reads
 * back through getItemFromMarker. When the marker count first reaches that count, the camera fits
 * all markers and selects the current user's marker. Selecting a marker raises it, centers the map
 * on it and schedules showInfoWindow through mHandler. showInfoWindow then re-posts itself every
 * 10 seconds, and the camera center is saved to preferences whenever the map stops moving.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.activity.ActivityMembershipLocation;
import cn.vallario.app.crm.model.ItemMembershipLocation;
import cn.vallario.app.crm.service.ServiceMembershipLocation;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

/**
 * The hosting context must be an ActivityMembershipLocation, because initVariable casts
 * getContext() to it and would throw a ClassCastException otherwise.
 */
public class ViewMembershipLocationMap extends RelativeLayout implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener {

    private static final String SP_KEY_LATITUDE = "membership_location_latitude";
    private static final String SP_KEY_LONGITUDE = "membership_location_longitude";

    private ActivityMembershipLocation mActivity;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private OnMarkerClickListener mOnMarkerClickListener;

    private SparseArray<Marker> mMarkers; // key: userId
    private int mInitCount;
    /**
     * Marker whose member the info window describes; the showInfoWindow loop and the call button
     * both read their member from it.
     */
    private Marker mSelectedMarker;

    /**
     * Time of the last completed share-location switch, used to reject a second switch within 2000
     * ms.
     */
    private long mLastClickSwitchTime;

    //用户自定义信息
    private int mUserId;
    /**
     * Pixel lift of both info windows above the member's position, 43 dp converted once at
     * construction.
     */
    private int mInfoWindowOffY;

    //我的InfoWindow
    private View layMine;
    private TextView tvMineName;
    private TextView tvMineStatus;
    private ImageView ivMineSwitch;

    //他人的InfoWindow
    private View layOthers;
    private TextView tvOthersName;
    private TextView tvOthersStatus;
    private TextView tvOthersTime;
    private ImageView ivOthersCall;

    //消息
    private final int MSG_SHOW_INFO_WINDOW = 54;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the view, so
     * showInfoWindow runs on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_INFO_WINDOW) {
                showInfoWindow();
            }
        }
    };

    //INTENT
    private final String BUNDLE_ITEM = "bundle_item";


    public ViewMembershipLocationMap(Context context) {
        this(context, null);
    }

    public ViewMembershipLocationMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewMembershipLocationMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: initView needs mActivity from initVariable, and initListener needs the
        // switch and call views that initView inflates.
        initVariable();
        initView();
        initListener();
    }

    private void initVariable() {
        mActivity = (ActivityMembershipLocation) getContext();
        mOnMarkerClickListener = new OnMarkerClickListener();

        mUserId = GlobalModels.getCurrentUserId();
        mMarkers = new SparseArray<>();
        mInfoWindowOffY = ScreenUtils.dp2px(43);
    }

    private void initView() {
        mMapView = new MapView(mActivity);
        addView(mMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mMapView.showZoomControls(true);

        // 初始为上次地图位置
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 17 is the starting level; the target is the last location fix, else the saved
        // camera center, else the SDK's own default.
        builder.zoom(17.0f);
        // 如果当前已有定位数据，则使用当前定位数据
        LatLng lastLatLng = LocationUtils.getLastLatLng();
        if (lastLatLng == null) {
            lastLatLng = getDefaultLocation();
        }
        if (lastLatLng != null) {
            builder.target(lastLatLng);
        }
        // 设定移行至指定状态的地图
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        initInfoWindow();
    }

    private void initInfoWindow() {
        //我的InfoWindow
        layMine = LayoutInflater.from(mActivity).inflate(R.layout.view_membership_location_mine_info_window, null);
        tvMineName = layMine.findViewById(R.id.tv_membership_location_mine_info_window_name);
        tvMineStatus = layMine.findViewById(R.id.tv_membership_location_mine_info_window_status);
        ivMineSwitch = layMine.findViewById(R.id.iv_membership_location_mine_info_window_switch);

        //他人的InfoWindow
        layOthers = LayoutInflater.from(mActivity).inflate(R.layout.view_membership_location_other_info_window, null);
        tvOthersName = layOthers.findViewById(R.id.tv_membership_location_other_info_window_name);
        tvOthersStatus = layOthers.findViewById(R.id.tv_membership_location_other_info_window_status);
        tvOthersTime = layOthers.findViewById(R.id.tv_membership_location_other_info_window_time);
        ivOthersCall = layOthers.findViewById(R.id.iv_membership_location_other_info_window_call);
    }

    private void initListener() {
        mBaiduMap.setOnMarkerClickListener(mOnMarkerClickListener);
        mBaiduMap.setOnMapStatusChangeListener(this);

        ivMineSwitch.setOnClickListener(this);
        ivOthersCall.setOnClickListener(this);
    }

    /**
     * Releases the map; the page calls it when it is destroyed.
     */
    public void onDestroy() {
        mMapView.onDestroy();
    }

    /**
     * Number of markers expected in the first batch; setMarker fits the camera once mMarkers
     * reaches this size, so a count of 0 never triggers the fit.
     */
    public void setInitData(int count) {
        mInitCount = count;
    }

    public void setMarker(ItemMembershipLocation membership, ImageView ivHead) {
        // An existing marker for this userId is updated in place; otherwise a new one is created
        // from the rendered avatar view.
        Marker marker = mMarkers.get(membership.userId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ITEM, membership);
        if (marker == null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(ivHead);
            // A member whose avatar cannot be rendered gets no marker and is not added to
            // mMarkers, so it does not count toward mInitCount.
            if (bitmap == null) {
                // 获取图片失败，取消绘制
                return;
            }
            MarkerOptions options = new MarkerOptions()
                    .extraInfo(bundle)
                    .zIndex(membership.userId == mUserId ? 1 : 0)
                    .position(membership.location)
                    .icon(bitmap);
            marker = (Marker) mBaiduMap.addOverlay(options);
            mMarkers.append(membership.userId, marker);

            //第一次绑定Header数据后设置全部Marker可见
            if (mMarkers.size() == mInitCount) {
                // MAX_VALUE can never equal the marker count again, so the fit and auto-select run
                // only once per setInitData call.
                mInitCount = Integer.MAX_VALUE;//只执行一次
                zoomToShowAllMarkers();
                // 获取我的Marker，如果有就选中并显示InfoWindow
                mSelectedMarker = mMarkers.get(mUserId);
                if (mSelectedMarker != null) {
                    mHandler.sendEmptyMessage(MSG_SHOW_INFO_WINDOW);
                }
            }
        } else {
            ItemMembershipLocation membership1 = getItemFromMarker(marker);
            // 如果图片变化，重新绘制
            if (!TextUtils.equals(membership1.avatar, membership.avatar) || membership1.status != membership.status) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(ivHead);
                if (bitmap != null) {
                    marker.setIcon(bitmap);
                } else {
                    Logger.e("membership location avatar is null, name: " + membership1.name);
                }
            }
            // 如果位置变化，则移动Marker
            if (membership1.location.latitude != membership.location.latitude || membership1.location.longitude != membership.location.longitude) {
                marker.setPosition(membership.location);
            }
            // 更新Marker信息
            marker.setExtraInfo(bundle);
            // Refreshes the open info window only when this member is the one selected.
            checkInfoWindowChange(membership);
        }
    }

    private void zoomToShowAllMarkers() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < mMarkers.size(); i++) {
            Marker marker = mMarkers.valueAt(i);
            builder.include(marker.getPosition());
        }
        // Fits the camera to the bounding box of every marker position.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    private void checkInfoWindowChange(ItemMembershipLocation membership) {
        // 如果InfoWindow正在显示的UserId是membership，则刷新InfoWindow
        if (mSelectedMarker != null && getItemFromMarker(mSelectedMarker).userId == membership.userId) {
            mSelectedMarker.getExtraInfo().putSerializable(BUNDLE_ITEM, membership);
            mHandler.sendEmptyMessage(MSG_SHOW_INFO_WINDOW);
        }
    }

    public void selectItem(ItemMembershipLocation membership) {
        Marker marker = mMarkers.get(membership.userId);
        if (marker == null) {
            return;
        }
        // 重置之前Marker的ZIndex
        if (mSelectedMarker != null) {
            ItemMembershipLocation membership1 = getItemFromMarker(mSelectedMarker);
            // Restores the previous marker to its base z-order (1 for the current user, 0 for
            // others) before another marker takes z-order 2.
            mSelectedMarker.setZIndex(membership1.userId == mUserId ? 1 : 0);
        }
        mSelectedMarker = marker;
        mSelectedMarker.setZIndex(2);
        // 如果缩放尺寸过小，则增大
        float zoom = mBaiduMap.getMapStatus().zoom;
        // A zoom below 15 is raised to 17 when focusing a member; closer zooms are kept as they
        // are.
        if (zoom < 15) {
            zoom = 17.0f;
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(membership.location, zoom));
        // 立即刷新可能Projection怎么也获取不到，所以延迟刷新
        mHandler.removeMessages(MSG_SHOW_INFO_WINDOW);
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_INFO_WINDOW, 100);
    }

    private void showInfoWindow() {
        ItemMembershipLocation membership = getItemFromMarker(mSelectedMarker);
        // With no selected marker or no stored item, the method returns without rescheduling,
        // which ends the 10-second refresh loop.
        if (membership == null) {
            return;
        }
        // 已销毁
        if (mActivity.isFinishing()) {
            return;
        }
        // 立即刷新可能Projection怎么也获取不到，所以延迟刷新
        if (mBaiduMap.getProjection() == null) {
            // If no projection is available yet, it retries every 500 ms until one is.
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_INFO_WINDOW, 500);
            return;
        }

        mBaiduMap.hideInfoWindow();
        if (membership.status == ItemMembershipLocation.Status.Mine) {
            // The user's own window appears only with the Membership role; the earlier
            // hideInfoWindow still clears any window shown before.
            if (ItemClubRole.checkCurrentUserHasRole(RoleType.Membership)) {
                showMineInfoWindow(membership);
            }
        } else {
            showOthersInfoWindow(membership);
        }
        // 延迟刷新
        mHandler.removeMessages(MSG_SHOW_INFO_WINDOW);
        // Re-posts itself every 10 seconds so the relative time and share status stay current
        // while a marker is selected.
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_INFO_WINDOW, 10 * 1000);
    }

    private void showMineInfoWindow(ItemMembershipLocation membership) {
        tvMineName.setText(membership.name);
        if (LocationUtils.getInstance().isShareLocation()) {
            ivMineSwitch.setImageResource(R.drawable.ic_membership_location_switch_on);
            tvMineStatus.setText(R.string.txt_membership_location_mine_switch_on);
            tvMineStatus.setTextColor(Color.parseColor("#3DAF00"));
        } else {
            ivMineSwitch.setImageResource(R.drawable.ic_membership_location_switch_off);
            tvMineStatus.setText(R.string.txt_membership_location_mine_switch_off);
            tvMineStatus.setTextColor(Color.parseColor("#D0021B"));
        }

        Point point = mBaiduMap.getProjection().toScreenLocation(membership.location);
        LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(point);
        // The window is anchored at the member's position, projected to the screen and back, and
        // offset by -mInfoWindowOffY pixels.
        InfoWindow window = new InfoWindow(layMine, latLng, -mInfoWindowOffY);
        mBaiduMap.showInfoWindow(window);
    }

    private void showOthersInfoWindow(ItemMembershipLocation membership) {
        tvOthersName.setText(membership.name);
        if (membership.status == ItemMembershipLocation.Status.Online) {
            tvOthersStatus.setText(R.string.txt_membership_location_others_online);
            tvOthersStatus.setTextColor(Color.parseColor("#3DAF00"));
        } else {
            tvOthersStatus.setText(R.string.txt_membership_location_others_offline);
            tvOthersStatus.setTextColor(Color.parseColor("#D0021B"));
        }

        tvOthersTime.setText(formatOnlineTime(membership.updateTime));

        Point point = mBaiduMap.getProjection().toScreenLocation(membership.location);
        LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(point);
        InfoWindow window = new InfoWindow(layOthers, latLng, -mInfoWindowOffY);
        mBaiduMap.showInfoWindow(window);
    }

    private String formatOnlineTime(long updateTime) {
        // Example: a diff of 45,000 ms gives 45 seconds and 150,000 ms gives 2 minutes, by integer
        // division. A future updateTime gives a negative diff, which falls into the seconds
        // branch.
        long diff = System.currentTimeMillis() - updateTime;
        //1分钟内显示秒数
        if (diff < 60 * 1000) {
            return mActivity.getString(R.string.txt_membership_location_others_time_seconds, diff / 1000);
        }
        //1小时内显示分钟数
        if (diff < 60 * 60 * 1000) {
            return mActivity.getString(R.string.txt_membership_location_others_time_minutes, diff / (60 * 1000));
        }
        //当天`HH:mm`
        if (DateUtils.getOffsetDay(System.currentTimeMillis(), updateTime) == 0) {
            return DateUtils.formatDate(updateTime, "HH:mm");
        }
        //否则显示日期和时间
        String pattern = mActivity.getString(R.string.time_format_date_MM_dd) + " HH:mm";
        return DateUtils.formatDate(updateTime, pattern);
    }

    @Override
    public void onClick(View v) {
        if (v == ivMineSwitch) {
            // The throttle counts from the last completed switch. A denied permission or a
            // cancelled dialog never sets mLastClickSwitchTime, so it does not block the next tap.
            if (System.currentTimeMillis() - mLastClickSwitchTime < 2000) {
                ToastUtils.show(R.string.toast_membership_location_switch_too_fast);
                return;
            }
            if (LocationUtils.getInstance().isShareLocation()) {
                mLastClickSwitchTime = System.currentTimeMillis();
                ServiceMembershipLocation.stopService(mActivity);
                // Redraws the own info window at once so the switch icon and status text show the
                // new sharing state.
                mHandler.sendEmptyMessage(MSG_SHOW_INFO_WINDOW);
            } else {
                // Starting to share first requires fine location permission, then a confirmation
                // dialog; the service starts only on confirm.
                PermissionUtils.performPermissions(mActivity, mActivity.getString(R.string.toast_membership_location_no_permission),
                        isGrant -> {
                            if (isGrant) {
                                DialogConfirm dialog = new DialogConfirm(mActivity,
                                        mActivity.getString(R.string.txt_membership_location_start_dialog_title),
                                        mActivity.getString(R.string.txt_membership_location_start_dialog_content),
                                        mActivity.getString(R.string.cancel),
                                        mActivity.getString(R.string.txt_membership_location_start_dialog_confirm),
                                        new DialogConfirm.OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onConfirm(DialogConfirm dialog) {
                                                mLastClickSwitchTime = System.currentTimeMillis();
                                                ServiceMembershipLocation.startService(mActivity);
                                                mHandler.sendEmptyMessage(MSG_SHOW_INFO_WINDOW);
                                                return false;
                                            }

                                            @Override
                                            public void onCancel(DialogConfirm dialog) {

                                            }
                                        });
                                dialog.show();
                            }
                        },
                        new IPermission[]{PermissionLists.getAccessFineLocationPermission()});
            }
        } else if (v == ivOthersCall) {
            ItemMembershipLocation membership = getItemFromMarker(mSelectedMarker);
            // Calls only when a member is selected and has a non-empty phone number.
            if (membership != null && !TextUtils.isEmpty(membership.phone)) {
                DialogCrmCallMenu.systemCall(mActivity, membership.phone);
            }
        }

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Saves the camera center each time a pan or zoom ends, so the next construction can start
        // there when no location fix exists.
        saveLocation(mapStatus.target);
    }

    private class OnMarkerClickListener implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // A marker without a stored item passes null, which makes selectItem throw when it
            // reads membership.userId.
            selectItem(getItemFromMarker(marker));
            return true;
        }
    }

    /**
     * Returns null when the marker, its bundle or the bundle entry is missing, so callers must
     * check.
     */
    private ItemMembershipLocation getItemFromMarker(Marker marker) {
        if (marker == null) {
            return null;
        }
        Bundle bundle = marker.getExtraInfo();
        if (bundle == null) {
            return null;
        }
        Serializable serializable = bundle.getSerializable(BUNDLE_ITEM);
        if (serializable == null) {
            return null;
        }
        return ((ItemMembershipLocation) serializable);
    }

    private void saveLocation(LatLng latLng) {
        // SPUtils stores longs, so each double is saved as its raw IEEE bits; getDefaultLocation
        // reverses this exactly.
        SPUtils.getInstance().putLong(SP_KEY_LATITUDE, Double.doubleToLongBits(latLng.latitude));
        SPUtils.getInstance().putLong(SP_KEY_LONGITUDE, Double.doubleToLongBits(latLng.longitude));
    }

    private LatLng getDefaultLocation() {
        double latitude = Double.longBitsToDouble(SPUtils.getInstance().getLong(SP_KEY_LATITUDE, 0));
        double longitude = Double.longBitsToDouble(SPUtils.getInstance().getLong(SP_KEY_LONGITUDE, 0));
        // A stored point of exactly (0, 0), including the default of absent keys, is treated as no
        // saved location.
        if (latitude != 0 || longitude != 0) {
            return new LatLng(latitude, longitude);
        }
        return null;
    }

}
