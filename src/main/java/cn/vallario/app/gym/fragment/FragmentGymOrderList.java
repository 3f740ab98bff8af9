/*
 * Shows one tab of gym court bookings, filtered by a state number, with pull-to-refresh, paging
 * and per-order actions. On view creation it shows the cached first page, and every resume asks
 * the server for a fresh first page. Cache and network callbacks only parse data into mItems and
 * post a message code. mHandler then updates the adapter, the refresh spinner and the empty or
 * error layouts. Row buttons go through the inner listener, which opens cancel or refund dialogs,
 * comment, pay or detail screens. Confirming a cancel reloads the list.
 */
package cn.vallario.app.gym.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.gym.activity.ActivityGymComment;
import cn.vallario.app.gym.activity.ActivityGymDetail;
import cn.vallario.app.gym.activity.ActivityGymOrderDetail;
import cn.vallario.app.gym.activity.ActivityGymOrderList;
import cn.vallario.app.gym.activity.ActivityGymPay;
import cn.vallario.app.gym.adapter.AdapterGymOrderList;
import cn.vallario.app.gym.model.ItemGymOrder;
import cn.vallario.app.gym.model.ItemGymPay;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentGymOrderList extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener,
		FooterListView.OnLoadMoreListener,
		DialogInterface.OnDismissListener, AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * The four message codes pair load success or failure with first page or next page, and each
	 * picks a branch in mHandler.
	 */
	private static final int MSG_GET_DATA_SUCCESS = 0x3e9;
	private static final int MSG_GET_DATA_FAIL = 0x3ea;
	private static final int MSG_GET_MORE_DATA_SUCCESS = 0x3eb;
	private static final int MSG_GET_MORE_DATA_FAIL = 0x3ec;

	/**
	 * The cache key adds gym id, current user id and tab position to this prefix, so each user and
	 * tab keeps its own cached first page.
	 */
	private static final String DB_CACHE_GYM_ORDER_LIST = "db_cache_gym_order_list_di3";

	private static final String VOLLEY_TAG = "volley_tag_gym_order_list";

	private static final String ARGS_POSITION = "args_position";
	private static final String ARGS_GYM_ID = "args_store_id";

	private View mView;
	private ActivityGymOrderList mActivity;

	private AdapterGymOrderList mAdapter;
	private List<ItemGymOrder> mItems;

	private RequestQueue mQueue;
	private SwipeRefreshLayout swipeOrder;
	private FooterListView lvOrder;
	private View layEmpty;
	private View layError;

	private int mPosition;
	private int mGymId;

	private long mRefreshStartTime;
	/**
	 * Page size sent as "limit" and passed to the footer list view.
	 */
	private final int mDefaultLoadCount = 20;
	/**
	 * Parsing and caching happen in the callbacks, and all view changes wait for the message that
	 * reaches this handler.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_GET_DATA_SUCCESS:
				mAdapter.notifyDataSetChanged(mItems);
				swipeOrder.setRefreshing(false);
				checkStatus(true);
				break;
			case MSG_GET_DATA_FAIL:
				swipeOrder.setRefreshing(false);
				checkStatus(false);
				break;
			case MSG_GET_MORE_DATA_SUCCESS:
				swipeOrder.setRefreshing(false);
				// The footer offers more only when the page just fetched held more than 10
				// entries: a full page of 20 keeps paging on, while a page of 8 stops it.
				lvOrder.setHasMore(mItems.size() > 10);
				mAdapter.notifyDataSetChangedMore(mItems);
				break;
			case MSG_GET_MORE_DATA_FAIL:
				swipeOrder.setRefreshing(false);
				lvOrder.setLoadError();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The position becomes the "state" filter and the cache key part, and a gym id of 0 means the
	 * server is asked for orders of any club.
	 */
	public static FragmentGymOrderList getFragment(int position, int gymId) {
		Bundle args = new Bundle();
		args.putInt(ARGS_POSITION, position);
		args.putInt(ARGS_GYM_ID, gymId);
		FragmentGymOrderList fragment = new FragmentGymOrderList();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each init step reads what the one before set: the views need mPosition, and bindData
		// needs the adapter.
		mView = inflater.inflate(R.layout.fragment_gym_order_list, null);

		initVariable();
		initView();
		initListener();
		bindData();

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, so returning from pay, comment or detail screens reloads the first
		// page.
		getDataFromServer(false);
	}

	private void initVariable() {
		// The cast requires the fragment to be hosted by ActivityGymOrderList, whose request queue
		// all calls here share.
		mActivity = (ActivityGymOrderList) getActivity();
		mQueue = mActivity.getRequestQueue();

		mAdapter = new AdapterGymOrderList(mActivity, new OnItemButtonClickListener());
		mItems = new ArrayList<>();
		mPosition = getArguments().getInt(ARGS_POSITION, 0);
		mGymId = getArguments().getInt(ARGS_GYM_ID, 0);
	}

	private void initView() {
		swipeOrder = mView.findViewById(R.id.swipe_gym_order_list);
		swipeOrder.setColorSchemeResources(R.color.gym_base_color);
		lvOrder = mView.findViewById(R.id.lv_gym_order_list);
		lvOrder.initVariable(mDefaultLoadCount, 3,
				this, swipeOrder);
		lvOrder.setTag(mPosition);
		layEmpty = mView.findViewById(R.id.lay_empty);
		layError = mView.findViewById(R.id.lay_error);
	}

	private void initListener() {
		swipeOrder.setOnRefreshListener(this);
		lvOrder.setOnItemClickListener(this);
		layError.setOnClickListener(this);
	}

	private void bindData() {
		lvOrder.setAdapter(mAdapter);
		getDataFromCache();
	}

	/**
	 * Only a stored response whose cn is 0 fills the list, and an empty or unparsable entry leaves
	 * it as it is.
	 */
	private void getDataFromCache() {
		// For example gym id 0 and position 2 give the prefix followed by "0&", the user id, "&2".
		String cacheKey = DB_CACHE_GYM_ORDER_LIST + mGymId + "&"
				+ GlobalModels.getCurrentUserId() + "&" + mPosition;
		DBCacheUtils.getData(cacheKey, data -> {
			if (TextUtils.isEmpty(data)) return;

			try {
				ItemResponseBase itemResponseBase = ItemResponseBase.parse(data);
				if (itemResponseBase.cn == 0) {
					mItems = ItemGymOrder.parseList(itemResponseBase.data);
					// mRefreshStartTime is 0 unless a refresh began, so cached data is normally
					// shown at once.
					sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
				}
			} catch (Exception e) {
				Logger.e(e, e.getMessage());
			}
		});
	}

	private void getDataFromServer(boolean isLoadMore) {
		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("state", String.valueOf(mPosition));
		// The next page starts at the count the adapter already shows, so with 20 rows loaded it
		// asks for start 20, limit 20.
		params.put("start", String.valueOf(isLoadMore ? mAdapter.getCount() : 0));
		params.put("limit", String.valueOf(mDefaultLoadCount));
		if (mGymId != 0) params.put("clubId", String.valueOf(mGymId));

		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/subscribe/getList", params,
				new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ItemResponseBase itemResponseBase = ItemResponseBase.parse(result);
                            if (itemResponseBase.cn == 0) {
                                // mItems holds only the page just parsed, not the whole list, and
                                // the handler passes that page to the adapter.
                                mItems = ItemGymOrder.parseList(itemResponseBase.data);
                                sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_SUCCESS : MSG_GET_DATA_SUCCESS);
                                // Only first-page responses are cached, so later pages never
                                // replace the stored first page.
                                if (!isLoadMore) {
                                    String cacheKey = DB_CACHE_GYM_ORDER_LIST + mGymId + "&"
                                            + GlobalModels.getCurrentUserId() + "&" + mPosition;
                                    DBCacheUtils.putData(cacheKey, result);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            Logger.e(e, e.getMessage());
                        }
                        // Reached when cn is not 0 or parsing threw, and treated the same as a
                        // network error.
                        sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
                    }
                });
	}

	/**
	 * On success the list or the empty layout is shown by mItems size. On failure the full-screen
	 * error appears only when nothing is listed yet, and otherwise a toast keeps the old rows in
	 * view.
	 */
	private void checkStatus(boolean isNormal) {
		if (isNormal) {
			layError.setVisibility(View.GONE);
			if (mItems.size() == 0) {
				layEmpty.setVisibility(View.VISIBLE);
				lvOrder.setVisibility(View.GONE);
			} else {
				layEmpty.setVisibility(View.GONE);
				lvOrder.setVisibility(View.VISIBLE);
			}
		} else {
			if (mAdapter.getCount() == 0) {
				layEmpty.setVisibility(View.GONE);
				lvOrder.setVisibility(View.GONE);
				layError.setVisibility(View.VISIBLE);
			} else {
				ToastUtils.show(R.string.toast_mall_network_error);
			}
		}
	}

	private void showCancelDialog(final ItemGymOrder item){
		DialogConfirm dialog = new DialogConfirm(
				mActivity,
				mActivity.getString(R.string.txt_gym_order_dialog_title),
				mActivity.getString(R.string.txt_gym_order_cancel_dialog_content),
				new DialogConfirm.OnDialogButtonClickListener() {
					@Override
					public boolean onConfirm(DialogConfirm dialog) {
						cancelOrderToServer(item);
						return false;
					}

					@Override
					public void onCancel(DialogConfirm dialog) {
					}
				});

		dialog.show();
	}

	/**
	 * The server's message is shown as a toast whether or not the cancel worked, and only cn 0
	 * reloads the first page.
	 */
	private void cancelOrderToServer(final ItemGymOrder item) {
		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("clubId", String.valueOf(item.gymId));
		params.put("subscribeId", String.valueOf(item.orderId));

		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/subscribe/cancel", params,
				new VolleyUtils.OnResponseListener() {
					@Override
					public void onSuccess(String result) {
						try {
							ItemResponseBase itemResponseBase = ItemResponseBase.parse(result);
							ToastUtils.show(itemResponseBase.message);

							if (itemResponseBase.cn == 0) {
								getDataFromServer(false);
							}
						} catch (Exception e) {
							ToastUtils.show(R.string.toast_gym_order_list_fail);
							Logger.e(e, e.getMessage());
						}
					}

					@Override
					public void onError(VolleyError error) {
						ToastUtils.show(R.string.toast_gym_order_list_fail);
					}
				});
	}

	/**
	 * Refund is not requested here: confirming dials the gym phone number, which also fills the
	 * dialog text.
	 */
	private void showRefundDialog(final ItemGymOrder item){
		DialogConfirm dialog = new DialogConfirm(
				mActivity,
				mActivity.getString(R.string.txt_gym_order_dialog_title),
				mActivity.getString(R.string.txt_gym_order_refund_dialog_content, item.gymPhone),
				mActivity.getString(R.string.cancel),
				mActivity.getString(R.string.confirm),
				new DialogConfirm.OnDialogButtonClickListener() {
					@Override
					public boolean onConfirm(DialogConfirm dialog) {
						DialogCrmCallMenu.systemCall(mActivity, item.gymPhone);
						return false;
					}

					@Override
					public void onCancel(DialogConfirm dialog) {
					}
				});

		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows are subtracted, and positions at or past the adapter count, such as the
		// footer, are ignored.
		int realPosition = position - lvOrder.getHeaderViewsCount();
		if (realPosition < mAdapter.getCount()) {
			ItemGymOrder item = mAdapter.getItem(realPosition);
			// Orders with no detail URL open the native detail screen, and the rest open in the
			// web view.
			if (TextUtils.isEmpty(item.detailUrl)) {
				ActivityGymOrderDetail.redirectToActivity(mActivity, item);
			} else {
				ActivityWeb.start(mActivity, item.detailUrl, null);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Stamping the start time makes sendHandlerMSGWithDelay hold the result until the spinner
		// has shown for 1.5 seconds.
		mRefreshStartTime = System.currentTimeMillis();
		getDataFromServer(false);
	}

	@Override
	public void onLoadMore() {
		getDataFromServer(true);
	}

	@Override
	public void onClickFooter(FooterListView.FooterStatus footerStatus) {
		// Only restarts the timer and shows the footer as loading, and no request is sent from
		// here.
		mRefreshStartTime = System.currentTimeMillis();
		lvOrder.setFooterLoading();
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Drops every queued request carrying this tag.
		mQueue.cancelAll(VOLLEY_TAG);
	}

	@Override
	public void onClick(View view) {
		if (view == layError) {
			// The spinner is switched on by hand because this reload does not come from a swipe.
			swipeOrder.setRefreshing(true);
			getDataFromServer(false);
		}
	}

	// Keeps the refresh indicator visible for at least 1.5 seconds after a refresh starts
	private void sendHandlerMSGWithDelay(int msg) {
		// Sends at once when more than 1500 ms have passed. With a refresh begun 400 ms ago, the
		// message is delayed by 1500 - 400 = 1100 ms.
		if (System.currentTimeMillis() - mRefreshStartTime > 1500) {
			mHandler.sendEmptyMessage(msg);
		} else {
			mHandler.sendEmptyMessageDelayed(msg, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
		}
	}

	/**
	 * Sends each row button to a dialog or screen for the order that row holds.
	 */
	private class OnItemButtonClickListener implements AdapterGymOrderList.OnOrderItemButtonClickListener {
		@Override
		public void cancelItem(ItemGymOrder item) {
			// An order still being paid, or one with payType 0, can be cancelled outright. A paid
			// order gets the refund call dialog, and any other state does nothing.
			if (item.payStatus == ItemGymOrder.PayStatus.Paying || item.payType == 0) {
				showCancelDialog(item);
			} else if (item.payStatus == ItemGymOrder.PayStatus.Paid) {
				showRefundDialog(item);
			}
		}

		@Override
		public void commentItem(ItemGymOrder item) {
			ActivityGymComment.redirectToActivity(mActivity, item);
		}

		@Override
		public void payItem(ItemGymOrder item) {
			// Without a pay URL, the native pay screen gets an ItemGymPay built from the order's
			// id, number, time, price, name and gym.
			if (TextUtils.isEmpty(item.payUrl)) {
				ActivityGymPay.redirectToActivity(mActivity, new ItemGymPay(item.orderId, item.orderSn,
						item.insertTime, item.price, item.orderName, item.gymId));
			} else {
				ActivityWeb.start(mActivity, item.payUrl, null);
			}
		}

		@Override
		public void nextOrderItem(ItemGymOrder item) {
			// Opens the gym's detail page by gym id so the user can book again.
			ActivityGymDetail.redirectToActivity(mActivity, item.gymId);
		}
	}
}
