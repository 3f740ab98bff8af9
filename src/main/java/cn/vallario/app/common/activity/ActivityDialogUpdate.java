/*
 * Presents an update prompt built from the ItemUpdate in the intent, and on confirm either opens
 * an external URL or starts the APK download. When jumpUrl is set, confirm opens it with
 * ACTION_VIEW and the prompt stays open. Otherwise, on Android O and later, confirm first checks
 * the install-unknown-apps permission. Only when that is granted does it open
 * ActivityDialogDownLoadProgress, start ServiceDownloadApk with the apk URL, and close. Cancel
 * records a remind time and closes. A forced update hides Cancel and ignores back.
 */
package cn.vallario.app.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUpdate;
import cn.vallario.app.common.network.VersionUtils;
import cn.vallario.app.common.service.ServiceDownloadApk;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;

/**
 * Function  : 更新提示对话框
 */
public class ActivityDialogUpdate extends Activity implements View.OnClickListener {

    private Activity mActivity;

    private TextView tvContent;

    private TextView tvCancel;

    private TextView tvConfirm;

    /**
     * There is no fallback instance; it must come through start, because initView reads isForce
     * right after initVariable.
     */
    private ItemUpdate mItem;
    private static final String INTENT_ITEM_UPDATE = "intent_update_response";

    public static void start(Context context, ItemUpdate itemUpdate) {
        Intent intent = new Intent(context, ActivityDialogUpdate.class);
        intent.putExtra(INTENT_ITEM_UPDATE, itemUpdate);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_update);
        // initVariable must run first, because initView reads mItem.isForce; bindData needs the
        // views found by initView.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mItem = (ItemUpdate) getIntent().getSerializableExtra(INTENT_ITEM_UPDATE);
    }

    private void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        if (mItem.isForce) {
            // With Cancel hidden, a forced update leaves only the confirm button.
            tvCancel.setVisibility(View.GONE);
        }
        Window dialogWindow = ActivityDialogUpdate.this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Unlike the progress dialog, this one ignores outside touches whether or not the update
        // is forced.
        this.setFinishOnTouchOutside(false);
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void bindData() {
        tvContent.setText(mItem.updateContent);
        // The button label matches the action onClick will take: the URL label when jumpUrl is
        // set, the update label otherwise.
        if (!TextUtils.isEmpty(mItem.jumpUrl)) {
            tvConfirm.setText(R.string.txt_update_dialog_confirm_url);
        } else {
            tvConfirm.setText(R.string.txt_update_dialog_confirm);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            // Saving the remind time before closing lets VersionUtils know the user postponed this
            // update.
            VersionUtils.saveUpdateRemindTime();
            finish();
        } else if (v == tvConfirm) {
            // A jump URL takes precedence over downloading the APK.
            if (!TextUtils.isEmpty(mItem.jumpUrl)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(mItem.jumpUrl);
                intent.setData(content_url);
                mActivity.startActivity(intent);
            } else {
                // From API 26 an app must hold the install-unknown-apps permission before it can
                // install an APK, so a download without it could not be installed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                    // 无安装未知应用权限先显示权限弹窗
                    new DialogConfirm(mActivity, "", getString(R.string.toast_update_permission_fail), new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // The package URI opens the settings page for this app specifically.
                            Uri mPackageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, mPackageURI);
                            startActivity(intent);
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }
                    }).show();
                    // Returning here starts no download; after granting, the user has to tap
                    // confirm again.
                    return;
                }
                startDownloadApk();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mItem.isForce)
            return;
        super.onBackPressed();
    }

    private void startDownloadApk() {
        // The progress dialog receives the same item, so its forced state matches this one. The
        // service receives the URL under "intent_apk_url", and then this prompt finishes.
        ActivityDialogDownLoadProgress.start(mActivity, mItem);
        Intent intent = new Intent(mActivity, ServiceDownloadApk.class);
        intent.putExtra("intent_apk_url", mItem.apkUrl);
        startService(intent);
        finish();
    }
}
