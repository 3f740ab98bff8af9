/*
 * Uploads a picked image or file and scans QR codes, showing the resulting text in tvResult and
 * copying it to the clipboard. The buttons launch the picture selector, a system content chooser
 * or ActivityQRCodeScan, and onActivityResult dispatches on the request code. Uploads go through
 * TaskUploadFiles with onUploadListener, which closes the wait dialog opened before each upload.
 * mUrl keeps the last uploaded or scanned text so the result view can copy it again.
 */
package cn.vallario.app.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityUploadThingsBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.List;

public class ActivityUploadThings extends BaseBindingActivity<ActivityUploadThingsBinding> {
    /**
     * Request codes must differ from each other and from PictureSelectorHelper.REQUEST_CODE, since
     * onActivityResult tells the three results apart only by this value.
     */
    private static final int REQUEST_CODE_QR = 8041;
    private static final int REQUEST_CODE_FILE = 8042;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityUploadThings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        b.tvImage.setOnClickListener(v -> {
            PictureSelectorHelper.selectPicture(mActivity, true);
        });

        b.tvFile.setOnClickListener(v -> {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to items that can be
            // opened as a stream; the chooser title is a fixed string.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");//选择任意类型文件
            startActivityForResult(Intent.createChooser(intent, "choose file"), REQUEST_CODE_FILE);
        });
        b.tvResult.setOnClickListener(v -> {
            // mUrl stays null until a scan or an upload succeeds; TextUtils.isEmpty treats null
            // and an empty string alike.
            if (TextUtils.isEmpty(mUrl) == false) {
                urlToClipboard(mUrl);
                ToastUtils.show("复制成功");
            } else {
                ToastUtils.show("暂无可复制数据");
            }
        });

        b.tvQr.setOnClickListener(v -> {
            ActivityQRCodeScan.startForResult(mActivity, REQUEST_CODE_QR,null);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data return early, so no case in the switch sees a
        // null intent.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;

        switch (requestCode) {
            // 图片选择器返回
            case PictureSelectorHelper.REQUEST_CODE:
                showWaitDialog();
                //单图上传
                new TaskUploadFiles().startUpload(PictureSelectorHelper.getImagePath(data), "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new onUploadListener());
                break;
            case REQUEST_CODE_FILE: {
                // Starts empty so that, when the result carries neither a clip list nor a data
                // string, the length check below skips the upload.
                Uri[] uris = new Uri[0];
                String strUri = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        ClipData.Item path = clipData.getItemAt(index);
                        uris[index] = path.getUri();
                    }
                }

                // A data string, when present, replaces any array built from the clip data, so
                // whenever both are set, the upload uses the data string's Uri.
                if (strUri != null) {
                    uris = new Uri[]{Uri.parse(strUri)};
                }

                if (uris.length > 0) {
                    showWaitDialog();
                    //只上传第一个文件
                    new TaskUploadFiles().startUpload(ImageUtils.getPathFromUri(mActivity, uris[0]), "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new onUploadListener());
                }

                break;
            }
            case REQUEST_CODE_QR:{
                // A scan overwrites mUrl, so the result view then copies the scanned text rather
                // than the last uploaded URL.
                mUrl = data.getStringExtra(ActivityQRCodeScan.INTENT_QR_CODE_RESULT);
                b.tvResult.setText(mUrl);
                ToastUtils.show("扫码成功: \n" + mUrl);
                break;
            }
        }
    }

    /**
     * Shared by the QR branch and onUploadListener; only the most recent value is kept.
     */
    private String mUrl;

    /**
     * Only three callbacks act: secret failure and upload error dismiss the wait dialog and toast,
     * and single success dismisses it, stores and shows the URL and copies it. The others are
     * empty, so the wait dialog closes only when one of those three arrives.
     */
    class onUploadListener implements TaskUploadFiles.OnUploadFilesListener {

        @Override
        public void onGetUpyunSecretFail() {
            ToastUtils.show("上传失败");
            dismissWaitDialog();
        }

        @Override
        public void onSingleSuccess(int totalCount, int currentIndex, String url) {
            dismissWaitDialog();

            mUrl = url;
            b.tvResult.setText(mUrl);
            urlToClipboard(url);
            ToastUtils.show("上传成功, 已复制到剪切板: \n" + url);
        }

        @Override
        public void onUploadFileError(String error) {
            // The avatar-update failure string is reused for any upload error; the error text
            // passed in is not shown.
            ToastUtils.show(R.string.toast_profile_update_avatar_fail);
            dismissWaitDialog();
        }

        @Override
        public void onCancelSuccess() {
        }

        @Override
        public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
        }

        @Override
        public void onSuccess(List<String> images) {
        }
    }

    /**
     * Replaces the primary clip with an unlabeled plain-text clip, overwriting whatever the
     * clipboard held before.
     */
    private void urlToClipboard(String url) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, url));
    }

}
