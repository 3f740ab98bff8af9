/*
 * Shows one tab of system plans, with the server's list filtered by the tag at this fragment's
 * pager position. On view creation it first fills the list from a local cache keyed by position
 * and then asks the server for the first page. Pull-to-refresh reloads from offset 0, while
 * load-more asks from the current adapter count. Server callbacks parse the reply into mItems and
 * post a message to mHandler, which stops the spinner and hands the list to the adapter. Only a
 * successful first page is written back to the cache. Callbacks go through
 * sendHandlerMSGWithDelay, measured from mRefreshStartTime.
 */
package cn.vallario.app.plan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.plan.activity.ActivitySystemPlan;
import cn.vallario.app.plan.adapter.AdapterSystemPlanList;
import cn.vallario.app.plan.model.ItemPlan;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reacts to three inputs: the swipe gesture, taps on list items, and the footer's load-more and
 * tap events.
 */
public class FragmentSystemPlanPager extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener, FooterListView.OnLoadMoreListener {

	private static final String ARGS_POSITION = "args_position";
	/**
	 * The position is appended so each tab keeps its own cached reply, e.g. tab 2 uses
	 * "system_plan_list2".
	 */
	private static final String DB_CACHE_KEY = "system_plan_list";

	private ActivitySystemPlan mActivity;

	private View mView;
	private FooterListView mListView;
	private SwipeRefreshLayout swipe;

	private AdapterSystemPlanList mAdapter;
	private List<ItemPlan> mItems;
	private RequestQueue mQueue;
	/**
	 * Also indexes PLAN_TAG, so it must be 0 to 3 or building the request throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int mPosition;

	// 成功获取数据
	private final int MSG_GET_DATA_SUCCESS = 1001;
	// 获取数据失败
	private final int MSG_GET_DATA_FAIL = 1002;
	// 下拉加载更多成功
	private final int MSG_GET_MORE_DATA_SUCCESS = 1003;
	// 下拉加载更多失败
	private final int MSG_GET_MORE_DATA_FAIL = 1004;
	// 显示刷新图标
	private final int MSG_SHOW_SWIPE = 1005;

	/**
	 * The tag sent with every request for the tab at the same index.
	 */
	private String[] PLAN_TAG = new String[] { "减脂", "增肌", "塑身", "健康" };

	/**
	 * The position goes into the arguments bundle, which the framework restores when it recreates
	 * the fragment, rather than into a field.
	 */
	public static FragmentSystemPlanPager getFragment(int position) {
		FragmentSystemPlanPager fragment = new FragmentSystemPlanPager();
		Bundle bundle = new Bundle();
		bundle.putInt(ARGS_POSITION, position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_system_plan_pager, null);
		// Order matters: initView needs the adapter and position from initVariable, and bindData
		// needs the views and listeners in place.
		initVariable();
		initView();
		initListener();
		bindData();
		return mView;
	}

	private void initVariable() {
		// The host must be an ActivitySystemPlan; its request queue is shared by the adapter and
		// by this fragment's requests.
		mActivity = (ActivitySystemPlan) getActivity();
		mItems = new ArrayList<ItemPlan>();
		mQueue = mActivity.getRequestQueue();
		mPosition = getArguments().getInt(ARGS_POSITION);
		mAdapter = new AdapterSystemPlanList(mActivity, mQueue, mItems);
	}

	private void initView() {
		mListView = (FooterListView) mView.findViewById(R.id.lv_add_plan_pager);
		mListView.setAdapter(mAdapter);
		mListView.setTag(mPosition);
		swipe = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_add_plan_pager);
		swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

		// The field initializer has already set mDefaultLoadCount to 30 by this point, so the
		// list's page size matches the request limit.
		mListView.initVariable(mDefaultLoadCount, 3, this, swipe);
	}

	private void initListener() {
		mListView.setOnItemClickListener(this);
		swipe.setOnRefreshListener(this);
	}

	private void bindData() {
		// The cache is read before the request so the tab can show the last saved first page while
		// the network call runs.
		getDataFromCache();
		getDataFromServer(false);
	}

	private void getDataFromCache() {
		// A null or empty string means nothing is cached and is skipped; parse errors are only
		// logged, leaving the server request to fill the list.
		DBCacheUtils.getData(DB_CACHE_KEY + mPosition, s -> {
			if (s != null && !s.isEmpty()) {
				try {
					ItemResponseBase response = ItemResponseBase.parse(s);
					mItems = ItemPlan.parseSystemPlanList(response.data);
					mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void getDataFromServer(final boolean isLoadMore) {
		// The spinner is forced on only for a first-page load while mItems is still empty.
		if (!isLoadMore && mItems.size() == 0) {
			mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
		}
		// sendHandlerMSGWithDelay reads this start time later.
		mRefreshStartTime = System.currentTimeMillis();
		HashMap<String, String> params = VolleyUtils.getBaseParams();

		if (isLoadMore) {
			// The offset is the number of rows already shown; with 30 loaded the request asks for
			// start=30.
			params.put("start", mAdapter.getCount() + "");
		} else {
			params.put("start", "0");
		}
		params.put("limit", mDefaultLoadCount + "");
		params.put("tag", PLAN_TAG[mPosition] + "");

		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/get-system-list", params, new VolleyUtils.OnResponseListener() {

			@Override
			public void onSuccess(String result) {
				try {

					ItemResponseBase response = ItemResponseBase.parse(result);
					// A cn of 0 is treated as success; any other value falls through to the
					// failure message below.
					if (response.cn == 0) {
						// mItems now holds only this page; on load-more it is passed to
						// notifyDataSetChangedMore instead of notifyDataSetChanged.
						mItems = ItemPlan.parseSystemPlanList(response.data);
						if (isLoadMore) {
							sendHandlerMSGWithDelay(MSG_GET_MORE_DATA_SUCCESS);
						} else {
							sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
							// The raw reply is cached only for the first page, so the cache always
							// replays the newest first page.
							DBCacheUtils.putData(DB_CACHE_KEY + mPosition, result);
						}
						// Returns here so the failure message below is not also sent.
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached when cn is non-zero or parsing threw.
				sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
			}

			@Override
			public void onError(VolleyError error) {
				sendHandlerMSGWithDelay(isLoadMore ? MSG_GET_MORE_DATA_FAIL : MSG_GET_DATA_FAIL);
			}
		});
	}

	@Override
	public void onRefresh() {
		getDataFromServer(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Removes header rows from the count so the position indexes the adapter's data.
		position -= mListView.getHeaderViewsCount();
		mAdapter.changeItemMenuStatus(mListView, view, position);
	}

	@Override
	public void onLoadMore() {
		getDataFromServer(true);
	}

	@Override
	public void onClickFooter(FooterListView.FooterStatus status) {
		// A footer tap sends the same load-more request as scrolling to the end.
		getDataFromServer(true);
	}

	private long mRefreshStartTime;

	/**
	 * Page size, sent as "limit" and used for the has-more test.
	 */
	private int mDefaultLoadCount = 30;

	// keeps the refresh indicator visible for at least 1500 ms
	private void sendHandlerMSGWithDelay(int what) {
		// Elapsed time since the request began; e.g. 400 ms elapsed gives a delay of about 1100
		// ms, and 1600 ms elapsed sends at once.
		long dealy = System.currentTimeMillis() - mRefreshStartTime;
		if (dealy > 1500) {
			mHandler.sendEmptyMessage(what);
		} else {
			mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
	 * the view updates below run on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_GET_DATA_SUCCESS:
				swipe.setRefreshing(false);
				mAdapter.notifyDataSetChanged(mItems);
				// More pages are assumed only when this page holds over half the page size: 16
				// items keeps load-more on, 15 turns it off.
				mListView.setHasMore(mItems.size() <= mDefaultLoadCount / 2 ? false : true);
				break;
			case MSG_GET_DATA_FAIL:
				ToastUtils.show(R.string.toast_load_error);
				swipe.setRefreshing(false);
				break;
			case MSG_GET_MORE_DATA_SUCCESS:
				swipe.setRefreshing(false);
				mListView.setHasMore(mItems.size() <= mDefaultLoadCount / 2 ? false : true);
				mAdapter.notifyDataSetChangedMore(mItems);
				break;
			case MSG_GET_MORE_DATA_FAIL:
				swipe.setRefreshing(false);
				// The footer switches to its error status.
				mListView.setLoadError();
				break;
			case MSG_SHOW_SWIPE:
				swipe.setRefreshing(true);
				// The timer restarts here so the minimum display time counts from when the spinner
				// appeared.
				mRefreshStartTime = System.currentTimeMillis();
				break;

			default:
				break;
			}
		}
	};

}
