/*
 * Lists the current user's addresses, first from a per-user database cache in onCreate and then
 * from the server on every onResume, pull-to-refresh or tap on the error layout. The cache and
 * network callbacks do not touch views: they replace mItems and post a message code to mHandler,
 * whose handleMessage updates the adapter, the refresh spinner and the empty/error layouts.
 * sendHandlerMSGWithDelay holds those messages until at least 1.5 s after the last user-started
 * refresh. A long press in either mode, or the Edit-only swipe menu, records mDeletePosition
 * through showDeleteDialog, and that index is removed after the server confirms. In CheckOut mode
 * a tap returns the tapped item as the activity result.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.mall.adapter.AdapterMallAddressList;
import cn.vallario.app.mall.model.ItemAddress;
import cn.vallario.app.mall.view.MallTitleView;
import cn.vallario.app.mall.widget.swipemenulistview.SwipeMenu;
import cn.vallario.app.mall.widget.swipemenulistview.SwipeMenuCreator;
import cn.vallario.app.mall.widget.swipemenulistview.SwipeMenuItem;
import cn.vallario.app.mall.widget.swipemenulistview.SwipeMenuListView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityMallAddressList extends BaseActivity implements
	View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener,
	AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
	AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {

	/**
	 * Chosen by the launcher: CheckOut makes a row tap return that address to the caller, and Edit
	 * adds the swipe delete menu and the edit title.
	 */
	public enum Type {
		CheckOut,
		Edit
	}

	/**
	 * Message codes posted to mHandler by the load and delete callbacks and handled in
	 * handleMessage.
	 */
	private static final int MSG_GET_DATA_SUCCESS = 1001;
	private static final int MSG_GET_DATA_FAIL = 1002;
	private static final int MSG_DELETE_ITEM = 1005;
	private static final int MSG_DELETE_FAIL = 1006;

	private static final String INTENT_TYPE = "intent_type";
	private static final String INTENT_CHOSEN_ID = "intent_chosen_id";

	/**
	 * Prefix of the cache key; the current user id is appended to it on read and write, so each
	 * user gets a separate cached list.
	 */
	private final String DB_CACHE_MALL_ADDRESS_LIST = "db_cache_mall_address_list";

	private View layBack, layEmpty, layError;
	private TextView tvTitle;
	private SwipeRefreshLayout swipeAddress;
	private SwipeMenuListView lvAddress;
	private TextView tvAddAddress;

	private Activity mActivity;
	private RequestQueue mQueue;
	private Handler mHandler;
	private Type mType;
	private AdapterMallAddressList mAdapter;
	private List<ItemAddress> mItems;
	private Dialog dialogWait;
	/**
	 * Data index of the row being deleted, written by showDeleteDialog and read both when the
	 * remove request is built and when the success message removes the row.
	 */
	private int mDeletePosition;
	/**
	 * Time the user last started a refresh; it stays 0 until then, so the cache load and the first
	 * onResume load post their results without delay.
	 */
	private long mRefreshStartTime;

	public static void redirectToActivityEdit(Context context) {
		Intent intent = new Intent(context, ActivityMallAddressList.class);
		// NEW_TASK is needed to start an activity from a Context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(INTENT_TYPE, Type.Edit);
		context.startActivity(intent);
	}

	public static void redirectToActivityCheckout(Activity activity, int chosenId, int requestCode) {
		Intent intent = new Intent(activity, ActivityMallAddressList.class);
		intent.putExtra(INTENT_TYPE, Type.CheckOut);
		// The chosen id reaches the adapter in initVariable; Edit launches carry none, so the
		// adapter gets -1.
		intent.putExtra(INTENT_CHOSEN_ID, chosenId);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_address_list);
		initVariable();
		initView();
		initListener();
		bindData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first start and whenever the user returns, for example from
		// ActivityMallAddressDetail after adding an address, so the list reloads from the server
		// each time.
		getDataFromServer();
	}

	@Override
	protected void onDestroy() {
		// Stops the Volley queue's dispatchers so requests still queued are not processed after
		// the activity goes away.
		mQueue.stop();
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		if (view == layBack) {
			finish();
		} else if (view == tvAddAddress) {
			ActivityMallAddressDetail.redirectToActivityCreate(mActivity);
		} else if (view == layError) {
			// The error layout only shows when the list is empty, so the spinner is started by
			// hand and the start time set so the result waits out the 1.5 s minimum.
			swipeAddress.setRefreshing(true);
			mRefreshStartTime = System.currentTimeMillis();
			getDataFromServer();
		}
	}

	private void initVariable() {
		mActivity = this;
		mQueue = Volley.newRequestQueue(this);
		// All list and view updates happen here: callbacks set mItems or mDeletePosition first and
		// then post only a message code.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case MSG_GET_DATA_SUCCESS:
						mAdapter.notifyDataSetChanged(mItems);
						swipeAddress.setRefreshing(false);
						checkStatus(true);
						break;
					case MSG_GET_DATA_FAIL:
						swipeAddress.setRefreshing(false);
						checkStatus(false);
						break;
					case MSG_DELETE_ITEM:
						ToastUtils.show(R.string.toast_mall_address_item_delete_success);
						// Removes by the index saved in showDeleteDialog, so that index must still
						// point at the deleted address when this message arrives.
						mItems.remove(mDeletePosition);
						mAdapter.notifyDataSetChanged(mItems);
						dialogWait.dismiss();
						checkStatus(true);
						break;
					case MSG_DELETE_FAIL:
						ToastUtils.show(R.string.toast_mall_address_item_delete_fail);
						dialogWait.dismiss();
						break;
					default:
						break;
				}
			}
		};
		// Falls back to -1 when no chosen id was passed, as with Edit launches.
		mAdapter = new AdapterMallAddressList(mActivity, getIntent().getIntExtra(INTENT_CHOSEN_ID, -1));
		mItems = new ArrayList<>();
		mType = (Type) getIntent().getSerializableExtra(INTENT_TYPE);
	}

	private void initView() {
		MallTitleView mallTitleView = (MallTitleView) findViewById(R.id.lay_title);
		layBack = mallTitleView.getBackButton();
		tvTitle = mallTitleView.getTitleTextView();
		swipeAddress = (SwipeRefreshLayout) findViewById(R.id.swipe_mall_address_list);
		swipeAddress.setColorSchemeResources(R.color.mall_base_red);
		layEmpty = findViewById(R.id.lay_mall_address_empty);
		layError = findViewById(R.id.lay_mall_network_error);
		lvAddress = (SwipeMenuListView) findViewById(R.id.lv_mall_address);
		tvAddAddress = (TextView) findViewById(R.id.tv_mall_address_add);

		// init list
		lvAddress.addHeaderView(View.inflate(mActivity, R.layout.view_mall_address_top, null));
		lvAddress.setAdapter(mAdapter);
	}

	private void initMenuListView() {
		// set SwipeMenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create delete item
				SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
				deleteItem.setBackground(R.drawable.selector_mall_cart_item_delete);
				deleteItem.setWidth(ScreenUtils.dp2px(73.0F));
				deleteItem.setIcon(R.drawable.ic_mall_cart_item_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		lvAddress.setMenuCreator(creator);
		lvAddress.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
			@Override
			public void onSwipeStart(int position) {
				// Turns pull-to-refresh off while a row is swiped sideways, so the two gestures do
				// not compete, and turns it back on in onSwipeEnd.
				swipeAddress.setEnabled(false);
			}

			@Override
			public void onSwipeEnd(int position) {
				swipeAddress.setEnabled(true);
			}

			@Override
			public void onSwiping(int position, int offset) {
				AdapterMallAddressList.Holder holder = mAdapter.getHolder(position);
				if (holder != null) {
					// Fades the edit icon as the row opens: an offset of 0 gives alpha 1, half the
					// 73 dp menu width gives 0.5, and the full width gives 0.
					float alpha = 1 - offset / (float) ScreenUtils.dp2px(73.0F);
					holder.ivEdit.setAlpha(alpha);
				}
			}
		});
		lvAddress.setOnItemLongClickListener(this);
		lvAddress.setOnMenuItemClickListener(this);
	}

	private void initListener() {
		layBack.setOnClickListener(this);
		swipeAddress.setOnRefreshListener(this);
		lvAddress.setOnItemClickListener(this);
		lvAddress.setOnScrollListener(this);
		layError.setOnClickListener(this);
		tvAddAddress.setOnClickListener(this);
	}

	private void bindData() {
		if (mType == Type.Edit) {
			// init swipe list view
			initMenuListView();
			tvTitle.setText(R.string.txt_mall_address_list_title_edit);
		} else {
			tvTitle.setText(R.string.txt_mall_address_list_title_checkout);
		}
		// Shows the cached list at once; the server reload follows from onResume.
		getDataFromCache();
	}

	/**
	 * On success the empty layout replaces the list when there are no items. On failure the full
	 * error layout only appears when nothing is shown yet; otherwise the current rows stay and
	 * only a toast appears.
	 */
	private void checkStatus(boolean isSuccess) {
		if (isSuccess) {
			layError.setVisibility(View.GONE);
			if (mItems.size() == 0) {
				layEmpty.setVisibility(View.VISIBLE);
				lvAddress.setVisibility(View.GONE);
			} else {
				layEmpty.setVisibility(View.GONE);
				lvAddress.setVisibility(View.VISIBLE);
			}
		} else {
			if (mItems.size() == 0) {
				layEmpty.setVisibility(View.GONE);
				lvAddress.setVisibility(View.GONE);
				layError.setVisibility(View.VISIBLE);
			} else {
				ToastUtils.show(R.string.toast_mall_network_error);
			}
		}
	}

	private void getDataFromCache() {
		DBCacheUtils.getData(DB_CACHE_MALL_ADDRESS_LIST + GlobalModels.getCurrentUserId(), data -> {
			// A missing or empty cache entry, a non-zero cn or a parse error posts nothing and
			// leaves the screen as it is; exceptions are only printed.
			if (data != null && !data.isEmpty()) {
				try {
					ItemResponseBase responseBase = ItemResponseBase.parse(data);
					if (responseBase.cn == 0) {
						mItems = ItemAddress.parseList(responseBase.data);
						sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void getDataFromServer() {
		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/address/getList", null, new VolleyUtils.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				try {
					ItemResponseBase responseBase = ItemResponseBase.parse(response);
					// Only cn == 0 counts as success; the raw response is then cached under the
					// user's key for the next cache load, and the early return skips the failure
					// message below.
					if (responseBase.cn == 0) {
						mItems = ItemAddress.parseList(responseBase.data);
						sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
						DBCacheUtils.putData(DB_CACHE_MALL_ADDRESS_LIST + GlobalModels.getCurrentUserId(), response);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached for a non-zero cn or any parse error, and shows the same failure state
				// as a network error.
				sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
			}

			@Override
			public void onError(VolleyError error) {
				sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
			}
		});
	}

	private void showDeleteDialog(int position) {
		// Stored before the dialog opens because deleteAddressFromServer and the success handler
		// both read the index later, not from this argument.
		mDeletePosition = position;
		new DialogConfirm(mActivity, getString(R.string.txt_mall_address_item_delete_title),
			getString(R.string.txt_mall_address_item_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
			@Override
			public boolean onConfirm(DialogConfirm dialog) {
				deleteAddressFromServer();
				return false;
			}

			@Override
			public void onCancel(DialogConfirm dialog) {

			}
		}).show();
	}

	private void deleteAddressFromServer() {
		// The wait dialog is created once and reused for later deletes; each handler outcome
		// dismisses it.
		if (dialogWait == null) {
			dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
		}
		dialogWait.show();

		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("addressId", String.valueOf(mItems.get(mDeletePosition).id));
		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/address/remove", params, new VolleyUtils.OnResponseListener() {
			@Override
			public void onSuccess(String response) {
				try {
					ItemResponseBase responseBase = ItemResponseBase.parse(response);
					if (responseBase.cn == 0) {
						sendHandlerMSGWithDelay(MSG_DELETE_ITEM);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sendHandlerMSGWithDelay(MSG_DELETE_FAIL);
			}

			@Override
			public void onError(VolleyError error) {
				// Unlike the other results this skips sendHandlerMSGWithDelay and posts the
				// failure at once.
				mHandler.sendEmptyMessage(MSG_DELETE_FAIL);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts the header row, so a tap on the header gives a negative index and is ignored.
		int realPosition = position - lvAddress.getHeaderViewsCount();
		if (mType == Type.CheckOut && realPosition >= 0) {
			Intent intent = new Intent();
			// Hands the tapped address back to the caller of redirectToActivityCheckout under
			// "intent_item" with RESULT_OK.
			intent.putExtra("intent_item", mAdapter.getItem(realPosition));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Long presses on the header are ignored; other rows pass their data index, in either
		// mode.
		if (position >= lvAddress.getHeaderViewsCount()) {
			showDeleteDialog(position - lvAddress.getHeaderViewsCount());
		}
		return false;
	}

	@Override
	public void onRefresh() {
		mRefreshStartTime = System.currentTimeMillis();
		getDataFromServer();
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The swipe menu has a single delete item, so index is not checked.
		showDeleteDialog(position);
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View firstView = view.getChildAt(firstVisibleItem);
		// Pull-to-refresh is allowed only when the list is scrolled fully to the top: first item
		// visible and its top at 0, or no child view yet.
		if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
			swipeAddress.setEnabled(true);
		} else {
			swipeAddress.setEnabled(false);
		}
	}

	/**
	 * Posts msg at least 1.5 s after mRefreshStartTime so the refresh spinner does not just
	 * flicker. For example, a response 400 ms after a pull is posted with a 1100 ms delay, while
	 * one after 2000 ms is posted at once.
	 */
	private void sendHandlerMSGWithDelay(int msg) {
		long interval = System.currentTimeMillis() - mRefreshStartTime;
		if (interval > 1500) {
			mHandler.sendEmptyMessage(msg);
		} else {
			mHandler.sendEmptyMessageDelayed(msg, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
		}
	}
}
