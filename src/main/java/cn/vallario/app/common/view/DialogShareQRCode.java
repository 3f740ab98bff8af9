/*
 * Shows a dialog with a title, a text and a QR code drawn from a URL, plus a close icon that
 * dismisses it. Callers get an instance from build, which applies the CustomDialog style, then
 * fill it through setData or the single setters; init runs in the constructor, so the views exist
 * before any setter is called.
 */
package cn.vallario.app.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;

import com.orhanobut.logger.Logger;

public class DialogShareQRCode extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private View ivClose;
    private ImageView ivQRCode;
    private TextView tvContent;

    private DialogShareQRCode(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        View contentView = View.inflate(getContext(), R.layout.dialog_share_qr_code, null);
        setContentView(contentView);

        tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_share_qr_code_title);
        ivClose = contentView.findViewById(R.id.iv_dialog_share_qr_code_close);
        ivQRCode = (ImageView) contentView.findViewById(R.id.iv_dialog_share_qr_code);
        tvContent = (TextView) contentView.findViewById(R.id.tv_dialog_share_qr_code_content);

        ivClose.setOnClickListener(this);
    }

    /**
     * Returns this, so build(context).setData(...).show() fits in one expression.
     */
    public DialogShareQRCode setData(String title, String content, String url) {
        setTitle(title);
        setContent(content);
        setQRCode(url);
        return this;
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the layout's title view, not the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * A null or empty url, or an exception while encoding (which is logged), leaves the current
     * image unchanged.
     */
    public void setQRCode(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Bitmap bitmapQrCode = QRCodeCreator.createQRCode(url, ScreenUtils.dp2px(246));
                ivQRCode.setImageBitmap(bitmapQrCode);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }
        }
    }

    public static DialogShareQRCode build(Context context) {
        return new DialogShareQRCode(context, R.style.CustomDialog);
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            dismiss();
        }
    }
}
