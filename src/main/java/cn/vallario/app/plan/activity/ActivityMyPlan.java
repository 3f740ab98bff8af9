/*
 * Shows the user's subscribed training plans in a pull-to-refresh list, together with the weekly
 * reminder settings: a reminder time, an on/off switch and seven selectable day buttons. Each
 * resume reads the cached settings and list first, then asks the server for fresh copies and
 * caches any successful reply. Network and cache callbacks never touch views directly; they post
 * message codes to mHandler, which updates the list, the spinner and the top section. Edits to the
 * settings only change fields and views; they are uploaded in onPause, which also starts or stops
 * the reminder service. A long press deletes a plan on the server after confirmation.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.order.service.ServiceGroupCourseRemind;
import cn.vallario.app.plan.adapter.AdapterMyPlanList;
import cn.vallario.app.plan.model.ItemPlan;
import cn.vallario.app.plan.model.ItemSettingTime;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * 我的训练计划
 *
 */
public class ActivityMyPlan extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {

    /**
     * Context for dialogs, adapters and redirects, set to this activity in initVariable before any
     * view work.
     */
    private Activity mActivity;

    /**
     * Message codes handled by mHandler; background callbacks send these instead of touching views
     * themselves.
     */
    private final static int MSG_GET_DATA_SUCCESS = 1001;
    private final static int MSG_GET_DATA_FAIL = 1002;
    private final static int MSG_SHOW_SWIPE = 1003;
    private final static int MSG_REFRESH_TOP = 1004;
    private final static int MSG_REFRESH_LIST = 1005;
    private final static int MSG_DELETE_ITEM = 1006;
    private final static int MSG_DELETE_FAIL = 1007;

    private View layBack;
    private View layAdd;
    private SwipeRefreshLayout swipeMyPlan;
    private ListView lvMyPlan;
    private View tvFooterEmpty;

    private AdapterMyPlanList mAdapter;

    /**
     * Replaced wholesale by each cache or server parse, then handed to the adapter again in
     * refreshList.
     */
    private List<ItemPlan> mItems;
    private static final int MY_PLAN_DAY_TIME = 7;
    /**
     * View ids of the seven day buttons; the array index is the day number stored in mSelectedDays
     * and sent in sendSetting.
     */
    private final static int[] DAYS_RESOURCE = {R.id.tv_my_plan_day0, R.id.tv_my_plan_day1, R.id.tv_my_plan_day2, R.id.tv_my_plan_day3, R.id.tv_my_plan_day4, R.id.tv_my_plan_day5, R.id.tv_my_plan_day6};
    private TextView[] tvDays;

    private View layRemind;
    private TextView tvRemindTime;
    private ImageView ivRemindSwitch;

    private TimePickerDialog dialogTime;
    /**
     * Hour and minute kept in step with mRemindTime so the time picker opens at the shown value.
     */
    private int mRemindHour;
    private int mRemindMinute;
    private String mRemindTime;
    /**
     * Zero means reminders are off; any other value means on, and the switch toggles between 0 and
     * 1.
     */
    private int mIsRemind;

    private Dialog dialogAddPlan;
    private Dialog dialogWait;

    /**
     * Holds the selected day indexes 0 to 6, matching positions in tvDays and DAYS_RESOURCE.
     */
    private Set<Integer> mSelectedDays;

    private RequestQueue mQueue;

    /**
     * One queue shared by every instance, so recreating the screen does not start new dispatchers.
     */
    private static RequestQueue sQueue;

    /**
     * True once the saved setting has been read from the cache or the server, or the user has
     * changed it.
     */
    private volatile boolean mSettingLoaded;

    /**
     * When the spinner was last shown; zero until MSG_SHOW_SWIPE is handled, which makes every
     * delayed message go out at once.
     */
    private long mRefreshStartTime;

    /**
     * 数据缓存 Key
     */
    private static final String DB_CACHE_KEY_LIST = "my_plan_list";
    public static final String DB_CACHE_KEY_SETTING = "my_plan_setting";
    /**
     * Adapter position chosen in showDeleteDialog and read both when the delete request is built
     * and when the row is removed.
     */
    private int mDeletePosition;

    /**
     * The new-task flag lets callers start this screen from a context that is not an activity.
     */
    public static void redirectToActivity(Context context){
        Intent intent = new Intent(context, ActivityMyPlan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        // Variables come first because initView hands mAdapter to the list, and listeners need the
        // views from initView.
        initVariable();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the add-plan screens reloads both settings and
        // list.
        bindData();
    }

    /**
     * Runs on every pause once the saved setting has been loaded. The reminder service is stopped
     * when reminders are off, otherwise restarted with the displayed time, and the settings are
     * uploaded each time.
     */
    @Override
    protected void onPause() {
        if ( !mSettingLoaded ) {
            super.onPause();
            return;
        }
        Intent serviceIntent = new Intent(mActivity, ServiceGroupCourseRemind.class);
        if ( mIsRemind == 0 ) {
            //不提醒的情况, 强制关闭服务.
            stopService(serviceIntent);
        } else {
            // The service gets the time exactly as displayed, for example "7:05" with no zero
            // before the hour.
            serviceIntent.putExtra("time", tvRemindTime.getText().toString());
            startService(serviceIntent);
        }
        sendSetting();
        super.onPause();
    }

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so every branch
     * here may change views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    refreshList();
                    swipeMyPlan.setRefreshing(false);
                    break;

                case MSG_GET_DATA_FAIL:
                    ToastUtils.show(R.string.toast_load_error);
                    swipeMyPlan.setRefreshing(false);
                    break;

                case MSG_SHOW_SWIPE:
                    swipeMyPlan.setRefreshing(true);
                    mRefreshStartTime = System.currentTimeMillis();
                    //延迟取消眼圈
                    break;

                case MSG_REFRESH_TOP:
                    refreshTop();
                    break;

                case MSG_REFRESH_LIST:
                    refreshList();
                    break;

                case MSG_DELETE_ITEM:
                    // A count of 1 before removal means the list is about to become empty, so the
                    // empty footer is shown.
                    if ( mAdapter.getCount() == 1 ) {
                        tvFooterEmpty.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChangedRemove(mDeletePosition);
                    dialogWait.dismiss();
                    break;

                case MSG_DELETE_FAIL:
                    ToastUtils.show(R.string.toast_my_plan_item_delete_fail);
                    dialogWait.dismiss();
                    break;
            }
        }
    };

    private void initVariable() {
        mActivity = ActivityMyPlan.this;

        // Created once from the application context so the shared queue does not hold on to a
        // finished activity.
        if ( sQueue == null ) {
            sQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mQueue = sQueue;

        mItems = new ArrayList<>();
        mAdapter = new AdapterMyPlanList(mActivity, mQueue, mItems);

        mSelectedDays = new HashSet<>();
    }

    private void initView() {
        TitleView titleView = findViewById(R.id.lay_title);
        layBack = titleView.getBackButton();
        layAdd = titleView.addImageButton(false, R.drawable.selector_plan_title_add, 8);

        layRemind = findViewById(R.id.lay_my_plan_remind);
        tvRemindTime = findViewById(R.id.tv_my_plan_remind_time);
        ivRemindSwitch = findViewById(R.id.iv_my_plan_remind_switch);

        tvDays = new TextView[MY_PLAN_DAY_TIME];
        // Square side for each day button: screen width less 44 dp, split seven ways; a 1080 px
        // screen at density 3 gives (1080 - 132) / 7 = 135 px after integer division.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(44)) / 7;
        for (int i = 0; i < DAYS_RESOURCE.length; i++) {
            tvDays[i] = findViewById(DAYS_RESOURCE[i]);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDays[i].getLayoutParams();
            params.height = width;
            params.width = width;
            tvDays[i].setLayoutParams(params);
        }

        swipeMyPlan = findViewById(R.id.swipe_my_plan);
        swipeMyPlan.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvMyPlan = findViewById(R.id.lv_my_plan);
        // Inflated once and added as the list's footer; its empty text is toggled by refreshList
        // and MSG_DELETE_ITEM.
        View headerView = View.inflate(mActivity, R.layout.view_my_plan_footer, null);
        tvFooterEmpty = headerView.findViewById(R.id.tv_my_plan_footer_empty);

        lvMyPlan.addFooterView(headerView);
        lvMyPlan.setAdapter(mAdapter);

        // The time starts at 0:00 but is reset from mRemindHour and mRemindMinute each time before
        // the dialog opens.
        dialogTime = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                mRemindHour = hour;
                mRemindMinute = minute;
                // Pads only the minute: 7 and 5 give "7:05", 19 and 30 give "19:30".
                if (mRemindMinute < 10) {
                    mRemindTime = hour + ":0" + mRemindMinute;
                } else {
                    mRemindTime = hour + ":" + mRemindMinute;
                }
                tvRemindTime.setText(mRemindTime);
                // Marks the setting as ready so the next onPause uploads it and updates the
                // service.
                mSettingLoaded = true;
            }
        }, 0, 0, true);
    }

    private void initListener() {

        layBack.setOnClickListener(this);
        layAdd.setOnClickListener(this);

        layRemind.setOnClickListener(this);
        ivRemindSwitch.setOnClickListener(this);
        for (int i = 0 ; i < DAYS_RESOURCE.length ; i++) {
            tvDays[i].setOnClickListener(this);
        }

        swipeMyPlan.setOnRefreshListener(this);
        lvMyPlan.setOnItemClickListener(this);
        lvMyPlan.setOnItemLongClickListener(this);
        lvMyPlan.setOnScrollListener(this);
    }

    private void bindData() {
        // Both cache reads are asynchronous; the settings read goes on to query the server itself,
        // and the list query is sent right away.
        getSettingFromCache();
        getDataFromCache();
        getDataFromServer();
    }

    private void refreshTop() {
        // With no saved time the screen falls back to 19:00, which also fills mRemindHour and
        // mRemindMinute.
        if (TextUtils.isEmpty(mRemindTime)) {
            mRemindTime = "19:00";
        }
        // The text must be "hour:minute"; the two parts fill the picker fields, and a minute below
        // 10 is padded, so "19:5" shows as "19:05".
        String[] time = mRemindTime.split(":");
        mRemindHour = Integer.parseInt(time[0]);
        time = mRemindTime.split(":");
        mRemindMinute = Integer.parseInt(time[1]);
        if (mRemindMinute < 10) {
            tvRemindTime.setText(String.format("%s:0%s", mRemindHour, mRemindMinute));
        } else {
            tvRemindTime.setText(mRemindTime);
        }

        if ( mIsRemind == 0 ) {
            ivRemindSwitch.setImageResource(R.drawable.ic_switch_off);
        } else {
            ivRemindSwitch.setImageResource(R.drawable.ic_switch_on);
        }

        // Selected days get the checked shape and white text, the others the unchecked shape and
        // grey text.
        for ( int i = 0 ; i < DAYS_RESOURCE.length ; i++ ) {
            if ( mSelectedDays.contains(i) ) {
                tvDays[i].setBackgroundResource(R.drawable.shape_my_plan_day_checked);
                tvDays[i].setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvDays[i].setBackgroundResource(R.drawable.shape_my_plan_day_not_checked);
                tvDays[i].setTextColor(Color.parseColor("#B7B7B7"));
            }
        }

    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Passes the current list reference, since mItems may have been replaced by a parse since
        // the adapter was built.
        mAdapter.notifyDataSetChanged(mItems);
        if (mItems.size() > 0) {
            tvFooterEmpty.setVisibility(View.GONE);
        } else {
            tvFooterEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取数据, 从缓存中获取
     */
    private void getSettingFromCache() {
        // Whatever the cache holds, the server query follows, so cached settings show first and
        // the server reply then replaces them.
        DBCacheUtils.getData(DB_CACHE_KEY_SETTING, cache -> {
            try {
                if (!TextUtils.isEmpty(cache)) {
                    ItemResponseBase response = ItemResponseBase.parse(cache);
                    // A cn of 0 marks a successful reply; the top is refreshed for any non-empty
                    // cache, leaving defaults in place when cn is not 0.
                    if (response.cn == 0) {
                        ItemSettingTime data = ItemSettingTime.parseItem(response.data);
                        mIsRemind = data.isRemind;
                        mRemindTime = data.remindTime;

                        mSelectedDays.clear();
                        mSelectedDays = data.trainingDays;
                        mSettingLoaded = true;
                    }
                    mHandler.sendEmptyMessage(MSG_REFRESH_TOP);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getSettingFromServer();
        });
    }

    /**
     * 获取数据, 从服务器获取
     */
    private void getSettingFromServer() {

        // Sent with null parameters; on cn of 0 the raw reply is cached so the next visit can show
        // it before the network answers.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/get-setting", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(response);
                    if (result.cn == 0) {
                        ItemSettingTime data = ItemSettingTime.parseItem(result.data);
                        mIsRemind = data.isRemind;
                        mRemindTime = data.remindTime;

                        mSelectedDays.clear();
                        mSelectedDays = data.trainingDays;
                        mSettingLoaded = true;

                        mHandler.sendEmptyMessage(MSG_REFRESH_TOP);
                        DBCacheUtils.putData(DB_CACHE_KEY_SETTING, response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_REFRESH_TOP);
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A failed settings request shows the same load error toast as a failed list
                // request, timed by the spinner rule.
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

        });

    }

    /**
     * 获取数据, 从缓存中获取
     */
    private void getDataFromCache() {
        // Only a non-empty cache replaces mItems; a parse error leaves the list as it was.
        DBCacheUtils.getData(DB_CACHE_KEY_LIST, cache -> {
            if (!TextUtils.isEmpty(cache)) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(cache);
                    mItems = ItemPlan.parseList(result.data);
                    mHandler.sendEmptyMessage(MSG_REFRESH_LIST);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取数据, 从服务器获取
     */
    private void getDataFromServer() {
        // The spinner is shown only when nothing is listed yet, so a screen already filled from
        // the cache refreshes quietly.
        if (mItems.size() == 0) {
            mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
        }

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/get-records", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(response);
                    if (result.cn == 0) {
                        // The raw reply is cached only after it parsed and reported cn of 0; every
                        // other outcome falls through to the failure message.
                        mItems = ItemPlan.parseList(result.data);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        DBCacheUtils.putData(DB_CACHE_KEY_LIST, response);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError volleyError) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

        });
    }

    /**
     * Builds the upload from what is displayed: the time text, the switch state and the selected
     * days.
     */
    private void sendSetting() {
        HashMap params = VolleyUtils.getBaseParams();
        params.put("time", tvRemindTime.getText().toString());
        params.put("enabled", mIsRemind + "");

        StringBuilder daysBuilder = new StringBuilder();
        // Index 0 is sent as 7 and the others as they are, each followed by a comma; days {0, 2}
        // give "7,2," or "2,7,", since the HashSet keeps no order.
        for ( Integer day : mSelectedDays ) {
            if ( day == 0 ) {
                day = 7;
            }
            daysBuilder.append(day).append(",");
        }
        params.put("days", daysBuilder.toString());

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/set-setting", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase result = ItemResponseBase.parse(response);
                    // On success the reply replaces the cached settings; otherwise the server's
                    // own message is shown.
                    if (result.cn == 0) {
                        DBCacheUtils.putData(DB_CACHE_KEY_SETTING, response);
                    } else {
                        ToastUtils.show(result.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_my_plan_upload_setting_fail);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtils.show(R.string.toast_my_plan_upload_setting_fail);
            }

        });

    }

    private void showAddPlanDialog() {
        // Built once and reused; the menu panel is set to 70% of the screen width, 756 px on a
        // 1080 px screen.
        if ( dialogAddPlan == null ) {
            dialogAddPlan = new Dialog(mActivity, R.style.CustomDialog);
            View layContent = View.inflate(mActivity, R.layout.dialog_my_plan_add_menu, null);
            View layDialog = layContent.findViewById(R.id.lay_dialog);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
            layDialog.setLayoutParams(params);

            // The three menu rows report to this activity's onClick, which opens the matching
            // screen and closes the dialog.
            layContent.findViewById(R.id.lay_add_plan_menu_system).setOnClickListener(this);
            layContent.findViewById(R.id.lay_add_plan_menu_mine).setOnClickListener(this);
            layContent.findViewById(R.id.lay_add_plan_menu_scan).setOnClickListener(this);
            dialogAddPlan.setContentView(layContent);
        }
        dialogAddPlan.show();
    }

    @Override
    public void onClick(View v) {
        // Day buttons are matched by id; i is boxed to an Integer, so remove drops the day value
        // rather than using a position.
        for ( int i = 0 ; i < DAYS_RESOURCE.length ; i++ ) {
            if ( v.getId() == DAYS_RESOURCE[i] ) {
                if ( mSelectedDays.contains(i) ) {
                    mSelectedDays.remove(i);
                } else {
                    mSelectedDays.add(i);
                }
                // Any change to the days counts as loaded, so onPause will upload it.
                mSettingLoaded = true;
                refreshTop();
            }
        }

        if ( v == layBack ) {
            finish();
        } else if ( v == layAdd ) {
            showAddPlanDialog();
        }

        // Menu rows and the reminder controls are matched by id, because the menu views are not
        // held in fields.
        int id = v.getId();
        if ( id == R.id.lay_add_plan_menu_system ) {
            ActivitySystemPlan.redirectToActivity(mActivity);
            dialogAddPlan.dismiss();
        } else if ( id == R.id.lay_add_plan_menu_mine ) {
            ActivityMakePlanList.redirectToActivity(mActivity);
            dialogAddPlan.dismiss();
        } else if ( id == R.id.lay_add_plan_menu_scan ) {
            ActivityQRCodeScan.start(mActivity);
            dialogAddPlan.dismiss();
        } else if ( id == R.id.lay_my_plan_remind ) {
            // Opens the picker at the current reminder time; the chosen time is applied in
            // onTimeSet.
            dialogTime.updateTime(mRemindHour, mRemindMinute);
            dialogTime.show();
        } else if ( id == R.id.iv_my_plan_remind_switch ) {
            if ( mIsRemind == 0 ) {
                mIsRemind = 1;
            } else {
                mIsRemind = 0;
            }
            mSettingLoaded = true;
            refreshTop();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions exclude list headers; a position equal to the item count is the footer
        // row, which opens the add menu.
        int pos = position - lvMyPlan.getHeaderViewsCount();
        if (pos < mAdapter.getCount()) {
            mAdapter.changeItemMenuStatus(lvMyPlan, view, pos);
        } else {
            showAddPlanDialog();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Compared with the item count, so a long press on the footer shows no delete dialog; true
        // consumes the event, so no item click follows.
        if (position < mAdapter.getCount()) {
            showDeleteDialog(position);
        }
        return true;
    }

    /**
     * 显示删除确认
     */
    private void showDeleteDialog(int position) {
        // Stored before the dialog opens because the confirm callback reads it later in
        // deletePlanFromServer.
        mDeletePosition = position;
        DialogConfirm dialogConfirm = new DialogConfirm(mActivity, getString(R.string.txt_my_plan_item_delete_title), getString(R.string.txt_my_plan_item_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                deletePlanFromServer();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        });
        dialogConfirm.show();
    }


    private void deletePlanFromServer() {
        // The wait dialog is created on first use and dismissed by either delete result message.
        if ( dialogWait == null ) {
            dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
        }
        dialogWait.show();
        HashMap params = VolleyUtils.getBaseParams();
        // The record id comes from the adapter item at the stored position, which must still point
        // at the pressed row.
        params.put("recordId", mAdapter.getItem(mDeletePosition).id + "");

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/unsubscribe", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // Only a parsed reply with cn of 0 removes the row; parse errors, other codes
                    // and network errors all show the delete failure toast.
                    if ( base.cn == 0 ) {
                        mHandler.sendEmptyMessage(MSG_DELETE_ITEM);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_DELETE_FAIL);
            }

            @Override
            public void onError(VolleyError volleyError) {
                mHandler.sendEmptyMessage(MSG_DELETE_FAIL);
            }

        });
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads only the list; the settings are reloaded on the next resume.
        getDataFromServer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pull-to-refresh is enabled only when the first item is at the very top, so dragging down
        // inside a scrolled list scrolls it instead of refreshing.
        View firstChildView = view.getChildAt(firstVisibleItem);
        int top = (firstChildView == null) ? 0 : firstChildView.getTop();
        if (firstVisibleItem == 0 && (firstChildView == null || top == 0)) {
            swipeMyPlan.setEnabled(true);
        } else {
            swipeMyPlan.setEnabled(false);
        }
    }

    /**
     * Keeps the spinner up for at least 1500 ms after it appears: a reply 400 ms in is delayed a
     * further 1100 ms, while one after 1500 ms goes out at once.
     */
    private void sendHandlerMSGWithDelay(int what) {
        if (System.currentTimeMillis() - mRefreshStartTime > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

}
