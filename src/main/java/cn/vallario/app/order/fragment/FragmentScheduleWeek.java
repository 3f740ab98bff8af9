/*
 * Shows one week of a schedule grid inside a parent pager fragment, loads that week from a local
 * cache and then from the server, and lets coach pages long-press a booked card and drag it to
 * reschedule it or drop it to cancel it. setTime stores the week start and posts MSG_SET_TIME to
 * mHandler, which draws the day header, replays cached rows and, for the page at position 1 only,
 * fetches the week from the server. Network callbacks and a Timer thread post results back to
 * mHandler, and mWeekItems holds the rows the grid shows. OnDragTouchListener tells taps, long
 * presses and drags apart from raw screen coordinates. The three scroll views report their offsets
 * to the parent, and scrollTo moves the others without starting a listener loop.
 */
package cn.vallario.app.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.ScheduleConstant;
import cn.vallario.app.order.activity.ActivitySchedule;
import cn.vallario.app.order.activity.ActivityScheduleAddOne;
import cn.vallario.app.order.activity.ActivityScheduleDetail;
import cn.vallario.app.order.model.ItemScheduleConfirming;
import cn.vallario.app.order.model.ItemScheduleRow;
import cn.vallario.app.order.view.schedulescrollview.ScheduleDayOfWeekView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleLeftMinuteScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleTimeWeekScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleWeekScrollView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课表-单周
 */
public class FragmentScheduleWeek extends Fragment implements
        ScheduleWeekScrollView.DragCallBack, View.OnClickListener, ObservableScrollView.ScrollListener {
    /**
     * Bundle key for the int page position given to getFragment and read back in initVariable;
     * despite its text, the value stored under it is the pager position, not a time.
     */
    private static final String ARG_POSITION = "arg_start_time";
    /**
     * Message codes handled by mHandler.handleMessage; any other code falls into the empty
     * default.
     */
    private static final int MSG_SET_TIME = 100;
    private static final int MSG_LOAD_DATA_SUCCESS = 101;
    private static final int MSG_LOAD_DATA_FAIL = 102;
    private static final int MSG_SV_LONG_CLICK = 103;
    private static final int MSG_EDIT_SUCCESS = 104;
    private static final int MSG_EDIT_FAIL = 105;
    /**
     * Prefix of the cache key; the full key appends the week start millis and then the coach id
     * with no separator, and the same key is used for both reading and writing.
     */
    private final String DB_CACHE_SCHEDULE_WEEK_LIST = "db_cache_schedule_week_list";
    /**
     * Tag on every week-load request, so that getDataFromServer can cancel a load still in flight
     * before it sends a new one.
     */
    private final String VOLLEY_TAG_GET_DATA = "volley_tag_get_data_week_schedule";

    // 页面状态
    private enum PageStatus {
        /**
         * Loading shows the loading text and Fail the error text on the status overlay; Success
         * hides the overlay.
         */
        Loading, Success, Fail
    }

    private View mView;
    private ActivitySchedule mActivity;
    private FragmentScheduleWeeks mParent;
    private RequestQueue mQueue;
    private Dialog dialogWait;

    private LinearLayout layStatus;
    private View tvStatusLoading, tvStatusError;
    /**
     * Read by onClick, so a tap on the overlay retries only while the page is in Fail.
     */
    private PageStatus mPageStatus;

    private ScheduleDayOfWeekView layDayOfWeek;
    private ScheduleTimeWeekScrollView svTime;
    private ScheduleLeftMinuteScrollView svMinute;
    private ScheduleWeekScrollView svSchedule;
    private TextView tvDraggingItem;

    /**
     * Rows of the shown week, replaced as a whole on each cache or server load; also reused to
     * snap a dragged card back when an edit fails or is cancelled.
     */
    private List<List<ItemScheduleRow>> mWeekItems;

    /**
     * Pager position from the arguments; only position 1 reports its week to the parent and loads
     * from the server.
     */
    private int mPosition;
    /**
     * Week start in epoch milliseconds; it is divided by 1000 where the server expects seconds.
     */
    private long mThisWeekStartTimeMillis;

    /**
     * 长按计时器，用于判定短按和长按
     */
    private Timer mLongClickTimer;
    /**
     * Pending long-press task, or null when none is scheduled.
     */
    private TimerTask mLongClickTimerTask;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used both as the origin for move distances
     * and as the point passed to the grid's tap and long-press handling.
     */
    private int mOnLongClickStartX, mOnLongClickStartY;

    /**
     * Row picked up by the last long press; it is kept after the drop so that the edit callbacks
     * can still read its student and its original times.
     */
    private ItemScheduleRow mDraggingItem;
    /**
     * True from onItemLongClick until ACTION_UP; it switches move events from parent scrolling to
     * card dragging.
     */
    private boolean mIsDragging;

    private View.OnTouchListener mOnDragTouchListener;
    /**
     * Time of ACTION_DOWN; it is zeroed once the finger moves more than 20 px, so that ACTION_UP
     * no longer counts as a tap.
     */
    private long mStartTouchTimeMillis;

    /**
     * 异步处理handler
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handler() binds to the Looper of the thread that constructs the fragment, so the
            // Timer thread and the network callbacks post here instead of touching views directly.
            switch (msg.what) {
                case MSG_SET_TIME:
                    // The views are bound only in onCreateView; a delayed message from setTime can
                    // still arrive before that, and it is then dropped with no retry.
                    if (layDayOfWeek == null) {
                        return;
                    }
                    // The header and grid get the week start before cached rows are loaded, so the
                    // rows render against the correct week.
                    layDayOfWeek.initDate(mThisWeekStartTimeMillis);
                    svSchedule.setWeekStartTime(mThisWeekStartTimeMillis);
                    getDataFromCache();
                    // Other positions show only cached data; this page tells the parent its week
                    // and fetches fresh rows.
                    if (mPosition == 1) {
                        mParent.changedPageWeek(mThisWeekStartTimeMillis);
                        getDataFromServer();
                    }
                    break;
                case MSG_SV_LONG_CLICK:
                    // 只有教练页面响应长按
                    if (mActivity.isPageTypeCoach()) {
                        // Fired 500 ms after ACTION_DOWN; the grid resolves what lies under the
                        // press point and may call back onItemLongClick.
                        svSchedule.onLongClick(mOnLongClickStartX, mOnLongClickStartY);
                    }
                    break;
                case MSG_LOAD_DATA_SUCCESS:
                    // 刷新时间范围
                    mParent.refreshTimeRange();
                    // Runs after a load from either the cache or the server, once mWeekItems has
                    // been replaced.
                    setDataToList();
                    break;
                case MSG_EDIT_SUCCESS:
                    // The wait dialog stays up here, and the reload in getDataFromServer dismisses
                    // it in its callbacks.
                    svSchedule.onTouchUp();
                    getDataFromServer();
                    break;
                case MSG_EDIT_FAIL:
                    // Unlike the success path, nothing reloads, so the dialog is closed here and
                    // the grid is redrawn from the unchanged rows.
                    dialogWait.dismiss();
                    svSchedule.onTouchUp();
                    // 手动刷新，使卡片回到原位
                    svSchedule.notifyDataSetChanged(mWeekItems);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                case MSG_LOAD_DATA_FAIL:
                    // The cached rows, if any, stay on screen, and the overlay switches to the
                    // error text that onClick retries from.
                    setPageStatus(PageStatus.Fail);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                default:
            }
        }
    };

    /**
     * The position goes into the arguments instead of a field so that it survives the fragment
     * being recreated.
     */
    public static FragmentScheduleWeek getFragment(int position) {
        final FragmentScheduleWeek fragment = new FragmentScheduleWeek();
        final Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root is not attached here and is returned for the
        // fragment manager to add; initVariable must run before initView, which needs mActivity to
        // build the wait dialog.
        mView = inflater.inflate(R.layout.fragment_schedule_week, null);
        initVariable();
        initView();
        initListener();
        return mView;
    }

    private void initVariable() {
        // Both casts assume the host is ActivitySchedule and the parent fragment is
        // FragmentScheduleWeeks; any other host throws ClassCastException.
        mActivity = (ActivitySchedule) getActivity();
        mParent = (FragmentScheduleWeeks) getParentFragment();
        mQueue = mActivity.getRequestQueue();

        mOnDragTouchListener = new OnDragTouchListener();
        mWeekItems = new ArrayList<>();

        // Requires creation through getFragment; without arguments, getArguments returns null and
        // this line throws.
        mPosition = getArguments().getInt(ARG_POSITION);
    }

    private void initView() {
        layStatus = (LinearLayout) mView.findViewById(R.id.lay_schedule_week_status);
        tvStatusLoading = mView.findViewById(R.id.tv_schedule_week_status_loading);
        tvStatusError = mView.findViewById(R.id.tv_schedule_week_status_load_error);

        layDayOfWeek = (ScheduleDayOfWeekView) mView.findViewById(R.id.lay_main_schedule_week_day_of_week);
        svTime = (ScheduleTimeWeekScrollView) mView.findViewById(R.id.sv_main_schedule_week_time);
        svMinute = (ScheduleLeftMinuteScrollView) mView.findViewById(R.id.sv_schedule_week_left_minute);
        svSchedule = (ScheduleWeekScrollView) mView.findViewById(R.id.sv_main_schedule_week_days);
        tvDraggingItem = (TextView) mView.findViewById(R.id.tv_schedule_week_dragging_item);

        // Registers this fragment as the grid's drag callback, which receives onItemClick,
        // onItemLongClick and the other callback methods below.
        svSchedule.init(svMinute, this);

        // One wait dialog is shared by all edit requests; whether it is showing also tells
        // getDataFromServer whether to show the Loading overlay.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        // All three scroll views report scrolling to onScrollChanged, and only the grid gets the
        // drag touch listener.
        layStatus.setOnClickListener(this);
        svTime.setOnScrollChangedListener(this);
        svMinute.setOnScrollChangedListener(this);
        svSchedule.setOnScrollChangedListener(this);
        svSchedule.setOnTouchListener(mOnDragTouchListener);
    }

    private void setPageStatus(PageStatus status) {
        mPageStatus = status;
        if (mPageStatus == PageStatus.Success) {
            layStatus.setVisibility(View.GONE);
        } else {
            layStatus.setVisibility(View.VISIBLE);
            if (mPageStatus == PageStatus.Loading) {
                tvStatusLoading.setVisibility(View.VISIBLE);
                tvStatusError.setVisibility(View.GONE);
            } else if (mPageStatus == PageStatus.Fail) {
                tvStatusLoading.setVisibility(View.GONE);
                tvStatusError.setVisibility(View.VISIBLE);
            }
            // Centred when there are no rows, pinned to the top when the grid already shows rows.
            if (mWeekItems.isEmpty()) {
                layStatus.setGravity(Gravity.CENTER);
            } else {
                layStatus.setGravity(Gravity.TOP);
            }
        }
    }

    private void setDataToList() {
        // A null or empty list clears the grid instead of being passed on.
        if (mWeekItems == null || mWeekItems.isEmpty()) {
            svSchedule.clearItems();
        } else {
            svSchedule.notifyDataSetChanged(mWeekItems);
        }
    }

    /**
     * Also called from the cache callback when no entry exists for the week.
     */
    public void clearData() {
        svSchedule.clearItems();
    }

    /**
     * The stored time is read when the message is handled, so if setTime runs twice before that,
     * both queued messages use the later week; before the views exist the message is delayed by
     * 1000 ms.
     */
    public void setTime(long timeMillis) {
        mThisWeekStartTimeMillis = timeMillis;
        if (svSchedule == null) {
            mHandler.sendEmptyMessageDelayed(MSG_SET_TIME, 1000);
        } else {
            mHandler.sendEmptyMessage(MSG_SET_TIME);
        }
    }

    /**
     * 加载指定周的缓存数据
     */
    private void getDataFromCache() {
        // The key is made from the week and the coach id, so each coach's week has its own entry,
        // written by getDataFromServer after a successful load.
        DBCacheUtils.getData(DB_CACHE_SCHEDULE_WEEK_LIST
                + mThisWeekStartTimeMillis + mActivity.getCoachItem().id, response -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // Only a response with cn 0 is used; any other value leaves the grid
                    // unchanged.
                    if (responseBase.cn == 0) {
                        JSONObject object = BaseItem.getJSONObject(responseBase.data, "periods");
                        // The server sends the open range in seconds, and the multiplication by
                        // 1000L gives milliseconds, e.g. 3600 becomes 3600000.
                        mParent.setScheduleOpenTime(mThisWeekStartTimeMillis,
                                BaseItem.getLong(object, "from") * 1000L,
                                BaseItem.getLong(object, "to") * 1000L);

                        mWeekItems = ItemScheduleRow.parseWeekRow(responseBase.data);
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            } else {
                clearData();
            }
        });
    }

    /**
     * @brief 加载指定周的数据
     */
    private void getDataFromServer() {
        // While an edit holds the wait dialog, that dialog already shows progress, so the overlay
        // is not switched to Loading.
        if (!dialogWait.isShowing()) {
            setPageStatus(PageStatus.Loading);
        }

        // Cancelling by tag stops Volley from delivering the older request's response, so a slow
        // reply for a previous week cannot overwrite this one.
        mQueue.cancelAll(VOLLEY_TAG_GET_DATA);
        HashMap<String, String> baseParams = VolleyUtils.getBaseParams();
        baseParams.put("startTime", String.valueOf(mThisWeekStartTimeMillis / 1000));
        // Coach pages send no coachId, while other page types name the coach taken from the
        // activity.
        if (!mActivity.isPageTypeCoach()) {
            baseParams.put("coachId", String.valueOf(mActivity.getCoachItem().id));
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/coache/coach-time-week-table",
                baseParams, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismissed first, so every outcome of this callback closes any dialog
                        // left open by an edit.
                        dialogWait.dismiss();
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);
                            if (responseBase.cn == 0) {
                                JSONObject object = BaseItem.getJSONObject(responseBase.data, "periods");
                                mParent.setScheduleOpenTime(mThisWeekStartTimeMillis,
                                        BaseItem.getLong(object, "from") * 1000L,
                                        BaseItem.getLong(object, "to") * 1000L);

                                // Success order: replace the rows, queue the redraw, hide the
                                // overlay, pass the confirming list to the activity, then cache
                                // the raw response so that getDataFromCache parses the same text
                                // later.
                                mWeekItems = ItemScheduleRow.parseWeekRow(responseBase.data);
                                mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                                setPageStatus(PageStatus.Success);
                                // 刷新待确认列表
                                mActivity.refreshConfirmingList(ItemScheduleConfirming.parseList(responseBase.data));
                                DBCacheUtils.putData(DB_CACHE_SCHEDULE_WEEK_LIST
                                        + mThisWeekStartTimeMillis + mActivity.getCoachItem().id, response);
                                // Returning skips the failure message; a parse error or a nonzero
                                // cn falls through to it.
                                return;
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                        }
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                        dialogWait.dismiss();
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
                    }
                }, VOLLEY_TAG_GET_DATA);
    }

    /**------------------------课表点击事件Start----------------------------*/

    @Override
    public void onItemClick(ItemScheduleRow row) {
        // Rest rows open the cancel-rest dialog on coach pages only, group courses show their
        // alert text, and every other type opens the detail screen.
        if (row.type == ItemScheduleRow.Type.Rest) {
            // 只有教练页面可以取消休息
            if (mActivity.isPageTypeCoach()) {
                showRemoveRestDialog(row);
            }
        } else if (row.type == ItemScheduleRow.Type.GroupCourse) {
            // 点击团课
            ToastUtils.show(row.groupCourseAlert);
        } else {
            ActivityScheduleDetail.start(mActivity, row);
        }
    }

    @Override
    public void onEmptyPositionClick(long timeMillis) {
        // Opens the add screen for the tapped slot's time; this call is not limited to coach
        // pages.
        ActivityScheduleAddOne.start(mActivity, timeMillis);
    }

    /**
     * 展示取消休息确认Dialog
     */
    private void showRemoveRestDialog(ItemScheduleRow item) {
        // The dialog body shows the rest period as HH:mm start and end; confirm calls removeRest,
        // and cancel does nothing.
        new DialogConfirm(mActivity,
                mActivity.getString(R.string.txt_schedule_cancel_rest_title),
                mActivity.getString(R.string.txt_schedule_cancel_rest_content,
                        DateUtils.formatDate(item.startTime, "HH:mm"),
                        DateUtils.formatDate(item.endTime, "HH:mm"))
                , mActivity.getString(R.string.close),
                mActivity.getString(R.string.confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                removeRest(item);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        }).show();
    }

    /**------------------------课表长按拖动----------------------------*/

    @Override
    public void onItemLongClick(ItemScheduleRow row, int startX) {
        // Disables pager swiping so that horizontal drags move the card instead of the page;
        // ACTION_UP turns it back on.
        mDraggingItem = row;
        mParent.setViewPagerScrollable(false);
        mIsDragging = true;
        // 设置拖动课程学员姓名
        if (!TextUtils.isEmpty(mDraggingItem.student.realName)) {
            tvDraggingItem.setText(mDraggingItem.student.realName);
        } else if (!TextUtils.isEmpty(mDraggingItem.student.nickname)) {
            tvDraggingItem.setText(mDraggingItem.student.nickname);
        } else {
            tvDraggingItem.setText("");
        }
    }

    @Override
    public ItemScheduleRow getDraggingItem() {
        return mDraggingItem;
    }

    /**
     * Straight-line distance in pixels, truncated to an int; from (100,100) to (112,116) it is
     * sqrt(144+256)=20, which is not over the 20 px threshold, so the press still counts as a tap.
     */
    private int getMoveDistance(int x, int y) {
        return (int) Math.sqrt((mOnLongClickStartX - x) * (mOnLongClickStartX - x)
                + (mOnLongClickStartY - y) * (mOnLongClickStartY - y));
    }

    /**
     * 点击的时候开启长按计时
     *
     * @param x touch点击的X坐标
     * @param y touch点击的Y坐标
     */
    private void startLongClickTimer(int x, int y) {
        // Each press restarts the tap clock and the origin used by the distance checks.
        mStartTouchTimeMillis = System.currentTimeMillis();
        mOnLongClickStartX = x;
        mOnLongClickStartY = y;
        // A single Timer thread, created lazily, is reused for every press; each press schedules a
        // new task 500 ms ahead, and the task only posts a message because it runs off the main
        // thread.
        if (mLongClickTimer == null) {
            mLongClickTimer = new Timer();
        }

        mLongClickTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_SV_LONG_CLICK);
            }
        };
        mLongClickTimer.schedule(mLongClickTimerTask, 500);
    }

    /**
     * 取消长按计时器
     */
    private void cancelLongClickTimer() {
        if (mLongClickTimerTask != null) {
            // Only the task is cancelled, leaving the Timer thread for the next press;
            // onDestroyView stops the thread itself.
            mLongClickTimerTask.cancel();
            mLongClickTimerTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the Timer thread along with any pending task, so no long-press message follows
        // once the views are gone.
        cancelLongClickTimer();
        if (mLongClickTimer != null) {
            mLongClickTimer.cancel();
            mLongClickTimer = null;
        }
    }

    /**
     * Returns false for down, for moves before a drag and for up, so the scroll view still scrolls
     * and handles release; it returns true only while dragging, to keep moves from the parent.
     */
    class OnDragTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int actionMasked = event.getActionMasked();
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are relative to the screen, so the distance checks stay
                    // correct even while the grid scrolls under the finger.
                    startLongClickTimer((int) event.getRawX(), (int) event.getRawY());
                    // 此处交由父控件处理点击事件
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // 手指移动超出范围，设置点击时间戳无效
                    if (getMoveDistance((int) event.getRawX(), (int) event.getRawY()) > 20) {
                        mStartTouchTimeMillis = 0;
                    }

                    // 如果还未长按，手指移动超出范围，取消长按计时
                    if (!mIsDragging) {
                        if (getMoveDistance((int) event.getRawX(), (int) event.getRawY()) > 20) {
                            cancelLongClickTimer();
                        }
                        // 此处交由父控件处理滑动事件
                        return false;
                    } else {
                        // 只有教练页面可以拖动
                        if (mActivity.isPageTypeCoach()) {
                            // On other page types the move is still consumed, but the card does
                            // not move.
                            svSchedule.onMove((int) event.getRawX(), (int) event.getRawY());
                        }
                        // 拖动课表的时候，父控件不处理
                        return true;
                    }
                case MotionEvent.ACTION_UP:
                    cancelLongClickTimer();
                    // 正在拖动的时候
                    if (mIsDragging) {
                        // 获取放置位置的课程
                        ItemScheduleRow updateItem = svSchedule.getInsertItem();
                        if (updateItem != null) {
                            // 有放置位置，则修改课表排期
                            updateSchedule(updateItem);
                        } else {
                            // 没有放置位置，弹出取消课程Dialog
                            showRemoveScheduleDialog();
                        }
                        mIsDragging = false;
                        mParent.setViewPagerScrollable(true);
                    } else {
                        // 按下不足250ms视为短按，执行点击事件
                        if (mStartTouchTimeMillis + 250 > System.currentTimeMillis()) {
                            svSchedule.onItemClick(mOnLongClickStartX, mOnLongClickStartY);
                        }
                    }
                    // 此处交由父控件处理释放事件
                    return false;
                // Any other action, including ACTION_CANCEL and extra pointers, is consumed
                // without changing any state.
                default:
                    return true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layStatus) {
            if (mPageStatus == PageStatus.Fail) {
                getDataFromServer();
            }
        }
    }

    /**-------------------------ScrollViewChanged-------------------------*/

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y) {
        // Passes the offset and its source view to the parent, which decides how the views are
        // synced.
        mParent.scrollTo(scrollView, y);
    }

    /**------------------------取消休息----------------------------*/

    private void removeRest(ItemScheduleRow row) {
        // After success the server reload dismisses the wait dialog in its callbacks; every
        // failure path dismisses it here. The server message is shown whenever the response
        // parses.
        dialogWait.show();
        HashMap<String, String> baseParams = VolleyUtils.getBaseParams();
        // The rest is identified by its start time in seconds.
        baseParams.put("dayFromTime", String.valueOf(row.startTime / 1000));
        VolleyUtils.post(mQueue,
                Constant.getBaseUrl() + "app/club/coache/cancel-rest", baseParams, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);
                            ToastUtils.show(responseBase.message);
                            if (responseBase.cn == 0) {
                                getDataFromServer();
                            } else {
                                dialogWait.dismiss();
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            dialogWait.dismiss();
                            ToastUtils.show(R.string.toast_network_error);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                        dialogWait.dismiss();
                        ToastUtils.show(R.string.toast_network_error);
                    }
                });
    }

    /**
     * 展示取消确认Dialog
     */
    private void showRemoveScheduleDialog() {
        new DialogConfirm(mActivity,
                mActivity.getString(R.string.txt_schedule_cancel_course_title),
                mActivity.getString(R.string.txt_schedule_cancel_course_content)
                , mActivity.getString(R.string.txt_schedule_cancel_course_cancel),
                mActivity.getString(R.string.txt_schedule_cancel_course_confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                // Confirm sends the cancel request; the card keeps its dragged position until the
                // request finishes.
                removeSchedule();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
                // Cancelling the dialog drops the visual drag and redraws from the unchanged rows,
                // so the card goes back to its slot.
                svSchedule.onTouchUp();
                // 手动刷新，使卡片回到原位
                svSchedule.notifyDataSetChanged(mWeekItems);
            }
        }).show();
    }

    private void removeSchedule() {
        dialogWait.show();
        HashMap<String, String> baseParams = VolleyUtils.getBaseParams();
        // Uses the row picked up by the long press, since a drop with no target has no other row.
        baseParams.put("scheduleId", String.valueOf(mDraggingItem.id));
        VolleyUtils.post(mQueue,
                Constant.getBaseUrl() + "app/club/coache/cancel-schedule",
                baseParams, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);
                            ToastUtils.show(responseBase.message);
                            if (responseBase.cn == 0) {
                                // On success the grid resets and reloads, and the student is sent
                                // a message with the cancelled lesson's original start time.
                                mHandler.sendEmptyMessage(MSG_EDIT_SUCCESS);
                                // 发送系统消息
                                IMSendMsgUtils.sendOrderMessage(
                                        mDraggingItem.student.id + "",
                                        getString(R.string.txt_schedule_edit_send_cancel_msg,
                                                DateUtils.formatDate(mDraggingItem.startTime, "yyyy-MM-dd HH:mm")));
                            } else {
                                // A nonzero cn is handled here and not through MSG_EDIT_FAIL, so
                                // only the server's message is shown and no network error is
                                // added.
                                dialogWait.dismiss();
                                svSchedule.onTouchUp();
                                // 手动刷新，使卡片回到原位
                                svSchedule.notifyDataSetChanged(mWeekItems);
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            mHandler.sendEmptyMessage(MSG_EDIT_FAIL);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                        mHandler.sendEmptyMessage(MSG_EDIT_FAIL);
                    }
                });
    }

    /**------------------------修改课程排期----------------------------*/

    private void updateSchedule(ItemScheduleRow updateItem) {
        dialogWait.show();
        HashMap<String, String> baseParams = VolleyUtils.getBaseParams();
        // The dropped row carries the dragged lesson's id together with its new start time in
        // seconds.
        baseParams.put("scheduleId", String.valueOf(updateItem.id));
        baseParams.put("dayFromTime", String.valueOf(updateItem.startTime / 1000));
        VolleyUtils.post(mQueue,
                Constant.getBaseUrl() + "app/club/coache/coach-update-schedule",
                baseParams, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);
                            ToastUtils.show(responseBase.message);
                            if (responseBase.cn == 0) {
                                // The message sent to the student pairs the old times from
                                // mDraggingItem with the new times from updateItem.
                                mHandler.sendEmptyMessage(MSG_EDIT_SUCCESS);
                                // 发送系统消息
                                IMSendMsgUtils.sendOrderMessage(
                                        updateItem.student.id + "",
                                        mActivity.getString(R.string.txt_schedule_send_course_update_msg,
                                                DateUtils.formatDate(mDraggingItem.startTime, "yyyy-MM-dd HH:mm"),
                                                DateUtils.formatDate(mDraggingItem.endTime, "yyyy-MM-dd HH:mm"),
                                                DateUtils.formatDate(updateItem.startTime, "yyyy-MM-dd HH:mm"),
                                                DateUtils.formatDate(updateItem.endTime, "yyyy-MM-dd HH:mm")));
                                return;
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                        }
                        // A nonzero cn also ends here, so the server's message is followed by the
                        // network-error toast from MSG_EDIT_FAIL.
                        mHandler.sendEmptyMessage(MSG_EDIT_FAIL);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                        mHandler.sendEmptyMessage(MSG_EDIT_FAIL);
                    }
                });
    }

    /**------------------------同步滚动----------------------------*/

    /**
     * 通知刷新日列表的时间范围
     */
    public void refreshTimeRange() {
        // All three columns get the same start and end from ScheduleConstant, so their rows stay
        // aligned.
        long startTime = ScheduleConstant.getDayStartTime();
        long endTime = ScheduleConstant.getDayEndTime();
        svTime.changeTimeRange(startTime, endTime);
        svMinute.changeTimeRange(startTime, endTime);
        svSchedule.changeTimeRange(startTime, endTime);
    }

    /**
     * 跟随某一个ScrollView滚动
     *
     * @param scrollView 当前被滚动的ScrollView
     * @param scrollY    当前被滚动的ScrollView的scrollY
     */
    public void scrollTo(ScrollView scrollView, int scrollY) {
        // The view that scrolled is skipped because it is already at scrollY; each of the other
        // views is moved to match it.
        if (scrollView != svTime) {
            scrollScrollView(svTime, scrollY);
        }
        if (scrollView != svSchedule) {
            scrollScrollView(svSchedule, scrollY);
        }
        if (scrollView != svMinute) {
            scrollScrollView(svMinute, scrollY);
        }
    }

    /**
     * Sv需要移除OnScrollChangedListener，否则会导致同步滚动的页面互相调用导致进入onScrollChanged死循环！
     */
    private void scrollScrollView(ObservableScrollView scrollView, int scrollY) {
        scrollView.setOnScrollChangedListener(null);
        scrollView.scrollTo(0, scrollY);
        // Sets this fragment as the listener again whatever was there before, the same listener
        // that initListener sets.
        scrollView.setOnScrollChangedListener(FragmentScheduleWeek.this);
    }
}
