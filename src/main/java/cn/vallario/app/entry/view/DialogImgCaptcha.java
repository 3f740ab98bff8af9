/*
 * Shows a bottom-sheet dialog that asks the server whether an image captcha is needed for a phone
 * number and country code. If one is needed, it shows the image and collects the user's answer.
 * refreshCaptchaFromServer drives the flow: it shows the host activity's wait dialog, posts phone
 * and countryCode, and either shows this dialog with the decoded image or reports success with an
 * empty captcha. Every outcome reaches the caller through ImgCaptchaCallback. Confirm does not
 * dismiss the dialog, so the callback owner decides when to close it.
 */
package cn.vallario.app.entry.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogImgCaptchaBinding;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 图片验证码对话框
 */
public class DialogImgCaptcha extends BaseBindingDialog<DialogImgCaptchaBinding> {
    private final ImgCaptchaCallback mCallback;
    private final String mPhone;
    private final String mCountryCode;

    public DialogImgCaptcha(Context context, String phone, String countryCode, ImgCaptchaCallback callback) {
        super(context);
        this.mCallback = callback;
        this.mPhone = phone;
        this.mCountryCode = countryCode;

        // Confirm is enabled only while the trimmed input is non-empty, so an entry of only spaces
        // keeps it disabled.
        b.etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String captchaText = s.toString().trim();
                b.btnConfirm.setEnabled(!captchaText.isEmpty());
            }
        });

        b.ivClose.setOnClickListener(v -> dismiss());
        b.btnRefresh.setOnClickListener(v -> {
            // Taps are ignored while App.isFastClick reports a rapid repeat, which avoids firing
            // duplicate requests.
            if (!App.isFastClick()) {
                ScreenUtils.closeSoftInput(b.etCaptcha, mContext);
                // Passing false marks this as a user refresh. A failure then shows a toast and
                // keeps the dialog open, and a "no captcha" reply dismisses it.
                refreshCaptchaFromServer(false);
            }
        });
        b.btnConfirm.setOnClickListener(v -> {
            if (!App.isFastClick()) {
                // This reports ok=true with the trimmed text and leaves the dialog open for the
                // callback owner to handle.
                mCallback.onResult(true, b.etCaptcha.getText().toString().trim());
            }
        });
    }

    @Override
    protected void resizeView() {
        // Only the top two corners are rounded and the bottom ones stay square, which suits the
        // bottom placement set by isBottomDialog.
        b.getRoot().getShapeDrawableBuilder()
                .setRadius(realPx(6), realPx(6), 0, 0)
                .intoBackground();

        resizeView(b.ivClose, 34, 34);
        resizePadding(b.ivClose, 8, 8, 8, 8);
        resizeMargin(b.layContent, 44, 0, 44, 0);
        resizeMargin(b.tvTitle, 0, 19, 0, 22);
        resizeText(b.tvTitle, 17);
        resizeHeight(b.ivCaptcha, 77);
        b.ivCaptcha.setCornerRadius(realPx(2));
        resizeMargin(b.ivCaptcha, 0, 0, 0, 11);
        b.etCaptcha.getShapeDrawableBuilder()
                .setRadius(realPx(2))
                .setStrokeSize(realPx(0.5f))
                .intoBackground();
        resizePadding(b.etCaptcha, 10, 0, 10, 0);
        resizeText(b.etCaptcha, 14);
        resizeHeight(b.etCaptcha, 43);
        resizeHeight(b.layBtns, 43);
        resizeMargin(b.layBtns, 0, 22, 0, 25);
        resizeMargin(b.btnRefresh, 0, 0, 8, 0);
        resizeText(b.btnRefresh, 14);
        b.btnRefresh.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .setStrokeSize(realPx(1))
                .intoBackground();
        resizeText(b.btnConfirm, 14);
        b.btnConfirm.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
    }

    /**
     * 获取图片验证码
     *
     * @param initShow 是否为初始化时的调用
     */
    public void refreshCaptchaFromServer(boolean initShow) {
        // The cast throws a ClassCastException if the dialog was built with a context that is not
        // a BaseActivity.
        BaseActivity activity = (BaseActivity) mContext;
        activity.showWaitDialog();

        HashMap<String, Object> args = RxHttpUtils.getBaseParams();
        args.put("phone", mPhone);
        args.put("countryCode", mCountryCode);

        RxHttpUtils.post("app/users/captcha", args, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                activity.dismissWaitDialog();
                // With isCaptcha 1 the base64 "image" is decoded and the dialog is shown. Any
                // other value, such as 0, means no captcha and yields onResult(true, "").
                if (BaseItem.getInt(item.data, "isCaptcha") == 1) {
                    String image = BaseItem.getString(item.data, "image");
                    b.ivCaptcha.setImageBitmap(ImageUtils.base64ToBitmap(image));
                    show();
                } else {
                    mCallback.onResult(true, "");
                    // On the initial call the dialog was never shown, so it is dismissed only on a
                    // user refresh.
                    if (!initShow) {
                        dismiss();
                    }
                }
            }

            @Override
            public void onError(int cn, String msg) {
                activity.dismissWaitDialog();
                // A failure on the initial call goes to the callback as ok=false with the server
                // message, so the caller can stop. A failure on refresh only shows a toast and
                // keeps the old image.
                if (!initShow) {
                    ToastUtils.show(msg, R.string.toast_network_error);
                } else {
                    mCallback.onResult(false, msg);
                }
            }
        });
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * A callback with ok=true and an empty captcha means the server needs no captcha for this
     * phone number.
     */
    public interface ImgCaptchaCallback {
        /**
         * 输入结果回调
         *
         * @param ok      true - 图片验证码获取成功 false - 图片验证码获取失败
         * @param captcha 用户输入的验证码，失败时为错误信息
         */
        void onResult(boolean ok, String captcha);
    }
}
