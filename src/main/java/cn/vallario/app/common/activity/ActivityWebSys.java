/*
 * Shows a web page in a platform WebView, with a title bar and a progress bar. The static start
 * method checks the URL and passes the URL and title as extras. initData reads them back, initView
 * wires the WebView clients, the close button and the settings, onListener installs back handling,
 * and bindData sets the first title and loads the URL. The page's own title replaces the intent
 * title whenever the WebView reports one.
 */
package cn.vallario.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityWebSysBinding;

import com.orhanobut.logger.Logger;

public class ActivityWebSys extends BaseBindingActivity<ActivityWebSysBinding> {

    private static final String INTENT_URL = "intent_url";
    private static final String INTENT_TITLE = "intent_title";

    private String mUrl;
    private String mTitle;

    public static void start(Context context, String url, String title) {
        // Same check as the fragment-based web screen: a dot must appear after the first
        // character. So "a.b" passes, while ".b" or "ab" shows a toast and launches nothing.
        if (TextUtils.isEmpty(url) || url.indexOf('.') < 1) {
            ToastUtils.show(R.string.toast_web_wrong_url);
            return;
        }

        Intent intent = new Intent(context, ActivityWebSys.class);
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra(INTENT_URL);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
    }

    @Override
    protected void initView() {
        // The close button ends the screen at once, while the back press first walks back through
        // the WebView history.
        b.layTitle.addImageButton(true, R.drawable.selector_browser_close_bt, 7.5f).setOnClickListener(view -> mActivity.finish());

        b.wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged; the page is left as the WebView shows it.
                Logger.e(error.getDescription().toString());
            }
        });
        b.wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                b.layTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                b.pbWeb.setProgress(newProgress);

                // Visibility changes only once the WebView has a URL: below 100 the bar shows and
                // at 100 it is removed from layout, so 40 shows it and 100 hides it; with no URL
                // it keeps its current state.
                String url = view.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (newProgress != 100) {
                        b.pbWeb.setVisibility(View.VISIBLE);
                    } else {
                        b.pbWeb.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once and returning true tells the WebView the alert is handled, so
                // no dialog appears and page script goes on.
                result.confirm();
                return true;
            }
        });

        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = b.wvWeb.getSettings();

        settings.setBuiltInZoomControls(true);//显示缩放工具
        settings.setUseWideViewPort(true);//支持viewport
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//允许混合内容（兼容模式）

        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Appends a fixed suffix to the default user-agent instead of replacing it, so the
        // platform's own identification is kept.
        settings.setUserAgentString(settings.getUserAgentString() + " vallario/11258");

        //启用JS、DOM存储和文件访问
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        //允许JS打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);

        //启用数据库存储
        settings.setDatabaseEnabled(true);

        //滚动条样式
        b.wvWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
    }

    @Override
    protected void onListener() {
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back moves through the page history while any remains, and closes the activity
                // only when none is left.
                if (b.wvWeb.canGoBack()) {
                    b.wvWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // An empty intent title leaves the title bar untouched until the page reports one.
        if (!TextUtils.isEmpty(mTitle)) {
            b.layTitle.setTitle(mTitle);
        }

        b.wvWeb.loadUrl(mUrl);
    }
}
