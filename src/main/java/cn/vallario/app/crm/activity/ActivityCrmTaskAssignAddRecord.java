/*
 * Adds a text record, with at most one image, to the task whose id is passed to start. The image
 * tile shows only when the current club can upload; tapping it opens the picture selector when
 * empty or the image viewer when set, and a picked file is uploaded before its URL is kept. Commit
 * posts the text, task id, current role's worker type and image URL, then closes.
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
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewTitleBtn;
import cn.vallario.app.databinding.ActivityCrmTaskAssignAddRecordBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ActivityCrmTaskAssignAddRecord extends BaseBindingActivity<ActivityCrmTaskAssignAddRecordBinding> {
    private View layBack;
    private ViewTitleBtn layCommit;
    /**
     * Falls back to 0 when the intent carries no id.
     */
    private int mTaskId;
    /**
     * Null or empty means no image; it decides the tile's tap action, whether the delete button
     * shows and whether images is sent.
     */
    private String mImgUrl;

    public static void start(Context context, int taskId){
        Intent intent = new Intent(context, ActivityCrmTaskAssignAddRecord.class);
        intent.putExtra("intent_id", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: 选择图片的请求码
        if(resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CODE){
            onPictureResult(PictureSelectorHelper.getImagePaths(data));
        }
    }

    @Override
    protected void initData() {
        mTaskId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        // Cancel simply finishes the screen; the commit button is a separate ViewTitleBtn added to
        // the other button container.
        layBack = b.layTitle.addTextButton(true, getString(R.string.cancel));
        layCommit = new ViewTitleBtn(mActivity);
        layCommit.setText(getString(R.string.commit));
        b.layTitle.getBtnContainer(false).addView(layCommit);
        resizeText(b.et, 14);
        resizePadding(b.et, 20,18,15,22);
        resizeView(b.layImg, 69, 69);
        resizeMargin(b.layImg, 17,0,0,13);
        resizeView(b.ivImgDelete, 19, 19);

        // When the club cannot upload, the tile is hidden, so a record can only be text.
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
        // Passing null resets the tile to the add-image placeholder and hides the delete button.
        b.ivImgDelete.setOnClickListener(v -> setImg(null));
        b.ivImg.setOnClickListener(v -> {
            ScreenUtils.closeSoftInput(b.et, mActivity);
            // The same tile views an existing image or picks a new one, so a set image must be
            // deleted before another can be chosen.
            if(!TextUtils.isEmpty(mImgUrl)){
                ActivityImageViewer.start(mActivity, mImgUrl);
            }else{
                //选择图片
                PictureSelectorHelper.selectPicture(mActivity, true);
            }
        });
    }

    /**
     * 选择图片的回调
     */
    public void onPictureResult(List<String> list){
        // Every outcome that ends the upload (secret failure, single success, upload error)
        // dismisses the wait dialog.
        showWaitDialog();
        // 上传
        new TaskUploadFiles().startUpload(list, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

            }

            @Override
            public void onGetUpyunSecretFail() {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String url) {
                dismissWaitDialog();
                // Each finished file calls setImg, so the last upload to succeed is the one kept.
                setImg(url);
            }

            @Override
            public void onUploadFileError(String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }

            @Override
            public void onSuccess(List<String> urls) {

            }

            @Override
            public void onCancelSuccess() {

            }
        });
    }

    /**
     * 设置显示图片
     */
    private void setImg(String imgUrl){
        mImgUrl = imgUrl;
        // An empty URL restores the placeholder drawable instead of loading an image.
        if(TextUtils.isEmpty(imgUrl)){
            b.ivImgDelete.setVisibility(View.GONE);
            b.ivImg.setImageResource(R.drawable.ic_crm_detail_add_record_img);
        }else{
            b.ivImgDelete.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, mImgUrl, b.ivImg, R.drawable.default_img);
        }
    }

    private void commitToServer(){
        // The text is not trimmed, so only an empty field is rejected and whitespace passes.
        String text = b.et.getText().toString();
        if(text.isEmpty()){
            ToastUtils.show(R.string.toast_crm_task_assign_add_record_content_empty);
            return;
        }
        showWaitDialog();
        // Disabled until the response; onError enables it again, while success closes the screen.
        layCommit.setEnabled(false);
        HashMap<String, Object> request = RxHttpUtils.getBaseParams();
        request.put("workerType", GlobalModels.getCurrentRole().workerType);
        request.put("content", text);
        request.put("taskId", mTaskId);
        if(!TextUtils.isEmpty(mImgUrl)){
            // The image goes as a one-element JSON array, so a URL u is sent as ["u"], and the key
            // is left out when there is no image.
            JSONArray images = new JSONArray();
            images.put(mImgUrl);
            request.put("images", images);
        }
        RxHttpUtils.post("app/club/membership/maintain/add-vip-user-maintain-record", request, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                layCommit.setEnabled(true);
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
