/*
 * Hosts the order list as five pages, one per status tab, with a radio-button tab bar kept in step
 * with a ViewPager. mCurrentIndex holds the selected tab; each listener updates it first and moves
 * the other widget only when the index really changed, which stops the two callbacks from
 * triggering each other. The store id and starting tab come from the Intent, and one Volley queue
 * is exposed through getRequestQueue and stopped in onDestroy.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.PagerIndicatorTransformer;
import cn.vallario.app.mall.adapter.AdapterMallOrderListPager;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ActivityMallOrderList extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	private static final String INTENT_STORE_ID   = "intent_store_id";
	private static final String INTENT_START_INDEX = "intent_start_index";

	/**
	 * Entry i is the radio button for pager page i, so this order defines the tab index.
	 */
	private final int[] RB_RES_IDS = new int[] {
			R.id.rb_mall_order_list_tab_all, R.id.rb_mall_order_list_tab_paying, R.id.rb_mall_order_list_tab_pre_shipping,
			R.id.rb_mall_order_list_tab_shipping, R.id.rb_mall_order_list_tab_finished,
	};

	private Activity mActivity;

	private RequestQueue          mQueue;
	private int                   mCurrentIndex;
	private View                  layBack;
	private View                  indicator;
	private AdapterMallOrderListPager mAdapter;
	private RadioGroup            rgActionList;
	private RadioButton[]         rbActionList;
	private ViewPager             vpOrderList;

	public static void redirectToActivity(Context context, int storeId, int startIndex) {
		Intent intent = new Intent(context, ActivityMallOrderList.class);
		intent.putExtra(INTENT_STORE_ID, storeId);
		intent.putExtra(INTENT_START_INDEX, startIndex);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_order_list);

		initVariable();
		initView();
		initListener();
		bindData();
	}

	private void initVariable() {
		mActivity = this;
		mQueue = Volley.newRequestQueue(this);

		mAdapter = new AdapterMallOrderListPager(
				getSupportFragmentManager(),
				getIntent().getIntExtra(INTENT_STORE_ID, 0)
		);
		// Start tab index, expected in 0 to 4 since it indexes RB_RES_IDS in bindData.
		mCurrentIndex = getIntent().getIntExtra(INTENT_START_INDEX, 0);
	}

	private void initView() {
		MallTitleView layTitle = findViewById(R.id.lay_title);
		layBack = layTitle.getBackButton();

		indicator = findViewById(R.id.lay_mall_order_list_indicator);
		// The indicator is one tab wide, a fifth of the screen, matching the five tabs.
		indicator.getLayoutParams().width = ScreenUtils.getScreenWidth() / 5;

		rgActionList = findViewById(R.id.rg_mall_order_list);
		rbActionList = new RadioButton[5];
		for (int i = 0; i < rbActionList.length; i++) {
			rbActionList[i] = findViewById(RB_RES_IDS[i]);
		}
		vpOrderList = findViewById(R.id.vp_mall_order_list);
		// A limit this large keeps all five pages alive, so switching tabs doesn't recreate them.
		vpOrderList.setOffscreenPageLimit(999);
	}

	private void initListener() {
		layBack.setOnClickListener(this);
		rgActionList.setOnCheckedChangeListener(this);
		// The transformer receives the indicator view and the same one-tab width.
		vpOrderList.setPageTransformer(true, new PagerIndicatorTransformer(
				indicator,
				ScreenUtils.getScreenWidth() / 5,
				R.id.lv_mall_order_list
		));
		vpOrderList.addOnPageChangeListener(this);
	}

	private void bindData() {
		vpOrderList.setAdapter(mAdapter);
		// mCurrentIndex already equals the start tab, so the check listener won't move the pager
		vpOrderList.setCurrentItem(mCurrentIndex, false);
		rgActionList.check(RB_RES_IDS[mCurrentIndex]);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The guard stops a loop: setChecked fires onCheckedChanged, which finds the index already
		// equal and leaves the pager alone.
		if (mCurrentIndex != position) {
			mCurrentIndex = position;
			rbActionList[position].setChecked(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		// An id not in RB_RES_IDS falls back to tab 0.
		int position = 0;
		for (int i = 0; i < RB_RES_IDS.length; i++) {
			if (RB_RES_IDS[i] == checkId) {
				position = i;
				break;
			}
		}
		// Same guard in the other direction: the page change this causes reaches onPageSelected
		// with mCurrentIndex already updated.
		if (mCurrentIndex != position) {
			mCurrentIndex = position;
			vpOrderList.setCurrentItem(position, true);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == layBack) finish();
	}

	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * Returns the activity's shared queue; it is stopped when the activity is destroyed.
	 */
	public RequestQueue getRequestQueue() {
		return mQueue;
	}
}
