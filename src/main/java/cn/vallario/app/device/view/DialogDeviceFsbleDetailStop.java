package cn.vallario.app.device.view;

import android.app.Activity;
import android.view.WindowManager;

import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogDeviceFsbleDetailStopBinding;

/**
 * Asks to end the run: the stop button ends it, a tap outside the button or back keeps running.
 */
public class DialogDeviceFsbleDetailStop extends BaseBindingDialog<DialogDeviceFsbleDetailStopBinding> {

    public interface OnStopListener {
        void onStop();
    }

    public DialogDeviceFsbleDetailStop(Activity activity, OnStopListener listener) {
        super(activity);

        b.ivBtn.setOnClickListener(v -> {
            dismiss();
            listener.onStop();
        });
        b.layBg.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void resizeView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        resizeView(b.ivBtn, 92, 92);
        resizeText(b.tv, 15);
        resizePadding(b.tv, 0, 10, 0, 0);
    }
}
