/*
 * Shows where club members are, on a map and in a list, and keeps both current. On creation it
 * loads the member list from the server. Only after that succeeds does a Handler message start
 * device positioning, and a load failure offers a retry-or-leave dialog. The location-permission
 * check runs alongside the load. Three listener objects feed updates into the list view:
 * positioning updates refresh the user's own item, IM group notifications refresh other members'
 * items, and list clicks and item additions drive map selection and markers.
 */
package cn.vallario.app.crm.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.model.ItemMembershipLocation;
import cn.vallario.app.crm.view.ViewMembershipLocationList;
import cn.vallario.app.crm.view.ViewMembershipLocationMap;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.beetle.im.GroupNotificationObserver;
import com.beetle.im.IMService;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员位置
 */
public class ActivityMembershipLocation extends BaseActivity implements View.OnClickListener
{
	// 从后台获取数据成功，开启定位
	private final int MSG_GET_LOCATION = 2005;
	// 加载数据失败
	private final int MSG_LOAD_DATA_FAIL = 2006;

	// 请求网络
	private RequestQueue mQueue;

	/**
	 * The map half is sized from the located-member count once data arrives and draws one marker
	 * per located item.
	 */
	private ViewMembershipLocationMap layMap;
	private ViewMembershipLocationList layMemberships;

	/**
	 * Created in initView and shown by checkPermission, so checkPermission must not run before
	 * initView.
	 */
	private Dialog dialogPermission;

	// 控件
	private View ivBack;

	// 当前登录人
	private ItemUser mUser;

	// 自己的item
	private ItemMembershipLocation mMineItem;
	// 会员列表
	private List<ItemMembershipLocation> mItems;

	/**
	 * A shared singleton; the map listener added on MSG_GET_LOCATION is removed in onDestroy.
	 */
	private LocationUtils mLocationUtils;

	// 会员列表布局监听器
	private OnMembershipsChangeListener mOnMembershipChangeListener;
	// 定位监听器
	private OnLocationListener mOnLocationListener;
	// IM服务回调监听器
	private OnIMNotifyListener mOnIMNotifyListener;

	public static void redirectToActivity(Context context) {
		// Any existing instance of this page is finished first, so only the new one remains.
		ActivitiesContainer.getInstance().finishSpecialActivities(ActivityMembershipLocation.class);

		Intent intent = new Intent(context, ActivityMembershipLocation.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_membership_location);

		initVariable();
		initView();
		initListener();
		bindData();
	}

	@Override
	protected void onResume()
	{
		// The IM observer is set only while the page is in the foreground and cleared in onStop,
		// so notifications that arrive while it is stopped don't refresh the list.
		IMService.getInstance().setGroupNotificationObserver(mOnIMNotifyListener);

		super.onResume();
	}

	@Override
	protected void onStop() {
		IMService.getInstance().setGroupNotificationObserver(null);

		// The permission dialog is closed on stop so it isn't left showing over another screen.
		if (dialogPermission != null && dialogPermission.isShowing())dialogPermission.dismiss();

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The listener is removed from the shared LocationUtils so it stops receiving fixes after
		// the page is gone.
		LocationUtils.getInstance().removeMapListener(mOnLocationListener);
		// A reply still on its way is dropped, so it never reaches this page after it is gone.
		mQueue.cancelAll(request -> true);
		mQueue.stop();
		// The map view is told the page is ending before the activity itself is destroyed.
		layMap.onDestroy();

		super.onDestroy();
	}

	/**
	 * initVariable : 初始化参数
	 */
	private void initVariable() {
		mQueue = Volley.newRequestQueue(mActivity);
		mLocationUtils = LocationUtils.getInstance();

		mOnMembershipChangeListener = new OnMembershipsChangeListener();
		mOnLocationListener = new OnLocationListener();
		mOnIMNotifyListener = new OnIMNotifyListener();

		mItems = new ArrayList<>();

		mUser = GlobalModels.getCurrentUser();
		// The user's own item is built before any data loads and is then handed to parseList so
		// the server list can include it.
		mMineItem = ItemMembershipLocation.parseMine(mActivity, mUser);
	}

	/**
	 * initView : 初始化界面
	 */
	private void initView() {
		TitleView layTitle = findViewById(R.id.lay_title);
		ivBack = layTitle.getBackButton();

		layMap = findViewById(R.id.lay_membership_location_map);
		layMemberships = findViewById(R.id.lay_membership_location_memberships);

		dialogPermission = new DialogConfirm(mActivity, getString(R.string.txt_membership_location_no_location_dialog_content), new DialogConfirm.OnDialogButtonClickListener()
		{
			@Override
			public boolean onConfirm(DialogConfirm dialog)
			{
				// Confirming asks for fine-location permission again through PermissionUtils.
				PermissionUtils.performPermissions(mActivity, null, true, null, new IPermission[]{PermissionLists.getAccessFineLocationPermission()});

				return false;
			}

			@Override
			public void onCancel(DialogConfirm dialog) { }
		});
		// Touching outside can't dismiss it, so the user must pick one of its buttons.
		dialogPermission.setCanceledOnTouchOutside(false);
	}

	/**
	 * initListener : 设置监听器
	 */
	private void initListener() {
		ivBack.setOnClickListener(this);

		layMemberships.setOnMembershipsChangeListener(mOnMembershipChangeListener);
	}

	/**
	 * bindData : 绑定数据
	 */
	private void bindData() {
		// The load and the permission check run without waiting for each other, so the dialog can
		// appear while data is still loading.
		getDataFromServer();
		checkPermission();
	}

	/**
	 * getDataFromServer 从后台获取数据
	 */
	private void getDataFromServer() {
		showWaitDialog();
		// The request sends no parameters of its own.
		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/maintain/getSpecialUserList", null, new VolleyUtils.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				dismissWaitDialog();

				try {
					ItemResponseBase resp = ItemResponseBase.parse(response);
					// Only cn == 0 counts as success; any other code, or any exception while
					// parsing, falls through to the load-failure message.
					if (resp.cn == 0) {
						mItems = ItemMembershipLocation.parseList(resp.data, mMineItem);

						// 定位过的会员数量
						int locationCount = 0;
						// Only members with coordinates count toward the number given to the map.
						for (ItemMembershipLocation item : mItems) {
							if (item.location != null) locationCount++;
						}
						// 将会员数量加入地图中
						layMap.setInitData(locationCount);
						layMemberships.setData(mItems);

						// 获取数据成功之后再定位
						mHandler.sendEmptyMessage(MSG_GET_LOCATION);

						// On this page the call resolves to the empty override below, so it does
						// nothing.
						checkMembershipLocation();

						return;
					}
				} catch (Exception exp) {
					Logger.e(exp, exp.getMessage());
				}
				mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
			}

			@Override
			public void onError(VolleyError error) {
				dismissWaitDialog();
				// A network error and a rejected or unparsable reply both lead to the same retry
				// dialog.
				mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
			}
		});
	}

	@Override
	public void onClick(View view) {
		if(view == ivBack) finish();
	}

	@Override
	public void startActivity(Intent intent) {
		// Every single-argument launch from this page goes through the two-argument overload with
		// null options.
		startActivity(intent, null);
	}

	/**
	 * checkPermission 定位权限
	 */
	private boolean checkPermission() {
		// When permission is missing the dialog is shown and false is returned, and onItemClick
		// relies on that value.
		if (!PermissionUtils.checkPermissionGranted(mActivity, PermissionLists.getAccessFineLocationPermission())) {
			dialogPermission.show();
			return false;
		}
		return true;
	}

	// 此页面不检查会员位置
	@Override
	protected void checkMembershipLocation() {
	}

	private final Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case MSG_LOAD_DATA_FAIL:
					DialogConfirm dialogConfirm = new DialogConfirm(mActivity, getString(R.string.txt_membership_location_load_fail_dialog_content), new DialogConfirm.OnDialogButtonClickListener()
					{
						@Override
						public boolean onConfirm(DialogConfirm dialog)
						{
							// Retry repeats the full load, and a success there also restarts
							// positioning.
							getDataFromServer();

							return false;
						}

						@Override
						public void onCancel(DialogConfirm dialog)
						{
							// Cancelling leaves the page, because it can't work without member
							// data.
							mActivity.finish();
						}
					});
					dialogConfirm.setCanceledOnTouchOutside(false);
					dialogConfirm.show();
					break;
				case MSG_GET_LOCATION:
					// The order matters: options are set and the listener registered before
					// updateLocation asks for a fix.
					mLocationUtils.setLocOption(true);
					mLocationUtils.addMapListener(mOnLocationListener);
					mLocationUtils.updateLocation();
					break;
			}
		}
	};

	/**
	 * OnIMNotifyListener : 推送通知监听器
	 */
	private class OnIMNotifyListener implements GroupNotificationObserver {
		@Override
		public void onNotification(String notifyContent) {
			try {
				if (!TextUtils.isEmpty(notifyContent)) {
					JSONObject js = new JSONObject(notifyContent);
					// The member's payload sits under the notification's "data" object.
					js = BaseItem.getJSONObject(js, "data");

					ItemMembershipLocation item = ItemMembershipLocation.parseItem(js);
					// Notifications about the current user are skipped, because the user's own
					// position comes from device positioning instead.
					if (item.userId != mUser.id) {
						layMemberships.refreshItem(item);
					}
				}
			} catch (JSONException exp) {
				Logger.e(exp, exp.getMessage());
			}
		}
	}

	/**
	 * OnLocationListener : 定位监听器
	 */
	private class OnLocationListener implements cn.vallario.app.common.util.location.OnLocationListener {
		@Override
		public void onGetLocation(BDLocation location) {
			// The own item is rebuilt from the user on each fix, then given the new coordinates
			// and the current time in milliseconds.
			mMineItem = ItemMembershipLocation.parseMine(mActivity, mUser);
			mMineItem.location = new LatLng(location.getLatitude(), location.getLongitude());
			mMineItem.updateTime = System.currentTimeMillis();

			layMemberships.refreshItem(mMineItem);
		}

		@Override
		public void onGetLocationFail() {
		}
	}

	private class OnMembershipsChangeListener implements ViewMembershipLocationList.OnMembershipsChangeListener {

		@Override
		public void onItemClick(ItemMembershipLocation item) {
			// 没有定位信息
			if (item.location == null) {
				// For another member a toast explains that no location is known. For the user's
				// own item, the toast appears only when permission is granted; otherwise
				// checkPermission shows the permission dialog instead.
				if (item.userId != mUser.id) {//非自己
					ToastUtils.show(R.string.toast_membership_location_no_others_location);
				} else if (checkPermission()) {//自己
					ToastUtils.show(R.string.toast_membership_location_no_mine_location);
				}
			} else {
				layMap.selectItem(item);
			}
		}

		@Override
		public void addItem(ItemMembershipLocation item, ImageView icon) {
			// 需要等到地图的布局结束
			layMap.post(() -> {
				// Items without coordinates get no marker, even though they stay in the list.
				if (item.location != null) {
					layMap.setMarker(item, icon);
				}
			});
		}
	}
}
