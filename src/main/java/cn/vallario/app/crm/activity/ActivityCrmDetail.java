/*
 * Shows one client's detail page: a header fetched from the server, with a paged list of
 * maintenance records below it that is requested only after the header arrives. A fresh load posts
 * the detail request. On success it stores mDetail, passes it to the adapter and the button bar,
 * creates the SMS template dialog once, and then asks for the first page of records. Each resume
 * reloads the page and checks two pending prompts: an SMS sent through the template dialog, and a
 * finished call to the client's phone reported by an EventBus event. Each prompt offers to open
 * the add-record page with text filled in.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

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
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmDetailRecord;
import cn.vallario.app.crm.model.ItemCrmDetailRecord;
import cn.vallario.app.crm.model.ItemCrmDetailTaskBottom;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemSmsTemplate;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.crm.model.event.EventCrmDetailSendSms;
import cn.vallario.app.crm.model.event.EventNotifyTelSale;
import cn.vallario.app.crm.view.DialogMemberDetailSmsTemplate;
import cn.vallario.app.databinding.ActivityCrmDetailBinding;
import cn.vallario.app.databinding.ItemCrmDetailRecordBinding;
import cn.vallario.app.im.activity.ActivityIM;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 学员详情页
 */
public class ActivityCrmDetail extends BaseLoadActivity<ItemCrmDetailRecord, ItemCrmDetailRecordBinding, ActivityCrmDetailBinding> {
    /**
     * Intent extra keys shared by start() and initData(); the relative and the task are passed as
     * Serializable extras.
     */
    private static final String INTENT_RELATIVE = "intent_relative";
    private static final String INTENT_CAN_CHAT = "intent_can_chat";
    private static final String INTENT_TASK = "intent_task";
    /**
     * Kept with its concrete type so that each detail response can be pushed into the list header
     * through refreshDetail.
     */
    protected AdapterCrmDetailRecord mRecordAdapter;
    private ItemCrmRelative mRelative;
    /**
     * Null until the first detail request succeeds. Null checks on it tell a first load from a
     * reload: the loading and error states show only while it is null, and call events are
     * ignored.
     */
    private ItemCrmDetail mDetail;
    /**
     * Kept apart from mDisposable so that a new detail request can cancel an older one without
     * touching the record request.
     */
    private Disposable mDetailDisposable;
    /**
     * False when the page was opened from ActivityIM. It is copied onto every parsed detail.
     */
    private boolean mCanChat;
    /**
     * Optional task; when it is present, bindData sends the user on to the add-record page for it.
     */
    private ItemCrmDetailTaskBottom mTaskBottom;
    private DialogMemberDetailSmsTemplate dialogSmsTemplate;//短信模板

    /**
     * Opens the page with no task attached.
     */
    public static void start(Context context, ItemCrmRelative relative) {
        start(context, relative, null);
    }

    public static void start(Context context, ItemCrmRelative relative, ItemCrmDetailTaskBottom taskBottom) {
        // The User role is refused with a toast, and no activity is started.
        if (GlobalModels.getCurrentRole() == RoleType.User) {
            ToastUtils.show(R.string.toast_member_detail_wrong_user_type);
            return;
        }
        Intent intent = new Intent(context, ActivityCrmDetail.class);
        intent.putExtra(INTENT_RELATIVE, relative);
        // Chat is turned off when the caller is ActivityIM and on for any other context.
        intent.putExtra(INTENT_CAN_CHAT, !(context instanceof ActivityIM));
        intent.putExtra(INTENT_TASK, taskBottom);
        // NEW_TASK allows a Context that is not an activity to start the page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public BaseBindingAdapter<ItemCrmDetailRecord, ItemCrmDetailRecordBinding> getAdapter() {
        // The adapter is built with whatever relative initData read from the intent.
        mRecordAdapter = new AdapterCrmDetailRecord(mActivity, mRelative);
        return mRecordAdapter;
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvRecords;
    }

    @Override
    protected void initData() {
        // A missing chat extra defaults to true. The task is cast only when present, so
        // mTaskBottom otherwise stays null.
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra(INTENT_RELATIVE);
        mCanChat = getIntent().getBooleanExtra(INTENT_CAN_CHAT, true);
        if (getIntent().getSerializableExtra(INTENT_TASK) != null) {
            mTaskBottom = (ItemCrmDetailTaskBottom) getIntent().getSerializableExtra(INTENT_TASK);
        }
    }

    /**
     * 初始化头部布局
     */
    @Override
    protected void initView() {
        super.initView();
        // The button bar gets the relative here; the loaded detail reaches it later through
        // setData in onSuccess.
        b.layAddBtns.initData(mRelative);
    }

    @Override
    protected void onListener() {
        // Tapping the status view retries a fresh load only in the Error state; other states
        // ignore the tap.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                startLoadData(false);
            }
        });
    }

    @Override
    public boolean canRefresh() {
        //不在下拉刷新
        return false;
    }

    /**
     * 设置标题、初始化列表并申请权限
     */
    @Override
    protected void bindData() {
        //设置标题
        if (mRelative.targetRole != MemberRole.PotentialCustomer) {
            // For targets that are not potential customers, the title follows the source role:
            // Membership and Director share the member title and Coach gets the student title. Any
            // other role leaves the title as it is.
            if (mRelative.sourceRole == RoleType.Membership) {
                b.layTitle.setTitle(R.string.txt_member_detail_title_member);
            } else if (mRelative.sourceRole == RoleType.Coach) {
                b.layTitle.setTitle(R.string.txt_member_detail_title_student);
            } else if (mRelative.sourceRole == RoleType.Director) {
                b.layTitle.setTitle(R.string.txt_member_detail_title_member);
            }
        } else {
            b.layTitle.setTitle(R.string.txt_member_detail_title_customer);
        }
        //初始化空数据
        mAdapter.setData(new ArrayList<>());

        // With a task, a toast shows its content, and 2000 ms later the add-record page opens for
        // it. The delayed call goes through addDisposable.
        if (mTaskBottom != null) {
            ToastUtils.show(getString(R.string.txt_crm_detail_go_to_task, mTaskBottom.content));
            addDisposable(RxSchedulerUtils.runOnUiThreadDelay(() -> ActivityCrmDetailAddRecord.start(mActivity, mRelative, mTaskBottom), 2000));
        }
        //申请权限
        if (GlobalModels.isTestAccount()) {
            //测试账号不申请权限
            return;
        }
        // Below Android 13 (TIRAMISU) this asks for external storage read permission; on 13 and
        // above it asks for media images. The dialog text names the app.
        PermissionUtils.showAskPermissionDialog(mActivity, getString(R.string.txt_get_permission_dialog_content_storage, getString(R.string.app_name)), null, true, null, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? PermissionLists.getReadExternalStoragePermission() : PermissionLists.getReadMediaImagesPermission());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测是否要通话记录dialog
        checkIsPostMaintenanceRecord();
        // The SMS prompt is checked before the call prompt, then data reloads. Each check clears
        // its own flag, so a prompt is not repeated on the next resume.
        checkShowCallRecordDialog();
        startLoadData(false);
        // The screenshot listener runs only while the page is resumed. Each capture is reported
        // with 1 for a potential customer and 0 otherwise, plus the target id.
        ScreenShotListenManager.getInstance().startListen(s -> ScreenShotListenManager.sendReportToServer(0, mRelative.targetRole == MemberRole.PotentialCustomer ? 1 : 0, mRelative.targetId));
    }

    @Override
    protected void onPause() {
        ScreenShotListenManager.getInstance().stopListen();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels a detail request that is still in flight.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 页面数据请求
     */
    @Override
    public void loadData(boolean isLoadMore) {
        // isLoadMore=false reloads the header and then the first page of records. isLoadMore=true
        // only appends more records, because pull-to-refresh is off.
        if (!isLoadMore) {
            // The loading view appears only on the first load; a reload keeps the current content
            // on screen.
            if (mDetail == null) {
                b.layPageStatus.showLoading();
            }
            loadDetailFromServer();
        } else {
            loadRecordsFromServer(true);
        }
    }

    /**
     * 从服务器加载顶部数据
     */
    private void loadDetailFromServer() {
        // Only one detail request runs at a time; a reload while one is pending drops the older
        // one.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The target id is sent as potentialUserId or as vipUserId, depending on whether the
        // target is a potential customer.
        params.put("workerType", mRelative.sourceRole.workerType);
        if (mRelative.targetRole == MemberRole.PotentialCustomer) {
            params.put("potentialUserId", mRelative.targetId);
        } else {
            params.put("vipUserId", mRelative.targetId);
        }

        // A Coach sends the same source id under both coachId and coacheId, a Membership sends
        // membershipId, and any other role sends no source id.
        if (mRelative.sourceRole == RoleType.Coach) {
            params.put("coachId", mRelative.sourceId);
            params.put("coacheId", mRelative.sourceId);
        } else if (mRelative.sourceRole == RoleType.Membership) {
            params.put("membershipId", mRelative.sourceId);
        }
        mDetailDisposable = RxHttpUtils.post("app/club/vip-user/get-one-vip-detail", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                b.layPageStatus.hide();
                mDetail = ItemCrmDetail.parseItem(response.data);
                // The chat flag from the intent replaces whatever value the parsed detail carried.
                mDetail.canChat = mCanChat;
                mRecordAdapter.refreshDetail(mDetail);
                b.layAddBtns.setData(mDetail);
                // Built once, with the phone and name from the first successful response. Later
                // reloads keep that dialog and its values.
                if (dialogSmsTemplate == null) {
                    dialogSmsTemplate = new DialogMemberDetailSmsTemplate(mActivity, mDetail.phone, mDetail.name);
                }
                // Records load only after the header succeeds. On a header error no record request
                // is made, and loadFail ends the load.
                loadRecordsFromServer(false);
            }

            @Override
            public void onError(int code, String message) {
                // The error page appears only when no header has loaded yet; otherwise the old
                // content stays and only a toast appears.
                if (mDetail == null) {
                    b.layPageStatus.showError();
                }
                ToastUtils.show(message, R.string.toast_network_error);
                loadFail(message);
            }
        });
    }

    /**
     * 从服务器加载cell数据
     */
    private void loadRecordsFromServer(boolean more) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The offset is 0 for a fresh load and the current item count for load-more. For example,
        // 20 items shown with a page size of 20 gives start 20, limit 20.
        params.put("start", more ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        params.put("vipId", mRelative.targetId);
        // isVip is 0 for potential customers and 1 for everyone else, the same split used for the
        // detail request.
        params.put("isVip", mRelative.targetRole == MemberRole.PotentialCustomer ? 0 : 1);
        mDisposable = RxHttpUtils.post("app/club/to-do/get-one-vip-maintain-record", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                ArrayList<ItemCrmDetailRecord> data = ItemCrmDetailRecord.parseList(response.dataArray);
                loadSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                // A failed first page counts as an empty list, so the header stays with no
                // records. A failed load-more goes to loadFail.
                if (!more) {
                    loadSuccess(new ArrayList<>());
                } else {
                    loadFail(message);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleCallNotify(EventNotifyTelSale telSale) {
        // Reloads only for a matching notice: both sides potential customers or both not, the same
        // source role, the current club, and a userId equal to this target's id.
        if (((telSale.telSale.targetRole == MemberRole.PotentialCustomer && mRelative.targetRole == MemberRole.PotentialCustomer)
                || (telSale.telSale.targetRole != MemberRole.PotentialCustomer && mRelative.targetRole != MemberRole.PotentialCustomer))
                && telSale.telSale.sourceRole == mRelative.sourceRole
                && telSale.telSale.clubId == GlobalModels.getCurrentClubId()
                && telSale.telSale.userId == mRelative.targetId) {
            startLoadData(false);
        }
    }


    private int mCallRecordDuration = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallStateIdle(EventCallStateIdle event) {
        // Acts only when this page is the current activity and the header has loaded, since the
        // phone number comes from mDetail.
        if (ActivitiesContainer.getInstance().getCurrentActivity() != mActivity) return;
        if (mDetail == null) return;
        // A containment check, so a dialed number that carries a prefix still matches the stored
        // phone.
        if (event.mNumber.contains(mDetail.phone)) {
            // The duration is stored; if the page is not in the foreground, the dialog waits for
            // onResume.
            mCallRecordDuration = event.mDuration;
            //找到的拨打的号码
            if (isActivityForeground()) {
                checkShowCallRecordDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSms(EventCrmDetailSendSms event) {
        // Only the current page reacts. Before the first header loads the dialog is null, so the
        // click is ignored.
        if (ActivitiesContainer.getInstance().getCurrentActivity() != mActivity) return;
        if (dialogSmsTemplate != null) {
            dialogSmsTemplate.show();
        }
    }

    private void checkShowCallRecordDialog() {
        // -1 means no call is pending.
        if (mCallRecordDuration < 0) return;
        // The prefilled text is the call-time label followed by the seconds and "s ", so a
        // 45-second call adds "45s " after the label.
        String content = getString(R.string.txt_crm_member_list_add_record_call_time) + mCallRecordDuration + "s ";
        DialogConfirm dialog = new DialogConfirm(mActivity, null, getString(R.string.txt_crm_member_list_read_call_record_dialog_content),
                getString(R.string.cancel), getString(R.string.confirm), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                ActivityCrmDetailAddRecord.start(mActivity, mRelative, content);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        });
        dialog.show();
        // Reset after showing, so each call is offered once.
        mCallRecordDuration = -1;
    }


    public void checkIsPostMaintenanceRecord() {
        // Runs only after the template dialog marks a message as sent. The flag is cleared right
        // after the prompt appears, so declining does not bring it back.
        if (dialogSmsTemplate != null && dialogSmsTemplate.isSendMsg()) {
            DialogConfirm dialog = new DialogConfirm(mActivity, mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_title),
                    mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_content, mActivity.getString(R.string.app_name)), mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_refuse),
                    mActivity.getString(R.string.txt_member_detail_read_sms_record_dialog_allow), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    // Once SMS permission is granted, it reads the message sent to the client's
                    // phone, matched to the time the send button was clicked. An empty result
                    // opens nothing.
                    PermissionUtils.performPermissions(mActivity, mActivity.getString(R.string.toast_member_detail_read_sms_permission), success -> {
                        if (success) {
                            String smsMsg = ItemSmsTemplate.parseSmsMsgFromLocalDataBase(mActivity, mDetail.phone, dialogSmsTemplate.getClickSendSmsDate());
                            if (!TextUtils.isEmpty(smsMsg)) {
                                // The name is wrapped in brackets, e.g. "Li, hi" becomes "[Li],
                                // hi". Only the leading name is bracketed.
                                if (smsMsg.startsWith(mDetail.name)) {
                                    smsMsg = "[" + mDetail.name + "]" + smsMsg.substring(mDetail.name.length());
                                } else {
                                    smsMsg = "[" + mDetail.name + "]" + smsMsg;
                                }
                                // The record text is the SMS label followed by the bracketed
                                // message.
                                ActivityCrmDetailAddRecord.start(mActivity, mRelative, mActivity.getString(R.string.txt_member_detail_sms) + smsMsg);
                            }
                        }
                    }, new IPermission[]{PermissionLists.getReadSmsPermission()});
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {

                }
            });
            dialog.show();
            dialogSmsTemplate.setSendMsgFlag(false);
        }
    }
}
