/*
 * Shows a paged list of group SMS send records for the role pair passed in the launch intent.
 * onCreate turns the roles into a numeric type code, wires the views and starts the first fetch.
 * After that, pull-to-refresh and the list footer call loadDataFromServer with a refresh or
 * load-more flag. Each successful callback stores the parsed page in mItems and posts a message to
 * mHandler, which updates the adapter, the footer's has-more state and the empty page. Refresh
 * results pass through sendMsgDelay so the spinner stays visible for at least DEFAULT_REFRESH_TIME
 * after a pull.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.adapter.AdapterManageMemberToSmsRecord;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.crm.model.ItemSendGroupSmsToMemberRecord;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityManageMemberToSmsRecord extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, FooterListView.OnLoadMoreListener {

    // intent 参数标志
    private static final String INTENT_TAG_SOURCE_USER_ROLE = "intent_tag_source_user_role";
    private static final String INTENT_TAG_TARGET_USER_ROLE = "intent_tag_target_user_role";

    // handler 消息标志
    private static final int MSG_REFRESH_SUCCESS = 100;
    private static final int MSG_REFRESH_FAIL = 101;
    private static final int MSG_LOAD_MORE_SUCCESS = 102;
    private static final int MSG_LOAD_MORE_FAIL = 103;

    /**
     * Page size sent as the "limit" parameter and handed to the footer list.
     */
    private static final int DEFAULT_MSG_LOAD_COUNT = 20;
    /**
     * Minimum time in milliseconds between a pull-to-refresh and the handling of its result; see
     * sendMsgDelay.
     */
    private static final int DEFAULT_REFRESH_TIME = 1500;

    private Activity mActivity;
    /**
     * Type code sent to the server as "type". It is set from the role pair in initVariable and
     * stays at the int default 0 when no pair matches.
     */
    private int mUserType;
    private RoleType mSourceUserRole;
    private MemberRole mTargetMemberRole;

    // 请求队列
    private RequestQueue mQueue;
    // footer 列表
    private FooterListView footerLv;

    /**
     * The adapter holds every row shown so far, and its count is the offset for the next load-more
     * request.
     */
    private AdapterManageMemberToSmsRecord mAdapter;
    // 保存列表数据
    private List<ItemSendGroupSmsToMemberRecord> mItems;

    // 空页
    private View emptyPage;
    private TextView tvLoadingStatus;
    private SwipeRefreshLayout swipeSmsSendRecord;
    //返回按钮
    private View ivBack;

    // 刷新的时间戳
    private long mRefreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_group_sms_to_member_record);
        // Order matters: initVariable must create the queue and adapter before initView and
        // bindData use them, and bindData starts the first request last.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mSourceUserRole = (RoleType) getIntent().getSerializableExtra(INTENT_TAG_SOURCE_USER_ROLE);
        mTargetMemberRole = (MemberRole) getIntent().getSerializableExtra(INTENT_TAG_TARGET_USER_ROLE);
        mAdapter = new AdapterManageMemberToSmsRecord(mActivity);
        // The checks run in this order and the first match wins, giving codes 1, 2, 4, 3 and 5.
        // For example, a pair that only matches isCoachToManageMember gets 3.
        if (ItemMemberListRelatedType.isManageMember(mSourceUserRole, mTargetMemberRole)) {
            this.mUserType = 1;
        } else if (ItemMemberListRelatedType.isManagePotentialCustomer(mSourceUserRole, mTargetMemberRole)) {
            this.mUserType = 2;
        } else if (ItemMemberListRelatedType.isCoachToManagePotentialCustomer(mSourceUserRole, mTargetMemberRole)) {
            //教练管理的潜在客户
            this.mUserType = 4;
        } else if (ItemMemberListRelatedType.isCoachToManageMember(mSourceUserRole, mTargetMemberRole)) {
            //教练管理会员
            this.mUserType = 3;
        } else if (ItemMemberListRelatedType.isCoachToManagePotentialMember(mSourceUserRole, mTargetMemberRole)) {
            //教练管理潜在会员
            this.mUserType = 5;
        }
    }

    private void initView() {
        ivBack = ((TitleView)findViewById(R.id.lay_title)).getBackButton();
        emptyPage = findViewById(R.id.lay_empty_page);
        swipeSmsSendRecord = findViewById(R.id.swipe_sms_record);
        swipeSmsSendRecord.setColorSchemeColors(Constant.BASE_COLOR_1);
        footerLv = findViewById(R.id.fl_sms_send_record);
        // Passes the page size and the swipe layout to the footer list and registers this activity
        // as its load-more listener.
        footerLv.initVariable(DEFAULT_MSG_LOAD_COUNT, 5, this, swipeSmsSendRecord);
        tvLoadingStatus = findViewById(R.id.tv_load_status);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipeSmsSendRecord.setOnRefreshListener(this);
    }

    /**
     * Network callbacks post result codes here, so the list, footer and spinner are updated in one
     * place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_SUCCESS: {
                    swipeSmsSendRecord.setRefreshing(false);
                    // Replaces the adapter contents with the page just fetched, because a refresh
                    // starts again at offset 0.
                    mAdapter.notifyDataSetChange(mItems);
                    checkIsEmptyPage();
                    break;
                }
                case MSG_REFRESH_FAIL: {
                    swipeSmsSendRecord.setRefreshing(false);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                }
                case MSG_LOAD_MORE_SUCCESS: {
                    // Appends the new page. mItems holds only this page, so the size check counts
                    // its rows: 12 rows keeps loading enabled and 7 turns it off.
                    mAdapter.notifyMoreDataSetChange(mItems);
                    footerLv.setHasMore(mItems.size() >= 10);
                    break;
                }
                case MSG_LOAD_MORE_FAIL: {
                    footerLv.setLoadError();
                    break;
                }
            }
        }
    };

    private void bindData() {
        footerLv.setAdapter(mAdapter);
        // The first load counts as a refresh. mRefreshTime is still 0 here, so sendMsgDelay posts
        // its result at once.
        loadDataFromServer(true);
    }

    /*
     * 从服务端获取数据
     * @param isRefresh
     */
    private void loadDataFromServer(boolean isRefresh) {
        HashMap<String, String> p = VolleyUtils.getBaseParams();
        p.put("type", String.valueOf(mUserType));
        // A refresh restarts at offset 0, while load more continues after the rows already shown.
        // For example, 40 rows in the adapter sends start=40 with limit=20.
        p.put("start", String.valueOf(isRefresh ? 0 : mAdapter.getCount()));
        p.put("limit", String.valueOf(DEFAULT_MSG_LOAD_COUNT));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/maintain/get-sms-record-list", p, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase b = ItemResponseBase.parse(response);
                    // A cn of 0 marks success. The parsed data replaces mItems before any message
                    // is sent, because the handler reads that field.
                    if (b.cn == 0) {
                        mItems = ItemSendGroupSmsToMemberRecord.parseList(b.data);
                        if (isRefresh) {
                            sendMsgDelay(MSG_REFRESH_SUCCESS);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_SUCCESS);
                        }
                    } else {
                        // On a server-side failure the message text is shown. A refresh just stops
                        // the spinner, while load more puts the footer into its error state.
                        ToastUtils.show(b.message);
                        if (isRefresh) {
                            swipeSmsSendRecord.setRefreshing(false);
                        } else {
                            mHandler.sendEmptyMessage(MSG_LOAD_MORE_FAIL);
                        }
                    }
                } catch (JSONException e) {
                    // Data that cannot be parsed is handled the same way as a network error.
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
        });
    }

    /*
     * 发送延迟msg
     * @param messageID
     */
    private void sendMsgDelay(int messageID) {
        // With DEFAULT_REFRESH_TIME at 1500, a result that arrives 400 ms after the pull is posted
        // 1100 ms later. One that arrives after 2000 ms is posted at once.
        long elapsed = System.currentTimeMillis() - mRefreshTime;
        if (elapsed > DEFAULT_REFRESH_TIME) {
            mHandler.sendEmptyMessage(messageID);
        } else {
            mHandler.sendEmptyMessageDelayed(messageID, DEFAULT_REFRESH_TIME - elapsed);
        }
    }

    /*
     * 检查是否为空页
     */
    private void checkIsEmptyPage() {
        // Load more stays enabled only if the latest page has at least 10 rows. The empty page and
        // the list swap visibility based on the adapter's count.
        footerLv.setHasMore(mItems.size() >= 10);
        emptyPage.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        swipeSmsSendRecord.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        tvLoadingStatus.setText(mAdapter.getCount() == 0 ? getString(R.string.txt_data_loaded_empty_record)
                : getString(R.string.txt_data_loading));
    }

    @Override
    public void onLoadMore() {
        loadDataFromServer(false);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        // A footer tap is ignored while a load is running; any other status switches the footer to
        // its loading state.
        if (status == FooterListView.FooterStatus.LOADING) {
            // 正在加载中，不需要做任何处理
        } else {
            footerLv.setFooterLoading();
        }
    }

    @Override
    public void onRefresh() {
        // The timestamp is recorded before the request so that sendMsgDelay measures from the
        // moment of the pull.
        mRefreshTime = System.currentTimeMillis();
        loadDataFromServer(true);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no further queued requests are sent once the activity
        // is destroyed.
        mQueue.stop();
        super.onDestroy();
    }

    /*
     *  跳转到群发短信记录页
     *  @param context调用端
     *  @param sourceUserRole源用户角色
     *  @param targetUserRole目标用户角色
     */
    public static void redirectToActivity(Context context, RoleType sourceUserRole, MemberRole targetUserRole) {
        Intent intent = new Intent(context, ActivityManageMemberToSmsRecord.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity. The
        // enums travel as Serializable extras under the same keys that initVariable reads.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_TAG_SOURCE_USER_ROLE, sourceUserRole);
        intent.putExtra(INTENT_TAG_TARGET_USER_ROLE, targetUserRole);
        context.startActivity(intent);
    }

}
