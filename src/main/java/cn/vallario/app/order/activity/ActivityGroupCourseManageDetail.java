/*
 * Shows the management detail of one group course: the course header, its info rows and labels,
 * and a list of the members who booked it. The course id and an optional coach id come from the
 * launching intent, and the screen loads on open and on every pull-to-refresh. Each response is
 * parsed into mItem in the Volley callback and then handed to mHandler through sendMsgDelay.
 * sendMsgDelay holds the message until at least 1500 ms after the last pull started, so the
 * refresh spinner never just flickers. The handler then redraws the header, feeds the members to
 * the adapter and updates the empty state. Tapping a member either offers a phone call or opens
 * the CRM detail for that member.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.order.adapter.AdapterGroupCourseDetailOrderedList;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseLabel;
import cn.vallario.app.order.model.ItemGroupCourseManageDetail;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;
import cn.vallario.app.order.model.ItemGroupCourseOrderedMember;
import cn.vallario.app.order.view.ViewGroupCourseLabel;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 团课管理-团课详情
 */
public class ActivityGroupCourseManageDetail extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Intent extra keys, written by redirectToActivity and read back in initVariable.
     */
    private static final String INTENT_COURSE_ID = "intent_course_id";
    private static final String INTENT_COACH_ID = "intent_coach_id";

    /**
     * Message codes posted by sendMsgDelay and handled by mHandler.
     */
    private static final int MSG_REFRESH_DATA_SUCCESS = 100;
    private static final int MSG_REFRESH_DATA_FAIL = 101;

    private Activity mActivity;
    private RequestQueue mQueue;

    private String mCourseId;
    private int mCoachId;
    private ItemGroupCourseManageDetail mItem;
    private AdapterGroupCourseDetailOrderedList mAdapter;
    /**
     * Wall-clock time in ms when the latest pull-to-refresh started. It stays 0 until the first
     * pull, so the first load in bindData is delivered without delay.
     */
    private long mRefreshTime;

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity (the
     * main thread) and may touch views. The success branch relies on mItem being set before the
     * message is sent.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_DATA_SUCCESS:
                    swipe.setRefreshing(false);
                    refreshHeaderView();
                    mAdapter.notifyDateSetChange(mItem.orderedMembers);
                    // Must run after the adapter update, because the empty check reads the
                    // adapter's row count.
                    checkIsEmpty();
                    break;

                case MSG_REFRESH_DATA_FAIL:
                    swipe.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);

                    // On failure the previous rows stay in the adapter, so the empty page only
                    // appears if nothing was ever loaded.
                    checkIsEmpty();
                    break;
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. A coachId of 0 means
     * no coach filter, because loadDataFromServer then omits the parameter.
     */
    public static void redirectToActivity(Context context, String courseId, int coachId) {
        Intent intent = new Intent(context, ActivityGroupCourseManageDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_COURSE_ID, courseId);
        intent.putExtra(INTENT_COACH_ID, coachId);
        context.startActivity(intent);
    }

    // 下拉刷新
    private SwipeRefreshLayout swipe;

    // 顶部标题
    private View ivBack;

    private RoundedImageView ivCoachAvatar;
    private ImageView ivCourseType;
    private TextView tvCourseTitle;
    private TextView tvCourseLength;
    private TextView tvCoachName;
    private LinearLayout layCourseInfo;
    private FlowLayout flLabels;

    // 预定列表
    private FooterListView lvOrdered;
    /**
     * Placeholder for an empty booking list; it sits inside the list header, so it scrolls with
     * the course info.
     */
    private View layHeaderEmptyPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_course_manage_detail);

        // Order matters: initVariable creates the queue and adapter that bindData uses, and
        // initView finds the views that initListener wires up.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stops the request queue created in initVariable when the screen goes away.
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mCourseId = getIntent().getStringExtra(INTENT_COURSE_ID);
        // Defaults to 0 when the extra is absent, which loadDataFromServer treats as no coach.
        mCoachId = getIntent().getIntExtra(INTENT_COACH_ID, 0);
        mAdapter = new AdapterGroupCourseDetailOrderedList(mActivity);
    }

    private void initView() {
        TitleView title = (TitleView) findViewById(R.id.lay_title);
        ivBack = title.getBackButton();

        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe_group_course_manage_detail);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvOrdered = (FooterListView) findViewById(R.id.lv_group_course_manage_detail);
        // The header is inflated with no parent and added here, before bindData sets the adapter.
        View headerView = View.inflate(mActivity, R.layout.header_group_course_manage_detail, null);
        lvOrdered.addHeaderView(headerView);

        ivCoachAvatar = (RoundedImageView) headerView.findViewById(R.id.lay_group_course_detail_header_coach);
        ivCourseType = (ImageView) headerView.findViewById(R.id.iv_group_course_detail_header_course_type);
        flLabels = (FlowLayout) headerView.findViewById(R.id.fl_group_course_detail_header_labels);
        layHeaderEmptyPage = headerView.findViewById(R.id.lay_empty_page);

        tvCourseTitle = (TextView) headerView.findViewById(R.id.iv_group_course_detail_header_course_title);
        tvCourseLength = (TextView) headerView.findViewById(R.id.iv_group_course_detail_header_time_length);
        tvCoachName = (TextView) headerView.findViewById(R.id.iv_group_course_detail_header_coach_name);
        layCourseInfo = (LinearLayout) headerView.findViewById(R.id.lay_group_course_detail_header_course_info);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
        lvOrdered.setOnItemClickListener(this);
    }

    private void bindData() {
        lvOrdered.setAdapter(mAdapter);

        loadDataFromServer();
    }

    private void loadDataFromServer() {
        // Request parameters: the course id always, coachId only when it is non-zero, and
        // type=charge only when the current role is Director.
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("id", mCourseId);
        if (mCoachId != 0) {
            params.put("coachId", "" + mCoachId);
        }
        // 场馆长判断
        RoleType role = GlobalModels.getCurrentRole();
        if (role == RoleType.Director) {
            params.put("type", "charge");
        }

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/coache/getNewSyllabusGroupOneInfo", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(json);
                    // cn == 0 means success. On any other code the spinner is stopped right away
                    // and the server message is shown; this path skips the handler and the
                    // empty-state check.
                    if (responseBase.cn == 0) {
                        mItem = ItemGroupCourseManageDetail.parseItem(responseBase.data, mActivity);
                        sendMsgDelay(MSG_REFRESH_DATA_SUCCESS);
                    } else {
                        swipe.setRefreshing(false);
                        ToastUtils.show(responseBase.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    // A parse failure is reported the same way as a network error.
                    sendMsgDelay(MSG_REFRESH_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendMsgDelay(MSG_REFRESH_DATA_FAIL);
            }
        });
    }

    /**
     * Reads mItem, so it must only run after a successful parse; the handler's success case is the
     * only caller.
     */
    private void refreshHeaderView() {
        // 头像
        ImageUtils.loadImage(mActivity, mItem.coachAvatar, ivCoachAvatar, R.drawable.default_coach);

        // 课程类型
        ItemGroupCourse.CourseType type = mItem.courseType;
        if (type == ItemGroupCourse.CourseType.GroupCourse) {
            ivCourseType.setImageResource(R.drawable.ic_group_course_type_group);
        } else if (type == ItemGroupCourse.CourseType.NormalCourse) {
            ivCourseType.setImageResource(R.drawable.ic_group_course_type_normal);
        }

        // 课程/教练信息
        tvCourseTitle.setText(mItem.title);
        tvCourseLength.setText(mItem.duration);
        tvCoachName.setText(mItem.coachName);

        // 加载课程详细信息
        layCourseInfo.removeAllViews();
        // Names and values are paired by index, and the loop runs over labelNameIds.length.
        // labelValues must therefore hold at least that many entries, in the same order as the
        // name resources.
        int[] labelNameIds = ItemGroupCourseOrderDetail.getDetailInfoNameRes();
        String[] labelValues = {
                mItem.startTime, mItem.coursePlace,
                String.format("%s%s", getString(mItem.wholeStatus.statusRes), mItem.courseWholeStatusExtraInfo),
                mItem.orderPromptInfo, mItem.openPromptInfo, TextUtils.isEmpty(mItem.tagTitle) ? "-" : mItem.tagTitle
        };
        for (int i = 0; i < labelNameIds.length; i++) {
            LinearLayout lay = new LinearLayout(mActivity);
            // Each view is added to its parent before its layout params are edited, because
            // addView is what assigns the params that getLayoutParams returns.
            layCourseInfo.addView(lay);

            lay.setOrientation(LinearLayout.HORIZONTAL);
            lay.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            lay.getLayoutParams().height = ScreenUtils.dp2px(40);

            int padding = ScreenUtils.dp2px(12);
            lay.setPadding(padding, 0, padding, 0);
            lay.setGravity(Gravity.CENTER_VERTICAL);

            // Label
            TextView labelName = new TextView(mActivity);
            lay.addView(labelName);
            labelName.setTextColor(Color.parseColor("#b6b6b6"));
            labelName.setTextSize(14);
            labelName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            labelName.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            labelName.setText(labelNameIds[i]);

            // Value
            TextView labelValue = new TextView(mActivity);
            lay.addView(labelValue);
            labelValue.setTextColor(Color.parseColor("#000000"));
            labelValue.setTextSize(14);
            String value = labelValues[i];
            // Null, empty or whitespace-only values, such as "  ", show the shared empty-info
            // placeholder instead.
            if (TextUtils.isEmpty(value) || value.trim().length() == 0) {
                value = getString(R.string.txt_data_loaded_empty_info);
            }
            labelValue.setText(value);
            labelValue.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            labelValue.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The cast holds because the value view was added to a LinearLayout.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) labelValue.getLayoutParams();
            param.leftMargin = ScreenUtils.dp2px(5);

            // 分割线
            View divider = new View(mActivity);
            layCourseInfo.addView(divider);
            divider.setBackgroundColor(Color.parseColor("#e7e7e7"));
            divider.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A 1 px divider follows every row, including the last.
            divider.getLayoutParams().height = 1;
        }

        // Clearing first keeps repeated refreshes from stacking duplicate labels. The flow layout
        // is hidden when the list is null or empty.
        flLabels.removeAllViews();
        List<ItemGroupCourseLabel> labels = mItem.labels;
        if (labels == null || labels.size() == 0) {
            flLabels.setVisibility(View.GONE);
        } else {
            flLabels.setVisibility(View.VISIBLE);

            // 添加标签
            for (int i = 0; i < labels.size(); i++) {
                ViewGroupCourseLabel label = new ViewGroupCourseLabel(mActivity);
                flLabels.addView(label);
                label.setLabelContent(labels.get(i).name);
            }
        }
    }

    /**
     * With no rows, the empty page is shown and the list divider is set to 0 so no stray line
     * appears below the header.
     */
    private void checkIsEmpty() {
        layHeaderEmptyPage.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        if (mAdapter.getCount() == 0) {
            lvOrdered.setDividerHeight(0);
        } else {
            lvOrdered.setDividerHeight(1);
        }
    }

    /**
     * Example: a pull at time T whose response arrives at T+400 ms is posted 1100 ms later, while
     * one arriving at T+2000 ms is posted at once.
     */
    private void sendMsgDelay(int what) {
        if (System.currentTimeMillis() - mRefreshTime > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshTime));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Recorded before the request so that sendMsgDelay measures from the start of the pull.
        mRefreshTime = System.currentTimeMillis();
        loadDataFromServer();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view, which holds no member.
        if (position == 0) {
            return;
        }

        // ListView positions count the header, so one header shifts every row by one: position 3
        // maps to adapter index 2.
        int index = lvOrdered.getHeaderViewsCount() != 0 ? (position - 1) : position;
        final ItemGroupCourseOrderedMember member = mAdapter.getItem(index);
        // A potential customer with id 0 has no record to open, so only a phone call is offered,
        // and only if a phone number exists.
        if (member.memberRole == MemberRole.PotentialCustomer && member.id == 0) {
            // 潜客，打开跳转到拨打电话的确认
            final String phone = member.phone;
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(R.string.toast_group_course_manage_detail_potential_no_phone);
            } else {
                new DialogConfirm(mActivity,
                        getString(R.string.txt_group_course_manage_detail_potential_dialog_title),
                        getString(R.string.txt_group_course_manage_detail_potential_dialog_content),
                        getString(R.string.cancel),
                        getString(R.string.txt_group_course_manage_detail_potential_dialog_confirm),
                        new DialogConfirm.OnDialogButtonClickListener() {
                            @Override
                            public void onCancel(DialogConfirm dialog) {
                            }

                            @Override
                            public boolean onConfirm(DialogConfirm dialog) {
                                DialogCrmCallMenu.systemCall(mActivity, phone);
                                return false;
                            }
                        }).show();
            }
        } else {
            // Every other member opens the CRM detail, which links this course's coach to the
            // member's role and id.
            ItemCrmRelative relative = new ItemCrmRelative(RoleType.Coach, mItem.coachId, member.memberRole, member.id);
            ActivityCrmDetailOld.start(mActivity, relative);
        }
    }
}
