/*
 * Opens a QR scanner screen on top of the shared scan base class, with the torch option on and no
 * bottom view. When launched through startForResult, a decoded code is handed back to the caller
 * as an OK result together with the passed-through JS method name. When launched through start,
 * onQRCode returns false and leaves the code to the base class.
 */
package cn.vallario.app.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class ActivityQrScan extends BaseActivityScan {

    public static String INTENT_QR_CODE_RESULT = "intent_result";
    private static final String INTENT_IS_FOR_RESULT = "intent_is_for_result";
    private boolean mIsForResult;

    /**
     * NEW_TASK lets this be called from a non-Activity context such as the application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityQrScan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode) {
        startForResult(activity, requestCode, null);
    }

    public static void startForResult(Activity activity, int requestCode, String jsMethodName) {
        Intent intent = new Intent(activity, ActivityQrScan.class);
        intent.putExtra(INTENT_IS_FOR_RESULT, true);
        intent.putExtra("INTENT_JS_METHOD_NAME", jsMethodName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Defaults to false, so launches through start never send back a result.
        mIsForResult = getIntent().getBooleanExtra(INTENT_IS_FOR_RESULT, false);
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void bindData() {

    }


    @Override
    protected View getBottomView() {
        return null;
    }

    @Override
    protected boolean isShowTorch() {
        return true;
    }

    @Override
    protected boolean onQRCode(String result) {
        // Only for-result launches build the reply; the JS method name is echoed unchanged from
        // the launch intent, so it is null when the two-argument startForResult was used.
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
}
