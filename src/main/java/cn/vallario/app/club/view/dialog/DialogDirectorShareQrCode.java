/*
 * Loads a director's share QR code from a server URL and only then displays it. show is
 * overridden: it opens a wait dialog and posts to mUrl. The success callback parses the response
 * into mItem, fills the title, QR image and tips, calls the base show and sets up the background
 * blur. On a network error the wait dialog closes, a toast appears, and this dialog is not
 * displayed.
 */
package cn.vallario.app.club.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemDirectorQrCode;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogDirectorShareQrCodeBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

import org.json.JSONException;

// 俱乐部主管主页分享界面
public class DialogDirectorShareQrCode extends BaseBindingDialog<DialogDirectorShareQrCodeBinding> {

    /**
     * Null until the first successful response; showDialog reads it and is reached only from
     * onSuccess.
     */
    private ItemDirectorQrCode mItem;
    private final String mUrl;
    /**
     * Created on the first show and reused on later calls.
     */
    private Dialog dialogWait;

    public DialogDirectorShareQrCode(Context c, String url) {
        super(c);

        mUrl = url;

        // This override sets the window width and the view sizes from mRatio.
        resizeView();

        // 关闭按钮事件
        b.layClose.setOnClickListener(view -> dismiss());

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void resizeView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置弹框的宽度
        lp.width = (int) (257 * mRatio);
        getWindow().setAttributes(lp);

        resizeText(b.tvTitle, 17);
        resizeText(b.tvTitleSub, 17);
        resizeText(b.tvTips, 12);
        resizeView(b.ivQrCode, 131, 131);
        resizeView(b.layClose, 35, 35);
        resizeView(b.ivClose, 15, 15);
        b.tvTitle.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));
        b.tvTitleSub.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));
        b.tvTips.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));
    }

    private void getDataFromServer() {
        // Posts with no parameters; both callbacks dismiss the wait dialog.
        RxHttpUtils.post(mUrl, null, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) throws JSONException {
                dialogWait.dismiss();
                // If parsing throws, showDialog is skipped and the dialog stays hidden.
                mItem = ItemDirectorQrCode.parseItem(item.data);
                showDialog();
            }

            @Override
            public void onError(int httpCode, String error) {
                dialogWait.dismiss();
                // Shows the error text through ToastUtils, also passing the network-error string
                // resource.
                ToastUtils.show(error, R.string.toast_network_error);
            }
        });
    }

    private void showDialog() {
        b.tvTitle.setText(mItem.title);
        ImageUtils.loadImage(mContext, mItem.qrCode, b.ivQrCode, 0);

        StringBuilder builder = new StringBuilder();
        // Each tip gets a "·" prefix, and tips are separated by newlines with none after the last,
        // so tips A and B become "·A\n·B".
        for (int i = 0; i < mItem.tips.size(); i++) {
            builder.append("·").append(mItem.tips.get(i));
            if (i < mItem.tips.size() - 1) {
                builder.append("\n");
            }
        }
        b.tvTips.setText(builder);

        // super.show is called here rather than in show, so the dialog appears only once its data
        // is filled in.
        super.show();
        // 背景模糊处理
        Activity activity = (Activity) mContext;
        final float radius = 7f;

        View decorView = activity.getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        Drawable windowBackground = decorView.getBackground();

        b.blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(mContext))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
    }

    @Override
    public void show() {
        // Each show call starts a fresh request.
        if (dialogWait == null) {
            dialogWait = DialogUtils.createWaitProgressDialog(mContext, null);
        }
        dialogWait.show();
        getDataFromServer();
    }
}
