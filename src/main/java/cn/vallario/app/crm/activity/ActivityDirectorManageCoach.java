/*
 * Shows a paged, searchable list of coaches for a chosen date, drawn first from a per-user local
 * cache and then from the server. Tapping a row opens a per-coach menu that leads to schedule,
 * course-record, member-list and order screens. Pull-to-refresh, search, date selection and
 * serve-type events all call loadDataFromSever(true), which requests from offset 0. Reaching the
 * list footer calls it with false, so the adapter's current row count becomes the offset. Each
 * result is parsed into mItems and handed to mHandler as a message code, so list updates, the
 * empty page and the refresh spinner are handled in one place.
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
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.club.model.event.EventClubServeTypeChanged;
import cn.vallario.app.club.view.ViewClubServeType;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.SearchView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.adapter.AdapterDirectorCoachManage;
import cn.vallario.app.crm.model.ItemCrmCourseRecordFilter;
import cn.vallario.app.crm.model.ItemCrmSource;
import cn.vallario.app.crm.model.ItemDirectorCoachManage;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.DialogManageSelectTextLabel;
import cn.vallario.app.crm.view.ViewCrmFilterOne;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;
import cn.vallario.app.order.activity.ActivitySchedule;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ActivityDirectorManageCoach extends BaseActivity {

    private final static String INTENT_TITLE_NAME = "intent_title_name";
    private final static String CANCEL_TAG_VOLLEY = "cancel_tag_volley";
    /**
     * Page size, sent as the "limit" parameter and also given to the footer list for its paging.
     */
    private final static int DEFAULT_LOAD_MESSAGE_COUNT = 20;

    /**
     * The title may be null or empty; bindData then falls back to the default title string.
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity Context.
     */
    public static void redirectToActivity(Context context, String title) {
        Intent intent = new Intent(context, ActivityDirectorManageCoach.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TITLE_NAME, title);
        context.startActivity(intent);
    }

    private TitleView layTitle;
    private SearchView laySearch;
    private EmptyPage emptyView;
    private SwipeRefreshLayout swipe;
    private FooterListView footerListView;
    private ViewClubServeType layServeType;

    private ViewCrmFilterOne layFilterDate;

    private Activity mActivity;
    private RequestQueue mQueue;
    private String mTitle;
    private String mSearchKeyWord;
    /**
     * Starts as the current time in bindData and is replaced by the date picker; its value is sent
     * to the server in seconds.
     */
    private Calendar mSearchDate;
    private AdapterDirectorCoachManage mAdapter;
    /**
     * Holds only the most recently parsed page or cached payload, not the whole list;
     * checkIsEmptyPage decides "has more" from its size.
     */
    private List<ItemDirectorCoachManage> mItems;
    private List<ItemCrmSource> mCoachMenu;
    /**
     * Set on row click before the menu opens; the menu listener reads it when an entry is chosen,
     * so it always refers to the last coach tapped.
     */
    private ItemCoach mSelectedItemCoach;

    /**
     * Written only by the swipe gesture, so a refresh started by search, date or event measures
     * its delay from the last swipe, or from 0 if there has been none.
     */
    private long mRefreshTime;

    private final static String KEY_DIRECTOR_COACH_MANAGE = "directorCoachManage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_manage_coach);
        // The order matters: bindData needs the queue and adapter from initVariable, and it sets
        // mSearchDate before its first load reads that date.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the queue is stopped, so their listeners are not
        // called after the views are torn down.
        mQueue.cancelAll(CANCEL_TAG_VOLLEY);
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        // Each screen owns its own Volley queue, which onDestroy stops.
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterDirectorCoachManage(mActivity);
        mTitle = getIntent().getStringExtra(INTENT_TITLE_NAME);
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        emptyView = findViewById(R.id.lay_empty);
        laySearch = findViewById(R.id.lay_search);
        layFilterDate = findViewById(R.id.lay_filter_date);
        layServeType = findViewById(R.id.lay_serve_type);
        layServeType.checkRole();
        footerListView = findViewById(R.id.foot_lv);
        swipe = findViewById(R.id.swipe_refresh);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        footerListView.initVariable(DEFAULT_LOAD_MESSAGE_COUNT, 3, new FooterListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDataFromSever(false);
            }

            @Override
            public void onClickFooter(FooterListView.FooterStatus status) {
                // A tap on the footer while it is already loading is ignored; otherwise only the
                // footer state is switched to loading here.
                if (status == FooterListView.FooterStatus.LOADING) {
                    return;
                }
                footerListView.setFooterLoading();
            }
        }, swipe);
    }

    private void initListener() {
        swipe.setOnRefreshListener(() -> {
            // The start time is recorded before loading so that sendMsgDelay can measure how long
            // the spinner has been shown.
            mRefreshTime = System.currentTimeMillis();
            loadDataFromSever(true);
            ScreenUtils.closeSoftInput(mActivity);
        });

        footerListView.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedItemCoach = mAdapter.getItem(position).itemCoach;
            showCoachMenuListDialog(mSelectedItemCoach.nickname);
        });

        layFilterDate.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(mActivity);
            showTimePickerDialog();
        });

        laySearch.setListener(keyword -> {
            // A new keyword restarts paging from offset 0; clearing the field sends an empty
            // keyword.
            mSearchKeyWord = keyword;
            loadDataFromSever(true);
        });

        footerListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The keyboard is hidden only when the user starts dragging the list, not on every
                // scroll callback.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    ScreenUtils.closeSoftInput(mActivity);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void bindData() {
        // The label starts at today's date, which matches the initial mSearchDate set just below.
        layFilterDate.setText(String.format(getString(R.string.txt_current_date),
                DateUtils.formatDate(System.currentTimeMillis(), getString(R.string.time_format_date))));
        mSearchDate = Calendar.getInstance();
        layTitle.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.txt_director_manage_coach_title) : mTitle);
        footerListView.setAdapter(mAdapter);
        // The cached page shows at once while the network request runs; the server result then
        // replaces it.
        getDataFromCache();
        loadDataFromSever(true);
    }

    private void getDataFromCache() {
        // The cache key includes the current user id, so different accounts on one device do not
        // see each other's lists.
        DBCacheUtils.getData(KEY_DIRECTOR_COACH_MANAGE + GlobalModels.getCurrentUserId(), response -> {
            // A null or empty cache entry sends no message, leaving the list empty until the
            // server answers; a parse error shows the load-failed toast.
            if (response != null && response.length() > 0) {
                try {
                    ItemResponseBase bean = ItemResponseBase.parse(response);
                    mItems = ItemDirectorCoachManage.parserData(bean.data);
                    mHandler.sendEmptyMessage(MSG_REFRESH_SUCCESS);
                } catch (JSONException e) {
                    mHandler.sendEmptyMessage(MSG_REFRESH_FAIL);
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void loadDataFromSever(boolean isRefresh) {
        // The spinner is turned on only if the swipe gesture has not already shown it; load-more
        // never touches it.
        if (isRefresh && !swipe.isRefreshing()) {
            swipe.setRefreshing(true);
        }
        // Earlier requests with the same tag are cancelled, so a slow earlier response cannot
        // overwrite the newer query's results.
        mQueue.cancelAll(CANCEL_TAG_VOLLEY);
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // For example, with 20 rows shown a load-more sends start=20 and limit=20, asking for rows
        // 20 to 39.
        params.put("start", isRefresh ? "0" : String.valueOf(mAdapter.getCount()));
        params.put("limit", String.valueOf(DEFAULT_LOAD_MESSAGE_COUNT));
        // The time is converted from milliseconds to whole seconds by integer division, for
        // example 1500000000999 ms becomes 1500000000.
        params.put("time", String.valueOf(mSearchDate.getTimeInMillis() / 1000));
        params.put("searchKeywords", TextUtils.isEmpty(mSearchKeyWord) ? "" : mSearchKeyWord);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/charge/getSomeCoache", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase bean = ItemResponseBase.parse(response);
                    // A cn of 0 marks success; any other value shows the server's message and
                    // leaves the current rows unchanged.
                    if (bean.cn == 0) {
                        mItems = ItemDirectorCoachManage.parserData(bean.data);
                        if (isRefresh) {
                            sendMsgDelay(MSG_REFRESH_SUCCESS);
                            // Only first-page responses are cached, as the raw response string, so
                            // the cache always holds the page shown at the top of the list.
                            DBCacheUtils.putData(KEY_DIRECTOR_COACH_MANAGE + GlobalModels.getCurrentUserId(), response);
                        } else {
                            // Load-more results skip sendMsgDelay, because no pull-to-refresh
                            // spinner is involved.
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_SUCCESS);
                        }
                    } else {
                        ToastUtils.show(bean.message);
                        if (isRefresh) {
                            swipe.setRefreshing(false);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    if (isRefresh) {
                        sendMsgDelay(MSG_REFRESH_FAIL);
                    } else {
                        mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isRefresh) {
                    sendMsgDelay(MSG_REFRESH_FAIL);
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                }
            }
        }, CANCEL_TAG_VOLLEY);
    }

    private void checkIsEmptyPage() {
        // Paging continues whenever the last page had 10 or more rows, for example a page of 15
        // keeps paging and a page of 9 stops it. The empty page, by contrast, depends on the
        // adapter's total count.
        footerListView.setHasMore(mItems.size() >= 10);
        if (mAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The handler is created while the activity is constructed, so it uses that thread's looper,
     * and all list and spinner updates go through it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_SUCCESS:
                    swipe.setRefreshing(false);
                    // A refresh replaces the adapter contents with the new page together with the
                    // searched date.
                    mAdapter.notifyData(mItems, mSearchDate);
                    checkIsEmptyPage();
                    break;
                case MSG_REFRESH_FAIL:
                    swipe.setRefreshing(false);
                    // A failed refresh keeps whatever rows were already shown and only stops the
                    // spinner and shows a toast.
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                    break;
                case MSG_LOAD_MORE_SUCCESS:
                    // Load-more appends the new page rather than replacing the list.
                    mAdapter.notifyMoreData(mItems);
                    checkIsEmptyPage();
                    break;
                case MSG_LOAD_MORE_FAIL:
                    footerListView.setLoadError();
                    break;
            }
        }
    };

    /**
     * Minimum time, in milliseconds, that the refresh spinner stays visible.
     */
    private final static int DEFAULT_LOAD_TIME = 1500;
    private final static int MSG_REFRESH_SUCCESS = 100;
    private final static int MSG_REFRESH_FAIL = 101;
    private final static int MSG_LOAD_MORE_SUCCESS = 102;
    private final static int MSG_LOAD_MORE_FAIL = 103;

    // Keeps the refresh indicator visible for at least DEFAULT_LOAD_TIME after a pull-to-refresh.
    private void sendMsgDelay(int action) {
        // For example, a response 400 ms after the swipe is posted with a delay of 1100 ms, while
        // one arriving after 2000 ms is sent at once.
        if (System.currentTimeMillis() - mRefreshTime > DEFAULT_LOAD_TIME) {
            mHandler.sendEmptyMessage(action);
        } else {
            mHandler.sendEmptyMessageDelayed(action, DEFAULT_LOAD_TIME - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    private DialogManageSelectTextLabel mDialog;

    /**
     * The dialog and its listener are built once and reused, and the labels are rebuilt on every
     * call so that they carry the tapped coach's name.
     */
    private void showCoachMenuListDialog(String coachName) {
        if (mDialog == null) {
            mCoachMenu = new ArrayList<>();
            mDialog = DialogManageSelectTextLabel.createTextLabelDialog(mActivity).setListener(index -> {
                // Each label's index is the ordinal of its menu type, and getType maps it back; an
                // index with no type is ignored.
                ItemDirectorCoachManage.CoachMenuItemType type = ItemDirectorCoachManage.CoachMenuItemType.getType(index);
                if (type == null) {
                    return;
                }
                switch (type) {
                    case ScheduleCourseRecord:
                        ActivitySchedule.redirectToActivityByDirector(mActivity, mSelectedItemCoach);
                        break;
                    case EliminateCourseRecord:
                        // The course-record list is opened pre-filtered to this coach by wrapping
                        // the coach's id and nickname in an ItemStaff.
                        ItemCrmCourseRecordFilter filter = new ItemCrmCourseRecordFilter();
                        ItemStaff coach = new ItemStaff();
                        coach.id = mSelectedItemCoach.id;
                        coach.name = mSelectedItemCoach.nickname;
                        filter.coach = coach;
                        ActivityCrmCourseRecordList.start(mActivity, filter);
                        break;
                    case StudentList:
                        // The three member-list entries differ only in the MemberRole passed and
                        // the screen title.
                        ActivityCrmMemberList.startByDirector(mActivity, RoleType.Coach, mSelectedItemCoach.id, MemberRole.Member, getString(R.string.txt_director_manage_coach_dialog_item_student_list));
                        break;
                    case PotentialMember:
                        ActivityCrmMemberList.startByDirector(mActivity, RoleType.Coach, mSelectedItemCoach.id, MemberRole.PotentialMember, getString(R.string.txt_director_manage_coach_dialog_item_potential_member));
                        break;
                    case PotentialCustomer:
                        ActivityCrmMemberList.startByDirector(mActivity, RoleType.Coach, mSelectedItemCoach.id, MemberRole.PotentialCustomer, getString(R.string.txt_director_manage_coach_dialog_item_potential_customer));
                        break;
                    case OrderList:
                        ActivityCrmCoachOrderList.start(mActivity, mSelectedItemCoach.id);
                        break;
                }
            });
        }
        mCoachMenu.clear();
        for (ItemDirectorCoachManage.CoachMenuItemType type : ItemDirectorCoachManage.CoachMenuItemType.values()) {
            // Each label combines the coach name with the type's own text resource, in the order
            // the menu types are declared.
            mCoachMenu.add(new ItemCrmSource(String.format(getString(R.string.txt_director_manage_dialog_item_format), coachName, getString(type.typeValue)), type.ordinal()));
        }
        mDialog.setLabelsData(mCoachMenu);
        mDialog.show();
    }

    private void showTimePickerDialog() {
        // The picker allows dates from ten years back up to today and opens on the date currently
        // being searched.
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, -10);
        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(Calendar date) {
                mSearchDate = date;
                String dateText = DateUtils.formatDate(mSearchDate.getTimeInMillis(), getString(R.string.time_format_date));
                int dayNum = DateUtils.daysFromToday(mSearchDate.getTimeInMillis());
                // A date that is today is shown with the current-date wording; any other date is
                // shown as the plain formatted date.
                layFilterDate.setText(dayNum == 0 ? getString(R.string.txt_current_date, dateText) : dateText);
                loadDataFromSever(true);
                return true;
            }

            @Override
            public void onDateChanged(Calendar selectDate, DialogBottomTimePickerBinding bind) {

            }
        }).setRangDate(begin, Calendar.getInstance(), mSearchDate)
                .setType(new boolean[]{true, true, true, false, false, false}).show();
    }

    /**
     * Delivered on the main thread: it updates the serve-type selector and reloads from the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServeTypeChanged(EventClubServeTypeChanged event) {
        layServeType.setCurrentItem(event.type);
        loadDataFromSever(true);
    }
}
