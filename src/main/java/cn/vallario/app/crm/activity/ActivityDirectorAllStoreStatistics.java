/*
 * Shows statistics for all stores on one chosen date, with pull-to-refresh and a load-more footer.
 * On open it first shows a cached response kept per user, then asks the server. Network callbacks
 * post message codes to a Handler, which updates the adapter and switches between the list and the
 * empty page. A successful refresh is written back to the cache, while load-more results are not.
 * Picking a date or getting a serve-type event starts a new refresh with the stored query date,
 * and the private request queue is stopped when the screen is destroyed.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.adapter.AdapterDirectorAllStoreStatistics;
import cn.vallario.app.crm.model.ItemDirectorStoreStatistics;
import cn.vallario.app.crm.view.ViewCrmFilterOne;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//所有门店的统计数据
public class ActivityDirectorAllStoreStatistics extends BaseActivity {

    private TitleView layTitle;

    /**
     * Extra key for the screen title; a missing or empty value falls back to the default title in
     * bindData.
     */
    private static final String INTENT_TITLE_NAME = "intent_title_name";

    /**
     * Prefix of the cache key; the current user id is appended so each account reads and writes
     * its own entry.
     */
    private static final String KEY_SAVE_STORE_STATISTICS = "DirectorStoreStatistics";

    /**
     * These four codes are handled by mHandler: refresh and load-more outcomes, each as success or
     * failure.
     */
    private static final int MESSAGE_REFRESH_SUCCESS = 101;

    private static final int MESSAGE_REFRESH_FAIL = 102;

    private static final int MESSAGE_LOAD_MORE_SUCCESS = 103;

    private static final int MESSAGE_LOAD_MORE_FAIL = 104;

    /**
     * Passed to the footer list as its load count.
     */
    private static final int MSG_DEFAULT_LOAD_COUNT = 20;

    private Activity mActivity;

    private RequestQueue mQueue;

    private TextView tvLoadingStatus;

    private View lyEmptyPage;

    private SwipeRefreshLayout swipe;

    private FooterListView footerLvAllStoreStatistics;

    private ViewCrmFilterOne layFilterDate;
    private ViewClubServeType layServeType;

    private AdapterDirectorAllStoreStatistics mAdapter;

    /**
     * Replaced wholesale by each parse; a refresh hands it to notifyData, and a load-more hands it
     * to notifyMoreData.
     */
    private List<ItemDirectorStoreStatistics> mStatisticsDataTypes;

    /**
     * Set to now in bindData and replaced by the date picker; it is sent to the server in seconds.
     */
    private Calendar mQueryDate;      //查询时间

    private String mTitle;

    /**
     * A no-argument Handler binds to the looper of the thread that builds it, which is the UI
     * thread for an activity field, so the adapter and view updates run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MESSAGE_REFRESH_SUCCESS:
                    swipe.setRefreshing(false);
                    // The adapter also gets the query date, so rows can be shown against the day
                    // asked for.
                    mAdapter.notifyData(mStatisticsDataTypes, mQueryDate);
                    checkIsEmptyPage();
                    break;

                case MESSAGE_REFRESH_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);
                    break;

                case MESSAGE_LOAD_MORE_SUCCESS:
                    mAdapter.notifyMoreData(mStatisticsDataTypes);
                    checkIsEmptyPage();
                    break;

                case MESSAGE_LOAD_MORE_FAIL:
                    footerLvAllStoreStatistics.setLoadError();
                    break;
            }
        }
    };

    public static void redirectToActivity(Context context, String titleName) {
        Intent intent = new Intent(context, ActivityDirectorAllStoreStatistics.class);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TITLE_NAME, titleName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_all_store_statistics);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        // Each screen owns its own queue, which onDestroy stops.
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterDirectorAllStoreStatistics(mActivity);
        mTitle = getIntent().getStringExtra(INTENT_TITLE_NAME);
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);

        lyEmptyPage = findViewById(R.id.ly_empty);

        swipe = findViewById(R.id.swipe_refresh_all_store_statistics);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        footerLvAllStoreStatistics = findViewById(R.id.foot_lv_all_store_statistics);
        // The load-more callback asks the server in non-refresh mode, so its result goes to
        // notifyMoreData or to the footer's error state.
        footerLvAllStoreStatistics.initVariable(MSG_DEFAULT_LOAD_COUNT, 3, new FooterListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDataFromServer(false);
            }

            @Override
            public void onClickFooter(FooterListView.FooterStatus mCurrentStatus) {
                // A footer click that arrives while not loading only puts the footer back into its
                // loading state.
                if (mCurrentStatus != FooterListView.FooterStatus.LOADING) {
                    footerLvAllStoreStatistics.setFooterLoading();
                }
            }
        }, swipe);
        tvLoadingStatus = findViewById(R.id.tv_loading_status);

        layFilterDate = findViewById(R.id.lay_filter_date);
        layServeType = findViewById(R.id.lay_serve_type);
        layServeType.checkRole();
    }

    private void initListener() {
        layFilterDate.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(mActivity);

            // 弹出时间选择器
            showTimePickerDialog();
        });
        swipe.setOnRefreshListener(() -> {
            loadDataFromServer(true);
        });
    }

    private void bindData() {
        // The label starts as "current date" wrapped around today's formatted date, matching
        // mQueryDate set on the next line.
        layFilterDate.setText(String.format(getString(R.string.txt_current_date),
                DateUtils.formatDate(System.currentTimeMillis(), getString(R.string.time_format_date))));
        // Must be set before loadDataFromServer, which reads it to build the time parameter.
        mQueryDate = Calendar.getInstance();
        layTitle.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.txt_director_all_store_statistics_title) : mTitle);
        footerLvAllStoreStatistics.setAdapter(mAdapter);
        // The cached data appears first, and the server refresh that follows replaces it.
        getDataFromCache();
        loadDataFromServer(true);
    }

    /**
     * 从本地拿缓存数据
     */
    private void getDataFromCache() {
        DBCacheUtils.getData(KEY_SAVE_STORE_STATISTICS + GlobalModels.getCurrentUserId(), response -> {
            // A null or empty cache entry is skipped, and a parse error is only logged, so the
            // screen then waits for the server.
            if (response != null && !response.isEmpty()) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);

                    mStatisticsDataTypes = ItemDirectorStoreStatistics.parserData(base.dataArray, mActivity);
                    mHandler.sendEmptyMessage(MESSAGE_REFRESH_SUCCESS);
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    /**
     * 拉取数据
     *
     * @param isRefresh 是否是刷新
     */
    private void loadDataFromServer(final boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh shows the wait dialog, but both callbacks dismiss it in either mode.
            showWaitDialog();
        }

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Milliseconds are divided down to whole seconds; for example, 1700000123456 ms is sent as
        // "1700000123".
        params.put("time", String.valueOf(mQueryDate.getTimeInMillis() / 1000));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/charge/getStatistics", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dismissWaitDialog();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // Only cn 0 counts as success. Any other code shows the server message and
                    // ends the spinner or the footer's loading state.
                    if (base.cn == 0) {
                        mStatisticsDataTypes = ItemDirectorStoreStatistics.parserData(base.dataArray, mActivity);
                        if (isRefresh) {
                            mHandler.sendEmptyMessage(MESSAGE_REFRESH_SUCCESS);
                            //缓存数据
                            DBCacheUtils.putData(KEY_SAVE_STORE_STATISTICS + GlobalModels.getCurrentUserId(), response);
                        } else {
                            mHandler.sendEmptyMessage(MESSAGE_LOAD_MORE_SUCCESS);
                        }
                    } else {
                        ToastUtils.show(base.message);
                        if (isRefresh) {
                            // A refresh with a nonzero code only stops the spinner here and keeps
                            // the list already shown.
                            swipe.setRefreshing(false);
                        } else {
                            mHandler.sendEmptyMessage(MESSAGE_LOAD_MORE_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    // A parse failure becomes the fail message for whichever mode asked.
                    mHandler.sendEmptyMessage(isRefresh ? MESSAGE_REFRESH_FAIL : MESSAGE_LOAD_MORE_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();
                mHandler.sendEmptyMessage(isRefresh ? MESSAGE_REFRESH_FAIL : MESSAGE_LOAD_MORE_FAIL);
            }
        });

    }

    /**
     * 检查显示是否是空页面
     */
    private void checkIsEmptyPage() {
        // More pages are offered when the last parsed list had at least 10 entries; for example,
        // 12 entries enables load-more and 7 entries disables it.
        footerLvAllStoreStatistics.setHasMore(mStatisticsDataTypes.size() >= 10);
        // Emptiness is judged by the adapter's count, not by the last parsed list, so a short
        // load-more result does not hide rows already shown.
        lyEmptyPage.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        swipe.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        tvLoadingStatus.setText(mAdapter.getCount() == 0 ? getString(R.string.txt_data_loaded_empty_data) : "");
    }


    private void showTimePickerDialog() {
        // The picker allows dates from ten years ago up to now, and it opens on the current query
        // date.
        Calendar star = Calendar.getInstance();
        star.add(Calendar.YEAR, -10);
        Calendar end = Calendar.getInstance();

        DialogBottomTimePicker dialog = new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(Calendar date) {
                mQueryDate = date;

                String dateTime = DateUtils.formatDate(mQueryDate.getTimeInMillis(), getString(R.string.time_format_date));
                // A date that is today gets the "current date" wording; any other day shows only
                // the formatted date.
                layFilterDate.setText(DateUtils.daysFromToday(mQueryDate.getTimeInMillis()) == 0 ?
                        getString(R.string.txt_current_date, dateTime) : dateTime);
                // A new date always reloads in refresh mode, replacing the list and refreshing the
                // cache.
                loadDataFromServer(true);
                return true;
            }

            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding binding) {
            }
        });
        dialog.setRangDate(star, end, mQueryDate).setType(new boolean[]{true, true, true, false, false, false}).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        layServeType.setCurrentItem(event.type);

        // The refresh reuses the date already picked; only the serve type changed.
        loadDataFromServer(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests from this screen stop being
        // processed after it is gone.
        mQueue.stop();
    }
}
