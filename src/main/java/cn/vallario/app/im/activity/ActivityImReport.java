/*
 * Lets the user type a chat report and submit it. initView sizes and styles the description box
 * and button, and onListener wires the button to commitToServer. commitToServer checks the text,
 * shows a wait dialog, and after a random delay reports success or a network error based only on
 * connectivity.
 */
package cn.vallario.app.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.network.NetWorkUtils;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityImReportBinding;

import java.util.Objects;

/**
 * 聊天举报
 */
public class ActivityImReport extends BaseBindingActivity<ActivityImReportBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityImReport.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        b.layDes.getShapeDrawableBuilder().setRadius(realPx(3)).setShadowSize(realPx(3)).intoBackground();
        resizeMargin(b.layDes, 14, 20, 14, 0);
        resizePadding(b.layDes, 15, 12, 15, 12);

        b.etDes.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        b.etDes.getLayoutParams().height = realPx(95);
        resizePadding(b.etDes, 9, 9, 9, 9);
        resizeText(b.etDes, 12);

        b.btnCommit.getShapeDrawableBuilder().setRadius(realPx(40)).intoBackground();
        b.btnCommit.getLayoutParams().height = realPx(40);
        resizeMargin(b.btnCommit, 74, 41, 74, 0);
        resizeText(b.btnCommit, 14);
    }

    @Override
    protected void onListener() {
        b.btnCommit.setOnClickListener(v -> commitToServer());
    }

    @Override
    protected void bindData() {

    }

    private void commitToServer() {
        // Whitespace-only input counts as empty; requireNonNull throws if the field returns a null
        // Editable.
        if (TextUtils.isEmpty(Objects.requireNonNull(b.etDes.getText()).toString().trim())) {
            ToastUtils.show(R.string.hint_im_report);
            return;
        }

        //模拟提交：随机延时后仅检查网络状态
        showWaitDialog();
        // The delay is 500 plus Math.random() times 1000, so between 500 and just under 1500 ms; a
        // random value of 0.3 gives 800 ms.
        RxSchedulerUtils.runOnUiThreadDelay(() -> {
            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                // On success the wait dialog stays up and the screen finishes 300 ms later.
                ToastUtils.show(R.string.toast_im_report_success);
                //关闭
                RxSchedulerUtils.runOnUiThreadDelay(this::finish, 300);
            } else {
                // When offline, the dialog is dismissed and the screen stays open with the typed
                // text, so the user can retry.
                ToastUtils.show(R.string.toast_network_error);
                dismissWaitDialog();
            }
        }, (long) (500 + Math.random() * 1000));
    }

}
