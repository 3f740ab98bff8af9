/*
 * Bottom confirmation dialog that shows an original and a new renewal price and runs a listener
 * when the user confirms. show formats both prices with StringUtils.money into string resources,
 * stores the listener and opens; confirm calls the listener from the latest show and closes, while
 * cancel only closes.
 */
package cn.vallario.app.card.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCardRenewPriceConfirmBinding;

public class DialogCardRenewPriceConfirm extends BaseBindingDialog<DialogCardRenewPriceConfirmBinding> {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Set by each show call; the confirm button calls it without a null check, so show must run
     * before the dialog can be confirmed.
     */
    private OnConfirmListener mListener;

    public DialogCardRenewPriceConfirm(@NonNull Context context) {
        super(context);
        b.btnCancel.setOnClickListener(v -> dismiss());
        b.btnConfirm.setOnClickListener(v -> {
            mListener.onConfirm();
            dismiss();
        });
    }

    @Override
    protected void resizeView() {
        // Only the first two corner radii are non-zero, 19 units each; the other two corners stay
        // square.
        b.getRoot().getShapeDrawableBuilder()
                .setRadius(realPx(19), realPx(19), 0, 0)
                .intoBackground();

        resizeMargin(b.layInfos, 17, 29, 17, 14);
        resizeText(b.tvTip, 12);
        resizeText(b.tvOriginalPrice, 13);
        resizeMargin(b.tvOriginalPrice, 0, 29, 0, 12);
        resizeText(b.tvNewPrice, 13);

        resizeMargin(b.layBtns, 0, 10, 0, 10);
        resizePadding(b.layBtns, 14, 0, 14, 0);

        resizeHeight(b.btnCancel, 38);
        resizeText(b.btnCancel, 12);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeHeight(b.btnConfirm, 38);
        resizeMargin(b.btnConfirm, 14, 0, 0, 0);
        resizeText(b.btnConfirm, 12);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
    }

    public void show(double originalPrice, double newPrice, OnConfirmListener listener) {
        mListener = listener;
        // Prices arrive as doubles and are formatted by StringUtils.money before being placed into
        // the resource templates.
        b.tvOriginalPrice.setText(mContext.getString(
                R.string.txt_card_renew_price_confirm_org,
                StringUtils.money(originalPrice)
        ));
        b.tvNewPrice.setText(mContext.getString(
                R.string.txt_card_renew_price_confirm_new,
                StringUtils.money(newPrice)
        ));
        // Calls the base show directly, since this class has no show() override of its own.
        super.show();
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }
}
