/*
 * Shows a personal sales statistics table for a coach or membership user on a chosen date. One of
 * the two static launchers puts the role and page title into the intent. onCreate reads them,
 * measures a placeholder text to align the header, then fetches data for the current time.
 * getDataFromServer picks the endpoint by role and sends the date as epoch seconds; the parsed
 * result is stored in mItemManagerQueryMyData, and mHandler calls refreshUI to rewrite the column
 * headers and rebuild one row per statistic. Picking a date in the bottom time picker replaces
 * mSearchDate and fetches again.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.model.ItemDirectorStoreStatisticsSingleData;
import cn.vallario.app.crm.model.ItemManagerQueryMyData;
import cn.vallario.app.crm.view.ViewCrmFilterOne;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityManageQueryMyData extends BaseActivity {

    /**
     * Intent extra keys shared by the two launchers and initVariable.
     */
    private static final String INTENT_TITLE_NAME = "intent_title_name";
    private static final String INTENT_ROLE_TYPE = "intent_role_type";
    private static final int MSG_REFRESH_UI_SUCCESS = 100;
    private static final int MSG_REFRESH_UI_FAIL = 101;
    /**
     * 页面标题控件
     */
    private TitleView layTitle;
    /**
     * 占位布局
     */
    private TextView tvContentTitleName;
    /**
     * 标题
     */
    private LinearLayout lyContentTitle;
    /**
     * 内容父布局
     */
    private LinearLayout lyContent;
    /**
     * 筛选时间
     */
    private ViewCrmFilterOne layFilterDate;
    /**
     * 页面各个数值的具体时间
     */
    private TextView tvItemToday;
    private TextView tvItemCurrentMonth;
    private TextView tvItemCurrentYear;
    /**
     * 销售来源统计
     */
    private LinearLayout laySaleSourceStatistics;
    private TextView tvSaleSourceTitle;
    private Activity mActivity;
    //请求队列
    private RequestQueue mQueue;
    /**
     * 页面类型
     */
    private RoleType mRoleType;
    /**
     * 标题名字
     */
    private String mTitle;
    /**
     * 搜索日期
     */
    private Calendar mSearchDate;

    /**
     * Latest parsed server result. It is null until the first successful fetch, which the sale
     * source click handler checks for.
     */
    private ItemManagerQueryMyData mItemManagerQueryMyData;

    /**
     * Natural height of the placeholder text in pixels. It is measured once in initView and used
     * in both the title margin and the last-row margin.
     */
    private int mTargetTextHeight;

    /**
     * 教练端进入查询教练个人数据
     * @param context
     * @param title
     */
    public static void redirectToActivityByCoach(Context context, String title) {
        Intent intent = new Intent(context, ActivityManageQueryMyData.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The Coach role sends requests to the coach endpoint in getDataFromServer.
        intent.putExtra(INTENT_ROLE_TYPE, RoleType.Coach);
        intent.putExtra(INTENT_TITLE_NAME, title);
        context.startActivity(intent);
    }

    /**
     * 会籍端进入查询会籍个人数据
     * @param context
     * @param title
     */
    public static void redirectToActivityByMemberShip(Context context, String title) {
        Intent intent = new Intent(context, ActivityManageQueryMyData.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Membership is the only role that selects the membership endpoint.
        intent.putExtra(INTENT_ROLE_TYPE, RoleType.Membership);
        intent.putExtra(INTENT_TITLE_NAME, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_query_my_data);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // The null check lets onDestroy run even if the queue was never created.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mRoleType = (RoleType)getIntent().getSerializableExtra(INTENT_ROLE_TYPE);
        mTitle = getIntent().getStringExtra(INTENT_TITLE_NAME);
    }

    private void initView() {
        layTitle = (TitleView)findViewById(R.id.lay_title);
        //占位界面
        tvContentTitleName = (TextView)findViewById(R.id.tv_height);
        //标题
        lyContentTitle = (LinearLayout)findViewById(R.id.ly_first_part);
        //内容布局
        lyContent = (LinearLayout)findViewById(R.id.ly_second_part);
        //时间筛选器
        layFilterDate = (ViewCrmFilterOne)findViewById(R.id.lay_filter_date);
        //页面具体时间
        tvItemToday = (TextView)findViewById(R.id.tv_item_today);
        tvItemCurrentMonth = (TextView)findViewById(R.id.tv_item_current_month);
        tvItemCurrentYear = (TextView)findViewById(R.id.tv_item_current_year);
        //销售来源布局
        laySaleSourceStatistics = (LinearLayout)findViewById(R.id.ly_sale_source_statistics);
        tvSaleSourceTitle = (TextView)findViewById(R.id.tv_sale_source_statistics_title);
        // Measured before the first layout pass, using unspecified specs in getViewMeasureHeight.
        mTargetTextHeight = getViewMeasureHeight(tvContentTitleName);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)lyContentTitle.getLayoutParams();
        // The top margin is 11dp minus half the difference between a 24dp box and the measured
        // text, in integer pixels. If dp2px gives 33 and 72 and the text is 60 px, the margin is
        // 33 - (36 - 30) = 27 px.
        param.setMargins(0,
                ScreenUtils.dp2px(11.0F) - (ScreenUtils.dp2px(24.0F) / 2 - mTargetTextHeight / 2),
                0, 0);
        lyContentTitle.setLayoutParams(param);
    }

    private void initListener() {
        layFilterDate.setOnClickListener(v -> {
            showTimePickerDialog();
        });

        laySaleSourceStatistics.setOnClickListener(v -> {
           // Data may not have arrived yet, so a tap does nothing until a response has been
           // parsed.
           if (mItemManagerQueryMyData != null) {
               ActivityWeb.start(mActivity, mItemManagerQueryMyData.saleSourceLink, mItemManagerQueryMyData.saleSourceTitle);
           }
        });
    }

    private void bindData() {
        layFilterDate.setText(String.format(getString(R.string.txt_current_date),
                DateUtils.formatDate(System.currentTimeMillis(), getString(R.string.time_format_date))));
        // mSearchDate must be set before getDataFromServer, which reads it for the "time"
        // parameter.
        mSearchDate = Calendar.getInstance();
        layTitle.setTitle(mTitle);
        getDataFromServer();
    }

    /**
     * Delivers request results on the main thread. Success rebuilds the screen from
     * mItemManagerQueryMyData; failure only shows a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_UI_SUCCESS: {
                    refreshUI();
                    break;
                }
                case MSG_REFRESH_UI_FAIL: {
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                    break;
                }
            }
        }
    };

    private void refreshUI() {
        //日数据
        tvItemToday.setText(DateUtils.formatDate(mSearchDate.getTimeInMillis(), "MM-dd"));
        //月数据
        tvItemCurrentMonth.setText(String.format("%s" + getString(R.string.time_month) , (mSearchDate.get(Calendar.MONTH) + 1)));
        //年数据
        int current_year = Calendar.getInstance().get(Calendar.YEAR);
        int select_year = mSearchDate.get(Calendar.YEAR);
        // The year column shows the total label for the current year and the plain year number for
        // earlier years.
        if (select_year == current_year) {
            tvItemCurrentYear.setText(R.string.txt_column_total);
        } else {
            tvItemCurrentYear.setText(String.valueOf(select_year));
        }
        tvSaleSourceTitle.setText(mItemManagerQueryMyData.saleSourceTitle);

        //刷新数据
        List<ItemDirectorStoreStatisticsSingleData> data = mItemManagerQueryMyData.saleStatisticsList;
        // Clearing first keeps rows from piling up when a new date is queried.
        lyContent.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ItemDirectorStoreStatisticsSingleData temp = data.get(i);
            View view = View.inflate(mActivity, R.layout.item_director_manage_describe_one, null);
            LinearLayout lyAllItem = (LinearLayout)view.findViewById(R.id.ly_all_item);
            TextView tvColumnName = (TextView)view.findViewById(R.id.tv_column_first_data);
            TextView tvToday = (TextView)view.findViewById(R.id.tv_column_second_data);
            TextView tvCurrentMonth = (TextView)view.findViewById(R.id.tv_column_third_data);
            TextView tvTotal = (TextView)view.findViewById(R.id.tv_column_last_data);
            tvColumnName.setText(temp.statisticsName);
            tvToday.setText(temp.todayCount);
            tvToday.setTextColor(temp.textColor);
            tvCurrentMonth.setText(temp.currentMonthCount);
            tvCurrentMonth.setTextColor(temp.textColor);
            tvTotal.setText(temp.totalCount);
            tvTotal.setTextColor(temp.textColor);
            // Only the last row gets a bottom margin, using the same formula as the title's top
            // margin.
            if (i == data.size() - 1) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)lyAllItem.getLayoutParams();
                param.setMargins(0,
                        0,
                        0,
                         ScreenUtils.dp2px(11.0F) - (ScreenUtils.dp2px(24.0F) / 2 - mTargetTextHeight / 2));
                lyAllItem.setLayoutParams(param);
            }
            lyContent.addView(view);
        }
    }

    private void getDataFromServer() {
        showWaitDialog();
        HashMap<String, String> p = VolleyUtils.getBaseParams();
        p.put("type", String.valueOf(1));
        // Milliseconds are cut to whole seconds, so 12345678 ms becomes "12345".
        p.put("time", String.valueOf((mSearchDate.getTimeInMillis() / 1000)));
        // Any role other than Membership, including a missing one, uses the coach endpoint.
        String url = mRoleType == RoleType.Membership ? "app/club/charge/getSomeMembership" : "app/club/charge/getSomeCoache";
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + url, p, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The wait dialog opened at the start of the request is closed on both the success
                // path and the error path.
                dismissWaitDialog();
                try {
                    ItemResponseBase b = ItemResponseBase.parse(response);
                    mItemManagerQueryMyData = ItemManagerQueryMyData.parseItem(b.data);
                    mHandler.sendEmptyMessage(MSG_REFRESH_UI_SUCCESS);
                } catch (JSONException e) {
                    // Parse failures and network errors show the same retry toast, and refreshUI
                    // is not called, so the previously shown numbers stay on screen.
                    mHandler.sendEmptyMessage(MSG_REFRESH_UI_FAIL);
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissWaitDialog();
                mHandler.sendEmptyMessage(MSG_REFRESH_UI_FAIL);
            }
        });
    }

    /*
     * 测量控件高度
     * @param view
     * @return height
     */
    private int getViewMeasureHeight(View view) {
        //制定一个 spec
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the view report the height its content wants, since this runs before
        // any layout pass.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量
        view.measure(width, height);
        //获取高度
        return view.getMeasuredHeight();
    }

    private void showTimePickerDialog() {
        Calendar minDate = Calendar.getInstance();
        // Dates can be picked from ten years back up to now, starting at the current search date.
        // Only the first three of the six picker fields are enabled.
        minDate.add(Calendar.YEAR, -10);
        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(Calendar calendar) {
                mSearchDate = calendar;
                String filterDate = DateUtils.formatDate(mSearchDate.getTimeInMillis(), getString(R.string.time_format_date));
                // The label gets the current-date template only when the picked day is today.
                layFilterDate.setText((DateUtils.daysFromToday(mSearchDate.getTimeInMillis()) == 0)
                        ? getString(R.string.txt_current_date, filterDate) : filterDate);
                // Each confirmed pick sends a new request and, on success, fully rebuilds the
                // table.
                getDataFromServer();
                return true;
            }

            @Override
            public void onDateChanged(Calendar calendar, DialogBottomTimePickerBinding binding) {

            }
        }).setRangDate(minDate, Calendar.getInstance(), mSearchDate)
                .setType(new boolean[]{true, true, true, false, false, false}).show();
    }
}
