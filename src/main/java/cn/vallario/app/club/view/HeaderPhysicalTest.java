/*
 * Shows a BMI trend line chart for one member in a header view, with links to a trend-chart web
 * page, a supported-devices web page and a manual-entry screen. Construction wires the views and
 * listeners, configures the chart and loads cached JSON stored under a key built from the member
 * id. getDataFromServer is called from outside; it posts the request, stores both URLs and the
 * item list, and rewrites the cache on success. Both the cache path and the network path post a
 * message to the handler, which rebuilds the chart through refreshChart and refreshAxis. A touch
 * listener on the chart disables the shared SwipeRefreshLayout while the user drags, so horizontal
 * chart scrolling is not read as pull-to-refresh.
 */
package cn.vallario.app.club.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityPhysicalTestDetail;
import cn.vallario.app.club.model.ItemPhysicalTestBMI;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeaderPhysicalTest extends LinearLayout implements View.OnClickListener {
	/**
	 * The member id is appended to this key, so each member keeps a separate cached response.
	 */
	private final String DB_CACHE_KEY = "db_cache_physical_test_bmi_chart_83";
	private final int MSG_GET_DATA_SUCCESS = 1004;
	private final int MSG_GET_DATA_FAIL = 1005;

	private Context mContext;
	private RequestQueue mQueue;
	private int mVipUserId;
	private SwipeRefreshLayout swipeLayout;

	private View layMoreCharts;
	private LineChart layChart;
	private View tvManualAdd;
	private View layTips;
	private View layDevices;

	private String mMoreChartsUrl;
	private String mDevicesUrl;
	private List<ItemPhysicalTestBMI> mItems;
	private BMIValueFormatter mValueFormatter;

	/**
	 * Created with no explicit looper, so it is bound to the thread that builds the view;
	 * refreshChart therefore runs there whichever thread the cache or network callback arrives on.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == MSG_GET_DATA_SUCCESS) {
				refreshChart();
			}
		}
	};

	/**
	 * Order matters: initView reads mContext and mVipUserId, initListener needs the views found by
	 * initView, and bindData may trigger a redraw of the chart set up in initView.
	 */
	public HeaderPhysicalTest(Context context, RequestQueue queue, int vipUserId, SwipeRefreshLayout swipeLayout) {
		super(context);

		initVariable(context, queue, vipUserId, swipeLayout);
		initView();
		initListener();
		bindData();
	}

	private void initVariable(Context context, RequestQueue queue, int vipUserId, SwipeRefreshLayout swipeLayout) {
		mContext = context;
		mQueue = queue;
		mVipUserId = vipUserId;
		this.swipeLayout = swipeLayout;

		mItems = new ArrayList<>();
		mValueFormatter = new BMIValueFormatter();
	}

	private void initView() {
		inflate(mContext, R.layout.header_physical_test, this);

		layMoreCharts = findViewById(R.id.lay_physical_test_header_more_charts);
		layChart = findViewById(R.id.lay_physical_test_header_bmi_chart);
		tvManualAdd = findViewById(R.id.tv_physical_test_header_manual_add);
		layTips = findViewById(R.id.lay_physical_test_header_tips_for_staff);
		layDevices = findViewById(R.id.lay_physical_test_header_devices);

		ImageView ivMoreChartsArrow = findViewById(R.id.iv_physical_test_header_more_charts_arrow);
		ivMoreChartsArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.theme_color));

		ImageView ivDevicesArrow = findViewById(R.id.iv_physical_test_header_devices_arrow);
		ivDevicesArrow.setColorFilter(Color.WHITE);

		// The staff tips are hidden when the member id is 0.
		layTips.setVisibility(mVipUserId == 0 ? GONE : VISIBLE);

		initLineChart();
	}

	private void initListener() {
		layMoreCharts.setOnClickListener(this);
		tvManualAdd.setOnClickListener(this);
		layDevices.setOnClickListener(this);

		// Returning false lets the chart still handle every event; ACTION_MOVE turns off
		// pull-to-refresh and ACTION_UP or ACTION_CANCEL turn it back on.
		layChart.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						swipeLayout.setEnabled(false);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						swipeLayout.setEnabled(true);
						break;
				}
				return false;
			}
		});
	}

	private void bindData() {
		getDataFromCache();
	}

	private void getDataFromCache() {
		// A null or empty cache leaves mItems as the empty list; a parse failure is only logged
		// and the chart keeps its current state.
		DBCacheUtils.getData(DB_CACHE_KEY + mVipUserId, data -> {
			if(data == null || data.isEmpty()) {
				return;
			}

			try {
				ItemResponseBase itemResponseBase = ItemResponseBase.parse(data);
				mMoreChartsUrl = itemResponseBase.data.getString("moreTrendChartUrl");
				mDevicesUrl = itemResponseBase.data.getString("supportPhysical");
				mItems = ItemPhysicalTestBMI.parseList(itemResponseBase.data);
				mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
			}
			catch (Exception e) {
				Logger.e(e, e.getMessage());
			}
		});
	}

	/**
	 * vipUserId is sent only when it is nonzero; type is always "bmi".
	 */
	public void getDataFromServer() {
		HashMap<String, String> params = VolleyUtils.getBaseParams();
		if(mVipUserId != 0) {
			params.put("vipUserId", String.valueOf(mVipUserId));
		}
		params.put("type", "bmi");

		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/visbodyfit/api/BimTrendChart", params, new VolleyUtils.OnResponseListener() {
			@Override
			public void onSuccess(String data) {
				try {
					ItemResponseBase itemResponseBase = ItemResponseBase.parse(data);
					// Only cn 0 is handled as success; any other code, or an exception while
					// parsing, falls through to the fail message.
					if(itemResponseBase.cn == 0) {
						mMoreChartsUrl = itemResponseBase.data.getString("moreTrendChartUrl");
						mDevicesUrl = itemResponseBase.data.getString("supportPhysical");

						List<ItemPhysicalTestBMI> items = ItemPhysicalTestBMI.parseList(itemResponseBase.data);

						//判断数据是否有变化
						boolean dataNoChange = true;

						// Lists match only if they have the same nonzero size and every item has
						// equal bmi and time in the same order. Example: cache holds 3 items and
						// the server returns the same 3, so there is no redraw; if one time
						// differs, or the server returns 0 items, the chart is redrawn.
						if(items.size() != 0 && items.size() == mItems.size()) {
							for (int i = 0; i < items.size(); i++) {
								ItemPhysicalTestBMI item = items.get(i);
								ItemPhysicalTestBMI currentItem = mItems.get(i);
								if (item.bmi != currentItem.bmi || item.time != currentItem.time) {
									dataNoChange = false;
									break;
								}
							}
						} else {
							dataNoChange = false;
						}

						// Replaced even when unchanged, so mItems always holds the latest server
						// list.
						mItems = items;
						if(!dataNoChange) {
							mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
						}

						// Only a successful response is written back, so the next cache load sees
						// the same data.
						DBCacheUtils.putData(DB_CACHE_KEY + mVipUserId, data);
						return;
					}
				}
				catch (Exception e) {
					Logger.e(e, e.getMessage());
				}
				mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
			}

			@Override
			public void onError(VolleyError error) {
				mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The two web links open only when the server supplied a non-empty URL; manual add works
		// with no data.
		if(v == layMoreCharts) {
			if(!TextUtils.isEmpty(mMoreChartsUrl)) {
				ActivityWeb.start(mContext, mMoreChartsUrl, null);
			}
		} else if (v == tvManualAdd) {
			ActivityPhysicalTestDetail.startCreate(mContext, mVipUserId);
		} else if(v == layDevices) {
			if(!TextUtils.isEmpty(mDevicesUrl)) {
				ActivityWeb.start(mContext, mDevicesUrl, null);
			}
		}
	}

	private void initLineChart() {
		layChart.setTouchEnabled(true);
		layChart.setDragEnabled(true);
		layChart.setScaleXEnabled(true);
		layChart.setScaleYEnabled(false);
		layChart.setPinchZoom(false);
		// This text appears after refreshChart clears the data and there are no items to plot.
		layChart.setNoDataText(mContext.getString(R.string.txt_physical_test_header_empty));
		layChart.setNoDataTextColor(Color.parseColor("#96c700"));
		layChart.getAxisRight().setEnabled(false);
		layChart.setDrawGridBackground(false);
		layChart.getDescription().setEnabled(false);
		layChart.getLegend().setEnabled(false);
		layChart.setAutoScaleMinMaxEnabled(true);
		layChart.setMarker(new BMIMarkerView(mContext));

		initAxis();
	}

	/**
	 * Data is cleared and the axis rescaled before new data is set, so the zoom and axis range
	 * match the new item count.
	 */
	private void refreshChart() {
		//清除原有的数据
		layChart.setData(null);

		refreshAxis();

		if(mItems.size() != 0) {
			List<Entry> entries = new ArrayList<>();
			for (int i = 0; i < mItems.size(); i++) {
				ItemPhysicalTestBMI item = mItems.get(i);
				// x is the list index, so points are evenly spaced whatever their times are; the
				// item's date rides along as entry data for the marker.
				entries.add(new Entry(i, item.bmi, null, item.date));
			}

			List<ILineDataSet> dataSets = new ArrayList<>();
			LineDataSet dataSet = new LineDataSet(entries, "BMI");
			dataSet.setValueFormatter(mValueFormatter);
			dataSet.setColor(Color.parseColor("#96c700"));
			dataSet.setLineWidth(1.5f);
			dataSet.setCircleColor(Color.parseColor("#96c700"));
			dataSet.setCircleRadius(3f);
			dataSet.setCircleHoleRadius(2f);
			dataSet.setDrawCircleHole(true);
			dataSet.setValueTextSize(9f);
			dataSet.setValueTextColor(Color.parseColor("#76a700"));
			dataSet.setDrawFilled(true);
			dataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_physical_test_chart_fill));
			dataSet.setDrawHighlightIndicators(false);
			dataSets.add(dataSet);

			LineData data = new LineData(dataSets);
			layChart.setData(data);
			layChart.animateY(800);
		}
	}

	private void initAxis() {
		XAxis xAxis = layChart.getXAxis();
		xAxis.setEnabled(true);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(Color.parseColor("#ffffff"));
		xAxis.setTextSize(11f);
		xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{2, 2}, 0));
		xAxis.setAxisLineColor(Color.parseColor("#f1f1f1"));
		xAxis.setAxisLineWidth(0.5f);
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setDrawGridLines(false);
		xAxis.setGranularity(1f);
		// Placeholder range used until refreshAxis sets the real maximum from the item count.
		xAxis.setAxisMaximum(10);
		xAxis.setLabelCount(10);

		YAxis yAxis = layChart.getAxisLeft();
		yAxis.setAxisMinimum(0);
		// Default 0 to 50 range; refreshAxis replaces the maximum with getYMaxValue.
		yAxis.setAxisMaximum(50);
		yAxis.setGranularity(10f);
		yAxis.setGridColor(Color.parseColor("#f1f1f1"));
		yAxis.setGridLineWidth(1f);
		yAxis.setGridDashedLine(new DashPathEffect(new float[]{2, 2}, 0));
		yAxis.setTextColor(Color.parseColor("#747580"));
		yAxis.setTextSize(10f);
		yAxis.setDrawAxisLine(false);
	}

	private void refreshAxis() {
		XAxis xAxis = layChart.getXAxis();
		xAxis.setAxisMinimum(0);

		// At most 11 points fit the viewport and the axis always has at least 11 slots. Example:
		// 22 items give showLabelCount 22 and scaleX 2, so half the points show and the rest
		// scroll; 5 items give 11 slots and scaleX 1, leaving the points on the left.
		int visibleLabelCount = 11;  // 可见点的数量，超过点数量时可以左右滚动
		int showLabelCount = Math.max(mItems.size(), visibleLabelCount);  // 设置显示的label数量，至少要等于图上所显示点的数量

		ViewPortHandler viewPortHandler = layChart.getViewPortHandler();
		float scaleX = (float) showLabelCount / (float) visibleLabelCount;
		viewPortHandler.setMinMaxScaleX(1f, scaleX);
		// Resetting first makes the zoom absolute; otherwise the new scale would multiply the
		// previous one.
		layChart.resetZoom();
		layChart.zoom(scaleX, 1f, 0f, 0f);

		xAxis.setLabelCount(showLabelCount);
		xAxis.setAxisMaximum(showLabelCount - 1);
		// Scrolls to the right end so the newest points are visible.
		layChart.moveViewToX(layChart.getXChartMax());
		layChart.getAxisLeft().setAxisMaximum(getYMaxValue());
	}

	/**
	 * Returns at least 50; above that, the maximum is floored to a multiple of ten and raised by
	 * 20%. Example: max 57.3 becomes 57, then 50, then 60.
	 */
	private float getYMaxValue() {
		float maxValue = 0;
		int count = mItems.size();
		for(int i = 0; i < count; i++) {
			ItemPhysicalTestBMI item = mItems.get(i);
			maxValue = Math.max(maxValue, item.bmi);
		}
		if(maxValue < 50) {
			return 50;
		} else {
			return (int)maxValue / 10 * 10 * 1.2f;
		}
	}

	/**
	 * Formats values with at most one decimal and no trailing zero, e.g. 23.0 shows as "23" and
	 * 22.75 as "22.8".
	 */
	public static class BMIValueFormatter extends ValueFormatter {
		private final DecimalFormat mFormat = new DecimalFormat("#.#");

		BMIValueFormatter() {
		}

		@Override
		public String getFormattedValue(float value) {
			return mFormat.format(value);
		}
	}

	/**
	 * Marker View
	 */
	public class BMIMarkerView extends MarkerView {
		private TextView tvContent;

		public BMIMarkerView(Context context) {
			super(context, R.layout.view_physical_test_chart_marker);
			tvContent = findViewById(R.id.tv_physical_test_header_chart_marker);
		}

		@Override()
		public void refreshContent(Entry e, Highlight highlight) {
			// The entry data is the item's date string set in refreshChart, so the marker shows
			// the date of the touched point.
			tvContent.setText((String) e.getData());

			super.refreshContent(e, highlight);
		}

		@Override
		public MPPointF getOffset() {
			// Centres the marker horizontally on the point and places it 30dp above it.
			return new MPPointF(-(getWidth() / 2), -ScreenUtils.dp2px(30));
		}
	}
}
