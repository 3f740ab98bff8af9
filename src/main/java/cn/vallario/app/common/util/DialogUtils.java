/*
 * Builds, without showing, two wait dialogs that differ only in style and layout. Each one takes
 * the caller's dismiss listener and ignores taps outside its window; the caller is responsible for
 * show and dismiss.
 */
package cn.vallario.app.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.vallario.app.R;

public class DialogUtils {

    public static Dialog createWaitProgressDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = new Dialog(context, R.style.CustomDialogNoDim);
        View dialogView = View.inflate(context, R.layout.dialog_progress_wait, null);
        dialog.setOnDismissListener(onDismissListener);
        dialog.setContentView(dialogView);
        // Only outside taps are disabled. The back key still cancels, since a Dialog is cancelable
        // by default, and that also fires the dismiss listener.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog createMallWaitProgressDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_mall_wait);
        View dialogView = View.inflate(context, R.layout.dialog_mall_wait, null);
        dialog.setOnDismissListener(onDismissListener);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
