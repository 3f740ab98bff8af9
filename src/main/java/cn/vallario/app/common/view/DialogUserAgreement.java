/*
 * Asks the user to accept terms linked from its text, and remembers acceptance as a version number
 * in shared preferences. getAgreed compares the stored number with AGREEMENT_VERSION, so raising
 * that constant makes every user see the dialog again. Confirming stores the version, calls
 * App.delayInit, sets mAgreed and dismisses; the dismiss listener then reports onConfirm or onQuit
 * from that flag, so each way out ends in one of the two callbacks.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWebSys;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogUserAgreementBinding;

public class DialogUserAgreement extends BaseBindingDialog<DialogUserAgreementBinding> {
    private static final String SP_AGREEMENT = "sp_agreement_version";
    private static final int AGREEMENT_VERSION = 20240131;

    private final OnUserAgreementCallback mCallback;
    /**
     * Set only by the confirm button, just before dismiss, so the dismiss listener can tell
     * confirm from cancel.
     */
    private boolean mAgreed;

    public DialogUserAgreement(@NonNull Context context, @NonNull OnUserAgreementCallback callback) {
        super(context);
        this.mCallback = callback;

        initView();
        initListener();
    }

    public static boolean getAgreed() {
        SPUtils spUtils = SPUtils.getInstance();
        // A missing key reads as 0, which is below the constant, so a fresh install counts as not
        // agreed.
        int remoteVersion = spUtils.getInt(SP_AGREEMENT, 0);
        return remoteVersion >= AGREEMENT_VERSION;
    }

    @Override
    protected void resizeView() {
        ViewGroup.LayoutParams layoutParams = b.getRoot().getLayoutParams();
        layoutParams.width = realPx(320);
        b.getRoot().setLayoutParams(layoutParams);

        resizePadding(b.getRoot(), 0, 14, 0, 14);
        b.getRoot().getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeMargin(b.svAgreement, 0, 0, 0, 15);
        resizeMargin(b.tvTitle, 17, 0, 0, 0);
        resizeText(b.tvTitle, 17);
        resizeMargin(b.tvContent, 17, 12, 17, 5);
        resizeText(b.tvContent, 12);
        resizeMargin(b.tvUmeng, 17, 5, 17, 5);
        resizeText(b.tvUmeng, 12);

        resizeView(b.btnCancel, 92,30);
        resizeText(b.btnCancel, 13);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(3)).setStrokeSize(realPx(1)).intoBackground();

        resizeView(b.btnConfirm, 92,30);
        resizeText(b.btnConfirm, 13);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
    }

    private void initView() {
        // Longer text then scrolls inside this view instead of growing it past half the screen.
        b.svAgreement.setMaxHeight(ScreenUtils.getScreenHeight() / 2);//设置最大高度

        // LinkMovementMethod makes the ClickableSpans respond to taps; the transparent highlight
        // hides the colour block it would otherwise draw over the tapped link.
        b.tvContent.setHighlightColor(Color.TRANSPARENT);
        b.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        b.tvContent.setText(getClickableSpan());
        b.tvUmeng.setVisibility(View.GONE);

        // The back key and outside taps cannot close it, so the two buttons are the only ways out.
        setCancelable(false);
    }

    private void initListener() {
        b.btnCancel.setOnClickListener(v -> dismiss());

        b.btnConfirm.setOnClickListener(v -> {
            // Written before dismiss, so getAgreed already returns true by the time onConfirm
            // runs.
            SPUtils.getInstance().putInt(SP_AGREEMENT, AGREEMENT_VERSION);
            App.getInstance().delayInit();
            mAgreed = true;
            dismiss();
        });

        setOnDismissListener(dialog -> {
            if (mAgreed) {
                mCallback.onConfirm();
            } else {
                mCallback.onQuit();
            }
        });
    }

    /**
     * Offsets are character indices into the string resource with exclusive ends: 8 to 16 covers
     * characters 8 through 15, and 17 to 23 covers 17 through 22. Editing the resource text
     * without updating them moves the links.
     */
    private SpannableString getClickableSpan() {
        String content = mContext.getString(R.string.txt_user_agreement_dialog_content);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RedirectClickableSpan("https://agreement.example/app/pages/posts/0/1492"), 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RedirectClickableSpan("https://privacy.example/app/pages/posts/0/209"), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * An inner, non-static class, so onClick can use the dialog's mContext to open its URL in
     * ActivityWebSys.
     */
    class RedirectClickableSpan extends ClickableSpan {
        private final String mUrl;

        public RedirectClickableSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            ActivityWebSys.start(mContext, mUrl, null);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.clearShadowLayer();
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#6666ff"));
        }
    }

    public interface OnUserAgreementCallback {
        void onConfirm();

        void onQuit();
    }
}
