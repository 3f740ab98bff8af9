/*
 * Configures the shared scanner base for QR codes in one of two modes, set by how the screen is
 * started. Through start it is a standalone screen, with an optional custom text for the
 * camera-permission prompt. Through startForResult, onQRCode puts the decoded text and the echoed
 * JS method name in the result, returns RESULT_OK and finishes. It returns true to mark the code
 * handled. In standalone mode onQRCode returns false, leaving handling to BaseActivityScan.
 */
package cn.vallario.app.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

/**
 * Function  :扫描二维码
 */
public class ActivityQRCodeScan extends BaseActivityScan {

    private boolean mIsForResult;

    private String mPermissionText;
    private static final String INTENT_PERMISSION_TEXT = "intent_permission_text";
    private static final String INTENT_IS_FOR_RESULT = "intent_is_for_result";
    /**
     * Public key callers use to read the decoded text from the result intent.
     */
    public static String INTENT_QR_CODE_RESULT = "intent_result";

    public static void start(Context context) {
        // A null permission text makes getPermissionText fall back to the default camera message.
        start(context, null);
    }

    public static void start(Context context, String permissionText) {
        Intent intent = new Intent(context, ActivityQRCodeScan.class);
        // NEW_TASK lets this start from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_PERMISSION_TEXT, permissionText);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode) {
        startForResult(activity, requestCode, null);
    }

    public static void startForResult(Activity activity, int requestCode, String jsMethodName) {
        Intent intent = new Intent(activity, ActivityQRCodeScan.class);
        intent.putExtra(INTENT_IS_FOR_RESULT, true);
        // The method name, possibly null, is stored under a literal key and copied unchanged into
        // the result intent.
        intent.putExtra("INTENT_JS_METHOD_NAME", jsMethodName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are read after super.onCreate, so anything the base class calls during
        // super.onCreate still sees false and null.
        mIsForResult = getIntent().getBooleanExtra(INTENT_IS_FOR_RESULT, false);
        mPermissionText = getIntent().getStringExtra(INTENT_PERMISSION_TEXT);
    }

    @Override
    protected void initText(TitleView titleView, TextView textView) {
        titleView.setTitle(R.string.txt_scan_title);
    }

    @Override
    protected View initBottomView() {
        return null;
    }

    @Override
    protected boolean onQRCode(String result) {
        // Only result mode consumes the code here; the standalone screen gets false.
        if (mIsForResult) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_QR_CODE_RESULT, result);
            intent.putExtra("INTENT_JS_METHOD_NAME", getIntent().getStringExtra("INTENT_JS_METHOD_NAME"));
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected boolean showLightSwitch() {
        return true;
    }

    @Override
    public String getPermissionText() {
        if (TextUtils.isEmpty(mPermissionText)) {
            // The default text fills the app name into the camera-permission string.
            return getString(R.string.txt_get_permission_dialog_content_camera, getString(R.string.app_name));
        } else {
            return mPermissionText;
        }
    }
}
