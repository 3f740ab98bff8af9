/*
 * Lets the user review a booked gym with a star rating, a comment of at least eight characters and
 * up to six photos. On commit, checkPost validates the input, shows a wait dialog and disables the
 * commit button. With photos, TaskUploadFiles uploads them first, and its success callback
 * collects the returned URLs in mImageUrls before commitToServer posts the review; without photos,
 * checkPost posts directly. A successful post closes the screen, while each failure path dismisses
 * the dialog and re-enables commit so the user can retry. Photos come from PictureSelectorHelper,
 * and onActivityResult hands the returned paths to the grid adapter.
 */
package cn.vallario.app.gym.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.gym.adapter.AdapterGymCommentImagesGrid;
import cn.vallario.app.gym.model.ItemGymOrder;
import cn.vallario.app.gym.view.TitleView;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 场馆点评界面
 */
public class ActivityGymComment extends BaseActivity implements View.OnClickListener, AdapterGymCommentImagesGrid.OnImageDeleteClickListener, TextWatcher {

    /**
     * Extra key for the serialized order; redirectToActivity writes it and initVariable reads it
     * back.
     */
    private static final String INTENT_ORDER_ITEM = "intent_order_item";

    private View layBack;
    private TextView tvCommit;

    private ImageView ivGymLogo;
    private TextView tvGymName;
    private RatingBar layStars;
    private EditText etComment;
    private View tvAtLeast8Words;

    private MeasuredGridView gvImages;

    private TaskUploadFiles.OnUploadFilesListener mOnUploadTestImageListener;
    private AdapterGymCommentImagesGrid mAdapter;
    private RequestQueue mQueue;
    private ItemGymOrder mOrderItem;
    private Dialog dialogWait;

    /**
     * The same cap goes to the grid adapter and to the picture selector.
     */
    private final int MAX_IMAGE_SIZE = 6;
    /**
     * Remote URLs of uploaded photos; checkPost clears it on every attempt, so a retry does not
     * send earlier uploads twice.
     */
    private final List<String> mImageUrls = new ArrayList<>();

    public static void redirectToActivity(Context context, ItemGymOrder order) {
        Intent intent = new Intent(context, ActivityGymComment.class);
        intent.putExtra(INTENT_ORDER_ITEM, order);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are applied; a cancelled pick leaves the grid as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureSelectorHelper.REQUEST_CODE: {
                    mAdapter.notifyDataSetChanged(PictureSelectorHelper.getImagePaths(data));
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_comment);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        super.mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        // Precondition: the screen must be started through redirectToActivity with a non-null
        // order, because bindData and commitToServer read its fields.
        mOrderItem = (ItemGymOrder) getIntent().getSerializableExtra(INTENT_ORDER_ITEM);
        mAdapter = new AdapterGymCommentImagesGrid(mActivity, MAX_IMAGE_SIZE, this);
        mOnUploadTestImageListener = new OnUploadTestImageListener();
    }

    private void initView() {
        TitleView layTitle = (TitleView) findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        tvCommit = layTitle.addTextButton(false, getString(R.string.txt_gym_comment_commit));

        ivGymLogo = (ImageView) findViewById(R.id.iv_gym_comment_gym_logo);
        tvGymName = (TextView) findViewById(R.id.tv_gym_comment_gym_name);
        layStars = (RatingBar) findViewById(R.id.lay_gym_comment_stars);
        etComment = (EditText) findViewById(R.id.et_gym_comment);
        tvAtLeast8Words = findViewById(R.id.tv_gym_comment_at_least_8_words);

        gvImages = (MeasuredGridView) findViewById(R.id.gv_gym_comment_images);

        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        etComment.addTextChangedListener(this);
    }

    private void bindData() {
        gvImages.setAdapter(mAdapter);

        ImageUtils.loadImage(mActivity, mOrderItem.gymLogo, ivGymLogo, R.drawable.default_coach);

        tvGymName.setText(mOrderItem.gymName);
    }

    /**
     * 检测提交
     */
    private void checkPost() {
        // Counts length after trimming the ends and removing newlines; inner spaces still count,
        // so "abc\ndefg" becomes "abcdefg" with 7 characters and is rejected.
        if (etComment.getText().toString().trim().replaceAll("\n", "").length() < 8) {
            ToastUtils.show(R.string.toast_gym_comment_at_least_8_words);
        } else if (layStars.getRating() == 0) {
            ToastUtils.show(R.string.toast_gym_comment_stars_empty);
        } else {
            dialogWait.show();
            ScreenUtils.closeSoftInput(etComment, mActivity);
            // Disabling commit prevents a second submission while uploading or posting; every
            // failure path enables it again.
            tvCommit.setEnabled(false);
            mImageUrls.clear();
            if (mAdapter.getItems().size() > 0) {
                uploadImagesToServer();
            } else {
                commitToServer();
            }
        }
    }

    private void uploadImagesToServer() {
        TaskUploadFiles task = new TaskUploadFiles();
        // Only the current time in milliseconds is inserted here; the braced parts of the path go
        // to the upload task unchanged.
        task.startUpload(mAdapter.getItems(), "gymComment/{year}/{mon}/from/{year}{mon}/{day}/" + System.currentTimeMillis() + "{random}{.suffix}", mOnUploadTestImageListener);
    }

    private void commitToServer() {
        // Also reached from the upload success callback, so commitToServer shows the dialog
        // itself.
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mOrderItem.gymId));
        params.put("courtProjectId", mOrderItem.projectId);
        // The float rating is sent as text, so four stars become "4.0".
        params.put("starLevel", String.valueOf(layStars.getRating()));
        // The text is sent trimmed but with its newlines, unlike the length check in checkPost.
        params.put("contents", etComment.getText().toString().trim());
        params.put("subscribeId", mOrderItem.orderId);

        if (mImageUrls.size() > 0) {
            // Sent as a JSON array string, for example ["u1","u2"], and left out entirely when
            // there are no photos.
            params.put("images", new JSONArray(mImageUrls).toString());
        }

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/review/add", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // The server message is shown whether or not the post succeeded; only cn 0
                    // closes the screen.
                    ToastUtils.show(responseBase.message);
                    if (responseBase.cn == 0) {
                        finish();
                        return;
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
                // Reached after a non-zero cn or a parse error: commit is enabled again and a
                // network-error toast follows any server message.
                tvCommit.setEnabled(true);
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                tvCommit.setEnabled(true);
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == tvCommit) {
            checkPost();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the raw length, spaces and newlines included, so eight spaces hide this hint while
        // checkPost still rejects the text.
        if (s.length() < 8) {
            tvAtLeast8Words.setVisibility(View.VISIBLE);
        } else {
            tvAtLeast8Words.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageAdd() {
        // Passes the cap and the paths already in the grid to the picker.
        PictureSelectorHelper.selectPictures(mActivity, MAX_IMAGE_SIZE, true, mAdapter.getItems());
    }

    @Override
    public void onImageClick(int position) {
        ActivityImageViewer.start(mActivity, mAdapter.getItems(), position);
    }

    @Override
    public void onImageDeleteClick(final int position) {
        new DialogConfirm(mActivity, getString(R.string.txt_gym_comment_image_delete_title), getString(R.string.txt_gym_comment_image_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                // Removes the photo only after the user confirms in the dialog.
                mAdapter.removeItem(position);
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
                // ignore
            }
        }).show();
    }

    /**
     * Only the final success and the two failure callbacks act; the secret and single-file
     * callbacks are left empty.
     */
    private class OnUploadTestImageListener implements TaskUploadFiles.OnUploadFilesListener {

        @Override
        public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

        }

        @Override
        public void onGetUpyunSecretFail() {
            ToastUtils.show(R.string.toast_gym_comment_upload_pic_fail);
            dialogWait.dismiss();
            tvCommit.setEnabled(true);
        }

        @Override
        public void onSingleSuccess(int totalCount, int currentIndex, String fileUrl) {

        }

        @Override
        public void onSuccess(List<String> uploadFileUrls) {
            // 上传到又拍云成功
            mImageUrls.addAll(uploadFileUrls);
            // Photo upload success chains into posting the review with the collected URLs.
            commitToServer();
        }

        @Override
        public void onUploadFileError(String module) {
            // Handled the same way as a failed secret request: error toast, dialog dismissed and
            // commit enabled again.
            ToastUtils.show(R.string.toast_gym_comment_upload_pic_fail);
            dialogWait.dismiss();
            tvCommit.setEnabled(true);
        }

        @Override
        public void onCancelSuccess() {

        }
    }
}
