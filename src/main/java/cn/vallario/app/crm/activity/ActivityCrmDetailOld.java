/*
 * Shows the follow-up detail screen for a potential customer: start() lets only PotentialCustomer
 * targets in, sends every other target to ActivityCrmDetail and stops the User role. The adapter
 * callback in getAdapter supplies the header and task views, binds the header once and starts the
 * first refresh. A fresh load asks for the detail first and, once it succeeds, the first page of
 * follow-up records; load-more fetches only records. Call-end events and onResume share
 * mCallRecordDuration, so a matching call can be offered as a record, and onResume/onPause start
 * and stop screenshot reporting for this target.
 */
package cn.vallario.app.crm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.model.event.EventCallStateIdle;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ScreenShotListenManager;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmDetailRecordOld;
import cn.vallario.app.crm.model.ItemCrmDetailRecord;
import cn.vallario.app.crm.model.ItemCrmDetailTaskBottom;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetailOld;
import cn.vallario.app.crm.model.event.EventNotifyTelSale;
import cn.vallario.app.crm.view.DialogMemberDetailSmsTemplate;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderOld;
import cn.vallario.app.crm.view.detail.ViewCrmDetailTaskCenterOld;
import cn.vallario.app.databinding.ActivityCrmDetailOldBinding;
import cn.vallario.app.databinding.ItemCrmMemberRecordOldBinding;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.hjq.permissions.permission.PermissionLists;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 旧版crm详情
 */
@SuppressLint("NotifyDataSetChanged")
public class ActivityCrmDetailOld extends BaseLoadActivity<ItemCrmDetailRecord, ItemCrmMemberRecordOldBinding, ActivityCrmDetailOldBinding> {
    /**
     * Extra keys written by start() and read back in initData().
     */
    private static final String INTENT_RELATIVE = "intent_relative";
    private static final String INTENT_CAN_CHAT = "intent_can_chat";
    private static final String INTENT_TASK = "intent_task";

    public static void start(Context context, ItemCrmRelative item) {
        start(context, item, null);
    }

    /**
     * item must not be null, since its targetRole is read first; the User check runs before role
     * routing, so a User never reaches either detail screen.
     */
    public static void start(Context context, ItemCrmRelative item, ItemCrmDetailTaskBottom taskBottom) {
        if (GlobalModels.getCurrentRole() == RoleType.User) {//用户角色无法进入CRM
            ToastUtils.show(R.string.toast_member_detail_wrong_user_type);
            return;
        }

        if (item.targetRole != MemberRole.PotentialCustomer) {//跳转到新版CRM详情界面
            ActivityCrmDetail.start(context, item, taskBottom);
            return;
        }

        Intent intent = new Intent(context, ActivityCrmDetailOld.class);
        intent.putExtra(INTENT_RELATIVE, item);
        // Launched from the IM chat screen, the chat button is turned off to avoid opening chat
        // from inside chat.
        intent.putExtra(INTENT_CAN_CHAT, !(context instanceof ActivityIM));//从IM聊天界面跳转进来的，则不能显示聊天按钮
        intent.putExtra(INTENT_TASK, taskBottom);
        // FLAG_ACTIVITY_NEW_TASK lets start() work from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the picture selector are handled; they are passed to the
        // record-entry view as image paths.
        if (resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CODE) {
            b.layRecordAdd.onPictureResult(PictureSelectorHelper.getImagePaths(data));
        }
    }

    /**
     * Set once by the adapter callback; a null layHeader means the header is not bound yet, which
     * both the callback and onResume test.
     */
    private ViewCrmDetailHeaderOld layHeader;
    private ViewCrmDetailTaskCenterOld layTask;
    private TextView tvTitleChat;

    private ItemCrmRelative mRelative;
    private boolean mCanChat;
    private ItemCrmDetailTaskBottom mTaskBottom;
    private ItemCrmDetailOld mItem;
    private String mDetailUrl;
    private Disposable mDetailDisposable;
    /**
     * Seconds of the last matching call that still awaits the record dialog; -1 means nothing is
     * pending.
     */
    private int mCallRecordDuration = -1;
    private DialogMemberDetailSmsTemplate dialogSmsTemplate;
    protected AdapterCrmDetailRecordOld mRecordAdapter;

    @Override
    public BaseBindingAdapter<ItemCrmDetailRecord, ItemCrmMemberRecordOldBinding> getAdapter() {
        // Only the first callback binds the header and starts loading; later callbacks return at
        // once because layHeader is already set.
        mRecordAdapter = new AdapterCrmDetailRecordOld(mActivity, (header, task) -> {
            if (layHeader != null) return;
            layHeader = header;
            layTask = task;
            header.bindDataByRole(mRelative, new ViewCrmDetailHeaderOld.OnMemberDetailPostListener() {
                @Override
                public void sendRecord(String content) {
                    b.layRecordAdd.sendRecordDataToServer(content);
                }

                @Override
                public DialogMemberDetailSmsTemplate getSmsTemplateDialog() {
                    // Stays null until the first detail response has been parsed.
                    return dialogSmsTemplate;
                }

                @Override
                public void refreshDetail() {
                    startLoadData(false);
                }
            });
            // The first load starts only here, after layHeader and layTask exist, because the
            // detail response writes into both.
            startRefresh();
        });
        return mRecordAdapter;
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvRecords;
    }

    @Override
    protected void initData() {
        // INTENT_TASK is optional; when absent, mTaskBottom stays null.
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra(INTENT_RELATIVE);
        mCanChat = getIntent().getBooleanExtra(INTENT_CAN_CHAT, true);
        if (getIntent().getSerializableExtra(INTENT_TASK) != null)
            mTaskBottom = (ItemCrmDetailTaskBottom) getIntent().getSerializableExtra(INTENT_TASK);
    }

    @Override
    protected void initView() {
        super.initView();

        resizeMargin(b.rvRecords, 0, 0, 0, -10);

        b.layRecordAdd.setInitParams(mRelative);
        tvTitleChat = b.layTitle.addTextButton(false, getString(R.string.txt_member_detail_send_personal_message));
        b.layRecordAdd.setTask(mTaskBottom);
        b.layRecordAdd.showMulti(false);
    }

    @Override
    protected void onListener() {
        tvTitleChat.setOnClickListener(v -> {
            // Ignored until the detail has loaded; a userId of 0 shows the not-app-user toast
            // instead of opening chat.
            if (mItem == null) return;
            if (mItem.userId == 0) {
                ToastUtils.show(R.string.txt_member_detail_not_app_user);
                return;
            }
            ActivityIM.redirectToActivity(mActivity, mItem.userId);
        });

        b.rvRecords.getRv().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change lets the record-entry view refresh its status.
                b.layRecordAdd.refreshStatus();
            }
        });
    }

    @Override
    protected void bindData() {
        //标题和详情接口需要根据调用方的信息来确定
        if (mRelative.targetRole == MemberRole.PotentialCustomer) {//潜客
            if (mRelative.sourceRole == RoleType.Membership || mRelative.sourceRole == RoleType.Director) {//管家或店长进入
                b.layTitle.setTitle(R.string.txt_member_detail_title_customer);
                mDetailUrl = "app/club/membership/maintain/get-one-potential-user-details";
            } else {
                if (mRelative.sourceRole == RoleType.Coach) {//教练进入
                    b.layTitle.setTitle(R.string.txt_member_detail_title_customer);
                    mDetailUrl = "app/club/membership/maintain/get-one-potential-user-details";
                }
            }
        } else {//VIP
            // Director or any non-zero sourceId wins before the role checks, so the Membership and
            // Coach endpoints are reached only when sourceId is 0; for example a Coach with
            // sourceId 12 gets the charge endpoint and the member title.
            if (mRelative.sourceRole == RoleType.Director || mRelative.sourceId != 0) {
                b.layTitle.setTitle(R.string.txt_member_detail_title_member);
                mDetailUrl = "app/club/charge/get-one-vip-user-details";
            } else {
                if (mRelative.sourceRole == RoleType.Membership) {
                    b.layTitle.setTitle(R.string.txt_member_detail_title_member);
                    mDetailUrl = "app/club/membership/maintain/get-one-vip-user-details";
                } else if (mRelative.sourceRole == RoleType.Coach) {
                    b.layTitle.setTitle(R.string.txt_member_detail_title_student);
                    mDetailUrl = "app/club/coache/get-one-vip-user-details";
                }
            }
        }

        // INVISIBLE, not GONE, keeps the title layout's space; chat is never shown for potential
        // customers.
        tvTitleChat.setVisibility((mCanChat && mRelative.targetRole != MemberRole.PotentialCustomer) ? View.VISIBLE : View.INVISIBLE);

        // The list starts empty; loading is not begun here but by the adapter callback once the
        // header is bound.
        mAdapter.setData(new ArrayList<>());
        RxSchedulerUtils.runOnUiThreadDelay(() -> mAdapter.notifyDataSetChanged(), 100);

        //弹出要求读取相册权限，测试账号不需要
        if (!GlobalModels.isTestAccount())
            PermissionUtils.showAskPermissionDialog(mActivity, getString(R.string.txt_get_permission_dialog_content_storage, getString(R.string.app_name)), null, true, null, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? PermissionLists.getReadExternalStoragePermission() : PermissionLists.getReadMediaImagesPermission());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the header is bound there is nowhere to show the detail, so the first resume
        // leaves loading to the adapter callback.
        if (layHeader != null) {
            startRefresh();
            layHeader.checkIsPostMaintenanceRecord();
        }
        // Shows a dialog for a call that ended while this screen was not in the foreground.
        checkShowCallRecordDialog();
        // Each screenshot is reported with the target id and a type of 1 for a potential customer
        // or 0 otherwise.
        ScreenShotListenManager.getInstance().startListen(s -> ScreenShotListenManager.sendReportToServer(0, mRelative.targetRole == MemberRole.PotentialCustomer ? 1 : 0, mRelative.targetId));
    }

    @Override
    protected void onPause() {
        ScreenShotListenManager.getInstance().stopListen();
        super.onPause();
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // A fresh load goes through the detail request, which chains into the first page of
        // records; load-more only appends records.
        if (!isLoadMore) loadDetailFromServer();
        else loadRecordsFromServer(true);
    }

    /**
     * 加载会员信息
     */
    private void loadDetailFromServer() {
        // Disposing the earlier detail request keeps overlapping refreshes from both delivering
        // results.
        if (mDetailDisposable != null) mDetailDisposable.dispose();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Detail-related lists are fetched as one page of 5, starting at 0.
        params.put("start", 0);//分页相关数据只做单页，不需要下拉分页
        params.put("limit", 5);
        if (mRelative.targetRole == MemberRole.PotentialCustomer) params.put("potentialUserId", mRelative.targetId);
        else params.put("vipUserId", mRelative.targetId);
        // Coach sources send the same id under both coachId and coacheId; Membership sends
        // membershipId; other roles send neither.
        if (mRelative.sourceRole == RoleType.Coach) {
            params.put("coachId", mRelative.sourceId);//教练进入参数名是coachId
            params.put("coacheId", mRelative.sourceId);//教练进入参数名是coacheId
        } else if (mRelative.sourceRole == RoleType.Membership)
            params.put("membershipId", mRelative.sourceId);
        mDetailDisposable = RxHttpUtils.post(mDetailUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                mItem = ItemCrmDetailOld.parseItem(mActivity, responseBase.data);
                layHeader.refreshMemberDetailHeaderInfo(mItem);
                layTask.initData(mRelative);
                layTask.setData(mItem.realName, mItem.taskCenter, mItem.taskCount);
                // The SMS dialog is built once, from the first loaded phone and name; later
                // refreshes reuse it.
                if (mItem != null && dialogSmsTemplate == null)
                    dialogSmsTemplate = new DialogMemberDetailSmsTemplate(mActivity, mItem.phone, mItem.realName);
                // Records are requested only after the detail succeeds; on detail failure loadFail
                // is called and no records are requested.
                loadRecordsFromServer(false);
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.show(message, R.string.toast_network_error);
                loadFail(message);
            }
        });
    }

    /**
     * 从服务端加载CRM跟进记录
     *
     * @param isLoadMore 是否是加载更多
     */
    private void loadRecordsFromServer(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Load-more starts at the current item count, e.g. 20 rows shown gives start 20 and a page
        // of mPageSize.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        params.put("vipId", mRelative.targetId);
        // isVip is 1 for any non-potential target and 0 for a potential customer.
        params.put("isVip", mRelative.targetRole != MemberRole.PotentialCustomer ? 1 : 0);
        mDisposable = RxHttpUtils.post("app/club/to-do/get-one-vip-maintain-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                ArrayList<ItemCrmDetailRecord> list = ItemCrmDetailRecord.parseList(responseBase.dataArray);
                loadSuccess(list);
            }

            @Override
            public void onError(int errorCode, String message) {
                //如果不是加载更多失败，则显示空列表
                if (!isLoadMore) loadSuccess(new ArrayList<>());
                else loadFail(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleCallNotify(EventNotifyTelSale item) {
        //targetId包含了潜客和VIP会员
        if (!((item.telSale.targetRole == MemberRole.PotentialCustomer && mRelative.targetRole == MemberRole.PotentialCustomer)
                || (item.telSale.targetRole != MemberRole.PotentialCustomer && mRelative.targetRole != MemberRole.PotentialCustomer)))
            return;
        if (item.telSale.sourceRole != mRelative.sourceRole) return;//跟进人身份不同，直接忽略
        if (item.telSale.clubId != GlobalModels.getCurrentClubId()) return;
        if (item.telSale.userId != mRelative.targetId) return;//不是当前这个会员，直接忽略
        startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallStateIdle(EventCallStateIdle item) {
        // Ignored unless this activity is the current one and the detail with its phone has
        // loaded.
        if (ActivitiesContainer.getInstance().getCurrentActivity() != mActivity) return;//不是当前界面，不做任何动作
        if (mItem == null) return;
        //通话号码不匹配当前会员时不显示对话框
        if (!item.mNumber.contains(mItem.phone)) return;
        mCallRecordDuration = item.mDuration;
        // When not in the foreground, the duration stays pending and onResume shows the dialog
        // later.
        if (isActivityForeground()) checkShowCallRecordDialog();
    }

    private void checkShowCallRecordDialog() {
        if (mCallRecordDuration < 0) return;
        // Record text is the call-time label plus the duration and "s ", e.g. 45 seconds gives the
        // label followed by "45s ".
        String recordContent = getString(R.string.txt_crm_member_list_add_record_call_time) + mCallRecordDuration + "s ";
        final DialogConfirm dialog = new DialogConfirm(mActivity, null, getString(R.string.txt_crm_member_list_read_call_record_dialog_content), getString(R.string.cancel), getString(R.string.confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                b.layRecordAdd.sendRecordDataToServer(recordContent);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        });
        dialog.show();
        // Reset right after showing, so each captured call prompts at most once.
        mCallRecordDuration = -1;
    }
}
