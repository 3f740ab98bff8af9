/*
 * Screen where the user writes a complaint, attaches picked images and submits it under the title
 * given by the launching intent. Images chosen through PictureSelectorHelper come back in
 * onActivityResult and collect in the grid adapter. On commit a nonblank description is required.
 * Attached images are uploaded first through TaskUploadFiles and their returned URLs go to
 * commitToServer; with no images, commitToServer gets null directly. A successful post closes the
 * screen, while any failure dismisses the wait dialog and leaves the form as it was for another
 * try.
 */
package cn.vallario.app.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityComplaintAddBinding;
import cn.vallario.app.im.adapter.AdapterComplaintAddImg;
import cn.vallario.app.im.model.ItemComplaintImg;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ActivityComplaintAdd extends BaseBindingActivity<ActivityComplaintAddBinding> {
    /**
     * Intent extra key read in initView to set the title bar text.
     */
    public static final String INTENT_TITLE = "intent_title";

    /**
     * Holds the attached images; its paths decide whether commit uploads first or posts directly.
     */
    private AdapterComplaintAddImg mAdapter;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ActivityComplaintAdd.class);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Built here because initView attaches it to the grid and onActivityResult adds to it.
        mAdapter = new AdapterComplaintAddImg(mActivity, 4);
    }

    @Override
    protected void initView() {
        b.layTitle.setTitle(getIntent().getStringExtra(INTENT_TITLE));

        b.layDes.getShapeDrawableBuilder().setRadius(realPx(3)).setShadowSize(realPx(3)).intoBackground();
        resizeMargin(b.layDes, 14, 11, 14, 4);
        resizePadding(b.layDes, 15, 17, 15, 12);
        resizeText(b.tvDesTitle, 14);

        b.etDes.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        b.etDes.getLayoutParams().height = realPx(95);
        resizeMargin(b.etDes, 0, 10, 0, 0);
        resizePadding(b.etDes, 9, 9, 9, 9);
        resizeText(b.etDes, 12);

        b.layImg.getShapeDrawableBuilder().setRadius(realPx(3)).setShadowSize(realPx(3)).intoBackground();
        resizeMargin(b.layImg, 14, 0, 14, 0);
        resizePadding(b.layImg, 0, 17, 0, 30);
        resizeText(b.tvImgTitle, 14);

        b.layImgDivider.getLayoutParams().height = realPx(0.5);
        resizeMargin(b.layImgDivider, 15, 10, 15, 1);

        resizeMargin(b.rvImg, 15, 0, 6, 0);

        b.btnCommit.getShapeDrawableBuilder().setRadius(realPx(40)).intoBackground();
        b.btnCommit.getLayoutParams().height = realPx(40);
        resizeMargin(b.btnCommit, 74, 41, 74, 0);
        resizeText(b.btnCommit, 14);


        // Four columns, the same count passed to the adapter in initData.
        b.rvImg.setLayoutManager(new GridLayoutManager(mActivity, 4));
        b.rvImg.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-selector result is handled; cancellations and other request
        // codes fall through after the super call, and each accepted result adds exactly one
        // image.
        if(resultCode==RESULT_OK && requestCode==PictureSelectorHelper.REQUEST_CODE) {
            ItemComplaintImg item = new ItemComplaintImg();
            item.path = PictureSelectorHelper.getImagePath(data);
            mAdapter.addImage(item);
        }
    }

    @Override
    protected void onListener() {
        b.btnCommit.setOnClickListener(v -> {
            // Trimming makes a whitespace-only description count as empty, so nothing is sent.
            if(TextUtils.isEmpty(b.etDes.getText().toString().trim())) {
                ToastUtils.show(R.string.toast_complaint_add_des_empty);
            } else {
                List<String> files = mAdapter.getPaths();
                // Any attached image forces the upload path; the post then happens only from the
                // upload's onSuccess.
                if(files.size() > 0)
                    startUploadImgToServer(files);
                else
                    commitToServer(null);
            }
        });
    }

    private void startUploadImgToServer(List<String> files) {
        showWaitDialog();
        ToastUtils.show(R.string.toast_complaint_add_uploading_img);
        // Made non-cancelable so the dialog cannot be dismissed while the upload and the later
        // post are in flight.
        getWaitDialog().setCancelable(false);
        // The path template is passed unchanged; its brace placeholders are left for
        // TaskUploadFiles to handle.
        new TaskUploadFiles().startUpload(files, "debunk/{year}/{mon}/from/{year}{mon}/{day}/", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            // Failing to get upload credentials ends the flow here, with no post made.
            @Override
            public void onGetUpyunSecretFail() {
                ToastUtils.show(R.string.toast_complaint_add_upload_img_fail);
                dismissWaitDialog();
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String url) {
            }

            @Override
            public void onSuccess(List<String> urls) {
                // The wait dialog stays up; commitToServer calls showWaitDialog again and only
                // dismisses it on error.
                commitToServer(urls);
            }

            @Override
            public void onUploadFileError(String msg) {
                ToastUtils.show(msg, R.string.toast_complaint_add_upload_img_fail);
                dismissWaitDialog();
            }

            @Override
            public void onCancelSuccess() {

            }
        });
    }

    /**
     * Posts the complaint with optional image URLs; imgUrls may be null or empty when nothing was
     * attached.
     */
    private void commitToServer(List<String> imgUrls) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // parentId 0 marks a new top-level complaint; the detail screen posts comments to the same
        // endpoint with the complaint's id instead.
        params.put("parentId",  0);
        params.put("content",  b.etDes.getText().toString().trim());
        // The images field is sent only when there is at least one URL, so the null from the
        // no-image path omits it entirely.
        if(null != imgUrls && imgUrls.size() > 0)
            params.put("images", new JSONArray(imgUrls));
        RxHttpUtils.post("app/debunk/add-debunk", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String msg) {
                ToastUtils.show(msg);
                // Closing returns to the list screen, whose onResume refreshes and shows the new
                // entry.
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(msg, R.string.toast_network_error);
                // On failure the form keeps its text and images so the user can commit again.
                dismissWaitDialog();
            }
        });
    }
}
