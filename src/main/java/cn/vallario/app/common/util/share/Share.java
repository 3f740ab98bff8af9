/*
 * A caller builds a Share for one platform and content, may set a callback, then calls share().
 * That method checks the content, wraps it as the library's media according to its type, and hands
 * it to a ShareAction whose events ResultListener forwards to the callback. Every ending,
 * including invalid content, calls onFinish after its own event.
 */
package cn.vallario.app.common.util.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Sends one ShareContent to one platform through Umeng share and reports the outcome.
 */
public class Share {

    /**
     * Outcome of a share. Exactly one of onSucceed, onError and onCancel follows onStart, then
     * onFinish.
     */
    public static abstract class OnShareResultCallback {
        public void onStart() {
        }

        public void onSucceed() {
        }

        public void onError(String message) {
        }

        public void onCancel() {
        }

        public void onFinish() {
        }
    }

    private final Activity mActivity;
    private final SharePlatform mPlatform;
    private final ShareContent mContent;
    /**
     * Optional; while it is null every outcome is dropped.
     */
    private OnShareResultCallback mCallback;

    private Share(Activity activity, SharePlatform platform, ShareContent content) {
        mActivity = activity;
        mPlatform = platform;
        mContent = content;
    }

    public static Share build(Activity activity, SharePlatform platform, ShareContent content) {
        return new Share(activity, platform, content);
    }

    public Share setResultCallback(OnShareResultCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Without content to send, reports an error at once and sends nothing.
     */
    public void share() {
        // This path reports onError and onFinish without an onStart.
        if (mContent == null || !mContent.isValid()) {
            if (mCallback != null) {
                mCallback.onError("没有可分享的内容");
                mCallback.onFinish();
            }
            return;
        }
        ShareAction action = new ShareAction(mActivity).setPlatform(mPlatform.getShareMedia());
        // isValid has already checked what each type needs, so Image always has its image here and
        // Web its link; the thumbnail and the image of TextImage stay optional.
        switch (mContent.type) {
            case Web:
                UMWeb web = new UMWeb(mContent.url);
                web.setTitle(mContent.title);
                web.setDescription(mContent.text);
                if (mContent.image != null) {
                    web.setThumb(mContent.image);
                }
                action.withMedia(web);
                break;
            case Image:
                action.withMedia(mContent.image);
                break;
            case TextImage:
                action.withText(mContent.text);
                if (mContent.image != null) {
                    action.withMedia(mContent.image);
                }
                break;
        }
        // The share runs in the library, and its events arrive later through ResultListener.
        action.setCallback(new ResultListener()).share();
    }

    /**
     * Non-static, so it reads mCallback when each event arrives rather than when share() ran.
     */
    private class ResultListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA media) {
            if (mCallback != null) {
                // Forwarded as is; the library's media value is dropped, since the Share already
                // knows its platform.
                mCallback.onStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (mCallback != null) {
                mCallback.onSucceed();
                mCallback.onFinish();
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            if (mCallback != null) {
                // A null throwable gets a fixed message, while a throwable without a message
                // passes null on.
                mCallback.onError(throwable == null ? "分享失败" : throwable.getMessage());
                mCallback.onFinish();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (mCallback != null) {
                mCallback.onCancel();
                mCallback.onFinish();
            }
        }
    }
}
