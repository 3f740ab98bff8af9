/*
 * Uploads a list of local files one at a time. It first posts the target path to fetch a policy
 * and signature, then sends each file, after passing its path through FileUtils.getSmallFile, to
 * the upload URL with those two values. Each success records the returned URL and starts the next
 * index, so uploads are strictly sequential and results keep input order. The listener receives
 * per-file progress, the full URL list at the end, or the first error, which stops the chain;
 * cancel only sets a flag that is checked between steps.
 */
package cn.vallario.app.common.network;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.util.FileUtils;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskUploadFiles {
    private List<String> mFilePaths;
    /**
     * Filled in upload order and replaced on each startUpload; onSuccess receives this same list
     * instance.
     */
    private List<String> mFileUrls;
    /**
     * startUpload clears it, so a cancel issued before starting is dropped.
     */
    private boolean mIsCanceling;
    private String mUpyunPath;
    private OnUploadFilesListener mOnUploadFilesListener;
    private String mUpyunPolicy;
    private String mUpyunSignature;

    /**
     * Keeps the caller's list itself and reads it by index as the uploads proceed.
     */
    public void startUpload(List<String> filePaths, String upyunPath, OnUploadFilesListener listener) {
        this.mFilePaths = filePaths;
        this.mUpyunPath = upyunPath;
        this.mOnUploadFilesListener = listener;
        mIsCanceling = false;
        mFileUrls = new ArrayList<>();
        getUpyunSecret();
    }

    public void startUpload(String filePath, String upyunPath, OnUploadFilesListener listener) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        startUpload(filePaths, upyunPath, listener);
    }

    private void getUpyunSecret() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("path", mUpyunPath);
        RxHttpUtils.post("app/welcome/upyun-file", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                mUpyunPolicy = response.data.getString("policy");
                mUpyunSignature = response.data.getString("signature");
                if (mOnUploadFilesListener != null) {
                    mOnUploadFilesListener.onGetUpyunSecretSuccess(mUpyunPolicy, mUpyunSignature);
                }
                // Uploading starts only after the secret arrives; if the secret request fails, the
                // task ends with no upload attempted.
                uploadFile(0);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (mOnUploadFilesListener != null) {
                    mOnUploadFilesListener.onGetUpyunSecretFail();
                }
            }
        });
    }

    private void uploadFile(int index) {
        if (mIsCanceling) {
            mIsCanceling = false;
            if (mOnUploadFilesListener != null) {
                mOnUploadFilesListener.onCancelSuccess();
            }
            return;
        }
        // An empty list reaches this check at index 0 and succeeds at once with no URLs.
        if (index == mFilePaths.size()) {
            if (mOnUploadFilesListener != null) {
                mOnUploadFilesListener.onSuccess(mFileUrls);
            }
            return;
        }
        HashMap<String, String> uploadParams = new HashMap<>();
        uploadParams.put("policy", mUpyunPolicy);
        uploadParams.put("signature", mUpyunSignature);
        // Every file reuses the same policy and signature, and the upload URL comes from a string
        // resource.
        RxHttpUtils.uploadSingleFile(FileUtils.getSmallFile(mFilePaths.get(index)), uploadParams, App.getInstance().getString(R.string.upload_url), new RxHttpUtils.OnFileUploadCallback() {
            @Override
            public void onFailure(IOException e) {
                Logger.e(e, e.getMessage());
                if (mOnUploadFilesListener != null) {
                    mOnUploadFilesListener.onUploadFileError(e.getMessage());
                }
            }

            @Override
            public void onResponse(String json) {
                // A cancel issued during this file's upload discards its result, even a successful
                // one, and onSuccess is never called.
                if (mIsCanceling) {
                    mIsCanceling = false;
                    if (mOnUploadFilesListener != null) {
                        mOnUploadFilesListener.onCancelSuccess();
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 200 counts as success; any other code, such as 403, passes the
                    // server's message to the listener and ends the chain.
                    if (jsonObject.getInt("code") == 200) {
                        // The returned url is a path that is appended to a fixed file host.
                        String url = "https://files.example/" + jsonObject.getString("url");
                        if (mOnUploadFilesListener != null) {
                            mOnUploadFilesListener.onSingleSuccess(mFilePaths.size(), index, url);
                        }
                        mFileUrls.add(url);
                        // Each step starts from the previous upload's callback rather than from a
                        // nested call still on the stack, so long lists don't deepen the stack.
                        uploadFile(index + 1);
                    } else {
                        if (mOnUploadFilesListener != null) {
                            mOnUploadFilesListener.onUploadFileError(jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    if (mOnUploadFilesListener != null) {
                        mOnUploadFilesListener.onUploadFileError("Parse file fail");
                        Logger.e(e, e.getMessage());
                    }
                }
            }
        });
    }

    //标记取消状态，当前图片执行完毕后，会取消执行
    public void cancel() {
        mIsCanceling = true;
    }

    public interface OnUploadFilesListener {
        public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature);
        public void onGetUpyunSecretFail();
        public void onSingleSuccess(int totalCount, int currentIndex, String fileUrl);
        public void onSuccess(List<String> fileUrls);
        public void onCancelSuccess();
        public void onUploadFileError(String message);
    }
}
