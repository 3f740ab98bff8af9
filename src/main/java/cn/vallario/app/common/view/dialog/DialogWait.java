/*
 * Shows a waiting dialog with a rounded frame around a loading indicator, both sized in design
 * units scaled through the inherited helpers.
 */
package cn.vallario.app.common.view.dialog;

import android.content.Context;

import cn.vallario.app.databinding.DialogWaitBinding;

public class DialogWait extends BaseBindingDialog<DialogWaitBinding> {

    public DialogWait(Context context) {
        super(context);
    }

    @Override
    protected void resizeView() {
        resizeView(b.layFrame, 70, 70);
        b.layFrame.setCornerRadius(realPx(10));

        resizeView(b.cpvLoading, 40, 40);
        b.cpvLoading.setThickness(realPx(4));
    }

}
