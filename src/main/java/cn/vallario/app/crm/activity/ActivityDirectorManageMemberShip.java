/*
 * Shows a director a paged list of membership staff for a chosen day, narrowed by a search
 * keyword, and lets the director open a per-row menu that jumps to that staff member's maintained
 * members or potential customers. Loading starts in bindData: the current user's cached first page
 * is read, and a refresh is requested from the server. Cache and server results are parsed into
 * mItems and mostly reach the screen as mHandler messages, which update the adapter, the footer
 * and the empty page. Pull-to-refresh, the keyword search and the date picker all restart from the
 * first row, while the list footer appends further pages.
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
import cn.vallario.app.crm.adapter.AdapterDirectorMemberShipManage;
import cn.vallario.app.crm.model.ItemCrmSource;
import cn.vallario.app.crm.model.ItemDirectorMemberShipManage;
import cn.vallario.app.crm.view.DialogManageSelectTextLabel;
import cn.vallario.app.crm.view.ViewCrmFilterOne;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 类说明： 总监掌管会籍
 */
public class ActivityDirectorManageMemberShip extends BaseActivity {
    /**
     * Intent
     */
    private static final String INTENT_TITLE_NAME = "intent_title_name";

    /**
     * 缓存标识
     */
    private static final String KEY_DIRECTOR_MEMBER_SHIP_MANAGE = "memberShipManage";

    /**
     * Minimum time in milliseconds that a swipe-started refresh spinner stays visible;
     * sendMsgDelay enforces it.
     */
    private static final int DEFAULT_LOAD_TIME = 1500;
    /**
     * Page size sent as limit; half of it (10) is the threshold checkIsEmptyPage uses to decide
     * whether another page may exist.
     */
    private static final int DEFAULT_LOAD_MESSAGE_COUNT = 20;

    /**
     * 通知信息
     */
    private static final int MSG_REFRESH_SUCCESS = 100;
    private static final int MSG_REFRESH_FAIL = 101;
    private static final int MSG_LOAD_MORE_SUCCESS = 102;
    private static final int MSG_LOAD_MORE_FAIL = 103;

    /**
     * Widget
     */
    private TitleView layTitle;
    private SearchView laySearch;
    private ViewCrmFilterOne layFilterDate;
    private EmptyPage layEmpty;

    private SwipeRefreshLayout swipe;
    private FooterListView footerListView;

    /**
     * Object
     */
    private Activity mActivity;

    private RequestQueue mQueue;
    private AdapterDirectorMemberShipManage mAdapter;
    private List<ItemDirectorMemberShipManage> mItems;
    private String mTitle;
    private String mKeyWord;
    /**
     * The day being viewed, sent to the server as whole seconds since the epoch.
     */
    private Calendar mSearchDate;

    /**
     * Rebuilt every time the menu opens, because each entry's label includes the tapped row's
     * name.
     */
    private List<ItemCrmSource> mMemberShipMenu;
    /**
     * Created once on first use and reused for every later row tap.
     */
    private DialogManageSelectTextLabel mDialog;
    /**
     * Id of the last tapped row; the dialog listener reads this field when an entry is chosen.
     */
    private int mMemberShipId;

    /**
     * Time
     */
    private long mRefreshTime;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; a null or empty
     * titleName falls back to the default title in bindData.
     */
    public static void redirectToActivity(Context context, String titleName) {
        Intent i = new Intent(context, ActivityDirectorManageMemberShip.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(INTENT_TITLE_NAME, titleName);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_manage_member_ship);

        // Order matters: views must be found before listeners attach to them, and bindData runs
        // last because it starts loading.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops dispatching on the queue this activity created in initVariable.
        mQueue.stop();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mAdapter = new AdapterDirectorMemberShipManage(mActivity);
        mTitle = getIntent().getStringExtra(INTENT_TITLE_NAME);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);
        layEmpty = (EmptyPage) findViewById(R.id.lay_empty);
        laySearch = (SearchView) findViewById(R.id.lay_search);
        layFilterDate = (ViewCrmFilterOne) findViewById(R.id.lay_filter_date);

        footerListView = (FooterListView) findViewById(R.id.foot_lv);

        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        // The first argument is the page size; onLoadMore asks the server for the next page.
        footerListView.initVariable(DEFAULT_LOAD_MESSAGE_COUNT, 3, new FooterListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDataFromSever(false);
            }

            @Override
            public void onClickFooter(FooterListView.FooterStatus status) {
                // Tapping the footer in any state other than LOADING switches it to loading; no
                // request is started here directly.
                if (status != FooterListView.FooterStatus.LOADING) {
                    footerListView.setFooterLoading();
                }
            }
        }, swipe);
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        swipe.setOnRefreshListener(() -> {
            // Only a swipe records mRefreshTime, so only swipes get the minimum spinner time;
            // other refreshes leave an older value (0 at first), which sendMsgDelay treats as
            // already elapsed.
            mRefreshTime = System.currentTimeMillis();
            loadDataFromSever(true);
            ScreenUtils.closeSoftInput(mActivity);
        });

        footerListView.setOnItemClickListener((parent, view, position, id) -> {
            // The id goes into a field instead of being passed, because the dialog and its
            // listener are built once and read mMemberShipId when an entry is picked.
            mMemberShipId = mAdapter.getItem(position).membershipManageUserId;
            showMemberShipMenuDialog(mAdapter.getItem(position).memberShipManageUserName);
        });

        layFilterDate.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(mActivity);
            showTimePickerDialog();
        });

        // Any new keyword, empty included, reloads from the first row; an empty keyword is sent as
        // "".
        laySearch.setListener(keyWord -> {
            this.mKeyWord = keyWord;
            loadDataFromSever(true);
        });

        footerListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    ScreenUtils.closeSoftInput(mActivity);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 给视图绑定数据
     */
    private void bindData() {
        layFilterDate.setText(String.format(getString(R.string.txt_current_date), DateUtils.formatDate(System.currentTimeMillis(), getString(R.string.time_format_date))));
        // Must be set before loadDataFromSever below, which reads it for the time parameter.
        mSearchDate = Calendar.getInstance();
        footerListView.setAdapter(mAdapter);

        //title
        layTitle.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.txt_director_manage_membership_title) : mTitle);

        //get data
        getDataFromCache();
        // The server refresh follows the cache read; a successful one replaces the shown rows and
        // rewrites the cache.
        loadDataFromSever(true);
    }

    /**
     * 从数据库缓存获取数据
     */
    private void getDataFromCache() {

        // Keyed by user id, so each user on the device has a separate cached list. Missing or
        // empty data is ignored, and a cached page goes through MSG_REFRESH_SUCCESS just like a
        // server refresh.
        DBCacheUtils.getData(KEY_DIRECTOR_MEMBER_SHIP_MANAGE + GlobalModels.getCurrentUserId(), data -> {
            if (data == null || data.length() <= 0) {
                return;
            }

            try {
                ItemResponseBase response = ItemResponseBase.parse(data);
                mItems = ItemDirectorMemberShipManage.parseList(response.data);

                mHandler.sendEmptyMessage(MSG_REFRESH_SUCCESS);
            } catch (JSONException e) {
                mHandler.sendEmptyMessage(MSG_REFRESH_FAIL);
                Logger.e(e, e.getMessage());
            }
        });
    }

    /**
     * isRefresh true reloads from the first row and replaces the list. false appends the next page,
     * starting at the number of rows the adapter already holds. mItems only ever holds the last
     * page received, not the whole list.
     */
    private void loadDataFromSever(final boolean isRefresh) {
        // Starts the spinner for refreshes not started by a swipe (first load, search, date pick);
        // a swipe has already set it.
        if (isRefresh && !swipe.isRefreshing()) {
            swipe.setRefreshing(true);
        }

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("start", isRefresh ? "0" : String.valueOf(mAdapter.getCount()));
        params.put("limit", String.valueOf(DEFAULT_LOAD_MESSAGE_COUNT));
        // Milliseconds become seconds by integer division, e.g. 86400500 ms is sent as "86400".
        params.put("time", String.valueOf(mSearchDate.getTimeInMillis() / 1000L));
        params.put("searchKeywords", TextUtils.isEmpty(mKeyWord) ? "" : mKeyWord);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/charge/getSomeMembership", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(data);
                    // The list is parsed before cn is checked. A non-zero cn shows the server
                    // message and ends the loading state.
                    mItems = ItemDirectorMemberShipManage.parseList(response.data);

                    if (response.cn == 0) {
                        if (isRefresh) {
                            sendMsgDelay(MSG_REFRESH_SUCCESS);
                            // Only a successful first page is cached, as the raw response text;
                            // appended pages never are.
                            DBCacheUtils.putData(KEY_DIRECTOR_MEMBER_SHIP_MANAGE + GlobalModels.getCurrentUserId(), data);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_SUCCESS);
                        }
                    } else {
                        ToastUtils.show(response.message);
                        if (isRefresh) {
                            // Stops the spinner directly instead of sending MSG_REFRESH_FAIL, so
                            // the generic failure toast does not follow the server's own message.
                            swipe.setRefreshing(false);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    if (isRefresh) {
                        // A parse failure on refresh is handled like a network error, through
                        // sendMsgDelay.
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
        });
    }

    /**
     * 处理消息
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_REFRESH_SUCCESS:
                    swipe.setRefreshing(false);
                    // Replaces the adapter's rows with the page in mItems and hands over the
                    // current search date.
                    mAdapter.notifyData(mItems, mSearchDate);
                    checkIsEmptyPage();
                    break;

                case MSG_REFRESH_FAIL:
                    swipe.setRefreshing(false);

                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                    break;

                case MSG_LOAD_MORE_SUCCESS:
                    // Appends the page in mItems after the rows the adapter already holds.
                    mAdapter.notifyMoreData(mItems);
                    checkIsEmptyPage();

                    break;

                case MSG_LOAD_MORE_FAIL:
                    // Puts the footer into its error state; rows already shown stay.
                    footerListView.setLoadError();
                    break;
            }
        }
    };

    /**
     * 检查是否数据为空
     */
    private void checkIsEmptyPage() {
        // Judged by the last page alone: with limit 20, a page of 10 or more rows keeps load-more
        // on and 9 or fewer turns it off. The empty page replaces the list only when the adapter
        // holds no rows at all.
        footerListView.setHasMore(mItems.size() >= DEFAULT_LOAD_MESSAGE_COUNT / 2);

        if (mAdapter.getCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 延时发送消息
     *
     * @param what
     */
    private void sendMsgDelay(final int what) {
        // Example: swipe at time t, response at t+400 ms, so the message is delayed 1100 ms; a
        // response at t+2000 ms is sent at once.
        if (System.currentTimeMillis() - mRefreshTime > DEFAULT_LOAD_TIME) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, DEFAULT_LOAD_TIME - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    /**
     * show membership Menu Dialog
     *
     * @param memberName
     */
    private void showMemberShipMenuDialog(String memberName) {
        // The listener maps the chosen value back to a menu type with getType; a null type is
        // ignored, and only the two types checked below open a screen.
        if (mDialog == null) {
            mMemberShipMenu = new ArrayList<>();
            mDialog = DialogManageSelectTextLabel.createTextLabelDialog(mActivity)
                    .setListener(value -> {
                        ItemDirectorMemberShipManage.MemberShipMenuItemType memberShipMenuItemType = ItemDirectorMemberShipManage.MemberShipMenuItemType.getType(value);
                        if (memberShipMenuItemType == null) {
                            return;
                        }

                        if (memberShipMenuItemType == ItemDirectorMemberShipManage.MemberShipMenuItemType.MaintenanceMember) {
                            ActivityCrmMemberList.startByDirector(mActivity, RoleType.Membership, mMemberShipId, MemberRole.Member, getString(R.string.txt_director_manage_membership_maintenance_member));
                        } else if (memberShipMenuItemType == ItemDirectorMemberShipManage.MemberShipMenuItemType.PotentialCustomer) {
                            ActivityCrmMemberList.startByDirector(mActivity, RoleType.Membership, mMemberShipId, MemberRole.PotentialCustomer, getString(R.string.txt_director_manage_membership_potential_customer));
                        }
                    });
        }

        mMemberShipMenu.clear();
        // One entry per menu type, labelled with the row's name and the type's text, and carrying
        // the type's ordinal as its value.
        for (ItemDirectorMemberShipManage.MemberShipMenuItemType menuItemType : ItemDirectorMemberShipManage.MemberShipMenuItemType.values()) {
            mMemberShipMenu.add(new ItemCrmSource(String.format(getString(R.string.txt_director_manage_dialog_item_format), memberName, getString(menuItemType.typeValue)), menuItemType.ordinal()));
        }

        mDialog.setLabelsData(mMemberShipMenu);
        mDialog.show();
    }

    private void showTimePickerDialog() {
        Calendar startDate = Calendar.getInstance();
        // The picker allows dates from ten years back up to now, opens on mSearchDate, and enables
        // only the first three of its six fields.
        startDate.add(Calendar.YEAR, -10);

        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding view) {

            }

            @Override
            public boolean onDateSelected(Calendar date) {
                ActivityDirectorManageMemberShip.this.mSearchDate = date;
                String time = DateUtils.formatDate(ActivityDirectorManageMemberShip.this.mSearchDate.getTimeInMillis(), getString(R.string.time_format_date));
                // Today's date gets the same "current date" wording as the initial label; any
                // other day shows only the date.
                layFilterDate.setText(DateUtils.daysFromToday(ActivityDirectorManageMemberShip.this.mSearchDate.getTimeInMillis()) == 0 ? getString(R.string.txt_current_date, time) : time);

                loadDataFromSever(true);
                return true;
            }
        }).setRangDate(startDate, Calendar.getInstance(), mSearchDate).setType(new boolean[]{true, true, true, false, false, false}).show();
    }
}
