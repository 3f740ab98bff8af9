/*
 * Holds the entry panel for writing a follow-up record on a CRM detail screen. The user types
 * text, can attach one uploaded image and link one task, then posts the record. The panel switches
 * between a collapsed single-line bar and a multi-line editor: showMulti sets the mode, and
 * refreshTask decides whether the task row shows. setInitParams must run before posting or loading
 * tasks, because both read mRelative and the endpoint it chooses. The host must be a BaseActivity
 * and must pass picker results to onPictureResult; after a successful post it is cast to
 * ActivityCrmDetailOld and reloaded.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmDetailTaskBottom;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ViewCrmDetailRecordAddBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ViewCrmDetailRecordAdd extends BaseBindingLinearLayout<ViewCrmDetailRecordAddBinding> {
    /**
     * The constructor casts the context, so inflating this view in any other kind of context
     * throws ClassCastException.
     */
    private final BaseActivity mActivity;
    private ItemCrmRelative mRelative;
    private ItemCrmDetailTaskBottom mTask;
    /**
     * True while the multi-line editor is shown; in that mode refreshTask keeps the task row
     * visible even with no task linked.
     */
    private boolean mShowMulti;
    //接口参数
    private String mAddRecordUrl;
    //图片
    private String mImgUrl;

    public ViewCrmDetailRecordAdd(Context context) {
        this(context, null);
    }

    public ViewCrmDetailRecordAdd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmDetailRecordAdd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Listeners are attached before mActivity is assigned, which is fine because they only
        // read it when a click happens, after construction has finished.
        initListener();

        mActivity = (BaseActivity) mContext;
    }

    @Override
    protected void resizeView() {
        b.layView.setShadowLimit(realPx(10));
        b.layView.setSpecialCorner(realPx(7), realPx(7), 0, 0);
        resizePadding(b.layView, 17, 10, 17, 8);

        resizeMargin(b.layTask, 0, 0, 0, -15);
        resizeText(b.tvTitle, 14);
        resizeText(b.tvMore, 12);
        resizePadding(b.tvMore, 5, 15, 1, 15);
        resizeHeight(b.ivMoreArrow, 8);

        resizeHeight(b.layMulti, 77);
        resizeMargin(b.layMulti, 0, 15, 0, 0);
        b.layContent.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizePadding(b.layContent, 10, 0, 5, 0);
        resizeMargin(b.layContent, 0, 0, 7, 0);
        resizeText(b.etContent, 12);
        resizePadding(b.etContent, 0, 2, 3, 2);
        resizeView(b.layImg, 69, 69);
        resizeView(b.ivImgDelete, 19, 19);
        resizeView(b.ivAddImg, 46, 32);
        resizeView(b.btnCommit, 46, 32);
        resizeText(b.btnCommit, 12);
        b.btnCommit.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        resizeMargin(b.laySingleLine, 0, 13, 0, 0);
        resizeHeight(b.laySingleLine, 32);
        resizeText(b.tvSingleLine, 12);
        resizePadding(b.tvSingleLine, 10, 0, 5, 0);
        resizeView(b.ivSingleLineImg, 46, 32);
        resizeMargin(b.ivSingleLineImg, 6, 0, 0, 0);
        resizeView(b.btnSingleLineCommit, 46, 32);
        resizeMargin(b.btnSingleLineCommit, 6, 0, 0, 0);
        resizeText(b.btnSingleLineCommit, 12);
        b.btnSingleLineCommit.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();

        // The upload buttons in both modes are hidden when the current club does not allow
        // uploads.
        boolean canUpload = GlobalModels.getCurrentClub().canUpload;
        b.ivAddImg.setVisibility(canUpload ? VISIBLE : GONE);
        b.ivSingleLineImg.setVisibility(canUpload ? VISIBLE : GONE);
    }

    private void initListener() {
        b.tvMore.setOnClickListener(v -> getTasksFromServer());
        // After the image is cleared, refreshStatus collapses the panel to the single-line bar
        // unless typed text remains.
        b.ivImgDelete.setOnClickListener(v -> {
            setImg(null);
            refreshStatus();
        });
        // The collapsed bar has no text entry, so tapping it expands the editor, opens the
        // keyboard and focuses the input.
        b.tvSingleLine.setOnClickListener(v -> {
            showMulti(true);
            ScreenUtils.openSoftInput(b.etContent, mContext);
            b.etContent.requestFocus();
        });
        b.ivSingleLineImg.setOnClickListener(v -> PictureSelectorHelper.selectPicture(mActivity, true));
        // If an image is already attached, this button opens it in the viewer; otherwise it starts
        // the picker.
        b.ivAddImg.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(b.etContent, mActivity);

            refreshStatus();

            if (!TextUtils.isEmpty(mImgUrl)) {
                ActivityImageViewer.start(mContext, mImgUrl);
            } else {
                PictureSelectorHelper.selectPicture(mActivity, true);
            }
        });
        // The single-line commit button always reports empty content, because no text can be typed
        // in collapsed mode.
        b.btnSingleLineCommit.setOnClickListener(v -> ToastUtils.show(R.string.toast_crm_detail_record_add_content_empty));
        b.btnCommit.setOnClickListener(v -> {
            // Only a zero-length string is rejected; text made only of spaces is still posted.
            if (b.etContent.getText().toString().length() == 0) {
                ToastUtils.show(R.string.toast_crm_detail_record_add_content_empty);
                return;
            }

            sendRecordDataToServer(b.etContent.getText().toString());
        });
    }

    public void setInitParams(ItemCrmRelative relative) {
        mRelative = relative;
        // currentRole is checked before sourceRole, so a director always gets the director
        // endpoints. For example, a director targeting a potential customer posts to the charge
        // endpoint, not the membership one.
        if (mRelative.currentRole == RoleType.Director) {//店长
            if (mRelative.targetRole == MemberRole.Member ||
                    mRelative.targetRole == MemberRole.PotentialMember) {//会员、潜在会员
                mAddRecordUrl = "app/club/membership/maintain/add-vip-user-record";
            } else if (mRelative.targetRole == MemberRole.PotentialCustomer) {//潜在客户
                mAddRecordUrl = "app/club/charge/add-potential-user-record";
            }
        } else if (mRelative.sourceRole == RoleType.Membership) {//会籍
            if (mRelative.targetRole == MemberRole.Member) {//会员
                mAddRecordUrl = "app/club/membership/maintain/add-vip-user-record";
            } else if (mRelative.targetRole == MemberRole.PotentialCustomer) {//潜在客户
                mAddRecordUrl = "app/club/membership/maintain/add-potential-user-record";
            }
        } else if (mRelative.sourceRole == RoleType.Coach) {//教练
            if (mRelative.targetRole == MemberRole.PotentialCustomer) {//潜在客户
                mAddRecordUrl = "app/club/coache/add-potential-user-record";
            } else if (mRelative.targetRole == MemberRole.Member ||
                    mRelative.targetRole == MemberRole.PotentialMember) {//会员、潜在会员
                mAddRecordUrl = "app/club/coache/add-vip-user-record";
            }
        }
    }

    public void setTask(ItemCrmDetailTaskBottom task) {
        mTask = task;
        refreshTask();
    }

    /**
     * The task row is refreshed as well, because whether it shows depends on the mode.
     */
    public void showMulti(boolean show) {
        mShowMulti = show;
        if (show) {
            b.layMulti.setVisibility(VISIBLE);
            b.laySingleLine.setVisibility(GONE);
        } else {
            b.layMulti.setVisibility(GONE);
            b.laySingleLine.setVisibility(VISIBLE);
        }

        refreshTask();
    }

    private void refreshTask() {
        // The row is hidden only when the panel is collapsed and no task is linked. In the
        // expanded editor without a task, it shows an empty title and the "none" label, so the
        // user can still pick a task.
        if (mTask == null && !mShowMulti) {
            b.layTask.setVisibility(GONE);
        } else {
            b.layTask.setVisibility(VISIBLE);

            if (mTask != null) {
                // deadline 单位为秒
                b.tvTitle.setText(mContext.getString(R.string.txt_crm_detail_task_des,
                        mTask.content, DateUtils.formatDate(mTask.deadline * 1000L, "MM-dd")));
                b.tvMore.setText(R.string.txt_crm_detail_task_more);
            } else {
                b.tvTitle.setText("");
                b.tvMore.setText(R.string.txt_crm_detail_task_none);
            }
        }
    }

    private void setImg(String url) {
        mImgUrl = url;

        if (TextUtils.isEmpty(url)) {
            b.layImg.setVisibility(GONE);
        } else {
            // Attaching an image always expands the editor, so the thumbnail is visible.
            showMulti(true);

            b.layImg.setVisibility(VISIBLE);
            ImageUtils.loadImage(mActivity, mImgUrl, b.ivImg, R.drawable.default_img);
            // The listener is set again on each attach and opens whatever mImgUrl holds at click
            // time.
            b.layImg.setOnClickListener(v -> ActivityImageViewer.start(mContext, mImgUrl));
        }
    }

    public void sendRecordDataToServer(final String content) {
        ScreenUtils.closeSoftInput(b.etContent, mActivity);
        mActivity.showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("content", content);
        // taskId is sent only when a task is linked, which ties the record to that task.
        if (mTask != null) {
            params.put("taskId", mTask.id);
        }

        if (!TextUtils.isEmpty(mImgUrl)) {
            // The server receives the image as a one-element JSON array.
            JSONArray images = new JSONArray();
            images.put(mImgUrl);
            params.put("images", images);
        }

        // Only PotentialCustomer uses potentialUserId; every other target role, including
        // PotentialMember, is sent as vipUserId.
        if (mRelative.targetRole == MemberRole.PotentialCustomer) {//潜在客户
            params.put("potentialUserId", mRelative.targetId);//客户id
        } else {//已绑定、VIP
            params.put("vipUserId", mRelative.targetId);// 会员id
        }

        // 店长变量值
        if (mRelative.currentRole == RoleType.Director) {
            // Directors send zero for these three ids.
            params.put("chargeId", 0);
            params.put("membershipId", 0);
            params.put("id", 0);
        }

        RxHttpUtils.post(mAddRecordUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();

                b.etContent.setText("");
                setImg(null);
                // After a success, the editor stays expanded only if a task is still linked. The
                // host is then cast to ActivityCrmDetailOld and reloaded, so any other host would
                // throw ClassCastException.
                showMulti(mTask != null);

                ((ActivityCrmDetailOld) mActivity).loadData(false);
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_crm_detail_record_add_fail);
            }
        });
    }

    public void getTasksFromServer() {
        ScreenUtils.closeSoftInput(b.etContent, mActivity);
        mActivity.showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // isVip is "0" only for potential customers, but the target id is always sent under
        // vipUserId here.
        params.put("isVip", mRelative.targetRole == MemberRole.PotentialCustomer ? "0" : "1");
        params.put("vipUserId", mRelative.targetId);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);

        RxHttpUtils.post("app/club/to-do/more-task-bottom-bar", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();

                // An empty task list produces a toast instead of an empty picker.
                ArrayList<ItemCrmDetailTaskBottom> tasks = BaseItem.parseList(response.dataArray, ItemCrmDetailTaskBottom.class);
                if (tasks.size() == 0) {
                    ToastUtils.show(R.string.toast_crm_detail_record_add_no_task);
                } else {
                    showChooseTaskDialog(tasks);
                }
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void showChooseTaskDialog(ArrayList<ItemCrmDetailTaskBottom> tasks) {
        List<String> slideOptions = new ArrayList<>();
        // A "none" option sits at index 0, so picker position n maps to tasks[n - 1]; for example,
        // position 2 selects tasks[1], and position 0 unlinks the task.
        slideOptions.add(mContext.getString(R.string.txt_crm_detail_task_choose_none));
        for (int i = 0; i < tasks.size(); i++) {
            slideOptions.add(makeBottomTaskChooseLine(tasks.get(i)));
        }
        // The current task is pre-selected by matching its formatted line. Two tasks with the same
        // content and deadline would produce the same line, so the match cannot tell them apart.
        new DialogBottomPicker(mContext).setOptions(slideOptions)
                .setSelected(mTask == null ? "" : makeBottomTaskChooseLine(mTask))
                .show((position, option) -> {
                    if (position == 0) {
                        setTask(null);
                    } else {
                        setTask(tasks.get(position - 1));
                    }
                });
    }

    private String makeBottomTaskChooseLine(ItemCrmDetailTaskBottom task) {
        // The picker uses the full year-month-day date, unlike the month-day date shown in the
        // task title.
        return String.format("%s (%s)", task.content, DateUtils.formatDate(task.deadline * 1000L, "yyyy-MM-dd"));
    }

    /**
     * Only onSingleSuccess applies a result: each successful file closes the wait dialog and
     * replaces the image, so if several files are passed, the last one to finish is kept.
     */
    public void onPictureResult(List<String> pictureSelectorResult) {
        mActivity.showWaitDialog();

        new TaskUploadFiles().startUpload(pictureSelectorResult, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> fileUrls) {

            }

            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

            }

            @Override
            public void onGetUpyunSecretFail() {
                mActivity.dismissWaitDialog();

                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String fileUrl) {
                mActivity.dismissWaitDialog();

                setImg(fileUrl);
            }

            @Override
            public void onCancelSuccess() {

            }

            @Override
            public void onUploadFileError(String des) {
                mActivity.dismissWaitDialog();

                ToastUtils.show(des, R.string.toast_network_error);
            }
        });
    }

    /**
     * The editor stays expanded only while there is typed text or an attached image; otherwise the
     * panel collapses to the single-line bar.
     */
    public void refreshStatus() {
        ScreenUtils.closeSoftInput(b.etContent, mActivity);

        showMulti(!TextUtils.isEmpty(b.etContent.getText()) || !TextUtils.isEmpty(mImgUrl));
    }
}
