/*
 * Form for adding a class record to the course order passed in the intent: required text, one
 * optional image and the set of students allowed to see the record. Tapping the image box opens
 * PictureSelectorHelper; its result comes back through onActivityResult, the files are uploaded
 * with TaskUploadFiles, and the returned remote path is stored by setImg. Commit checks the
 * trimmed text, then posts content, the optional image and the visible student ids split into vip
 * and non-vip arrays. On success it posts EventCrmCoachAlternateAdded with the order id so the
 * detail page refreshes its record list, then finishes. The whole image section is hidden when the
 * current club's canUpload is false.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.crm.model.event.EventCrmCoachAlternateAdded;
import cn.vallario.app.databinding.ActivityCrmCoachAlternateAddBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 课堂添加页
 */
public class ActivityCrmCoachAlternateAdd extends BaseBindingActivity<ActivityCrmCoachAlternateAddBinding> {

    /**
     * Order from the intent; its id is the scheduleId sent on commit and carried in the added
     * event.
     */
    private ItemCrmCoachOrder mItem;
    /**
     * Remote URL of the uploaded image; null or empty means none. It decides what tapping the
     * image does and whether "images" is sent.
     */
    private String mImgUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picture selector's request code is handled, and a cancelled pick (resultCode
        // not OK) changes nothing.
        switch (requestCode) {
            case PictureSelectorHelper.REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    List<String> imagePaths = PictureSelectorHelper.getImagePaths(data);
                    onPictureResult(imagePaths);
                }
                break;
        }
    }

    public static void start(Context context, ItemCrmCoachOrder item) {
        Intent intent = new Intent(context, ActivityCrmCoachAlternateAdd.class);
        // Sent as a Serializable extra and read back under the same key in initData.
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mItem = (ItemCrmCoachOrder) getIntent().getSerializableExtra("intent_item");
        // When uploads are off the image frame is hidden, so mImgUrl stays empty and no images
        // parameter is ever sent.
        boolean canUpload = GlobalModels.getCurrentClub().canUpload;
        b.layImgFrame.setVisibility(canUpload ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        resizeMargin(b.layContentFrame, 12, 9, 12, 0);
        b.layContentFrame.setShadowLimit(realPx(5));
        b.layContentFrame.setCornerRadius(realPx(3));
        resizeMargin(b.tvContent, 15, 17, 15, 10);
        resizeText(b.tvContent, 14);
        resizeHeight(b.etContent, 140);
        resizeText(b.etContent, 12);
        resizeMargin(b.etContent, 15, 0, 15, 12);
        resizePadding(b.etContent, 9, 9, 3, 9);
        b.etContent.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();

        resizeMargin(b.layImgFrame, 12, 9, 12, 0);
        b.layImgFrame.setShadowLimit(realPx(5));
        b.layImgFrame.setCornerRadius(realPx(3));
        resizeMargin(b.tvImg, 15, 17, 15, 10);
        resizeText(b.tvImg, 14);
        resizeMargin(b.layImgDivider, 15, 0, 15, 0);

        resizeView(b.layImg, 76, 76);
        resizeMargin(b.layImg, 15, 0, 15, 30);
        resizeMargin(b.iv, 0, 9, 9, 0);
        resizeView(b.ivDelete, 24, 24);
        resizePadding(b.ivDelete, 6, 6, 6, 6);

        resizeHeight(b.btnCommit, 40);
        resizeMargin(b.btnCommit, 72, 12, 72, 16);
        resizeText(b.btnCommit, 14);

        // 初始化权限组件
        b.layVisible.init(mItem, null, null);

        // 处理输入框滑动事件
        b.etContent.setOnTouchListener((v, event) -> {
            // Each touch asks the parent not to intercept, so the fixed-height multi-line field
            // can scroll its own text. ACTION_UP hands scrolling back to the parent. Returning
            // false lets the EditText still handle the touch for focus and cursor.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    protected void onListener() {
        // Deleting goes through setImg(null), which clears the URL and restores the placeholder.
        b.ivDelete.setOnClickListener(v -> setImg(null));
        b.iv.setOnClickListener(v -> {
            // The keyboard is closed before leaving for the viewer or the picker.
            ScreenUtils.closeSoftInput(b.etContent, mActivity);
            if (!TextUtils.isEmpty(mImgUrl)) {
                // 浏览图片
                ActivityImageViewer.start(mActivity, mImgUrl);
            } else {
                // 选择图片
                PictureSelectorHelper.selectPicture(mActivity, true);
            }
        });
        b.btnCommit.setOnClickListener(v -> commitToServer());
    }

    @Override
    protected void bindData() {
    }

    /**
     * 选择图片返回的图片列表
     */
    public void onPictureResult(List<String> localPaths) {
        // The wait dialog stays up until a single-file success or one of the two error callbacks
        // dismisses it.
        showWaitDialog();
        // 发起上传图片请求
        TaskUploadFiles task = new TaskUploadFiles();
        task.startUpload(localPaths, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> remotePaths) {
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String remotePath) {
                dismissWaitDialog();
                // Only one URL is held, so each single-file success replaces the previous image.
                setImg(remotePath);
            }

            @Override
            public void onUploadFileError(String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }

            @Override
            public void onCancelSuccess() {
            }

            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            @Override
            public void onGetUpyunSecretFail() {
                // A failure to get the upload credentials also ends the wait, with a generic
                // network toast.
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    /**
     * Null and empty are treated alike: the delete icon is hidden and the add placeholder is
     * shown; otherwise the remote image loads with a default placeholder.
     */
    private void setImg(String url) {
        mImgUrl = url;
        if (TextUtils.isEmpty(mImgUrl)) {
            b.ivDelete.setVisibility(View.GONE);
            b.iv.setImageResource(R.drawable.ic_crm_detail_add_record_img);
        } else {
            b.ivDelete.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, mImgUrl, b.iv, R.drawable.default_img);
        }
    }

    private void commitToServer() {
        // 最小化数据校验
        String content = b.etContent.getText().toString().trim();
        // Text is trimmed first, so whitespace-only input is rejected here and no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.toast_crm_coach_alternate_add_content_empty);
            return;
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("scheduleId", mItem.id);
        params.put("content", content);
        // Images are sent as a one-element JSON array, and only when an upload succeeded.
        if (!TextUtils.isEmpty(mImgUrl)) {
            JSONArray array = new JSONArray();
            array.put(mImgUrl);
            params.put("images", array);
        }
        ArrayList<ItemCrmCoachOrderStudent> showUsers = b.layVisible.getVisibleUsers();
        // Example: visible students {id 5, isVip 1} and {id 8, isVip 0} give showVipUserIds [5]
        // and showNotVipUserIds [8]. An empty selection sends two empty arrays.
        params.put("showVipUserIds", getIdsArray(true, showUsers));
        params.put("showNotVipUserIds", getIdsArray(false, showUsers));

        showWaitDialog();
        RxHttpUtils.post("app/club/coache/addReadyRecord", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // The event carries the schedule id so the detail page refreshes only the matching
                // list.
                EventBus.getDefault().post(new EventCrmCoachAlternateAdded(mItem.id));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the page stays open with its input intact, so the user can submit
                // again.
                ToastUtils.show(msg, R.string.toast_network_error);
                dismissWaitDialog();
            }
        });
    }

    /**
     * Collects the ids of students whose isVip equals 1 (isVip true) or 0 (isVip false); a student
     * with any other value goes into neither array.
     */
    private JSONArray getIdsArray(boolean isVip, ArrayList<ItemCrmCoachOrderStudent> showUsers) {
        JSONArray array = new JSONArray();
        for (ItemCrmCoachOrderStudent student : showUsers) {
            if (student.isVip == (isVip ? 1 : 0)) {
                array.put(student.id);
            }
        }
        return array;
    }
}
