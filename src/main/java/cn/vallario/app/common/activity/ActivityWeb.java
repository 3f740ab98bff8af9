/*
 * Hosts a web page inside a fragment-based screen. Callers use the static start helpers, which
 * check the URL, put the URL, title and any share-image or plan extras into an intent, and launch
 * the activity. onCreate reads those extras back and picks a plain web fragment or a plan
 * fragment, depending on whether a nonzero plan id arrived. Back presses and activity results go
 * to that fragment first.
 */
package cn.vallario.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.R;
import cn.vallario.app.common.fragment.FragmentWeb;
import cn.vallario.app.common.util.ToastUtils;

public class ActivityWeb extends BaseActivity {

    /**
     * Public, so other code can read or supply the URL under the same extra key; the other keys
     * are written only by this class's helpers.
     */
    public static final String INTENT_URL = "intent_url";
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_SHARE_IMAGE = "intent_share_image";
    private static final String INTENT_PLAN_ID = "intent_plan_id";
    private static final String INTENT_PLAN_TYPE = "intent_plan_type";
    private static final String INTENT_PLAN_ADDED = "intent_plan_added";

    private FragmentWeb mFragment;

    private String mUrl;
    private String mTitle;
    private String mShareImageUrl;

    private int mPlanId;
    private int mPlanType;
    private boolean mIsPlanAdded;

    /**
     * Shared launcher: a URL is rejected with a toast, and nothing starts, unless it has a dot
     * after its first character. So "example.com" (dot at index 7) passes, while ".com" (index 0)
     * and "localhost" (no dot, -1) fail. An intent built by the caller keeps its own extras and
     * gains the URL and title.
     */
    private static void start(Context context, String url, String title, Intent intent) {
        if (TextUtils.isEmpty(url) || url.indexOf('.') < 1) {
            ToastUtils.show(R.string.toast_web_wrong_url);
            return;
        }

        if (intent == null) {
            intent = new Intent(context, ActivityWeb.class);
        }
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);
        // setFlags replaces any flags already on the intent; the new-task flag lets the launch run
        // from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title) {
        start(context, url, title, null);
    }

    public static void startWithShareImage(Context context, String url, String title, String shareImageUrl) {
        Intent intent = new Intent(context, ActivityWeb.class);
        intent.putExtra(INTENT_SHARE_IMAGE, shareImageUrl);
        start(context, url, title, intent);
    }

    public static void startPlan(Context context, String url, String title,
                                 int planId, Integer planType, boolean isPlanAdded) {
        Intent intent = new Intent(context, ActivityWeb.class);
        intent.putExtra(INTENT_PLAN_ID, planId);
        // A null plan type is stored as 0, the same value initVariable falls back to when the
        // extra is absent.
        intent.putExtra(INTENT_PLAN_TYPE, planType == null ? 0 : planType);
        intent.putExtra(INTENT_PLAN_ADDED, isPlanAdded);
        start(context, url, title, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initVariable();
        initView();
    }

    private void initVariable() {
        mUrl = getIntent().getStringExtra(INTENT_URL);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        mShareImageUrl = getIntent().getStringExtra(INTENT_SHARE_IMAGE);

        mPlanId = getIntent().getIntExtra(INTENT_PLAN_ID, 0);
        mPlanType = getIntent().getIntExtra(INTENT_PLAN_TYPE, 0);
        // Without the extra the plan counts as already added; a plan id of 0 means no plan was
        // passed and selects the plain fragment.
        mIsPlanAdded = getIntent().getBooleanExtra(INTENT_PLAN_ADDED, true);
    }

    private void initView() {
        if (mPlanId == 0) {
            mFragment = FragmentWeb.getFragment(mUrl, mTitle, mShareImageUrl, true, null);
        } else {
            mFragment = FragmentWeb.getFragmentPlan(mUrl, mTitle, mPlanId, mPlanType, mIsPlanAdded);
        }

        getSupportFragmentManager().beginTransaction().add(R.id.lay_web_content, mFragment)
                .commitAllowingStateLoss();

        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // onBackButtonClick reports whether the fragment used the press; the screen closes
                // only when it did not, or when there is no fragment.
                if (mFragment == null || !mFragment.onBackButtonClick()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class has handled it, every result is also passed on to the web fragment.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
