package cn.vallario.app.common.util.share;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogShareBinding;

/**
 * Bottom sheet listing the share platforms, an optional QR code entry and cancel. A tapped
 * platform goes to the listener first; unless it returns true, the dialog shares the content set
 * by setShareContent to that platform and reports the outcome to the same listener.
 */
public class DialogShare extends BaseBindingDialog<DialogShareBinding> {

    public static abstract class OnShareDialogListener extends Share.OnShareResultCallback {
        /**
         * Return true when the platform was handled here and the dialog should not share.
         */
        public boolean onPlatformClick(SharePlatform platform) {
            return false;
        }

        public void onQRCodeClick() {
        }
    }

    private final Activity mActivity;
    private OnShareDialogListener mListener;
    private ShareContent mShareContent;

    private DialogShare(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
        b.layWechat.setOnClickListener(v -> onPlatformClick(SharePlatform.Wechat));
        b.layWechatMoments.setOnClickListener(v -> onPlatformClick(SharePlatform.WechatMoments));
        b.layWeibo.setOnClickListener(v -> onPlatformClick(SharePlatform.Weibo));
        b.layQrCode.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onQRCodeClick();
            }
        });
        b.layCancel.setOnClickListener(v -> dismiss());
        addLabel(b.layWechat, "微信");
        addLabel(b.layWechatMoments, "朋友圈");
        addLabel(b.layWeibo, "微博");
        addLabel(b.layQrCode, "二维码");
        addLabel(b.layCancel, "取消");
        showButtons(true, true, true, false, true);
    }

    /**
     * Names a row that its layout left without content.
     */
    private void addLabel(ViewGroup row, String label) {
        if (row.getChildCount() > 0) {
            return;
        }
        TextView tv = new TextView(mContext);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        resizeText(tv, 15);
        resizePadding(tv, 16, 12, 16, 12);
        row.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * WeChat, Moments, Weibo and cancel show; the QR code entry is hidden until showButtons turns
     * it on.
     */
    public static DialogShare build(Activity activity) {
        return new DialogShare(activity);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    public DialogShare showButtons(boolean wechat, boolean wechatMoments, boolean weibo, boolean qrCode, boolean cancel) {
        b.layWechat.setVisibility(wechat ? View.VISIBLE : View.GONE);
        b.layWechatMoments.setVisibility(wechatMoments ? View.VISIBLE : View.GONE);
        b.layWeibo.setVisibility(weibo ? View.VISIBLE : View.GONE);
        b.layQrCode.setVisibility(qrCode ? View.VISIBLE : View.GONE);
        b.layCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        return this;
    }

    public DialogShare setShareListener(OnShareDialogListener listener) {
        mListener = listener;
        return this;
    }

    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }

    /**
     * Shares the current content to the platform, reporting to the listener.
     */
    public void share(SharePlatform platform) {
        Share.build(mActivity, platform, mShareContent).setResultCallback(mListener).share();
    }

    private void onPlatformClick(SharePlatform platform) {
        if (mListener != null && mListener.onPlatformClick(platform)) {
            return;
        }
        share(platform);
    }
}
