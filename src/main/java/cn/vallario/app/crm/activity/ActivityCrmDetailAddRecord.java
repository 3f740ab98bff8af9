/*
 * Shows a form for writing a follow-up record about a potential customer or member, with at most
 * one uploaded image and one linked task, and posts it to the server. The launchers put the
 * relative, an optional task and optional prefilled text into the intent, and initData reads them
 * back. A picked picture returns through onActivityResult to onPictureResult, which uploads it and
 * stores the URL through setImg. The task row fetches open tasks, shows a picker and stores the
 * choice through setTask. commitToServer combines the typed text, mImgUrl and mTask into one
 * request and closes the screen on success.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewTitleBtn;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.crm.model.ItemCrmDetailTaskBottom;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ActivityCrmDetailAddRecordBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ActivityCrmDetailAddRecord extends BaseBindingActivity<ActivityCrmDetailAddRecordBinding> {
    /**
     * These extra keys are shared by the private start launcher and initData, so a key changed on
     * one side must be changed on the other.
     */
    private static final String INTENT_RELATIVE = "intent_relative";
    private static final String INTENT_TASK = "intent_task";
    private static final String INTENT_CONTENT = "intent_content";

    private View layBack;
    private ViewTitleBtn layCommit;

    private ItemCrmRelative mRelative;
    /**
     * Holds the uploaded image URL, where null or empty means no image. The image click handler
     * and commitToServer both test it with TextUtils.isEmpty.
     */
    private String mImgUrl;
    /**
     * Holds the linked task, or null when there is none. It is assigned only inside setTask, which
     * keeps the task row in step with it.
     */
    private ItemCrmDetailTaskBottom mTask;

    //添加新备注
    public static void start(Context context, ItemCrmRelative relative) {
        // Passing an empty string means initData sets the edit box to empty text. The String
        // overload supplies a null task.
        start(context, relative, "");
    }

    public static void start(Context context, ItemCrmRelative relative, ItemCrmDetailTaskBottom task) {
        // A task launch passes an empty string as content, so the edit box starts empty.
        start(context, relative, task, "");
    }

    public static void start(Context context, ItemCrmRelative relative, String content) {
        // A null task makes initData skip setTask.
        start(context, relative, null, content);
    }

    private static void start(Context context, ItemCrmRelative relative, ItemCrmDetailTaskBottom task, String content) {
        Intent i = new Intent(context, ActivityCrmDetailAddRecord.class);
        i.putExtra(INTENT_RELATIVE, relative);
        i.putExtra(INTENT_TASK, task);
        i.putExtra(INTENT_CONTENT, content);
        context.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned with RESULT_OK for the picture selector's request code is
        // handled. A cancelled pick leaves the current image in place.
        if (resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CODE) {
            onPictureResult(PictureSelectorHelper.getImagePaths(data));
        }
    }

    @Override
    protected void initData() {
        //获取上个页面获取的数据
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra(INTENT_RELATIVE);
        String content = getIntent().getStringExtra(INTENT_CONTENT);
        // Each start overload puts a non-null string, so a null value here means the intent came
        // from somewhere else and the box is left alone.
        if (content != null) {
            b.et.setText(content);
        }
        // setTask runs only when a task extra exists, so a launch without one makes no setTask
        // call here.
        if (getIntent().getSerializableExtra(INTENT_TASK) != null) {
            setTask((ItemCrmDetailTaskBottom) getIntent().getSerializableExtra(INTENT_TASK));
        }
    }

    @Override
    protected void initView() {
        layBack = b.layTitle.addTextButton(true, getString(R.string.cancel));
        layCommit = new ViewTitleBtn(mActivity);
        layCommit.setText(getString(R.string.commit));
        b.layTitle.getBtnContainer(false).addView(layCommit);

        //自适应
        resizeText(b.et, 14);
        resizePadding(b.et, 20, 18, 15, 22);
        resizeView(b.layImg, 69, 69);
        resizeMargin(b.layImg, 17, 0, 0, 0);
        resizeView(b.ivImgDelete, 19, 19);
        //任务
        resizeHeight(b.layTask, 48);
        resizeHeight(b.layTaskContent, 25);
        resizeMargin(b.layTaskContent, 17, 0, 0, 0);
        b.layTaskContent.getShapeDrawableBuilder().setRadius(realPx(100.0)).intoBackground();
        resizeView(b.ivTask, 13, 13);
        resizeMargin(b.ivTask, 7, 0, 2, 0);
        resizeText(b.tvTask, 12);
        resizeView(b.ivTaskDelete, 29, 24);
        resizePadding(b.ivTaskDelete, 12, 7, 7, 7);
        resizePadding(b.layChangeTask, 5, 0, 12, 0);
        resizeText(b.tvChangeTask, 12);
        resizeHeight(b.ivArrow, 8);
        resizeMargin(b.ivArrow, 1, 0, 0, 0);

        // When the current club disallows uploads, the image area is hidden. mImgUrl then stays
        // unset and commitToServer sends no images field.
        boolean canUpload = GlobalModels.getCurrentClub().canUpload;
        b.layImg.setVisibility(canUpload ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(v -> finish());
        layCommit.setOnClickListener(v -> commitToServer());

        b.ivImgDelete.setOnClickListener(v -> {
            setImg(null);
        });
        // If an image is set, a tap opens it in the viewer; otherwise a tap opens the picture
        // selector. The keyboard is closed first in both cases.
        b.ivImg.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(b.et, mActivity);
            if (!TextUtils.isEmpty(mImgUrl)) {
                ActivityImageViewer.start(mActivity, mImgUrl);
            } else {
                PictureSelectorHelper.selectPicture(mActivity, true);
            }
        });

        b.layChangeTask.setOnClickListener(v -> {
            getTasksFromServer();
        });
        b.ivTaskDelete.setOnClickListener(v -> {
            setTask(null);
        });
    }

    //选择图片返回, 单张
    public void onPictureResult(List<String> paths) {
        showWaitDialog();
        // The wait dialog is dismissed on a per-file success or on either error callback. Each
        // per-file success calls setImg, so for one picked picture the image becomes that upload's
        // URL.
        new TaskUploadFiles().startUpload(paths, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String url) {
                dismissWaitDialog();
                setImg(url);
            }

            @Override
            public void onSuccess(List<String> list) {
            }

            @Override
            public void onCancelSuccess() {
            }

            @Override
            public void onGetUpyunSecretFail() {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onUploadFileError(String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * A null or empty URL hides the delete button and restores the add-image icon. Any other URL
     * loads into the image view, using default_img as its placeholder.
     */
    private void setImg(String url) {
        mImgUrl = url;
        if (TextUtils.isEmpty(url)) {
            b.ivImgDelete.setVisibility(View.GONE);
            b.ivImg.setImageResource(R.drawable.ic_crm_detail_add_record_img);
        } else {
            b.ivImgDelete.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, mImgUrl, b.ivImg, R.drawable.default_img);
        }
    }

    //从服务器获取最新的任务
    public void getTasksFromServer() {
        // The keyboard is closed before the wait dialog appears, so the picker that follows is not
        // covered by it.
        ScreenUtils.closeSoftInput(b.et, mActivity);
        mActivity.showWaitDialog();
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        // isVip is "0" only for a PotentialCustomer target and "1" for every other role. vipUserId
        // carries targetId in both cases.
        map.put("isVip", mRelative.targetRole == MemberRole.PotentialCustomer ? "0" : "1");
        map.put("vipUserId", mRelative.targetId); //会员用户ID
        // This request takes workerType from the current login role, while commitToServer takes it
        // from mRelative.sourceRole.
        map.put("workerType", GlobalModels.getCurrentRole().workerType); //跟进者类型

        RxHttpUtils.post("app/club/to-do/more-task-bottom-bar", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                mActivity.dismissWaitDialog();
                ArrayList<ItemCrmDetailTaskBottom> list = BaseItem.parseList(response.dataArray, ItemCrmDetailTaskBottom.class);
                // An empty task list shows a toast and leaves the current task unchanged.
                if (list.isEmpty()) {
                    ToastUtils.show(R.string.toast_crm_detail_record_add_no_task);
                } else {
                    showChooseTaskDialog(list);
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(errorMsg, R.string.toast_network_error);
            }
        });
    }

    //显示选择任务的对话框
    private void showChooseTaskDialog(ArrayList<ItemCrmDetailTaskBottom> taskList) {
        // Entry 0 is the "no task" choice, so picker position p maps to taskList.get(p - 1). For
        // example, position 2 selects the second task and position 0 clears the task.
        List<String> texts = new ArrayList<>();
        texts.add(getString(R.string.txt_crm_detail_task_choose_none));
        for (int i = 0; i < taskList.size(); i++) {
            ItemCrmDetailTaskBottom task = taskList.get(i);
            // The deadline is multiplied by 1000 before formatting, which treats it as seconds.
            // The picker shows only the date.
            texts.add(String.format("%s (%s)", task.content,
                    DateUtils.formatDate(task.deadline * 1000, "yyyy-MM-dd")));
        }

        new DialogBottomPicker(mActivity).setOptions(texts)
                .show((position, content) -> {
                    if (position == 0) {
                        setTask(null);
                    } else {
                        setTask(taskList.get(position - 1));
                    }
                });
    }

    //设置当前的任务
    public void setTask(ItemCrmDetailTaskBottom task) {
        mTask = task;
        if (mTask == null) {
            b.layTaskContent.setVisibility(View.GONE);
            b.tvChangeTask.setText(R.string.txt_crm_detail_add_record_choose_task);
        } else {
            b.layTaskContent.setVisibility(View.VISIBLE);
            // The selected task's label shows the deadline with hours and minutes, unlike the
            // picker, which shows only the date.
            b.tvTask.setText(String.format("%s(%s)",
                    mTask.content, DateUtils.formatDate(mTask.deadline * 1000, "yyyy-MM-dd HH:mm")));
            b.tvChangeTask.setText(R.string.txt_crm_detail_add_record_change_task);
        }
    }


    private void commitToServer() {
        String text = b.et.getText().toString();
        // Only an exactly empty string is rejected, so text made only of spaces is still sent.
        if (text.isEmpty()) {
            ToastUtils.show(R.string.toast_crm_detail_record_add_content_empty);
            return;
        }

        showWaitDialog();
        // The commit button stays disabled while the request runs, which blocks repeat
        // submissions. Only the error path enables it again, because the success path finishes the
        // screen.
        layCommit.setEnabled(false);
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        map.put("workerType", mRelative.sourceRole.workerType); //跟进者类型

        // A potential customer's id goes into potentialUserId, and every other target's id goes
        // into vipUserId.
        if (mRelative.targetRole == MemberRole.PotentialCustomer) {
            map.put("potentialUserId", mRelative.targetId); //潜在客户ID
        } else {
            map.put("vipUserId", mRelative.targetId); //会员用户ID
        }
        map.put("content", text); //跟进内容

        if (mTask != null) {
            map.put("taskId", mTask.id); //本次跟进任务的ID
        }
        // The image is sent as a one-element JSON array, and the field is left out entirely when
        // there is no image.
        if (!TextUtils.isEmpty(mImgUrl)) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(mImgUrl);
            map.put("images", jsonArray); //跟进图片地址 (仅单张图片)
        }

        RxHttpUtils.post("app/club/membership/maintain/add-vip-user-maintain-record", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(resultMessage);
                finish();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                dismissWaitDialog();
                layCommit.setEnabled(true);
                ToastUtils.show(errorMsg, R.string.toast_network_error);
            }
        });
    }
}
