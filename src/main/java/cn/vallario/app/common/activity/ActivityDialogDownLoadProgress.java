/*
 * Shows a dialog-style activity that mirrors an APK download's progress, driven entirely by events
 * on the default EventBus. It registers in onCreate and unregisters in onDestroy, so progress and
 * failure events reach it only while it exists. Each progress event moves the bar, updates the tip
 * and copies the event's apk URL into mItem. At 100 the tip becomes a bold clickable link that
 * installs the downloaded file, and a failure event closes the dialog. When the update is forced,
 * back presses and outside touches cannot dismiss it.
 */
package cn.vallario.app.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUpdate;
import cn.vallario.app.common.model.event.EventVersionDownLoadApkProgress;
import cn.vallario.app.common.model.event.EventVersionDownloadApkFail;
import cn.vallario.app.common.network.VersionUtils;
import cn.vallario.app.common.util.ScreenUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function  : 下载进度对话框
 */
public class ActivityDialogDownLoadProgress extends Activity implements View.OnClickListener {

    private ProgressBar pbProgress;

    private TextView tvTip;

    /**
     * A default instance, so mItem is non-null even without the intent extra; initView and
     * onBackPressed read isForce without a null check.
     */
    private ItemUpdate mItem = new ItemUpdate();
    private static final String INTENT_ITEM_UPDATE = "intent_update_response";

    public static void start(Context context, ItemUpdate item) {
        Intent intent = new Intent(context, ActivityDialogDownLoadProgress.class);
        intent.putExtra(INTENT_ITEM_UPDATE, item);
        // If this activity is already on top, the existing instance is reused and keeps the mItem
        // it already holds.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_download_progress);
        // Handlers run on the main thread, as onCreate does, so none can run before initView has
        // set pbProgress and tvTip.
        EventBus.getDefault().register(this);
        initVariable();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into, and holding on to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initVariable() {
        mActivity = this;
        if (getIntent().hasExtra(INTENT_ITEM_UPDATE)) {
            // The default item is replaced only when the extra is present.
            mItem = (ItemUpdate) getIntent().getSerializableExtra(INTENT_ITEM_UPDATE);
        }
    }

    private void initView() {
        pbProgress = (ProgressBar) findViewById(R.id.pb_dialog_download_progress);
        tvTip = (TextView) findViewById(R.id.tv_dialog_download_progress_tip);
        Window dialogWindow = ActivityDialogDownLoadProgress.this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dialog width is 80% of the screen width, e.g. a 1080 px screen gives 864 px.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Outside-touch dismissal is switched off only for forced updates; otherwise it follows
        // the window's default.
        if (mItem.isForce) {
            this.setFinishOnTouchOutside(false);
        }
    }

    @Override
    public void onBackPressed() {
        // A forced update swallows the back press, so the user cannot leave this dialog.
        if (mItem.isForce)
            return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so install is not launched twice.
        if (App.isFastClick()) {
            return;
        }
        // tvTip only gets this listener once progress reaches 100, so taps before then never
        // arrive here.
        if (v == tvTip) {
            if (!TextUtils.isEmpty(mItem.apkUrl)) {
                // The file is resolved in the APK download directory under the name VersionUtils
                // derives from the URL; nothing happens while apkUrl is empty.
                File downloadFile = new File(VersionUtils.getApkDownloadDirectory(this), VersionUtils.getAppName(mItem.apkUrl));
                VersionUtils.installApk(mActivity, downloadFile);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDownloadProgress(EventVersionDownLoadApkProgress eventVersionDownLoadApkProgress) {
        // The URL comes from the event, so install works even when the intent carried no item.
        mItem.apkUrl = eventVersionDownLoadApkProgress.apkUrl;
        pbProgress.setProgress(eventVersionDownLoadApkProgress.progress);
        // Below 100 the tip shows the formatted percentage, e.g. 42 gives the progress string with
        // 42; at 100 or more it switches to the done state.
        if (eventVersionDownLoadApkProgress.progress < 100) {
            tvTip.setText(getString(R.string.txt_update_download_progress, eventVersionDownLoadApkProgress.progress));
        } else {
            tvTip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTip.setTextColor(AppCompatResources.getColorStateList(mActivity, R.color.selector_clickable_text_base_color));
            // Later events at 100 just set the same listener again.
            tvTip.setOnClickListener(this);
            tvTip.setText(R.string.txt_update_download_progress_done);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadFail(EventVersionDownloadApkFail eventVersionDownloadApkFail) {
        // Any download failure closes the dialog; onDestroy then unregisters it.
        finish();
    }
}
