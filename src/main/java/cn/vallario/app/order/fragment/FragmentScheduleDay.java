/*
 * Shows one day of a schedule in three scroll views that scroll together (time, minute and course
 * rows). It draws the day's rows from a local cache and then from the server, and lets a coach
 * drag courses or students to add, move or cancel courses. setTime stores the day and posts
 * MSG_SET_TIME to mHandler, which redraws from cache; only the page at position 1 also tells the
 * parent and fetches from the server. One OnDragTouchListener is shared by svSchedule and the
 * student list: a 500 ms timer turns a still press into a long click, later moves drag a row or a
 * student label, and the release chooses between adding, updating or cancelling a course.
 * mDraggingItem carries the dragged row from the long click to the network calls and to the chat
 * message sent after them.
 */
package cn.vallario.app.order.fragment;

import android.app.Dialog;
import android.graphics.Rect;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.greendao.cache.DBGetCacheCallback;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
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
import cn.vallario.app.order.model.ItemScheduleVipUser;
import cn.vallario.app.order.view.schedulescrollview.ScheduleDayRowScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleLeftMinuteScrollView;
import cn.vallario.app.order.view.schedulescrollview.ScheduleTimeDayScrollView;
import cn.vallario.app.order.view.schedulescrollview.ViewScheduleDayStudentSearch;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as DragCallBack for svSchedule and as scroll listener for all three scroll views. It is
 * also the click listener for the status overlay, which retries a failed load.
 */
public class FragmentScheduleDay extends Fragment implements ScheduleDayRowScrollView.DragCallBack,
        ObservableScrollView.ScrollListener, View.OnClickListener {
    /**
     * Bundle key under which getFragment stores the page position and from which initVariable
     * reads it back.
     */
    private static final String ARG_POSITION = "arg_start_time";
    /**
     * Prefix of the cache key; the day start millis and the coach id are appended as text, so day
     * 86400000 with coach id 7 gives db_cache_schedule_day_list2864000007.
     */
    private final String DB_CACHE_SCHEDULE_DAY_LIST = "db_cache_schedule_day_list2";

    /**
     * Message codes handled by mHandler; timer and network callbacks post these instead of
     * touching the views themselves.
     */
    private static final int MSG_SET_TIME = 100;
    private static final int MSG_LOAD_DATA_SUCCESS = 101;
    private static final int MSG_LOAD_DATA_FAIL = 102;
    private static final int MSG_SV_LONG_CLICK = 103;
    private static final int MSG_EDIT_SUCCESS = 104;
    private static final int MSG_EDIT_FAIL = 105;

    /**
     * Loading and Fail show the status overlay and Success hides it; only Fail lets a tap on the
     * overlay retry.
     */
    private enum PageStatus {
        Loading,
        Fail,
        Success
    }

    private View mView;
    private FragmentScheduleDays mParent;
    private ActivitySchedule mActivity;

    /**
     * Start of the shown day in milliseconds; it is divided by 1000 for the server and appended to
     * the cache key.
     */
    private long mThisDayStartTimeMillis;
    /**
     * Page index from the arguments; only index 1 reports to the parent and fetches from the
     * server in MSG_SET_TIME.
     */
    private int mPosition;
    private List<ItemScheduleRow> mItems;
    private PageStatus mPageStatus;
    /**
     * Latest day-list request; it is disposed before a new one starts so that only the newest
     * reply updates the rows.
     */
    private Disposable mDisposable;

    /**
     * Time of the last ACTION_DOWN; it is reset to 0 once the finger moves more than 20 px, so
     * ACTION_UP no longer treats the press as a tap.
     */
    private long mStartTouchTimeMillis;
    private int mOnLongClickStartX, mOnLongClickStartY;
    /**
     * mIsDragging is set by either onItemLongClick and cleared on ACTION_UP; mIsDraggingStudent
     * tells whether the drag began in the student list (add a course) or on a course row (move or
     * cancel).
     */
    private boolean mIsDragging, mIsDraggingStudent;
    private ItemScheduleRow mDraggingItem;
    private Timer mLongClickTimer;
    private TimerTask mLongClickTimerTask;
    private View.OnTouchListener mOnDragTouchListener;
    private Dialog dialogWait;

    private LinearLayout layStatus;
    private View tvStatusLoading, tvStatusError;
    private ScheduleTimeDayScrollView svTime;
    private ScheduleLeftMinuteScrollView svMinute;
    private ScheduleDayRowScrollView svSchedule;
    private ViewScheduleDayStudentSearch layStudentList;
    private View layDraggingStudent;
    private TextView tvDraggingStudent;
    /**
     * Size of the floating student label in px, used to centre it under the finger.
     */
    private int mStudentViewHeight, mStudentViewWidth;
    private TextView tvDirector;

    //<editor-fold desc="UI">
    private boolean mIsCreatingCourse;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SET_TIME:
                    // setTime may run before onCreateView has found the views, so the message
                    // re-posts itself every 300 ms until svSchedule exists.
                    if (svSchedule == null) {
                        mHandler.sendEmptyMessageDelayed(MSG_SET_TIME, 300);
                        return;
                    }
                    svSchedule.changeDayStartTimeMillis(mThisDayStartTimeMillis);
                    getDataFromCache();
                    // Every page draws its cached rows, but only the page at position 1 reports
                    // its day to the parent and asks the server for fresh rows.
                    if (mPosition == 1) {
                        mParent.changedPageDay(mThisDayStartTimeMillis);
                        getDataFromServer();
                    }
                    break;
                case MSG_LOAD_DATA_SUCCESS:
                    mParent.refreshTimeRange();
                    setDataToList();
                    break;
                case MSG_LOAD_DATA_FAIL:
                    setPageStatus(PageStatus.Fail);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                // Posted by the 500 ms long-press task; hands svSchedule the raw coordinates of
                // the original press, not of the current finger.
                case MSG_SV_LONG_CLICK:
                    if (mActivity.isPageTypeCoach()) {
                        svSchedule.onLongClick(mOnLongClickStartX, mOnLongClickStartY);
                    }
                    break;
                // After a move or cancel succeeds, the day is reloaded from the server. If
                // dialogWait is still showing, getDataFromServer skips the Loading overlay and
                // dismisses the dialog in its reply.
                case MSG_EDIT_SUCCESS:
                    svSchedule.onTouchUp();
                    getDataFromServer();
                    break;
                // Undoes a failed edit: redraws the unchanged mItems and ends any drag in the
                // student list.
                case MSG_EDIT_FAIL:
                    dialogWait.dismiss();
                    svSchedule.onTouchUp();
                    svSchedule.notifyDataSetChanged(mItems);
                    layStudentList.finishDragging();
                    ToastUtils.show(R.string.toast_network_error);
                    break;
            }
        }
    };

    /**
     * Create pages through this factory so that initVariable finds the position argument.
     */
    public static FragmentScheduleDay getFragment(int position) {
        FragmentScheduleDay fragment = new FragmentScheduleDay();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_schedule_day, null);
        // Order matters: initView needs mActivity and mPosition from initVariable, and
        // initListener needs the views found by initView.
        initVariable();
        initView();
        initListener();
        return mView;
    }

    /**
     * The host must be an ActivitySchedule and the parent fragment a FragmentScheduleDays, since
     * both are cast here.
     */
    private void initVariable() {
        mActivity = (ActivitySchedule) getActivity();
        mParent = (FragmentScheduleDays) getParentFragment();
        mOnDragTouchListener = new OnDragTouchListener();
        mItems = new ArrayList<>();
        mPosition = getArguments().getInt(ARG_POSITION);
        mPageStatus = PageStatus.Success;
    }

    private void initView() {
        layStatus = mView.findViewById(R.id.lay_schedule_day_status);
        tvStatusLoading = mView.findViewById(R.id.tv_schedule_day_status_loading);
        tvStatusError = mView.findViewById(R.id.tv_schedule_day_status_load_error);
        layStudentList = mView.findViewById(R.id.lay_schedule_day_students_list);

        tvDirector = mView.findViewById(R.id.tv_schedule_day_director);

        // Coach pages show the draggable student list wired to the shared drag listener; other
        // pages hide it and show a line naming the activity's coach.
        if (mActivity.isPageTypeCoach()) {
            layStudentList.setVisibility(View.VISIBLE);
            tvDirector.setVisibility(View.GONE);

            layStudentList.init(new OnStudentListCallBack(), mOnDragTouchListener, mPosition);
        } else {
            layStudentList.setVisibility(View.GONE);
            tvDirector.setVisibility(View.VISIBLE);
            tvDirector.setText(mActivity.getString(R.string.txt_schedule_day_by_director, mActivity.getCoachItem().nickname));
        }

        svTime = mView.findViewById(R.id.sv_schedule_day_time);
        svMinute = mView.findViewById(R.id.sv_schedule_day_left_minute);
        svSchedule = mView.findViewById(R.id.sv_schedule_day);
        // mThisDayStartTimeMillis is still 0 here unless setTime already ran; MSG_SET_TIME later
        // passes the real day to changeDayStartTimeMillis.
        svSchedule.initContainer(mThisDayStartTimeMillis, svMinute, this);
        layDraggingStudent = mView.findViewById(R.id.lay_schedule_day_dragging_student);
        tvDraggingStudent = mView.findViewById(R.id.tv_schedule_day_dragging_student);
        // 44 dp by 120 dp converted to px, the size used to centre the dragged student label on
        // the finger.
        mStudentViewHeight = ScreenUtils.dp2px(44);
        mStudentViewWidth = ScreenUtils.dp2px(120);
        // One wait dialog is reused by every edit; whether it is showing also tells
        // getDataFromServer whether to show the Loading overlay.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        layStatus.setOnClickListener(this);
        svTime.setOnScrollChangedListener(this);
        svMinute.setOnScrollChangedListener(this);
        svSchedule.setOnScrollChangedListener(this);
        // svSchedule and the student list share this listener, so presses, moves and releases from
        // both update the same drag state.
        svSchedule.setOnTouchListener(mOnDragTouchListener);
    }

    private void setPageStatus(PageStatus pageStatus) {
        mPageStatus = pageStatus;
        if (mPageStatus == PageStatus.Success) {
            layStatus.setVisibility(View.GONE);
            return;
        }
        layStatus.setVisibility(View.VISIBLE);

        if (mPageStatus == PageStatus.Loading) {
            tvStatusLoading.setVisibility(View.VISIBLE);
            tvStatusError.setVisibility(View.GONE);
        } else if (mPageStatus == PageStatus.Fail) {
            tvStatusLoading.setVisibility(View.GONE);
            tvStatusError.setVisibility(View.VISIBLE);
        }

        // The overlay content is centred when the day has no rows and placed at the top otherwise.
        if (mItems.isEmpty()) {
            layStatus.setGravity(Gravity.CENTER);
        } else {
            layStatus.setGravity(Gravity.TOP);
        }
    }

    private void setDataToList() {
        // An empty day clears svSchedule instead of passing it an empty list.
        if (mItems.isEmpty()) {
            svSchedule.clearItems();
        } else {
            svSchedule.notifyDataSetChanged(mItems);
        }
    }

    public void clearData() {
        svSchedule.clearItems();
    }

    //</editor-fold>

    //<editor-fold desc="server">
    public void setTime(long time) {
        // Called by the parent. When the views are not inflated yet, the message is delayed 300 ms
        // and MSG_SET_TIME keeps retrying until they exist.
        mThisDayStartTimeMillis = time;
        if (svSchedule == null) {
            mHandler.sendEmptyMessageDelayed(MSG_SET_TIME, 300);
        } else {
            mHandler.sendEmptyMessage(MSG_SET_TIME);
        }
    }

    private void getDataFromCache() {
        // Only a cached reply with cn 0 is used. A missing entry clears the schedule, and a parse
        // failure is logged and leaves the current rows.
        DBCacheUtils.getData(DB_CACHE_SCHEDULE_DAY_LIST + mThisDayStartTimeMillis + mActivity.getCoachItem().id, new DBGetCacheCallback() {
            @Override
            public void getCache(String cacheData) {
                if (!TextUtils.isEmpty(cacheData)) {
                    try {
                        ItemResponseBase responseBase = JSON.parseObject(cacheData, ItemResponseBase.class);
                        if (responseBase.cn == 0) {
                            mItems = ItemScheduleRow.parseDayRows(responseBase.data);
                            JSONObject jsonObject = BaseItem.getJSONObject(responseBase.data, "periods");
                            // from and to are stored in seconds and scaled to milliseconds, so
                            // from 28800 becomes 28800000.
                            mParent.setScheduleOpenTime(mThisDayStartTimeMillis,
                                    1000 * BaseItem.getLong(jsonObject, "from"),
                                    1000 * BaseItem.getLong(jsonObject, "to"));

                            mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                        }
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                } else {
                    clearData();
                }
            }
        });
    }

    private void getDataFromServer() {
        // While an edit's wait dialog is showing, it already signals progress, so the Loading
        // overlay is skipped.
        if (!dialogWait.isShowing()) {
            setPageStatus(PageStatus.Loading);
        }

        if (mDisposable != null) {
            mDisposable.dispose();
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The server takes the day start in seconds, for example 86400000 ms is sent as 86400.
        params.put("currentDay", mThisDayStartTimeMillis / 1000);
        // Only a page that is not the coach type sends coachId, taken from the activity's coach
        // item.
        if (!mActivity.isPageTypeCoach()) {
            params.put("coachId", mActivity.getCoachItem().id);
        }

        mDisposable = RxHttpUtils.post("app/club/coache/coach-time-new-table", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                dialogWait.dismiss();
                // mItems is replaced before MSG_LOAD_DATA_SUCCESS is posted, so setDataToList
                // draws the new rows.
                mItems = ItemScheduleRow.parseDayRows(responseBase.data);

                JSONObject jsonObject = BaseItem.getJSONObject(responseBase.data, "periods");
                mParent.setScheduleOpenTime(mThisDayStartTimeMillis,
                        1000 * BaseItem.getLong(jsonObject, "from"),
                        1000 * BaseItem.getLong(jsonObject, "to"));
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                setPageStatus(PageStatus.Success);
                // The same reply also carries the confirming list, which is handed to the
                // activity.
                mActivity.refreshConfirmingList(ItemScheduleConfirming.parseList(responseBase.data));

                // The whole reply is stored under the key getDataFromCache reads, so the next
                // visit to this day for this coach draws at once.
                DBCacheUtils.putData(DB_CACHE_SCHEDULE_DAY_LIST + mThisDayStartTimeMillis + mActivity.getCoachItem().id, responseBase.toString());
            }

            @Override
            public void onError(int code, String message) {
                dialogWait.dismiss();
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="返回">
    @Override
    public void onItemClick(ItemScheduleRow row) {
        // Rest rows open a cancel-rest dialog only on coach pages, group courses just show their
        // alert text, and every other row opens the detail screen.
        if (row.type == ItemScheduleRow.Type.Rest) {
            if (mActivity.isPageTypeCoach()) {
                showRemoveRestDialog(row);
            }
        } else if (row.type == ItemScheduleRow.Type.GroupCourse) {
            ToastUtils.show(row.groupCourseAlert);
        } else {
            ActivityScheduleDetail.start(mActivity, row);
        }
    }

    @Override
    public void setCreatingCourse(boolean isCreatingCourse) {
        mIsCreatingCourse = isCreatingCourse;
    }

    @Override
    public boolean getIsCreatingCourse() {
        return mIsCreatingCourse;
    }

    @Override
    public void onEmptyPositionClick(long time) {
        // Tapping a free slot opens the add screen at that slot's time.
        ActivityScheduleAddOne.start(mActivity, time);
    }

    private void showRemoveRestDialog(ItemScheduleRow item) {
        // The body shows the rest's start and end as HH:mm; confirming calls removeRest.
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_schedule_cancel_rest_title),
                mActivity.getString(R.string.txt_schedule_cancel_rest_content, DateUtils.formatDate(item.startTime, "HH:mm"), DateUtils.formatDate(item.endTime, "HH:mm")),
                mActivity.getString(R.string.close), mActivity.getString(R.string.confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public void onCancel(DialogConfirm dialog) {
            }

            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                removeRest(item);
                return false;
            }
        }).show();
    }

    //</editor-fold>

    //<editor-fold desc="拖拽">
    class OnDragTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each press records its raw point and time and arms a 500 ms long-press task.
                    startLongClickTimer((int) event.getRawX(), (int) event.getRawY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Movement is measured from the press point. Past 20 px the press stops
                    // counting as a tap, because a time of 0 fails the 250 ms check, and before
                    // any drag the pending long press is cancelled.
                    if (getMoveDistance((int) event.getRawX(), (int) event.getRawY()) > 20) {
                        mStartTouchTimeMillis = 0;
                    }
                    if (!mIsDragging) {
                        if (getMoveDistance((int) event.getRawX(), (int) event.getRawY()) > 20) {
                            cancelLongClickTimer();
                        }
                        // Returning false outside a drag lets the scroll view keep handling the
                        // gesture as a normal scroll.
                        return false;
                    }
                    // Only touches from the student list move the floating label; a course row
                    // dragged on svSchedule is handled by svSchedule.onMove.
                    if (v != svSchedule) {
                        // Centres the label on the finger and shifts it up by the status bar and
                        // 40 dp; with a 360 px wide label and raw x 500, x is 500 - 180 = 320.
                        float x = event.getRawX() - (mStudentViewWidth >> 1);
                        float y = event.getRawY() - (mStudentViewHeight >> 1) - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.dp2px(40);
                        layDraggingStudent.setX(x);
                        layDraggingStudent.setY(y);
                    }
                    if (mActivity.isPageTypeCoach()) {
                        svSchedule.onMove((int) event.getRawX(), (int) event.getRawY());
                    }
                    // Consuming the move keeps the touched view from scrolling while something is
                    // dragged.
                    return true;
                case MotionEvent.ACTION_UP:
                    cancelLongClickTimer();
                    if (mIsDragging) {
                        if (mIsDraggingStudent) {
                            // 添加新课程
                            ItemScheduleRow row = svSchedule.getInsertItem();
                            if (row != null) {
                                ActivityScheduleAddOne.start(mActivity, row.startTime, mDraggingItem.student);
                                svSchedule.onTouchUp();
                            }
                        } else {
                            // 编辑课程
                            ItemScheduleRow row = svSchedule.getInsertItem();
                            // A course with an insert row is sent to its new slot; with no insert
                            // row, the user is asked whether to cancel it.
                            if (row != null) {
                                // 调课
                                updateSchedule(row);
                            } else {
                                // 取消课程
                                showRemoveScheduleDialog();
                            }
                        }

                        // Drag state is cleared and the pager re-enabled here, before any network
                        // reply; the requests still read mDraggingItem, which stays set.
                        layDraggingStudent.setVisibility(View.GONE);
                        layStudentList.finishDragging();
                        mIsDragging = false;
                        mParent.setViewPagerScrollable(true);
                    } else {
                        // Without a drag, a release within 250 ms of a press that stayed within 20
                        // px counts as a tap at the press point. For example, a press at 1000 ms
                        // released at 1200 ms gives 1250 > 1200, so onItemClick runs.
                        if (mStartTouchTimeMillis + 250 > System.currentTimeMillis()) {
                            svSchedule.onItemClick(mOnLongClickStartX, mOnLongClickStartY);
                        }
                    }
                    break;
            }
            return false;
        }
    }

    @Override
    public void onItemLongClick(ItemScheduleRow item) {
        cancelLongClickTimer();
        mDraggingItem = item;

        mParent.setViewPagerScrollable(false);
        mIsDragging = true;
        mIsDraggingStudent = false;
    }

    /**
     * Ignored while the pager is scrolling. The student is wrapped in a new Confirmed row so the
     * drop code can treat it like a dragged row, and the label starts over the pressed list item.
     */
    public boolean onItemLongClick(ItemScheduleVipUser student, View view) {
        if (mParent.getIsViewPagerScrolling()) {
            return false;
        }
        mDraggingItem = new ItemScheduleRow();
        mDraggingItem.type = ItemScheduleRow.Type.Confirmed;
        mDraggingItem.student = student;
        Rect rect = new Rect(0, 0, 0, 0);
        view.getGlobalVisibleRect(rect);
        layDraggingStudent.setX(rect.left);
        // Uses the same 40 dp and status bar offset as ACTION_MOVE.
        layDraggingStudent.setY(rect.top - ScreenUtils.dp2px(40) - ScreenUtils.getStatusBarHeight(mActivity));
        layDraggingStudent.setVisibility(View.VISIBLE);
        // The label shows realName, falls back to nickname, and is blank when both are empty.
        if (!TextUtils.isEmpty(mDraggingItem.student.realName)) {
            tvDraggingStudent.setText(mDraggingItem.student.realName);
        } else if (!TextUtils.isEmpty(mDraggingItem.student.nickname)) {
            tvDraggingStudent.setText(mDraggingItem.student.nickname);
        } else {
            tvDraggingStudent.setText("");
        }

        mParent.setViewPagerScrollable(false);
        mIsDragging = true;
        mIsDraggingStudent = true;
        return true;
    }

    @Override
    public ItemScheduleRow getDraggingItem() {
        return mDraggingItem;
    }

    private int getMoveDistance(int x, int y) {
        // Straight-line distance truncated to int; start (100,100) and finger (112,116) give
        // sqrt(144+256) = 20, which is not over the 20 px limit.
        return (int) Math.sqrt((mOnLongClickStartX - x) * (mOnLongClickStartX - x) + (mOnLongClickStartY - y) * (mOnLongClickStartY - y));
    }

    private void startLongClickTimer(int x, int y) {
        mStartTouchTimeMillis = System.currentTimeMillis();
        mOnLongClickStartX = x;
        mOnLongClickStartY = y;
        // One Timer thread is reused across presses. Each press needs a fresh task because a
        // cancelled TimerTask cannot be scheduled again.
        if (mLongClickTimer == null) {
            mLongClickTimer = new Timer();
        }
        mLongClickTimerTask = new TimerTask() {
            public void run() {
                // Runs on the Timer thread, so it only posts to mHandler, which touches the views.
                mHandler.sendEmptyMessage(MSG_SV_LONG_CLICK);
            }
        };
        mLongClickTimer.schedule(mLongClickTimerTask, 500);
    }

    private void cancelLongClickTimer() {
        // Cancels only the pending task; the Timer stays for the next press and is stopped in
        // onDestroy.
        if (mLongClickTimerTask != null) {
            mLongClickTimerTask.cancel();
            mLongClickTimerTask = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelLongClickTimer();
        if (mLongClickTimer != null) {
            mLongClickTimer.cancel();
            mLongClickTimer = null;
        }
        super.onDestroy();
    }

    //</editor-fold>

    //<editor-fold desc="OnClickListener">
    @Override
    public void onClick(View v) {
        // Taps on the overlay retry only after a failure, not while it shows Loading.
        if (v == layStatus && mPageStatus == PageStatus.Fail) {
            getDataFromServer();
        }
    }
    //</editor-fold>

    //<editor-fold desc="ScrollListener">
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int y, int oldY) {
        // Any scroll of the three views is forwarded to the parent with the source view and
        // offset.
        mParent.scrollTo(scrollView, y);
    }
    //</editor-fold>

    //<editor-fold desc="删除/更新课程">
    private void removeRest(ItemScheduleRow item) {
        // The rest is identified by its start time in seconds. On success the day is reloaded
        // while dialogWait is still showing, so no Loading overlay appears.
        dialogWait.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("dayFromTime", String.valueOf(item.startTime / 1000));
        RxHttpUtils.post("app/club/coache/cancel-rest", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                ToastUtils.show(responseBase.message);
                getDataFromServer();
                dialogWait.dismiss();
            }

            @Override
            public void onError(int code, String message) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    private void showRemoveScheduleDialog() {
        // Cancelling redraws the stored rows, undoing the drop; confirming calls removeSchedule.
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_schedule_cancel_course_title), mActivity.getString(R.string.txt_schedule_cancel_course_content),
                mActivity.getString(R.string.txt_schedule_cancel_course_cancel), mActivity.getString(R.string.txt_schedule_cancel_course_confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public void onCancel(DialogConfirm dialog) {
                svSchedule.onTouchUp();
                svSchedule.notifyDataSetChanged(mItems);
            }

            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                removeSchedule();
                return false;
            }
        }).show();
    }

    private void removeSchedule() {
        dialogWait.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Uses the row picked up at the long click, since the drag flags were cleared on release.
        params.put("scheduleId", String.valueOf(mDraggingItem.id));
        RxHttpUtils.post("app/club/coache/cancel-schedule", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                dialogWait.dismiss();
                ToastUtils.show(responseBase.message);
                mHandler.sendEmptyMessage(MSG_EDIT_SUCCESS);

                // The student is then sent a chat message with the course start formatted as
                // yyyy-MM-dd HH:mm.
                IMSendMsgUtils.sendOrderMessage(mDraggingItem.student.id + "", getString(R.string.txt_schedule_edit_send_cancel_msg, DateUtils.formatDate(mDraggingItem.startTime, "yyyy-MM-dd HH:mm")));
            }

            @Override
            public void onError(int code, String message) {
                mHandler.sendEmptyMessage(MSG_EDIT_FAIL);
            }
        });
    }

    private void updateSchedule(ItemScheduleRow newItem) {
        dialogWait.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // newItem is the insert row from svSchedule and carries the course id and its new start,
        // sent in seconds.
        params.put("scheduleId", String.valueOf(newItem.id));
        params.put("dayFromTime", String.valueOf(newItem.startTime / 1000));
        RxHttpUtils.post("app/club/coache/coach-update-schedule", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                ToastUtils.show(responseBase.message);
                mHandler.sendEmptyMessage(MSG_EDIT_SUCCESS);

                // Old times come from mDraggingItem and new times from newItem; in this order they
                // fill the four placeholders of the update message.
                Object[] strings = new Object[]{DateUtils.formatDate(mDraggingItem.startTime, "yyyy-MM-dd HH:mm"), DateUtils.formatDate(mDraggingItem.endTime, "yyyy-MM-dd HH:mm"),
                        DateUtils.formatDate(newItem.startTime, "yyyy-MM-dd HH:mm"), DateUtils.formatDate(newItem.endTime, "yyyy-MM-dd HH:mm")};
                IMSendMsgUtils.sendOrderMessage(newItem.student.id + "", mActivity.getString(R.string.txt_schedule_send_course_update_msg, strings));
            }

            @Override
            public void onError(int code, String message) {
                mHandler.sendEmptyMessage(MSG_EDIT_FAIL);
            }
        });
    }
    //</editor-fold>

    public void refreshTimeRange() {
        // Applies the shared day bounds from ScheduleConstant to all three views so the three
        // columns cover the same span.
        long startMillis = ScheduleConstant.getDayStartTime();
        long endMillis = ScheduleConstant.getDayEndTime();

        svTime.changeTimeRange(startMillis, endMillis);
        svMinute.changeTimeRange(startMillis, endMillis);
        svSchedule.changeTimeRange(startMillis, endMillis);
    }

    // 联动
    public void scrollTo(ScrollView view, int y) {
        // Every view except the one that scrolled is moved to the same offset y.
        if (view != svTime) {
            scrollScrollView(svTime, y);
        }
        if (view != svSchedule) {
            scrollScrollView(svSchedule, y);
        }
        if (view != svMinute) {
            scrollScrollView(svMinute, y);
        }
    }

    private void scrollScrollView(ObservableScrollView scrollView, int y) {
        // The listener is removed around scrollTo so this programmatic scroll does not fire
        // onScrollChanged and bounce back to the parent.
        scrollView.setOnScrollChangedListener(null);
        scrollView.scrollTo(0, y);
        scrollView.setOnScrollChangedListener(FragmentScheduleDay.this);
    }

    /**
     * Forwards long presses in the student list to onItemLongClick(student, view); the return
     * value tells the list whether a drag began.
     */
    private class OnStudentListCallBack implements ViewScheduleDayStudentSearch.CallBack {

        OnStudentListCallBack() {
        }

        @Override
        public boolean onStudentLongClick(ItemScheduleVipUser student, View view) {
            return onItemLongClick(student, view);
        }
    }
}
